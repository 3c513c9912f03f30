/*
 * Changes the logged-in user's phone number with two requests, both built by post(). The first
 * asks the server to send a code to the typed number. The second sends the number, the code and
 * the user id. When a change is confirmed, the user object in the response replaces the app's
 * login user and the screen closes. Any answer that is not "ok" shows the server's failText.
 */
package com.xd.miyun360.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.UserBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * 换手机号: a new phone number, confirmed with the code the server sends to it.
 */
public class PhoneSwitchActivity extends BaseActivity {

	private EditText phone;
	private EditText code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_switch);
		setTitle("更换手机号");
		phone = (EditText) findViewById(R.id.mf_phone);
		code = (EditText) findViewById(R.id.mf_code);
		findViewById(R.id.mf_getcode).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the length of the trimmed text is checked, so "12345678901" passes, and a
				// 10-digit number is refused before any request is made.
				if (phone.getText().toString().trim().length() != 11) {
					showErrorMsg("请输入正确的手机号码");
					return;
				}
				post(UrlCommon.SEND_MSG, false);
			}
		});
		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The confirm button sends without the length check, so a bad number or code is
				// reported only through the server's failText.
				post(UrlCommon.CONFIRM, true);
			}
		});
	}

	/**
	 * confirm picks the request. With false only the phone is sent and an "ok" answer does nothing
	 * more. With true the code and userId are added, and success updates the login user and
	 * finishes.
	 */
	private void post(String url, final boolean confirm) {
		AjaxParams params = new AjaxParams();
		params.put("phone", phone.getText().toString().trim());
		if (confirm) {
			params.put("code", code.getText().toString().trim());
			params.put("userId", AppApplication.getApp().getLoginUserId());
		}
		new HttpTask(this, url, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if (!"ok".equals(json.getString("result"))) {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
				} else if (confirm) {
					// The "response" value is read again as a string and bound to UserBean, and
					// that object becomes the app-wide login user.
					AppApplication.getApp().setLoginUser(JSON.parseObject(json.getString("response"), UserBean.class));
					showErrorMsg("手机号更换成功");
					finish();
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
