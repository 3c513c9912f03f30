/*
 * Shows the user's current orders and order history from two requests sent by load. Current orders
 * become text rows, and tapping one sends a cancel request at once and, whatever the answer, runs
 * load again to refresh both lists. History is shown through a new HistoryAdapter on every load,
 * so a reload replaces the rows instead of adding to them.
 */
package com.xd.miyun360.housekeeping.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.housekeeping.adapter.HistoryAdapter;
import com.xd.miyun360.housekeeping.bean.NowOrders;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.tool.DateTools;
import com.xd.miyun360.url.UrlCommen;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: the current orders (a tap cancels one) and the history.
 */
public class MyOrdersActivity extends BaseActivity {

	/**
	 * Both lists are kept in fields because load and showCurrent, run again after each cancel, set
	 * their adapters.
	 */
	private ListView current;
	private ListView history;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_historical_record);
		setTitle("我的订单");
		current = (ListView) findViewById(R.id.listview);
		history = (ListView) findViewById(R.id.listView);
		load();
	}

	private void load() {
		AjaxParams params = new AjaxParams();
		params.put("userId", AppApplication.getApp().getLoginUserId());
		// Both requests share params; only this one shows a loading dialog.
		new HttpTask(this, UrlCommen.post_noworder, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					showCurrent(JSON.parseArray(json.getJSONObject("response").getString("list"), NowOrders.class));
				} else {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
				}
			}
		}.withLoadingDialog(true).startRequest();
		new HttpTask(this, UrlCommen.post_historyorder, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					HistoryAdapter adapter = new HistoryAdapter(MyOrdersActivity.this);
					adapter.addDataToList(JSON.parseArray(json.getJSONObject("response").getString("list"), NowOrders.class));
					history.setAdapter(adapter);
				} else {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
				}
			}
		}.startRequest();
	}

	private void showCurrent(final List<NowOrders> orders) {
		List<String> rows = new ArrayList<String>();
		for (NowOrders order : orders) {
			// A row holds the service name, its time formatted by DateTools.getStrTime_ymd_hm, and
			// the location, separated by two spaces.
			rows.add(order.getServiceName() + "  " + DateTools.getStrTime_ymd_hm(order.getServiceTime()) + "  " + order.getLocation());
		}
		current.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		// The listener is reattached with each new orders list, so a position always indexes the
		// list the rows came from.
		current.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AjaxParams params = new AjaxParams();
				params.put("userId", AppApplication.getApp().getLoginUserId());
				params.put("orderId", orders.get(position).getOrderId());
				new HttpTask(MyOrdersActivity.this, UrlCommen.post_exitorder, params) {
					@Override
					public void onSuccess(String response) {
						// The message depends only on result being ok; failText is not read here.
						showErrorMsg("ok".equals(JSON.parseObject(response).getString("result")) ? "订单已取消" : "取消失败");
						// Reloads both lists after every attempt, whether or not the cancel
						// succeeded, so they show the server's state afterward.
						load();
					}
				}.withLoadingDialog(true).startRequest();
			}
		});
	}
}
