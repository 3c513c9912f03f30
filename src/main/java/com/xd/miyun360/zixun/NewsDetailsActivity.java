/*
 * Sends two requests together with the same newsId parameters: one fills the title, source line
 * and body, and the other fills the comment list below. They may finish in either order and touch
 * different views, so neither waits for the other. Only the article request shows a loading
 * dialog. A result other than "ok" leaves that request's part empty.
 */
package com.xd.miyun360.zixun;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.InfoDetailsBean;
import com.xd.miyun360.bean.InformationCommentBean;
import com.xd.miyun360.bean.InformationDetailsBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.utils.StandardDate;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * A news article (extra newsId) with its comments.
 */
public class NewsDetailsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details_activity_information);
		setTitle("资讯详情");
		AjaxParams params = new AjaxParams();
		// Both requests share this params object, so each one sends the newsId.
		params.put("newsId", getIntent().getStringExtra("newsId"));
		new HttpTask(this, UrlCommon.GET_NEWS_CONTENT, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// Here response is an object holding the news, not a list as in the comment
					// request.
					InfoDetailsBean news = JSON.parseObject(json.getString("response"), InformationDetailsBean.class).getNews();
					textView(R.id.item_title).setText(news.getNews_title());
					// The source and the formatted creation time share one line, separated by two
					// spaces.
					textView(R.id.item_time).setText(news.getNews_from() + "  " + StandardDate.getStandardDate(String.valueOf(news.getCreate_time())));
					textView(R.id.item_content).setText(news.getNews_content());
				}
			}
		}.withLoadingDialog(true).startRequest();
		final ListView comments = (ListView) findViewById(R.id.listview);
		new HttpTask(this, UrlCommon.GET_NEWS_COMMENT, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					List<String> rows = new ArrayList<String>();
					for (InformationCommentBean comment : JSON.parseArray(json.getJSONObject("response").getString("list"), InformationCommentBean.class)) {
						// Each comment becomes one text row: the nickname, a full-width colon,
						// then the content.
						rows.add(comment.getNickName() + "：" + comment.getCommenContent());
					}
					comments.setAdapter(new ArrayAdapter<String>(NewsDetailsActivity.this, android.R.layout.simple_list_item_1, rows));
				}
			}
		}.startRequest();
	}
}
