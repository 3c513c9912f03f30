/*
 * Runs the shared search with the "新闻资讯" label and lists the matching articles as InformationBean
 * rows. A tapped article opens NewsDetailsActivity with its id under "newsId".
 */
package com.xd.miyun360.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.InformationBean;
import com.xd.miyun360.zixun.NewsAdapter;
import com.xd.miyun360.zixun.NewsDetailsActivity;

/**
 * The news that match a search; an item opens its article.
 */
public class SearchResultNewsActivity extends SearchResultActivity {

	private NewsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// search() sets the layout and starts the request, so it comes before the view lookup
		// below.
		search(R.layout.activity_foods_search_result, "新闻资讯");
		adapter = new NewsAdapter(this);
		ListView list = (ListView) findViewById(R.id.listview);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(SearchResultNewsActivity.this, NewsDetailsActivity.class)
						.putExtra("newsId", adapter.getItem(position).getId()));
			}
		});
	}

	@Override
	protected void show(String list) {
		// Receives the "list" array of an "ok" answer, parses it into InformationBean objects and
		// hands them to the adapter.
		adapter.addList(JSON.parseArray(list, InformationBean.class));
	}
}
