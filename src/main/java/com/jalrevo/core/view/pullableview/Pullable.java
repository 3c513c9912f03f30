package com.jalrevo.core.view.pullableview;

/**
 * 可拉动的内容布局需要实现的接口 <br>
 * 只有滑动到顶部或者底部时，向下或者向上拉才会出现刷新或加载布局 <br>
 */
public interface Pullable{

	/**
	 * 判断是否滑动到顶部
	 *
	 * @return true 可以下拉
	 */
	boolean canPullDown();

	/**
	 * 判断是否滑动到底部
	 *
	 * @return true 可以上拉
	 */
	boolean canPullUp();

	/**
	 * PullToRefreshLayout passes its callback here once, during its first layout.
	 */
	void setMotionEventCallback(PullToRefreshLayout.MotionEventCallback motionEventCallback);
}
