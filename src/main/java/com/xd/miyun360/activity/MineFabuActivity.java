/*
 * Lists the logged-in user's posts. It loads page 1 at once and asks for the next page whenever
 * the list is scrolled to its end. The fields loading, lastPage and pageNumber decide when a new
 * request may start.
 */
package com.xd.miyun360.activity;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.adapter.MineFabuAdapter;
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

import java.util.List;

/**
 * 我的发布: the user's posts, ten a page, the next page loaded at the end of the list.
 */
public class MineFabuActivity extends BaseActivity {

	private MineFabuAdapter adapter;
	private int pageNumber = 1;
	private boolean loading;
	private boolean lastPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.minefabu);
		setTitle("我的发布");
		ListView list = (ListView) findViewById(R.id.listview);
		adapter = new MineFabuAdapter(this, this);
		list.setAdapter(adapter);
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// total > 0 stops a load before the first page arrives, since an empty list would
				// otherwise meet first + visible >= total at 0 >= 0. loading blocks a second
				// request while one is running, and lastPage stops requests after a short page.
				if (total > 0 && first + visible >= total && !loading && !lastPage) {
					load(pageNumber + 1);
				}
			}
		});
		load(1);
	}

	private void load(final int page) {
		// Set before the request starts, so scroll events during the request are ignored.
		loading = true;
		AjaxParams params = new AjaxParams();
		params.put("userId", AppApplication.getApp().getLoginUserId());
		params.put("pageNumber", String.valueOf(page));
		new HttpTask(this, UrlCommon.GET_MineFabu, params) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				loading = false;
				JSONObject json = JSON.parseObject(response);
				if (!"ok".equals(json.getString("result"))) {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
					return;
				}
				List<FriendBean> posts = JSON.parseArray(json.getJSONObject("response").getString("list"), FriendBean.class);
				// Advanced only on success, so after a failed result the next scroll asks for the
				// same page again.
				pageNumber = page;
				// A page with fewer than 10 posts is taken as the last one. Example: if page 3
				// returns 7 posts, no page 4 is ever requested.
				lastPage = posts.size() < 10;
				adapter.addList(posts);
			}

			@Override
			public void onError(String msg) {
				super.onError(msg);
				// Cleared on error too, or scrolling could never trigger another load.
				loading = false;
			}
		}.startRequest();
	}
}
