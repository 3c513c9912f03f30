/*
 * Sets up the housekeeping home: a banner header, a grid of services and two entries for the
 * user's orders and coupons. One request fills the header's banners and the grid's services
 * together; grid taps open a service's details or, at the ninth cell, the full service list. The
 * orders and coupons entries go through openMine, which sends a logged-out user to login instead.
 */
package com.xd.miyun360.housekeeping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.housekeeping.adapter.GridViewAdapter;
import com.xd.miyun360.housekeeping.bean.Banner;
import com.xd.miyun360.housekeeping.bean.GetIndex;
import com.xd.miyun360.housekeeping.tools.HeaderBunner;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommen;

import net.tsz.afinal.http.AjaxParams;

/**
 * 家政: the banners, the first eight services and 查看更多, and the user's orders and coupons.
 */
public class HouseKeepingMainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_housekeeping_main);
		setTitle("家政服务");
		final HeaderBunner header = new HeaderBunner(this);
		((LinearLayout) findViewById(R.id.view_head)).addView(header.getView());
		final GridViewAdapter adapter = new GridViewAdapter(this);
		GridView grid = (GridView) findViewById(R.id.view_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 8 is the ninth cell and opens MoreServiceActivity; every other position
				// is read as a GetIndex from the adapter and opens that service.
				if (position == 8) {
					startActivity(new Intent(HouseKeepingMainActivity.this, MoreServiceActivity.class));
				} else {
					ServiceDetailsActivity.start(HouseKeepingMainActivity.this, (GetIndex) adapter.getItem(position));
				}
			}
		});
		findViewById(R.id.my_orders).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openMine(MyOrdersActivity.class);
			}
		});
		findViewById(R.id.accept_coupons).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openMine(CouponsActivity.class);
			}
		});
		new HttpTask(this, UrlCommen.post_first_jiekou, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// Banners and services come from the same reply, so a failed reply leaves both
					// the header and the grid empty.
					header.initVlaue(JSON.parseArray(json.getJSONObject("response").getString("banners"), Banner.class));
					header.openPager();
					adapter.addDataToList(JSON.parseArray(json.getJSONObject("response").getString("services"), GetIndex.class));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}

	/** The user's own orders and coupons: a logged-out user logs in first. */
	private void openMine(Class<?> screen) {
		if (!AppApplication.getApp().isLogined()) {
			// A logged-out user gets the login screen, started for a result under
			// REQUEST_PUBLICACTIVITY, in place of the screen they chose.
			LoginActivity.startActivityForResult(this, LoginActivity.REQUEST_PUBLICACTIVITY);
		} else {
			startActivity(new Intent(this, screen));
		}
	}
}
