/*
 * Fetches a user's topics by the userId extra, titles the screen with the returned userName, and
 * opens MiYouDetailsActivity for a tapped topic with its id and node name. The response fills the
 * same list the adapter holds, so the click listener reads the same data the rows show.
 */
package com.xd.miyun360.miyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's page in the community: the user's topics; a topic opens.
 */
public class MiYouPageActivity extends BaseActivity {

	/**
	 * Puts the userId extra that onCreate reads back for the request.
	 */
	public static void actionStart(Activity activity, String userId) {
		activity.startActivity(new Intent(activity, MiYouPageActivity.class).putExtra("userId", userId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_miyou_page);
		final List<FriendBean> topics = new ArrayList<FriendBean>();
		// Given the same list that the response fills and the listener reads, so a row's position
		// indexes topics directly.
		final MiYouNewsAdapter adapter = new MiYouNewsAdapter(this, topics, "");
		ListView list = (ListView) findViewById(R.id.listview);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(MiYouPageActivity.this, MiYouDetailsActivity.class)
						.putExtra("id", topics.get(position).getId()).putExtra("text", topics.get(position).getTopicNodeName()));
			}
		});
		AjaxParams params = new AjaxParams();
		params.put("userId", getIntent().getStringExtra("userId"));
		new HttpTask(this, UrlCommon.GET_MIYOU_PAGE, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					JSONObject page = json.getJSONObject("response");
					// The title is set only here, so a non-ok result leaves it unset.
					setTitle(page.getString("userName"));
					topics.addAll(JSON.parseArray(page.getString("list"), FriendBean.class));
					adapter.notifyDataSetChanged();
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
