/*
 * Sends the trimmed phone number and the password to the login endpoint. On "ok" it stores the
 * returned user through AppApplication and returns RESULT_OK. Otherwise it shows the server's
 * failText and stays open.
 */
package com.xd.miyun360.activity;

import android.app.Activity;
import android.content.Intent;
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
 * 登录: phone and password; on success the user is kept by the app and the screen returns
 * RESULT_OK.
 */
public class LoginActivity extends BaseActivity {

	/**
	 * Request codes that callers can pass to startActivityForResult to tell which screen the login
	 * result belongs to.
	 */
	public static final int REQUEST_PUBLICACTIVITY = 1;
	public static final int REQUEST_PHOTOGRAPHYDETAILS = 2;
	public static final int REQUEST_FORUMDETAILS = 3;

	private EditText phone;
	private EditText password;

	/**
	 * Opens this screen for a result from the given activity, so that activity's onActivityResult
	 * receives the code.
	 */
	public static void startActivityForResult(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setTitle("登录");
		phone = (EditText) findViewById(R.id.user_phone);
		password = (EditText) findViewById(R.id.password);
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
		findViewById(R.id.forget_password).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivity.this, ForgotPasswordPhoneActivity.class);
				intent.putExtra("title", "忘记密码");
				startActivity(intent);
			}
		});
	}

	private void login() {
		AjaxParams params = new AjaxParams();
		// Only the phone number is trimmed; the password is sent exactly as typed.
		params.put("phone", phone.getText().toString().trim());
		params.put("password", password.getText().toString());
		new HttpTask(this, UrlCommon.GET_LOGIN, params) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// The "response" string is parsed as a UserBean and saved, so isLogined and
					// getLoginUserId see the user from now on.
					AppApplication.getApp().setLoginUser(JSON.parseObject(json.getString("response"), UserBean.class));
					// Set before finish so the caller gets RESULT_OK and can continue what needed
					// a login.
					setResult(RESULT_OK);
					finish();
				} else {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
