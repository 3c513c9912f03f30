/*
 * Fetches the friend requests sent to the logged-in user and shows each as one plain text row.
 */
package com.xd.miyun360.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.MineFriendsBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友申请: who asked to be the user's friend, and what they wrote.
 */
public class MineFriendRequest extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friendrequest);
		setTitle("好友申请");
		final ListView list = (ListView) findViewById(R.id.listview);
		AjaxParams params = new AjaxParams();
		params.put("userId", AppApplication.getApp().getLoginUserId());
		new HttpTask(this, UrlCommon.ADD_FRIEND_NOTICE, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				// On any other result the list gets no adapter and stays empty, without a message.
				if ("ok".equals(json.getString("result"))) {
					List<String> rows = new ArrayList<String>();
					for (MineFriendsBean request : JSON.parseArray(json.getJSONObject("response").getString("list"), MineFriendsBean.class)) {
						// Name and content are joined with a full-width colon into one row.
						rows.add(request.getRequestUserName() + "：" + request.getRequestContent());
					}
					list.setAdapter(new ArrayAdapter<String>(MineFriendRequest.this, android.R.layout.simple_list_item_1, rows));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
