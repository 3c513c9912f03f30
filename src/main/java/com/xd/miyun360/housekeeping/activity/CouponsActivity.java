/*
 * Fills two lists from two requests sent with the logged-in user's id: post_youhui rows go to
 * ListcouAdapter on listview, post_myyouhui rows to MyconAdapter on listView. Both replies are
 * parsed as ListCou items from response.list, and a failed reply shows the server's failText.
 */
package com.xd.miyun360.housekeeping.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.housekeeping.adapter.ListcouAdapter;
import com.xd.miyun360.housekeeping.adapter.MyconAdapter;
import com.xd.miyun360.housekeeping.bean.ListCou;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommen;

import net.tsz.afinal.http.AjaxParams;

/**
 * 优惠券: the user's coupons with their state, and the list of what they are worth.
 */
public class CouponsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupons);
		setTitle("优惠券");
		final ListcouAdapter coupons = new ListcouAdapter(this);
		((ListView) findViewById(R.id.listview)).setAdapter(coupons);
		final MyconAdapter mine = new MyconAdapter(this);
		((ListView) findViewById(R.id.listView)).setAdapter(mine);
		AjaxParams params = new AjaxParams();
		params.put("userId", AppApplication.getApp().getLoginUserId());
		// One params object serves both requests; only this one asks for a loading dialog.
		new HttpTask(this, UrlCommen.post_youhui, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					coupons.addDataToList(JSON.parseArray(json.getJSONObject("response").getString("list"), ListCou.class));
				} else {
					// A non-ok reply is expected to carry response.failText, which is shown as the
					// message.
					showErrorMsg(json.getJSONObject("response").getString("failText"));
				}
			}
		}.withLoadingDialog(true).startRequest();
		new HttpTask(this, UrlCommen.post_myyouhui, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// MyconAdapter takes rows through AddData, not addDataToList as ListcouAdapter
					// does.
					mine.AddData(JSON.parseArray(json.getJSONObject("response").getString("list"), ListCou.class));
				} else {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
				}
			}
		}.startRequest();
	}
}
