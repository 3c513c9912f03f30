/*
 * Asks the server for banners of type "1". If an "ok" answer holds at least one banner, the first
 * is passed to AdActivity as the "banner" extra. Otherwise, or on a request error, goOn() opens
 * MainActivity or GuideActivity depending on a stored flag. Every path finishes this screen, so it
 * does not stay on the back stack.
 */
package com.xd.miyun360.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.MainActivity;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.BannerBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.view.UtilPreference;

import net.tsz.afinal.http.AjaxParams;

import java.util.List;

/**
 * The launcher: asks the server for the splash banner and shows it in AdActivity; with no banner
 * it goes on as AdActivity would.
 */
public class WelcomeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, false);
		setContentView(R.layout.activity_welcome);
		AjaxParams params = new AjaxParams();
		params.put("type", "1");
		new HttpTask(this, UrlCommon.HOME_AD, params) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				JSONObject json = JSON.parseObject(response);
				List<BannerBean> banners = null;
				if ("ok".equals(json.getString("result"))) {
					banners = JSON.parseArray(json.getJSONObject("response").getString("resultSet"), BannerBean.class);
				}
				// banners is still null when the result was not "ok", and an empty resultSet takes
				// the same route.
				if (banners == null || banners.isEmpty()) {
					goOn();
					return;
				}
				Intent intent = new Intent(WelcomeActivity.this, AdActivity.class);
				// BannerBean is Serializable, which lets it travel in the intent as an extra.
				intent.putExtra("banner", banners.get(0));
				startActivity(intent);
				finish();
			}

			@Override
			public void onError(String msg) {
				goOn();
			}
		}.startRequest();
	}

	private void goOn() {
		// A true value opens MainActivity; any other value opens GuideActivity.
		boolean seenGuide = UtilPreference.getBooleanValue(this, "isFirstLogin");
		startActivity(new Intent(this, seenGuide ? MainActivity.class : GuideActivity.class));
		finish();
	}
}
