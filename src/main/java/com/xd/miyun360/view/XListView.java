/*
 * Adds a pull header and a tap footer around the list's rows. Two flags, refreshing and loading,
 * make onRefresh and onLoadMore each run at most once until stopRefresh or stopLoadMore clears the
 * flag. The header's height is the height of its content: finger drags grow it, and on release it
 * is checked against a 60dp threshold. Loading more starts only from a footer tap, once
 * setPullLoadEnable(true) has shown the footer.
 */
package com.xd.miyun360.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.xd.miyun360.R;

/**
 * A list with a header that is pulled down to refresh and a footer that is tapped to load more;
 * the header and footer count as list rows (position 0 is the header).
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final View headerContent;
	private final TextView headerHint;
	private final TextView headerTime;
	private final View footerContent;
	private final TextView footerHint;
	/**
	 * 60dp in pixels, the header height past which a release starts a refresh; at density 2 this
	 * is 120 pixels.
	 */
	private final int threshold;
	private IXListViewListener listener;
	private boolean refreshEnabled = true;
	private boolean loadEnabled;
	private boolean refreshing;
	private boolean loading;
	/**
	 * Y of the previous touch event, so each move adds only the change since the last event.
	 */
	private float lastY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		View header = LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		addHeaderView(header);
		// The header starts collapsed to zero height.
		setVisibleHeight(0);
		View footer = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The loading flag stops a second tap from calling onLoadMore again before
				// stopLoadMore.
				if (loadEnabled && !loading && listener != null) {
					loading = true;
					footerHint.setText("正在加载...");
					listener.onLoadMore();
				}
			}
		});
		addFooterView(footer);
		// The footer stays hidden until a caller enables loading.
		setPullLoadEnable(false);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		footerContent.setVisibility(enable ? VISIBLE : GONE);
		footerHint.setText("查看更多");
	}

	public void stopRefresh() {
		refreshing = false;
		setVisibleHeight(0);
		headerHint.setText("下拉刷新");
	}

	public void stopLoadMore() {
		loading = false;
		footerHint.setText("查看更多");
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	private int visibleHeight() {
		return headerContent.getLayoutParams().height;
	}

	private void setVisibleHeight(int height) {
		ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
		// Heights below zero are clamped to 0, so an upward drag can collapse the header but never
		// give it a negative height.
		lp.height = Math.max(0, height);
		headerContent.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - lastY;
			lastY = ev.getY();
			// The header grows only at the top of the list, and only when it is already open or
			// the finger moves down. Returning true keeps the list from scrolling during the pull.
			if (refreshEnabled && !refreshing && getFirstVisiblePosition() == 0 && (visibleHeight() > 0 || dy > 0)) {
				// Drags are damped: a 90-pixel move adds 50 pixels of header.
				setVisibleHeight((int) (visibleHeight() + dy / 1.8f));
				headerHint.setText(visibleHeight() > threshold ? "松开刷新数据" : "下拉刷新");
				return true;
			}
			break;
		default:
			// Any action other than down or move ends the pull, including up and cancel. Above the
			// threshold the header snaps to threshold height and the refresh runs once; otherwise
			// a header that is not refreshing collapses.
			if (!refreshing && visibleHeight() > threshold && listener != null) {
				refreshing = true;
				setVisibleHeight(threshold);
				headerHint.setText("正在加载...");
				listener.onRefresh();
			} else if (!refreshing) {
				setVisibleHeight(0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
