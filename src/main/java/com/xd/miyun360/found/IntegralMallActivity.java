/*
 * Shows the points-exchange items as plain text rows built from one request when the screen is
 * created; until rows arrive, the loading view stands in for the list.
 */
package com.xd.miyun360.found;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城: what the points can be exchanged for, and how many points each takes.
 */
public class IntegralMallActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_mall);
		setTitle("积分商城");
		final ListView list = (ListView) findViewById(R.id.listView);
		// A ListView shows its empty view while it has no adapter or no items, so this view stays
		// up if the request fails or returns nothing.
		list.setEmptyView(findViewById(R.id.detail_loading));
		new HttpTask(this, UrlCommon.INTEGRSL_MALL_LIST, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					List<String> rows = new ArrayList<String>();
					for (Object o : json.getJSONObject("response").getJSONArray("resultSet")) {
						// Each row joins the item's name and points, e.g. name "Cup" with points
						// 100 becomes "Cup  100积分".
						rows.add(((JSONObject) o).getString("name") + "  " + ((JSONObject) o).getString("points") + "积分");
					}
					list.setAdapter(new ArrayAdapter<String>(IntegralMallActivity.this, android.R.layout.simple_list_item_1, rows));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
