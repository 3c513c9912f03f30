/*
 * Runs the shared search with the "商家" label and lists the matching merchants as FoodHotBean rows.
 * A tapped merchant opens FoodsDetailsActivity with its id under "merchantId".
 */
package com.xd.miyun360.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.xd.miyun360.R;
import com.xd.miyun360.adapter.FoodsAdapter;
import com.xd.miyun360.bean.FoodHotBean;
import com.xd.miyun360.foods.home.FoodsDetailsActivity;

/**
 * The merchants that match a search; one opens.
 */
public class SearchResultGoodsActivity extends SearchResultActivity {

	private FoodsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// search() sets the layout and starts the request, so it has to run before findViewById
		// below.
		search(R.layout.activity_foods_search_result, "商家");
		adapter = new FoodsAdapter(this);
		ListView list = (ListView) findViewById(R.id.listview);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(SearchResultGoodsActivity.this, FoodsDetailsActivity.class)
						.putExtra("merchantId", adapter.getItem(position).getId()));
			}
		});
	}

	@Override
	protected void show(String list) {
		// SearchResultActivity calls this with the "list" array of an "ok" answer; the parsed
		// merchants are appended after any rows already shown.
		adapter.AddDataInList(JSON.parseArray(list, FoodHotBean.class));
	}
}
