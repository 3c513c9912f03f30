/*
 * Pages through the fixed guide images in a ViewPager. The enter button is shown only on the last
 * page.
 */
package com.xd.miyun360.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xd.miyun360.MainActivity;
import com.xd.miyun360.R;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.view.PageIndicator;
import com.xd.miyun360.view.UtilPreference;

/**
 * The guide shown on the first start: its pages, then the way into the main screen. Entering marks
 * the guide as seen ("isFirstLogin"), so later starts go straight to the main screen.
 */
public class GuideActivity extends BaseActivity {

	private static final int[] PAGES = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, false);
		setContentView(R.layout.activity_guide);
		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		final View enter = findViewById(R.id.btn_ok);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return PAGES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the page view itself as the key object, so identity is
				// the right match here.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page is a new ImageView that fills the pager, cropped to keep its aspect.
				ImageView page = new ImageView(GuideActivity.this);
				page.setScaleType(ImageView.ScaleType.CENTER_CROP);
				page.setImageResource(PAGES[position]);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removes exactly the view that instantiateItem added, so pages the pager drops do
				// not pile up in the container.
				container.removeView((View) object);
			}
		});
		PageIndicator indicator = (PageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// With three pages only position 2 shows the button. Before any page change, its
				// visibility is whatever the layout sets.
				enter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
			}
		});
		enter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is saved before MainActivity starts, and finish() takes the guide off
				// the back stack so Back does not return to it.
				UtilPreference.saveBooleanValue(GuideActivity.this, "isFirstLogin", true);
				startActivity(new Intent(GuideActivity.this, MainActivity.class));
				finish();
			}
		});
	}
}
