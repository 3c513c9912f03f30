/*
 * Draws one point image per pager page and marks the point at current. It takes the pager's page
 * listener for itself, redraws all the points on each page selection, and passes every pager event
 * on to a listener set through setOnPageChangeListener. setViewPager must be called before
 * setCurrentItem or notifyDataSetChanged, because both read viewPager and its adapter.
 */
package com.xd.miyun360.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xd.miyun360.R;

/**
 * A row of points under a ViewPager, one a page, the current one marked.
 */
public class PointPageIndicator extends LinearLayout implements PageIndicator {

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int current;

	public PointPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	@Override
	public void setViewPager(ViewPager view) {
		viewPager = view;
		// This replaces any page listener already on the pager, so other code has to listen
		// through this indicator's setOnPageChangeListener.
		viewPager.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		viewPager.setCurrentItem(item);
		current = item;
		notifyDataSetChanged();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void notifyDataSetChanged() {
		removeAllViews();
		// All the points are rebuilt each time, so their count follows the adapter; with 4 pages
		// and current at 2, the third point gets the selected image.
		for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
			ImageView point = new ImageView(getContext());
			point.setImageResource(i == current ? R.drawable.indicator_point_select : R.drawable.indicator_point_nomal);
			point.setPadding(6, 0, 6, 0);
			addView(point);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// current is set before the redraw so the new page's point is the one marked; the outside
		// listener is told afterwards.
		current = position;
		notifyDataSetChanged();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
