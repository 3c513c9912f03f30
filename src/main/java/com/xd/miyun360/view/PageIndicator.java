package com.xd.miyun360.view;

import android.support.v4.view.ViewPager;

/**
 * PageIndicator is a generic ViewPager indicator interface that different
 * indicator implementation must satisfy.
 * 
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

	/**
	 * Bind PageIndicator with specified ViewPager
	 * 
	 * @param view
	 *            - ViewPager
	 */
	public void setViewPager(ViewPager view);

	/**
	 * Bind PageIndicator with specified ViewPager, also explicitly set page to
	 * specified item.
	 * 
	 * @param view
	 *            - ViewPager
	 * @param initialPosition
	 *            - initial page item position
	 */
	public void setViewPager(ViewPager view, int initialPosition);

	/**
	 * Set current page item on both: the indicator and its host ViewPager
	 * 
	 * @param item
	 *            - item position
	 */
	public void setCurrentItem(int item);

	/**
	 * Set OnPageChangeListener for the indicator.
	 * 
	 * @param listener
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * Notify the indicator that the number of pages has changed and
	 * force a relayout
	 */
	public void notifyDataSetChanged();

}
