/*
 * Shows a photo post passed whole as the serializable beans extra, with no request of its own: its
 * title, author, creation date and every image named in its comma-separated imgs string. A tapped
 * image opens ImageShowActivity with all the images as full URLs and the tapped position.
 */
package com.xd.miyun360.photography;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.xd.miyun360.R;
import com.xd.miyun360.adapter.ImageShowPerfectAdapter;
import com.xd.miyun360.adapter.LinearLayoutBaseAdapter;
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.zixun.ImageShowActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * A photo post (extras beans, text: its node) with all its images; an image opens them full
 * screen.
 */
public class PhotographyDetailsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photography_details);
		setTitle(getIntent().getStringExtra("text"));
		FriendBean post = (FriendBean) getIntent().getSerializableExtra("beans");
		textView(R.id.item_title).setText(post.getTopicTitle());
		textView(R.id.username).setText(post.getCreateUser());
		// createTime is read as epoch milliseconds and shown as a day only, so two posts made on
		// the same day show the same text.
		textView(R.id.item_time).setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(post.getCreateTime())));
		// The relative names go to the adapter as they are; full URLs are built only when an image
		// is tapped.
		final ArrayList<String> images = new ArrayList<String>(Arrays.asList(post.getImgs().split(",")));
		new ImageShowPerfectAdapter(this, images).fill((LinearLayout) findViewById(R.id.list_images),
				new LinearLayoutBaseAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						ArrayList<String> urls = new ArrayList<String>();
						for (String image : images) {
							urls.add(UrlCommon.BASIC_URL_C + image);
						}
						startActivity(new Intent(PhotographyDetailsActivity.this, ImageShowActivity.class)
								.putStringArrayListExtra("urls", urls).putExtra("position", position));
					}
				});
	}
}
