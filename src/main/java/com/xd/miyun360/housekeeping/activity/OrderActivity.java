/*
 * Collects an address and a service time for one order, posts the order, then hands the returned
 * order id to Alipay's PayTask. onCreate sends the stored coordinates and fills the adapter from
 * the returned list. A row tap sets address, the time dialog sets serviceTime, and submit posts
 * nothing until both are set; these two fields are the only state the listeners share with submit.
 */
package com.xd.miyun360.housekeeping.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.housekeeping.adapter.PoiAdapter;
import com.xd.miyun360.housekeeping.tools.TimePicker;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommen;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 预约: an order of a service by the chosen aunt (extras serviceId, serviceName, auntId,
 * auntName): the address among the places near the user, and the day and time; then paid.
 */
public class OrderActivity extends BaseActivity {

	private PoiAdapter places;
	/**
	 * Set only by a row tap, as the name followed by the address in full-width parentheses: name A
	 * and address B give A（B）.
	 */
	private String address;
	/**
	 * Set only when the dialog's OK button is pressed, from the picker's code string; the picker's
	 * display string goes to the accept_time view instead.
	 */
	private String serviceTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_address);
		setTitle("预约" + getIntent().getStringExtra("auntName"));
		places = new PoiAdapter(this, "");
		final ListView list = (ListView) findViewById(R.id.listview);
		list.setAdapter(places);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				HashMap<String, Object> place = (HashMap<String, Object>) places.getItem(position);
				address = place.get("name") + "（" + place.get("address") + "）";
				places.setName(place.get("name").toString());
			}
		});
		findViewById(R.id.accept_time).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickTime();
			}
		});
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		// Runs once per creation and, unlike submit, shows no loading dialog; a non-ok result
		// leaves the list empty with no message.
		AjaxParams params = new AjaxParams();
		params.put("longitude", AppApplication.lon);
		params.put("latitude", AppApplication.lat);
		new HttpTask(this, UrlCommon.UPDATE_USER_LOCATION, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					List<HashMap<String, Object>> near = new ArrayList<HashMap<String, Object>>();
					for (Object o : json.getJSONObject("response").getJSONArray("list")) {
						// A fastjson JSONObject is itself a Map, so copying it gives the adapter
						// the HashMap type that the tap listener casts back to.
						near.add(new HashMap<String, Object>((JSONObject) o));
					}
					places.addDataToList(near);
				}
			}
		}.startRequest();
	}

	/**
	 * Builds a fresh dialog on each call; closing it without OK leaves serviceTime and the label
	 * as they were.
	 */
	private void pickTime() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.pop_window_order_time);
		final TimePicker picker = (TimePicker) dialog.findViewById(R.id.timepicker);
		dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				serviceTime = picker.getCity_code_string();
				((TextView) findViewById(R.id.accept_time)).setText(picker.getCity_string());
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void submit() {
		if (address == null || serviceTime == null) {
			showErrorMsg("请选择服务地址和时间");
			return;
		}
		AjaxParams params = new AjaxParams();
		params.put("userId", AppApplication.getApp().getLoginUserId());
		params.put("serviceId", getIntent().getStringExtra("serviceId"));
		params.put("auntId", getIntent().getStringExtra("auntId"));
		params.put("location", address);
		params.put("serviceTime", serviceTime);
		new HttpTask(this, UrlCommen.post_ADDORDER, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				// On a non-ok result the server's failText is shown and the screen stays open for
				// another try.
				if (!"ok".equals(json.getString("result"))) {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
					return;
				}
				String result = new PayTask(OrderActivity.this).pay(json.getJSONObject("response").getString("orderId"), true);
				// Only a result string containing resultStatus={9000} shows the paid message; any
				// other string shows the unpaid one, and the screen closes in both cases.
				showErrorMsg(result.contains("resultStatus={9000}") ? "支付成功" : "预约成功，尚未支付");
				finish();
			}
		}.withLoadingDialog(true).startRequest();
	}
}
