package com.jalrevo.core.listener;

import com.jalrevo.core.view.StatefulLayout;
import com.jalrevo.core.view.pullableview.PullToRefreshLayout;

/**
 * A screen part that may hold a stateful layout and a pull-to-refresh layout, for a request to
 * show its loading and finish its refresh.
 */
public interface PullableCallback {

    /**
     * Either may be null when the screen part has no such layout.
     */
    StatefulLayout getStatefulLayout();

    PullToRefreshLayout getRefreshLayout();
}
