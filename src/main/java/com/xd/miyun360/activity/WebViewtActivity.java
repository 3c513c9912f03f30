/*
 * Shows content in a WebView under the "title" extra. load() chooses the content: here it loads
 * the "url" extra, and a subclass overrides it to load something else.
 */
package com.xd.miyun360.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xd.miyun360.R;
import com.xd.miyun360.techan.common.BaseActivity;

/**
 * Shows the page at the "url" extra under the "title" extra.
 */
public class WebViewtActivity extends BaseActivity {

	protected WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		setTitle(getIntent().getStringExtra("title"));
		webView = (WebView) findViewById(R.id.webview);
		// With a WebViewClient set, tapped links load inside this WebView rather than being handed
		// to another app.
		webView.setWebViewClient(new WebViewClient());
		// load() runs last, after webView is assigned, because overrides use that field.
		load();
	}

	protected void load() {
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
