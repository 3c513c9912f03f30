package com.xd.miyun360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.activity.PhoneSwitchActivity;
import com.xd.miyun360.found.IntegralMallActivity;
import com.xd.miyun360.found.SurroundingFriendsActivity;

/**
 * 发现
 */
public class FoundFragment extends Fragment implements View.OnClickListener {

	/**周边好友*/
	private LinearLayout surrounding_friends;
	/**手机开关*/
	private LinearLayout phone_switch;
	
	/**积分商城*/
	private LinearLayout integral_mall;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_found, container, false);
		initView(view);
		return view;
	}
	
	private void initView(View view){
		surrounding_friends = (LinearLayout) view.findViewById(R.id.surrounding_friends);
		phone_switch = (LinearLayout) view.findViewById(R.id.phone_switch);
		integral_mall = (LinearLayout) view.findViewById(R.id.integral_mall);
		surrounding_friends.setOnClickListener(this);
		phone_switch.setOnClickListener(this);
		integral_mall.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch(v.getId()){
		case R.id.surrounding_friends:
			if(AppApplication.getApp().getLoginUserId()==null||AppApplication.getApp().getLoginUserId().equals("")){
				Intent intent1 = new Intent(getActivity(),LoginActivity.class);
				startActivity(intent1);
			}else{
				intent.setClass(getActivity(), SurroundingFriendsActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.phone_switch:
			if(AppApplication.getApp().getLoginUserId()==null||AppApplication.getApp().getLoginUserId().equals("")){
				Intent intent1 = new Intent(getActivity(),LoginActivity.class);
				startActivity(intent1);
			}else{
			intent.setClass(getActivity(), PhoneSwitchActivity.class);
			startActivity(intent);
			}
			break;
		case R.id.integral_mall:
			intent.setClass(getActivity(), IntegralMallActivity.class);
			startActivity(intent);
			break;
		}
		
		
	}
	

	
}
