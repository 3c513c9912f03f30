/*
 * Lists every housekeeping service as a text row of its name and price, loaded once when the
 * screen opens, and opens ServiceDetailsActivity for the tapped service. The adapter and click
 * handler are set only inside the reply, after the services list they index exists.
 */
package com.xd.miyun360.housekeeping.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.housekeeping.bean.GetIndex;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommen;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部服务: every door service, with its price; one opens.
 */
public class MoreServiceActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moreservice);
		setTitle("全部服务");
		final ListView list = (ListView) findViewById(R.id.listview);
		new HttpTask(this, UrlCommen.post_more_jiekou, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				// A non-ok reply returns early and leaves the list without an adapter, so nothing
				// can be tapped.
				if (!"ok".equals(json.getString("result"))) {
					return;
				}
				// Kept final so the click handler can map a row's position back to the same list
				// the rows were built from.
				final List<GetIndex> services = JSON.parseArray(json.getJSONObject("response").getString("services"), GetIndex.class);
				List<String> rows = new ArrayList<String>();
				for (GetIndex service : services) {
					// For example a service named Cleaning priced 50 becomes the row "Cleaning
					// ¥50".
					rows.add(service.getServiceName() + "  ¥" + service.getPrice());
				}
				list.setAdapter(new ArrayAdapter<String>(MoreServiceActivity.this, android.R.layout.simple_list_item_1, rows));
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						ServiceDetailsActivity.start(MoreServiceActivity.this, services.get(position));
					}
				});
			}
		}.withLoadingDialog(true).startRequest();
	}
}
