/*
 * Renders the HTML string from the serviceContent extra in the layout's web view, under the fixed
 * title 服务内容, passing a null base URL and no history URL.
 */
package com.xd.miyun360.housekeeping.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.xd.miyun360.R;
import com.xd.miyun360.techan.common.BaseActivity;

/**
 * What a door service includes (extra serviceContent, HTML).
 */
public class ServiceContentActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_content);
		setTitle("服务内容");
		((WebView) findViewById(R.id.webview)).loadDataWithBaseURL(null,
				getIntent().getStringExtra("serviceContent"), "text/html", "UTF-8", null);
	}
}
