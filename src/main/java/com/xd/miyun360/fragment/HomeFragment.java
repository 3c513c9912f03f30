package com.xd.miyun360.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.application.BaseFragment;
import com.xd.miyun360.R;
import com.xd.miyun360.adapter.MyGridViewAdapter;
import com.xd.miyun360.bean.ChannelItemBean;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the search box and the grid of channels from the server.
 */
public class HomeFragment extends BaseFragment {

	private final List<ChannelItemBean> channels = new ArrayList<ChannelItemBean>();
	private MyGridViewAdapter gridAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		containView = inflater.inflate(R.layout.fragment_home, null);
		return containView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		gridAdapter = new MyGridViewAdapter(channels, mActivity);
		((GridView) findViewById(R.id.view_grid)).setAdapter(gridAdapter);
		new HttpTask(this, UrlCommon.GET_HOME, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					channels.clear();
					channels.addAll(JSON.parseArray(json.getJSONObject("response").getString("resultSet"), ChannelItemBean.class));
					gridAdapter.notifyDataSetChanged();
				}
			}
		}.startRequest();
	}
}
