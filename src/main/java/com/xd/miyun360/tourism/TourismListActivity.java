/*
 * Builds the tourism list screen. The adapter is made first and shared by the click listener and
 * the request callback, so the rows the server returns are the same rows that taps read from. The
 * list is requested once, from onCreate, behind a loading dialog.
 */
package com.xd.miyun360.tourism;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.adapter.TourismListAdapter;
import com.xd.miyun360.bean.TourismBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * 旅游: the places to visit; one opens.
 */
public class TourismListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tourism_list);
		setTitle("旅游");
		final TourismListAdapter adapter = new TourismListAdapter(this);
		ListView list = (ListView) findViewById(R.id.listview);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position goes straight to the adapter as its index, which relies on this
				// method adding no header rows to the list.
				startActivity(new Intent(TourismListActivity.this, TourismDetailActivity.class)
						.putExtra("travelId", adapter.getItem(position).getId()));
			}
		});
		new HttpTask(this, UrlCommon.TOURISM_LIST, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				// Any result other than "ok" leaves the list empty with no message. The places
				// arrive as a JSON array string under response.list and are added to the adapter's
				// rows.
				if ("ok".equals(json.getString("result"))) {
					adapter.addDataToList(JSON.parseArray(json.getJSONObject("response").getString("list"), TourismBean.class));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
