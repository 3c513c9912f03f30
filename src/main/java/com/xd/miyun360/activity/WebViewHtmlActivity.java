package com.xd.miyun360.activity;

/**
 * Shows the HTML of the "detail" extra under the "title" extra.
 */
public class WebViewHtmlActivity extends WebViewtActivity {

	@Override
	protected void load() {
		// No base URL is given, so relative links in the HTML have nothing to resolve against.
		webView.loadDataWithBaseURL(null, getIntent().getStringExtra("detail"), "text/html", "UTF-8", null);
	}
}
