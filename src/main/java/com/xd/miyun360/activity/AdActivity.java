/*
 * Shows a full-screen ad before the app opens. The BannerBean passed under the "banner" extra
 * supplies the image, link and title. The skip label opens the ad's detail page in
 * WebViewtActivity. Meanwhile the welcome animation plays on the root view, and when it ends
 * isFirstLogin() picks the next screen and closes this one.
 */
package com.xd.miyun360.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.MainActivity;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.BannerBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.view.UtilPreference;

public class AdActivity extends BaseActivity {

	private Handler mHandler;
	private ImageView iv_ad;
	private TextView iv_skip;
	private BannerBean bannerBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, false);

		final View view = LayoutInflater.from(this).inflate(
				R.layout.activity_ad, null);
		setContentView(view);
		iv_ad = imageView(R.id.iv_ad);
		iv_skip = textView(R.id.iv_skip);
		// The intent must carry a serializable BannerBean under "banner"; without it, bannerBean
		// is null and the image URL line below throws.
		bannerBean = (BannerBean) getIntent().getExtras().getSerializable(
				"banner");
		// The stored image path is relative, so it is appended to BASIC_URL_C to form the full
		// URL.
		ImageUtil.getInstance(AdActivity.this).displayImage(
				UrlCommon.BASIC_URL_C + bannerBean.getImgs(), iv_ad, null);
		iv_skip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AdActivity.this, WebViewtActivity.class);
				// Tapping skip opens the detail page on top of this activity without finishing it,
				// so the animation and later redirect still run.
				intent.putExtra("url", UrlCommon.HOME_AD_DETAILS
						+ bannerBean.getUrl());
				intent.putExtra("title", bannerBean.getBannerTitle());
				startActivity(intent);
			}
		});

		// Created on the UI thread so the posted navigation runs there after the animation
		// callback returns.
		mHandler = new Handler();

		// 播放启动动画
		Animation aa = AnimationUtils.loadAnimation(this,
				R.anim.welcomeanim);
		aa.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 根据是否首次登录，跳转到主页或引导页
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						isFirstLogin();
					}
				});
			}
		});
		view.startAnimation(aa);

	}

	private void isFirstLogin() {
		boolean isFirstLoginState = UtilPreference.getBooleanValue(
				AdActivity.this, "isFirstLogin");
		Intent intent = new Intent();
		// A true stored flag goes straight to MainActivity; otherwise the ad views are hidden and
		// GuideActivity opens.
		if (isFirstLoginState) {
			intent.setClass(AdActivity.this, MainActivity.class);
		} else {
			iv_ad.setVisibility(View.GONE);
			iv_skip.setVisibility(View.GONE);
			intent.setClass(AdActivity.this, GuideActivity.class);
		}
		startActivity(intent);
		// Finishing removes this screen from the back stack, so Back never returns to the ad.
		finish();
	}
}
