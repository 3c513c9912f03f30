package com.xd.miyun360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.application.BaseFragment;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.HomeFoodsMerchantsActivity;
import com.xd.miyun360.activity.PinCheActivity;
import com.xd.miyun360.adapter.MyGridViewAdapter;
import com.xd.miyun360.bean.ChannelItemBean;
import com.xd.miyun360.estate.EstateListActivity;
import com.xd.miyun360.foods.FoodsActivity;
import com.xd.miyun360.housekeeping.activity.HouseKeepingMainActivity;
import com.xd.miyun360.job.JobListActivity;
import com.xd.miyun360.photography.PhotographyActivity;
import com.xd.miyun360.techan.TechanMainActivity;
import com.xd.miyun360.tourism.TourismListActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页: the search box and the grid of channels from the server.
 */
public class HomeFragment extends BaseFragment {

	/** The first screen of each channel's module, by the channel's name. */
	private static final Map<String, Class<?>> MODULES = new HashMap<String, Class<?>>();

	static {
		MODULES.put("美食", FoodsActivity.class);
		MODULES.put("商家", HomeFoodsMerchantsActivity.class);
		MODULES.put("特产", TechanMainActivity.class);
		MODULES.put("拼车", PinCheActivity.class);
		MODULES.put("摄影", PhotographyActivity.class);
		MODULES.put("家政", HouseKeepingMainActivity.class);
		MODULES.put("旅游", TourismListActivity.class);
		MODULES.put("招聘", JobListActivity.class);
		MODULES.put("房产", EstateListActivity.class);
	}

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
		GridView grid = (GridView) findViewById(R.id.view_grid);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Class<?> module = MODULES.get(channels.get(position).getNodeName());
				if (module != null) {
					startActivity(new Intent(mActivity, module));
				}
			}
		});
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
