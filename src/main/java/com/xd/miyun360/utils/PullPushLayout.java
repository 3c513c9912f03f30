package com.xd.miyun360.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling page under a see-through head bar: as the page scrolls, it reports the direction
 * and an alpha for the bar (0 at the top, 255 once the first 150dp have gone by), and each time it
 * is scrolled down to its end.
 */
public class PullPushLayout extends ScrollView {

	public interface OnTouchEventMoveListenre {
		void onSlideUp(int mOriginalHeaderHeight, int mHeaderHeight);

		void onSlideDwon(int mOriginalHeaderHeight, int mHeaderHeight);

		void onSlide(int alpha);
	}

	public interface OnScrollEndListener {
		void onScrollEnd();
	}

	private OnTouchEventMoveListenre listener;
	private OnScrollEndListener endListener;

	public PullPushLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTouchEventMoveListenre(OnTouchEventMoveListenre listener) {
		this.listener = listener;
	}

	public void setOnScrollEndListener(OnScrollEndListener endListener) {
		this.endListener = endListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Only a downward scroll (t growing) that can go no further counts as the end. It fires on
		// each such change, not once.
		if (endListener != null && t > oldt && !canScrollVertically(1)) {
			endListener.onScrollEnd();
		}
		if (listener == null) {
			return;
		}
		// 150dp in pixels; at density 2 that is 300px.
		int header = (int) (150 * getResources().getDisplayMetrics().density);
		if (t > oldt) {
			// The second value shrinks from header to 0 as the page scrolls and never goes below
			// 0.
			listener.onSlideUp(header, Math.max(0, header - t));
		} else {
			listener.onSlideDwon(header, Math.max(0, header - t));
		}
		// 255 * t is taken before dividing in integers. With header 300 and t 150 this gives 127;
		// from t 300 on it stays 255.
		listener.onSlide(Math.min(255, 255 * t / header));
	}
}
