/*
 * Runs the shared search with the "密友圈" label and shows the matching topics through
 * MiYouNewsAdapter, which is built on the topics list itself. A tap opens MiYouDetailsActivity
 * with the topic's id and its own node name as "text".
 */
package com.xd.miyun360.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.miyou.MiYouDetailsActivity;
import com.xd.miyun360.miyou.MiYouNewsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The topics that match a search; one opens.
 */
public class SearchResultMiYouActivity extends SearchResultActivity {

	/**
	 * The adapter holds this same list, so show() appends here and then only needs to tell the
	 * adapter.
	 */
	private final List<FriendBean> topics = new ArrayList<FriendBean>();
	private MiYouNewsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		search(R.layout.activity_foods_search_result, "密友圈");
		adapter = new MiYouNewsAdapter(this, topics, "");
		ListView list = (ListView) findViewById(R.id.listview);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tap reads from the list the adapter was built on, and passes each topic's
				// own node name rather than a fixed label.
				startActivity(new Intent(SearchResultMiYouActivity.this, MiYouDetailsActivity.class)
						.putExtra("id", topics.get(position).getId()).putExtra("text", topics.get(position).getTopicNodeName()));
			}
		});
	}

	@Override
	protected void show(String list) {
		// The parsed topics are appended to the shared list, and notifyDataSetChanged then makes
		// the list view redraw with them.
		topics.addAll(JSON.parseArray(list, FriendBean.class));
		adapter.notifyDataSetChanged();
	}
}
