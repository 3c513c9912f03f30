/*
 * Adds a loading footer once, in the constructor, and watches scrolling to call the next-page
 * listener. The footer state is the only guard against repeated calls. It moves to Loading before
 * the listener runs, and the caller must set it back to Idle through setState before another page
 * can be requested.
 */
package com.xd.miyun360.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.jalrevo.core.view.LoadingFooter;

/**
 * A list with a loading footer that asks for the next page when its end comes into view, while
 * the footer is idle.
 */
public class AutoLoadListView extends ListView {

	public interface OnLoadNextListener {
		void onLoadNext();
	}

	private final LoadingFooter footer;
	private OnLoadNextListener onLoadNextListener;

	public AutoLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = new LoadingFooter(context);
		addFooterView(footer.getView());
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// total counts header and footer rows too, so a list holding nothing but those
				// never triggers a load. first + visible reaching total means the last row is on
				// screen.
				if (footer.getState() == LoadingFooter.State.Idle && total > getHeaderViewsCount() + getFooterViewsCount()
						&& first + visible >= total && onLoadNextListener != null) {
					footer.setState(LoadingFooter.State.Loading);
					onLoadNextListener.onLoadNext();
				}
			}
		});
	}

	public void setOnLoadNextListener(OnLoadNextListener listener) {
		onLoadNextListener = listener;
	}

	public void setState(LoadingFooter.State state) {
		footer.setState(state);
	}
}
