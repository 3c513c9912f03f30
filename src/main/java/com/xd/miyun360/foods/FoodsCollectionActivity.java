/*
 * Shows the merchants the logged-in user has collected, through a MerchantLoader that is built
 * once and asked to reload whenever the screen resumes.
 */
package com.xd.miyun360.foods;

import android.os.Bundle;
import android.widget.ListView;

import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * 我的收藏: the merchants the user has collected.
 */
public class FoodsCollectionActivity extends BaseActivity {

	private MerchantLoader loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.minecollect);
		setTitle("我的收藏");
		// Built in onCreate, which always runs before the first onResume that uses it.
		loader = new MerchantLoader((ListView) findViewById(R.id.listview));
	}

	@Override
	protected void onResume() {
		// Loading here rather than once in onCreate refreshes the list on each return to this
		// screen; the loader clears old rows first, so repeated loads don't stack.
		super.onResume();
		AjaxParams params = new AjaxParams();
		params.put("userId", AppApplication.getApp().getLoginUserId());
		loader.load(this, UrlCommon.MYCOLLECT_FOODS, params);
	}
}
