/*
 * Fetches a user's photography page by the userId extra and fills a header with the user's name,
 * signature, avatar and four counters, then hands the posts to the adapter. The header is added
 * before setAdapter, which older ListView versions require. It is passed as not selectable, so
 * taps on it are not treated as item clicks.
 */
package com.xd.miyun360.photography;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.R;
import com.xd.miyun360.adapter.MineFabuAdapter;
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.bean.PhotographyPageBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * A photographer's page: the user, the counters and the user's photo posts.
 */
public class PhotographyPageActivity extends BaseActivity {

	public static void actionStart(Context context, String userId) {
		context.startActivity(new Intent(context, PhotographyPageActivity.class).putExtra("userId", userId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photography_page);
		final ListView list = (ListView) findViewById(R.id.listview);
		final View head = getLayoutInflater().inflate(R.layout.photography_page_head, null);
		list.addHeaderView(head, null, false);
		// Starts with null as its list; the posts arrive later through addList.
		final MineFabuAdapter adapter = new MineFabuAdapter(this, null);
		list.setAdapter(adapter);
		AjaxParams params = new AjaxParams();
		params.put("userId", getIntent().getStringExtra("userId"));
		new HttpTask(this, UrlCommon.PHOTOGRAPHY_SY, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				// A non-ok result shows failText and leaves the header views as the layout has
				// them.
				if (!"ok".equals(json.getString("result"))) {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
					return;
				}
				PhotographyPageBean page = JSON.parseObject(json.getString("response"), PhotographyPageBean.class);
				setTitle(page.getUserInfo().getUserName());
				textView(R.id.user_name).setText(page.getUserInfo().getUserName());
				textView(R.id.user_message).setText(page.getUserInfo().getQianming());
				// The four counters share one line, so counts 3, 5, 2 and 8 read 摄影 3  密友圈 5  关注 2
				// 粉丝 8.
				textView(R.id.comment_num).setText("摄影 " + page.getSheyingCount() + "  密友圈 " + page.getMiyouquanCount()
						+ "  关注 " + page.getFocusCount() + "  粉丝 " + page.getFansCount());
				ImageUtil.getInstance(PhotographyPageActivity.this).setDefaultImageResource(R.drawable.touxiang);
				ImageUtil.getInstance(PhotographyPageActivity.this).displayImage(
						UrlCommon.BASIC_URL_C + page.getUserInfo().getImg(), imageView(R.id.user_pic), null);
				// The post list is read from the raw response again, not from the bean parsed
				// above.
				adapter.addList(JSON.parseArray(json.getJSONObject("response").getString("list"), FriendBean.class));
			}
		}.withLoadingDialog(true).startRequest();
	}
}
