/*
 * Shows the community topics of the node named "拼车", fetched once when the screen opens. A tapped
 * post opens MiYouDetailsActivity with its id and the node name as "text". The list is filled only
 * on an "ok" answer; otherwise it stays empty with no message.
 */
package com.xd.miyun360.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.adapter.PinCheAdapter;
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.miyou.MiYouDetailsActivity;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * 拼车: the carpool posts of the community; a post opens.
 */
public class PinCheActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pinche);
		setTitle("拼车");
		final PinCheAdapter adapter = new PinCheAdapter(this);
		ListView list = (ListView) findViewById(R.id.listview);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The node name goes along as "text", so the detail screen gets the same label
				// that this list was filtered by.
				startActivity(new Intent(PinCheActivity.this, MiYouDetailsActivity.class)
						.putExtra("id", adapter.getItem(position).getId()).putExtra("text", "拼车"));
			}
		});
		AjaxParams params = new AjaxParams();
		// The node is chosen by its name, and the same string is also the screen title.
		params.put("topicNodeName", "拼车");
		new HttpTask(this, UrlCommon.PINCHE_LIST, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// The "list" array is read as a string and bound to FriendBean, the same type
					// the topic search results use.
					adapter.addDataToList(JSON.parseArray(json.getJSONObject("response").getString("list"), FriendBean.class));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
