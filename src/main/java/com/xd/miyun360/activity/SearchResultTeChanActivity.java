/*
 * Runs the shared search with the "密云特产" label and shows the matching specialties in a grid. A
 * tapped item opens GoodsDetailActivity with its id. The static startActivity() is how callers
 * launch this screen with the two extras it needs.
 */
package com.xd.miyun360.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.TeChanCategoryGoodsBean;
import com.xd.miyun360.techan.GoodsDetailActivity;
import com.xd.miyun360.techan.common.main.TechCategoryAdapter;

/**
 * The specialties that match a search; one opens.
 */
public class SearchResultTeChanActivity extends SearchResultActivity {

	private TechCategoryAdapter adapter;

	/**
	 * Puts "type" and "keyword" in the extras that search() reads, so a caller does not need to
	 * know the extra names.
	 */
	public static void startActivity(Context context, String type, String keyword) {
		context.startActivity(new Intent(context, SearchResultTeChanActivity.class).putExtra("type", type).putExtra("keyword", keyword));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen uses the goods home layout and its grid, unlike the other search screens,
		// which use a list layout.
		search(R.layout.activity_goods_home, "密云特产");
		adapter = new TechCategoryAdapter(this);
		GridView grid = (GridView) findViewById(R.id.view_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GoodsDetailActivity.startActivity(SearchResultTeChanActivity.this, adapter.getItem(position).getId());
			}
		});
	}

	@Override
	protected void show(String list) {
		// The parsed goods are handed to the adapter in a single setData call.
		adapter.setData(JSON.parseArray(list, TeChanCategoryGoodsBean.class), true);
	}
}
