package com.xd.miyun360.photography.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Holds the waterfall's scroll view (sv): pulled down at the top it asks for a refresh, and let go
 * at the bottom it asks for the next page. mRefreshState is 0 when idle and 3 while refreshing.
 */
public class TryRefreshableView extends LinearLayout {

	public interface RefreshListener {
		void onDownRefresh();
	}

	public interface OnBottomListener {
		void onBottom();
	}

	private static final int REFRESHING = 3;

	public TryPullToRefreshScrollView sv;
	public int mRefreshState;
	private RefreshListener refreshListener;
	private OnBottomListener onBottomListener;
	private final int threshold;
	private float downY;

	public TryRefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
	}

	public void setRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnBottomListener(OnBottomListener listener) {
		onBottomListener = listener;
	}

	public void finishRefresh() {
		mRefreshState = 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			if (sv != null && sv.getScrollY() == 0 && ev.getY() - downY > threshold && refreshListener != null) {
				refreshListener.onDownRefresh();
				mRefreshState = REFRESHING;
			} else if (sv != null && sv.getChildCount() > 0 && onBottomListener != null
					&& sv.getScrollY() + sv.getHeight() >= sv.getChildAt(0).getHeight()) {
				onBottomListener.onBottom();
			}
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
