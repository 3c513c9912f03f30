package com.xd.miyun360.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * The matches of a search (extras keyword, type) in one kind of result; the subclass shows them.
 */
public abstract class SearchResultActivity extends BaseActivity {

	/**
	 * Sets the layout before the request so the subclass can look up its views right after this
	 * returns. The title reads, for example, "商家：keyword".
	 */
	protected void search(int layout, String title) {
		setContentView(layout);
		setTitle(title + "：" + getIntent().getStringExtra("keyword"));
		AjaxParams params = new AjaxParams();
		params.put("keyword", getIntent().getStringExtra("keyword"));
		params.put("type", getIntent().getStringExtra("type"));
		new HttpTask(this, UrlCommon.HOME_SEARCH_DETAILS, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// Only an "ok" result reaches show(). Any other result leaves the screen empty
					// without a message.
					show(json.getJSONObject("response").getString("list"));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}

	/** Shows the matches, a JSON array. */
	protected abstract void show(String list);
}
