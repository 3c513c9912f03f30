/*
 * Binds a phone number to the logged-in user. Tapping get-code with an 11-character number starts
 * a 60-second countdown and requests an SMS code. While the countdown runs, the button is disabled
 * and shows the seconds left. Next sends the phone, the code and the user id to the bind endpoint.
 * An "ok" result closes the screen; any other result shows the server's failText. The countdown is
 * cancelled in onDestroy.
 */
package com.xd.miyun360.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

@SuppressLint("ResourceAsColor")
public class BindingActivity extends BaseActivity implements View.OnClickListener {

	private EditText mf_phone, mf_code;
	private Button getcode, next;
	private TimeCount time;

	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding);
		// The caller supplies the screen title, which initview() applies.
		title = getIntent().getStringExtra("title");
		initview();
	}

	private void initview() {
		setTitle(title);
		// 60000 ms total with a tick every 1000 ms, so the button counts down about 60 times
		// before onFinish.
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
			// Only the trimmed length is checked, so any 11 characters pass.
			if (mf_phone.getText().toString().trim().length() == 11) {
				// The countdown starts before the request, so the button stays locked even if
				// sending fails.
				time.start();
				sendMsg(true);
			} else {
				showErrorMsg("请输入正确的手机号码");
			}
			break;
		case R.id.next:
			checkCode(true);
			break;
		default:
			break;
		}
	}

	/**
	 * 发送短信
	 */
	private void sendMsg(boolean needLoadingDialog) {
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("phone", mf_phone.getText().toString().trim());
		new HttpTask(this, UrlCommon.SEND_MSG, ajaxParams) {
			@Override
			public void onSuccess(String json) {
				super.onSuccess(json);
				JSONObject result = JSONObject.parseObject(json.toString());
				// On failure the "response" field holds a nested JSON string whose failText is
				// shown; on "ok" nothing else happens.
				if (!(result.getString("result").equals("ok"))) {
					JSONObject response = JSONObject.parseObject(result
							.getString("response").toString());
					showErrorMsg(response.getString("failText"));
				}
			}

		}.withLoadingDialog(needLoadingDialog).startRequest();
	}

	/**
	 * 校验验证码
	 */
	private void checkCode(boolean needLoadingDialog) {
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("phone", mf_phone.getText().toString().trim());
		ajaxParams.put("code", mf_code.getText().toString().trim());
		// The user id comes from the application's login state and ties the phone to the current
		// account.
		ajaxParams.put("userId", AppApplication.getApp().getLoginUserId());
		new HttpTask(this, UrlCommon.GET_BIND_PHONE, ajaxParams) {
			@Override
			public void onSuccess(String json) {
				super.onSuccess(json);
				JSONObject result = JSONObject.parseObject(json.toString());
				if ((result.getString("result").equals("ok"))) {
					BindingActivity.this.finish();
				} else {
					JSONObject response = JSONObject.parseObject(result
							.getString("response").toString());
					showErrorMsg(response.getString("failText"));
				}
			}

		}.withLoadingDialog(needLoadingDialog).startRequest();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops later ticks from updating the button after the screen is gone.
		time.cancel();
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			getcode.setText("获取验证码");
			// Re-enables the button so a new code can be requested.
			getcode.setClickable(true);
			getcode.setBackgroundResource(R.drawable.circle_r5_right_nol);

		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			getcode.setBackgroundResource(R.drawable.circle_r5_right_pre);
			getcode.setClickable(false);
			// Integer division truncates, so 45800 ms remaining shows as "(45)后请重新验证".
			getcode.setText("(" + millisUntilFinished / 1000 + ")后请重新验证");
		}
	}

}
