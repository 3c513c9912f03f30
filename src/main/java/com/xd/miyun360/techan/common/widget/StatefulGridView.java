package com.xd.miyun360.techan.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.jalrevo.core.view.StatefulLayout;
import com.jalrevo.core.view.pullableview.PullToRefreshLayout;
import com.jalrevo.core.view.pullableview.Pullable;

/**
 * A grid that can be pulled down to refresh and up to load more, with the loading, no-result and
 * no-network states of a StatefulLayout.
 */
public class StatefulGridView extends StatefulLayout {

    private final PullToRefreshLayout refreshLayout;
    private final PullableGridView gridView;

    public StatefulGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new PullToRefreshLayout(context);
        gridView = new PullableGridView(context);
        refreshLayout.addView(gridView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setNormalStateView(refreshLayout);
    }

    public PullToRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public GridView getGridView() {
        return gridView;
    }

    /** A grid that tells its PullToRefreshLayout when it is at its top or its bottom. */
    private static class PullableGridView extends GridView implements Pullable {

        private PullToRefreshLayout.MotionEventCallback callback;

        PullableGridView(Context context) {
            super(context);
        }

        @Override
        public boolean canPullDown() {
            return getCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0);
        }

        @Override
        public boolean canPullUp() {
            return getCount() == 0 || (getLastVisiblePosition() == getCount() - 1
                    && getChildAt(getChildCount() - 1).getBottom() <= getHeight());
        }

        @Override
        public void setMotionEventCallback(PullToRefreshLayout.MotionEventCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            return (callback != null && callback.onTouchEvent(ev)) || super.dispatchTouchEvent(ev);
        }
    }
}
