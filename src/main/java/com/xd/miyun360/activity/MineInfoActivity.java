/*
 * Shows the logged-in user's name and sex, lets the user pick a sex in a SexDialog, saves it on
 * the server and shows the user the server returns.
 */
package com.xd.miyun360.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.UserBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.view.SexDialog;

import net.tsz.afinal.http.AjaxParams;

/**
 * 个人资料: the user's name and sex; the sex is picked in a SexDialog and saved on the server.
 */
public class MineInfoActivity extends BaseActivity {

	private TextView sex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mineinfo);
		setTitle("个人资料");
		// Assumes a user is logged in; getLoginUser returns null when none is stored.
		UserBean user = AppApplication.getApp().getLoginUser();
		textView(R.id.user_name).setText(user.getUserName());
		sex = textView(R.id.sex);
		sex.setText(user.getSex());
		sex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new SexDialog.Builder(MineInfoActivity.this, sex.getText().toString())
						.setTitle("性别")
						.setBackButton("男", choice)
						.setConfirmButton("女", choice)
						.show();
			}
		});
	}

	/**
	 * Shared by both dialog buttons. As a field initialiser it already exists when onCreate runs,
	 * even though it is declared below that method.
	 */
	private final DialogInterface.OnClickListener choice = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// BUTTON_NEGATIVE is read as 男 and any other value as 女.
			save(which == DialogInterface.BUTTON_NEGATIVE ? "男" : "女");
		}
	};

	private void save(String value) {
		AjaxParams params = new AjaxParams();
		params.put("userId", AppApplication.getApp().getLoginUserId());
		params.put("sex", value);
		new HttpTask(this, UrlCommon.GET_ModifyUsreFormation, params) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// The stored user and the label are both taken from the server's answer, not
					// from the choice that was sent.
					UserBean user = JSON.parseObject(json.getString("response"), UserBean.class);
					AppApplication.getApp().setLoginUser(user);
					sex.setText(user.getSex());
				} else {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
