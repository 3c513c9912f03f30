/*
 * Sends the user's id and current coordinates to the location endpoint and fills the list with the
 * place names from the "list" array of the response. Tapping a place hands its name back to the
 * caller as the "name" extra with RESULT_OK. The adapter starts empty and is filled only when the
 * server answers "ok"; on any other result the list stays empty and no message is shown.
 */
package com.xd.miyun360.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.Poi;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.adapter.NearLocationAdapter;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;

/**
 * 所在位置: the places near the user, nearest first; the one chosen goes back under "name".
 */
public class NearLocationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_near_location);
		setTitle("所在位置");
		final NearLocationAdapter adapter = new NearLocationAdapter(this, new ArrayList<Poi>());
		ListView list = (ListView) findViewById(R.id.listview);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The launching intent is reused as the result, so any extras it came with go back
				// as well; PublishActivity reads only "name".
				setResult(RESULT_OK, getIntent().putExtra("name", adapter.getItem(position).getName()));
				finish();
			}
		});
		AjaxParams params = new AjaxParams();
		params.put("userId", AppApplication.getApp().getLoginUserId());
		// The coordinates are static fields of AppApplication, so whatever values they hold when
		// this screen opens are sent.
		params.put("longitude", AppApplication.lon);
		params.put("latitude", AppApplication.lat);
		new HttpTask(this, UrlCommon.UPDATE_USER_LOCATION, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					ArrayList<Poi> places = new ArrayList<Poi>();
					for (Object place : json.getJSONObject("response").getJSONArray("list")) {
						// Only each place's name is read from the response, and the click handler
						// above reads only getName().
						places.add(new Poi(((JSONObject) place).getString("name")));
					}
					adapter.addList(places);
				}
			}
		}.startRequest();
	}
}
