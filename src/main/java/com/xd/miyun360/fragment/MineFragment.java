/*
 * Shows the 我的 page: the header holds the logged-in user's name and avatar or a login prompt,
 * refreshed on every resume, and one click handler serves all seven entries. Settings opens for
 * anyone; every other entry sends a logged-out user to LoginActivity and otherwise opens its
 * screen.
 */
package com.xd.miyun360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.AddNewPhotoActivity;
import com.xd.miyun360.activity.BindingActivity;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.activity.MineFabuActivity;
import com.xd.miyun360.activity.MineInfoActivity;
import com.xd.miyun360.activity.SettingActivity;
import com.xd.miyun360.bean.UserBean;
import com.xd.miyun360.url.UrlCommon;

/**
 * 我的: the logged-in user, or the way to log in, and the user's entries. An entry that needs the
 * user opens the login first when nobody is logged in.
 */
public class MineFragment extends Fragment implements View.OnClickListener {

	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_my, null);
		// The fragment itself handles each of these views in onClick.
		for (int id : new int[] {R.id.user_pic, R.id.user_name, R.id.mine_binding, R.id.mine_fabu, R.id.mine_info, R.id.mine_photo, R.id.mine_setting}) {
			view.findViewById(id).setOnClickListener(this);
		}
		return view;
	}

	@Override
	public void onResume() {
		// Refreshing in onResume rather than onCreateView makes a login or logout done on another
		// screen show as soon as the user comes back.
		super.onResume();
		UserBean user = AppApplication.getApp().getLoginUser();
		TextView name = (TextView) view.findViewById(R.id.user_name);
		ImageView avatar = (ImageView) view.findViewById(R.id.user_pic);
		if (user == null) {
			name.setText("登录/注册");
			avatar.setImageResource(R.drawable.touxiang);
		} else {
			name.setText(user.getUserName());
			// Sets the placeholder image on the loader before asking for the avatar, whose address
			// is BASIC_URL_C followed by the user's img value.
			ImageUtil.getInstance(getActivity()).setDefaultImageResource(R.drawable.touxiang);
			ImageUtil.getInstance(getActivity()).displayImage(UrlCommon.BASIC_URL_C + user.getImg(), avatar, null);
		}
	}

	@Override
	public void onClick(View v) {
		// Checked before the login test, so settings stays reachable without an account.
		if (v.getId() == R.id.mine_setting) {
			startActivity(new Intent(getActivity(), SettingActivity.class));
			return;
		}
		if (!AppApplication.getApp().isLogined()) {
			startActivity(new Intent(getActivity(), LoginActivity.class));
			return;
		}
		Class<?> target;
		switch (v.getId()) {
		case R.id.mine_binding:
			startActivity(new Intent(getActivity(), BindingActivity.class).putExtra("title", "绑定手机"));
			return;
		case R.id.mine_fabu:
			target = MineFabuActivity.class;
			break;
		case R.id.mine_photo:
			target = AddNewPhotoActivity.class;
			break;
		// user_pic, user_name and mine_info all land here, so tapping the header of a logged-in
		// user opens their info.
		default:
			target = MineInfoActivity.class;
			break;
		}
		startActivity(new Intent(getActivity(), target));
	}
}
