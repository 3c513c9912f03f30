package com.jalrevo.core.view.loadingview;

/**
 * 刷新和加载的几个状态
 *
 */
public enum RefreshState {

    /**
     * 初始状态
     */
    INIT,
    /**
     * 释放刷新
     */
    RELEASE_TO_REFRESH,

    /**
     * 正在刷新
     */
    REFRESHING,

    /**
     * 释放加载
     */
    RELEASE_TO_LOAD,

    /**
     * 正在加载
     */
    LOADING,

    /**
     * 完成
     */
    DONE,
    /**
     * 没有更多数据
     */
    NO_MORE
}
