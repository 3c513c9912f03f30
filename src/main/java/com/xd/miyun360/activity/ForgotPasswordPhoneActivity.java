/*
 * Runs the first step of password recovery: the user enters a phone number, requests an SMS code,
 * then submits the phone and code for checking. Tapping the get-code button starts a 60-second
 * countdown and a send request together, and the countdown keeps the button disabled until
 * onFinish restores it. When the server answers "ok" to the check, the trimmed phone goes as the
 * "phone" extra to ForgotPasswordActivity and this screen finishes.
 */
package com.xd.miyun360.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * 忘记密码 短信验证初始页
 * 
 */

@SuppressLint("ResourceAsColor")
public class ForgotPasswordPhoneActivity extends BaseActivity implements
		View.OnClickListener {

	private Button getcode;
	private EditText mf_code;
	private EditText mf_phone;
	private Button next;
	/**
	 * Created once in initview and reused for every code request, then cancelled in onDestroy.
	 */
	private TimeCount time;
	/**
	 * Read from the "title" intent extra, so it is null if the caller omits it.
	 */
	private String title;// 标题

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registered_phone);
		title = getIntent().getStringExtra("title");
		initview();
	}

	private void initview() {
		setTitle(title);
		// 60000 ms total with a tick every 1000 ms drives the button label from 60 down to 1.
		time = new TimeCount(60000, 1000);
		mf_phone = (EditText) findViewById(R.id.mf_phone);
		mf_code = (EditText) findViewById(R.id.mf_code);
		next = (Button) findViewById(R.id.next);
		next.setOnClickListener(this);
		getcode = (Button) findViewById(R.id.mf_getcode);
		getcode.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mf_getcode:
			// The trimmed text must be exactly 11 characters long; no other format check is made
			// here.
			if (mf_phone.getText().toString().trim().length() == 11) {
				// The timer starts before the request, so the button stays locked even if sending
				// fails.
				time.start();
				sendMsg(true);
			} else {
				Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.next:
			// Phone and code are not checked locally; the server reply alone decides.
			checkCode(true);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops further ticks or a finish callback from updating the button after the screen is
		// destroyed.
		time.cancel();
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() { // 计时完毕
			getcode.setText("获取验证码");
			getcode.setClickable(true);
			getcode.setBackgroundResource(R.drawable.circle_r5_right_nol);
		}

		@Override
		public void onTick(long millisUntilFinished) { // 计时过程
			getcode.setBackgroundResource(R.drawable.circle_r5_right_pre);
			getcode.setClickable(false); // 防止重复点击
			// Integer division drops the remainder, so 45300 ms left shows "(45)".
			getcode.setText("(" + millisUntilFinished / 1000 + ")后请重新验证");
		}
	}

	/**
	 * 短信验证
	 * @param needLoadingDialog
	 */
	private void sendMsg(boolean needLoadingDialog) {
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("phone", mf_phone.getText().toString().trim());
		new HttpTask(this, UrlCommon.SEND_PWD_MSG, ajaxParams) {
			public void onSuccess(String response) {
				super.onSuccess(response);
				JSONObject json = JSONObject.parseObject(response.toString());
				if (json.getString("result").equals("ok")) {
					ForgotPasswordPhoneActivity.this.showErrorMsg("短信验证码发送成功");
				} else {
					// On failure the "response" field is parsed again as JSON to read its
					// "failText".
					JSONObject json1 = JSONObject.parseObject(json.getString(
							"response").toString());
					ForgotPasswordPhoneActivity.this.showErrorMsg("短信验证码发送失败"+json1.getString("failText"));
				}
			};
		}.withLoadingDialog(needLoadingDialog).startRequest();
	}


	/**
	 * 验证码验证
	 * 
	 * @param needLoadingDialog
	 */
	private void checkCode(boolean needLoadingDialog) {
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("phone", mf_phone.getText().toString().trim());
		ajaxParams.put("code", mf_code.getText().toString().trim());
		new HttpTask(this, UrlCommon.CHECK_CODE, ajaxParams) {
			public void onSuccess(String response) {
				super.onSuccess(response);
				JSONObject json = JSONObject.parseObject(response.toString());
				if (json.getString("result").equals("ok")) {
					Intent intent = new Intent();
					// The phone is read again when the reply arrives, so an edit during the
					// request changes what is passed on.
					intent.putExtra("phone", mf_phone.getText().toString().trim());
					intent.setClass(ForgotPasswordPhoneActivity.this, ForgotPasswordActivity.class);
					ForgotPasswordPhoneActivity.this.startActivity(intent);
					ForgotPasswordPhoneActivity.this.finish();
				} else {
					JSONObject json1 = JSONObject.parseObject(json.getString(
							"response").toString());
					Toast.makeText(ForgotPasswordPhoneActivity.this, json1.getString("failText"),
							Toast.LENGTH_SHORT).show();
				}
			};
		}.withLoadingDialog(needLoadingDialog).startRequest();
	}

}
