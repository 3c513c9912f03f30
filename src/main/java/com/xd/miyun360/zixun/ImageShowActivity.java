/*
 * Shows the urls from its intent in a pager. A zoomable image view is built for each page when the
 * pager asks for it and removed when the pager drops it. On each setPrimaryItem the adapter also
 * hands the front page's view to the pager through mCurrentView.
 */
package com.xd.miyun360.zixun;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.R;

import java.util.List;

/**
 * A post's images full screen (extras urls, position): one a page, each zoomable.
 */
public class ImageShowActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_image_activity);
		// The urls extra is required; the page count and each page read it directly.
		final List<String> urls = getIntent().getStringArrayListExtra("urls");
		final ImageShowViewPager pager = (ImageShowViewPager) findViewById(R.id.web_image_viewpager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page object is the view itself, which is why the two are compared with ==.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				TouchImageView image = new TouchImageView(ImageShowActivity.this);
				ImageUtil.getInstance(ImageShowActivity.this).displayImage(urls.get(position), image, null);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public void setPrimaryItem(ViewGroup container, int position, Object object) {
				pager.mCurrentView = (TouchImageView) object;
			}
		});
		// When the position extra is absent the pager opens on the first image.
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}
}
