/*
 * Searches merchants by keyword: one MerchantLoader, made in onCreate, is reused for every tap on
 * ok, and each search replaces the previous results because the loader clears its rows first.
 */
package com.xd.miyun360.foods.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.xd.miyun360.R;
import com.xd.miyun360.foods.MerchantLoader;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * 搜索商家: the merchants whose name holds the keyword.
 */
public class FoodsSearchActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foods_search);
		setTitle("搜索商家");
		final EditText keyword = (EditText) findViewById(R.id.search_foods);
		final MerchantLoader loader = new MerchantLoader((ListView) findViewById(R.id.listview));
		findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = keyword.getText().toString().trim();
				// A blank or all-space keyword is refused with a message, and the current results
				// stay.
				if (text.isEmpty()) {
					showErrorMsg("请先输入关键字");
					return;
				}
				AjaxParams params = new AjaxParams();
				// Sent trimmed, so " noodle " is searched as "noodle".
				params.put("keyword", text);
				loader.load(FoodsSearchActivity.this, UrlCommon.GET_FOODS_SEARCH, params);
			}
		});
	}
}
