/*
 * Runs two requests in order: first the channel list, then the news of one channel. showChannels
 * adds a tab for each channel and loads the first channel straight away. Each tab tap calls load
 * again, and the adapter's rows are replaced only when the server answers "ok". The single adapter
 * feeds the list, its scroll events and the click handler, so taps read the rows currently shown.
 */
package com.xd.miyun360.zixun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.InformationBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

import java.util.List;

/**
 * 资讯: the news channels from the server; a channel shows its news, and an item opens its article
 * (an ad row shows only its image).
 */
public class NewsActivity extends BaseActivity {

	private NewsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infomation);
		setTitle("资讯");
		adapter = new NewsAdapter(this);
		HeadListView list = (HeadListView) findViewById(R.id.listview);
		list.setAdapter(adapter);
		list.setOnScrollListener(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position goes unchanged to getItem, which relies on the list having no header
				// rows before the news.
				startActivity(new Intent(NewsActivity.this, NewsDetailsActivity.class).putExtra("newsId", adapter.getItem(position).getId()));
			}
		});
		new HttpTask(this, UrlCommon.GET_CATEGORY, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					showChannels(JSON.parseArray(json.getJSONObject("response").getString("list"), ChannelItem.class));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}

	private void showChannels(List<ChannelItem> channels) {
		LinearLayout strip = (LinearLayout) findViewById(R.id.category_layout);
		// Tabs are appended to whatever the strip already holds, and each click listener captures
		// its own channel.
		for (final ChannelItem channel : channels) {
			final TextView tab = new TextView(this);
			tab.setPadding(24, 16, 24, 16);
			tab.setText(channel.getNodeName());
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					load(channel);
				}
			});
			strip.addView(tab);
		}
		// With no channels nothing is loaded and the list stays empty.
		if (!channels.isEmpty()) {
			load(channels.get(0));
		}
	}

	private void load(ChannelItem channel) {
		// The channel is sent by its name, as nodeName.
		AjaxParams params = new AjaxParams();
		params.put("nodeName", channel.getNodeName());
		new HttpTask(this, UrlCommon.GET_NEWS, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// Rows are cleared only after a successful answer, so a failed request leaves
					// the previous channel's news on screen.
					adapter.clearDateInList();
					adapter.addList(JSON.parseArray(json.getJSONObject("response").getString("list"), InformationBean.class));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
