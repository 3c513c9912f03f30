/*
 * Builds the foods home screen from two independent requests: MerchantLoader fills the recommended
 * merchants, and an ad request with type 2 feeds showBanners. showBanners turns each BannerBean
 * into a Bunner page for a new AdView, then maps a tapped page back to its banner by position to
 * open either a web address or an HTML text.
 */
package com.xd.miyun360.foods.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.application.BaseFragment;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.WebViewHtmlActivity;
import com.xd.miyun360.activity.WebViewtActivity;
import com.xd.miyun360.bean.BannerBean;
import com.xd.miyun360.bean.Bunner;
import com.xd.miyun360.foods.MerchantLoader;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.techan.common.widget.AdView;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 美食首页: the foods banner and the recommended merchants.
 */
public class FoodsHomeFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		containView = inflater.inflate(R.layout.fragment_foods_home, null);
		return containView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		new MerchantLoader((ListView) findViewById(R.id.listview)).load(this, UrlCommon.GET_FOODS_HOME_RECOMMEND, new AjaxParams());
		AjaxParams params = new AjaxParams();
		params.put("type", "2");
		new HttpTask(this, UrlCommon.HOME_AD, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				// A failed reply leaves the banner area empty; the merchant list is unaffected.
				if ("ok".equals(json.getString("result"))) {
					showBanners(JSON.parseArray(json.getJSONObject("response").getString("resultSet"), BannerBean.class));
				}
			}
		}.startRequest();
	}

	private void showBanners(final List<BannerBean> banners) {
		List<Bunner> pages = new ArrayList<Bunner>();
		// Pages are added in the banners' order, so a tapped page's position is also the index of
		// its BannerBean.
		for (BannerBean banner : banners) {
			Bunner page = new Bunner();
			page.setAdTitle(banner.getBannerTitle());
			page.setImgs(banner.getImgs());
			pages.add(page);
		}
		AdView adView = new AdView(mActivity);
		adView.setData(pages);
		adView.setImageClickCallBack(new AdView.ImageClickListener() {
			@Override
			public void onClick(int position) {
				BannerBean banner = banners.get(position);
				// TextUtils.isEmpty is true for null and for "", so a banner without a link opens
				// its content as HTML under the extra detail, while one with a link opens it under
				// url; both get title.
				Intent intent = TextUtils.isEmpty(banner.getUrl())
						? new Intent(mActivity, WebViewHtmlActivity.class).putExtra("detail", banner.getContent())
						: new Intent(mActivity, WebViewtActivity.class).putExtra("url", banner.getUrl());
				startActivity(intent.putExtra("title", banner.getBannerTitle()));
			}
		});
		((LinearLayout) findViewById(R.id.index_bun)).addView(adView);
	}
}
