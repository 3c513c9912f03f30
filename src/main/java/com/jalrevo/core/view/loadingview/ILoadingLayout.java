package com.jalrevo.core.view.loadingview;

/**
 * 下拉刷新、上拉加载的layout，自定义的刷新、加载的view必须要实现该接口
 *
 */
public interface ILoadingLayout {

    /**
     * 松手前手指移动的距离百分比
     *
     * @param scale 距离百分比
     */
    void onPull(float scale);

    /**
     * 设置当前状态
     *
     * @param refreshState 状态值
     */
    void setState(RefreshState refreshState);

    /***
     * 获取当前状态
     *
     * @return 状态值
     */
    RefreshState getState();

    /**
     * Returns the measured height, which is 0 before the first measure pass.
     */
    int getViewHeight();
}
