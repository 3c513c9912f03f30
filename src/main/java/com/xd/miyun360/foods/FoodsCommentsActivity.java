/*
 * Lists the logged-in user's reviews: one request, sent with the user's id when the screen is
 * created, fills a FoodsEvaluationAdapter with GoodsReplyBean rows from response.resultSet.
 */
package com.xd.miyun360.foods;

import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.adapter.FoodsEvaluationAdapter;
import com.xd.miyun360.bean.GoodsReplyBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * 我的点评: the user's reviews, each with its merchant.
 */
public class FoodsCommentsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foods_comment);
		setTitle("我的点评");
		final FoodsEvaluationAdapter adapter = new FoodsEvaluationAdapter(this);
		((ListView) findViewById(R.id.listview)).setAdapter(adapter);
		AjaxParams params = new AjaxParams();
		params.put("userId", AppApplication.getApp().getLoginUserId());
		// Fetched only once, in onCreate, so reviews written later appear only when the screen is
		// opened again.
		new HttpTask(this, UrlCommon.MYREPLY_FOODS, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				// The literal is compared first, so a missing result counts as failure; then no
				// rows are added and no message is shown.
				if ("ok".equals(json.getString("result"))) {
					adapter.addDataToList(JSON.parseArray(json.getJSONObject("response").getString("resultSet"), GoodsReplyBean.class));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
