/*
 * Names which pull, if any, autoFinish should complete.
 */
package com.jalrevo.core.view.pullableview;

public enum PullType {
    /**
     * 默认
     */
    NONE,
    /**
     * 下拉刷新
     */
    PULL_DOWN_TO_REFRESH,
    /**
     * 上拉加载更多
     */
    PULL_UP_TO_LOAD_MORE,

}
