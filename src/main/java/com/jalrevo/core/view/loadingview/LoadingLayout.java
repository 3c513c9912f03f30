/*
 * Base for the pull-down header and pull-up footer views. Construction inflates the subclass's
 * view through createLoadingView and adds it. setState records the previous and current state and
 * calls onStateChanged only when the state changes. The two nested bases turn that call into a
 * reset through initView plus one hook per state, so header and footer subclasses only describe
 * how each state looks.
 */
package com.jalrevo.core.view.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * HeadLayout和FootLayout的抽象父类
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {
    /**
     * The inflated view; show resizes it.
     */
    private View mContainer;
    /**
     * Starts as null, so the first setState call counts as a change whatever the state.
     */
    private RefreshState mCurRefreshState = null;
    private RefreshState mPreRefreshState = null;

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Subclass fields are not yet assigned here, so createLoadingView must not rely on them.
        init(context, attrs);
    }

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected void init(Context context, AttributeSet attrs) {
        mContainer = createLoadingView(context, attrs);
        if (null == mContainer) {
            throw new NullPointerException("Loading view can not be null.");
        }

        // Full width and wrapped height, replacing any params the inflated root had.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mContainer, params);
    }

    /**
     * 显示或隐藏Loading Layout
     */
    public void show(boolean show) {
        // GONE also counts as hidden, so show(true) on a GONE layout makes it visible.
        boolean isVisible = getVisibility() == VISIBLE;
        if (show != isVisible) {
            final ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
            // When the params are null, neither height nor visibility changes.
            if (lp != null) {
                // WRAP_CONTENT restores the inner view's natural height, and 0 collapses it while
                // hidden.
                if (show) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    lp.height = 0;
                }
                requestLayout();
                setVisibility(!show ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * 设置状态
     *
     * @param refreshState the state of pull refresh.
     */
    @Override
    public void setState(RefreshState refreshState) {
        // Setting the same state again does nothing and keeps the previous state. For example,
        // INIT then LOADING then LOADING leaves the previous state INIT and the current state
        // LOADING. A null argument after a state has been set reaches the nested bases' switch and
        // throws NullPointerException.
        if (mCurRefreshState != refreshState) {
            mPreRefreshState = mCurRefreshState;
            mCurRefreshState = refreshState;
            onStateChanged(refreshState);
        }
    }

    /**
     * 获取当前状态
     */
    @Override
    public RefreshState getState() {
        return mCurRefreshState;
    }

    /**
     * 获取之前的状态
     */
    protected RefreshState getPreState() {
        return mPreRefreshState;
    }

    @Override
    public int getViewHeight() {
        // Measured height, which is 0 until the view has been measured.
        return getMeasuredHeight();
    }

    /**
     * 状态改变时调用，由子类实现各状态的显示
     */
    protected abstract void onStateChanged(RefreshState curState);

    /**
     * 创建Loading View
     */
    protected abstract View createLoadingView(Context context, AttributeSet attrs);


    /**
     * 下拉刷新
     */
    public static abstract class BaseHeadLoadingLayout extends LoadingLayout {
        public BaseHeadLoadingLayout(Context context) {
            super(context);
        }

        public BaseHeadLoadingLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * initView first undoes the previous state's icons and animations, so each hook starts
         * from the same blank look. RELEASE_TO_LOAD, LOADING and NO_MORE match no case and get
         * only that reset, leaving the text unchanged.
         */
        @Override
        protected void onStateChanged(RefreshState curState) {
            initView();
            switch (curState) {
                case INIT:
                    initRefresh();
                    break;

                case RELEASE_TO_REFRESH:
                    onReleaseToRefresh();
                    break;

                case REFRESHING:
                    onRefreshing();
                    break;

                case DONE:
                    onRefreshDone();
                    break;
            }

        }

        @Override
        protected abstract View createLoadingView(Context context, AttributeSet attrs);

        protected abstract void initView();

        /**
         * 释放到刷新
         */
        protected abstract void onReleaseToRefresh();

        /***
         * 正在刷新
         */
        protected abstract void onRefreshing();

        /**
         * 初始化刷新
         */
        protected abstract void initRefresh();

        /**
         * 刷新完成
         */
        protected abstract void onRefreshDone();
    }

    /**
     * 上拉加载
     */
    public static abstract class BaseFootLoadingLayout extends LoadingLayout {
        public BaseFootLoadingLayout(Context context) {
            super(context);
        }

        public BaseFootLoadingLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }


        /**
         * Same reset-then-hook order as the header; RELEASE_TO_REFRESH and REFRESHING match no
         * case here.
         */
        @Override
        protected void onStateChanged(RefreshState curState) {
            initView();
            switch (curState) {
                case INIT:
                    initLoad();
                    break;

                case RELEASE_TO_LOAD:
                    onReleaseToLoad();
                    break;

                case LOADING:
                    onLoading();
                    break;
                case DONE:
                    onLoadDone();
                    break;
                case NO_MORE:
                    onNoMoreData();
                    break;
            }

        }

        /**
         * 创建Loading View
         */
        @Override
        protected abstract View createLoadingView(Context context, AttributeSet attrs);

        protected abstract void initView();

        protected abstract void initLoad();

        protected abstract void onReleaseToLoad();

        protected abstract void onLoading();

        protected abstract void onLoadDone();

        protected abstract void onNoMoreData();

    }
}
