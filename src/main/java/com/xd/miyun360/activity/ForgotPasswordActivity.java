/*
 * Second step of password recovery. It checks that the two fields match and sends the phone number
 * from the Intent's "phone" extra with the new password to the server, then closes on success or
 * shows the server's failText.
 */
package com.xd.miyun360.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * 忘记密码, second step: the new password for the checked phone (extra "phone").
 */
public class ForgotPasswordActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_password);
		setTitle("设置新密码");
		final EditText password = (EditText) findViewById(R.id.password);
		final EditText confirm = (EditText) findViewById(R.id.confirm_password);
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only equality is checked, so two empty fields pass.
				if (!password.getText().toString().equals(confirm.getText().toString())) {
					showErrorMsg("两次输入的密码不一致");
					return;
				}
				save(password.getText().toString());
			}
		});
	}

	private void save(String password) {
		AjaxParams params = new AjaxParams();
		// The phone comes from the previous step through the Intent; this screen has no field for
		// it.
		params.put("phone", getIntent().getStringExtra("phone"));
		params.put("password", password);
		new HttpTask(this, UrlCommon.CHANGE_PWD, params) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				JSONObject json = JSON.parseObject(response);
				// The success message also goes through showErrorMsg, and the screen then
				// finishes.
				if ("ok".equals(json.getString("result"))) {
					showErrorMsg("密码修改成功");
					finish();
				} else {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
