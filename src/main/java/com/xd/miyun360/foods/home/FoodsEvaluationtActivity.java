/*
 * Lets the user write a review of one merchant: the send button checks the text, send posts it
 * with the merchantId extra and the logged-in user's id, and the screen closes once the server
 * answers ok.
 */
package com.xd.miyun360.foods.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * 写点评: a review of the merchant (extras merchantId, title), posted to the server.
 */
public class FoodsEvaluationtActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_foods);
		setTitle(getIntent().getStringExtra("title"));
		final EditText content = (EditText) findViewById(R.id.content);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed text is checked, so input of only spaces is refused with a message and
				// nothing is sent; send gets the same trimmed text.
				if (content.getText().toString().trim().isEmpty()) {
					showErrorMsg("请输入点评内容");
					return;
				}
				send(content.getText().toString().trim());
			}
		});
	}

	private void send(String text) {
		AjaxParams params = new AjaxParams();
		params.put("merchantId", getIntent().getStringExtra("merchantId"));
		params.put("userId", AppApplication.getApp().getLoginUserId());
		params.put("content", text);
		new HttpTask(this, UrlCommon.REPLY_FOODS, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// On ok the message is shown and the screen finishes; otherwise the server's
					// failText is shown and the text stays for another try.
					showErrorMsg("点评成功");
					finish();
				} else {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
