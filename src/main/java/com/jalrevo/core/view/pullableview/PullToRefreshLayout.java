/*
 * Stacks a header loading view, the first child that implements Pullable, and a footer loading
 * view vertically, all offset by the current pull distances, and turns finger moves into those
 * distances. dispatchTouchEvent records the move direction and updates the distances through
 * setMotionEvent. The Pullable child asks the MotionEventCallback whether this layout should take
 * its touches, and taken events drive state changes in dealMotionEvent. On release or finish, a
 * one-thread scheduled executor posts ticks to mHandler, which steps the distances back toward
 * zero, or holds them at the header or footer height while refreshing or loading. A first onLayout
 * must run before touches, since it finds the Pullable child and sets the pull thresholds.
 */
package com.jalrevo.core.view.pullableview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalrevo.core.view.loadingview.FooterLoadingLayout;
import com.jalrevo.core.view.loadingview.HeaderLoadingLayout;
import com.jalrevo.core.view.loadingview.LoadingLayout;
import com.jalrevo.core.view.loadingview.RefreshState;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 支持下拉刷新和上拉加载更多的布局。<br>
 * 子View中必须有一个实现了{@link Pullable}接口，头部布局和尾部布局由本组件自动添加。<br>
 * 通过{@link #setOnRefreshListener(OnRefreshListener)}设置监听器，
 * 刷新或加载结束后调用{@link #finishRefresh(FinishStatus)}或{@link #finishLoadMore(FinishStatus)}。<br>
 * enableRefresh(false); //取消下拉刷新<br>
 * enableLoadMore(false); //取消上拉加载更多<br>
 */
public class PullToRefreshLayout extends RelativeLayout {

    /**
     * Message code that mHandler treats as one bounce-back step; it ignores every other code.
     */
    private static final int MESSAGE_BOUNCE_BACK = 0;
    public static final String TAG = "PullToRefreshLayout";

    private OnRefreshListener mListener;
    /**
     * bounceBackInDelay replaces this each time a bounce starts, because a shut-down executor
     * accepts no new tasks; cancelBounceBack only shuts it down.
     */
    private ScheduledExecutorService mExecutor = Executors.newScheduledThreadPool(1);

    /**
     * One state shared by header and footer; changeState writes it and pushes it to one or both
     * loading views.
     */
    private RefreshState mRefreshState = RefreshState.INIT;
    // 下拉距离
    public float mPullDownY = 0;
    // 上拉距离（负值）
    private float mPullUpY = 0;

    /**
     * Pull-down distance in pixels past which a release starts a refresh; the first onLayout
     * replaces the 200 default with the header's view height.
     */
    private float mPullDownDistance = 200;

    /**
     * Pull-up threshold for loading more; the first onLayout replaces it with the footer's view
     * height.
     */
    private float mPullUpDistance = 200;

    /**回弹的速度*/
    public Float mBounceBackSpeed = 8f;

    // 下拉的布局
    private LoadingLayout mHeaderLoadingLayout;
    // 上拉的布局
    private LoadingLayout mFooterLoadingLayout;
    // 实际包裹的view
    private View mPullableView;
    // 是否已初始化view
    private boolean mInitPullableView = false;
    // 刷新或加载中手指是否在拉动
    private boolean mIsTouching = false;
    // 拉动阻尼比率
    private float mRadio = 2;

    // 允许下拉
    private boolean mAllowPullDown = true;

    // 允许上拉
    private boolean mAllowPullUp = true;

    /**
     * 支持下拉刷新
     */
    private boolean mPullDownEnabled = true;
    /**
     * 支持上拉加载更多
     */
    private boolean mPullUpEnabled = false;

    /**
     * Bound to the looper of the thread that builds the view, so each bounce step changes the
     * distances and requests layout on that thread, even though the executor ticks on a background
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_BOUNCE_BACK) {
                // 距离越大回弹越快
                mBounceBackSpeed = (float) (8 + (5 * Math.tan(Math.PI / 2 /  getMeasuredHeight() * (mPullDownY + Math.abs(mPullUpY)))));
                // With a measured height of 0, π/2/0 is infinity, and times a zero distance it is
                // NaN. Speed then falls back to 8 and the pull is reset. Otherwise, with h=1000 and
                // d=500, speed is 8+5·tan(π/4)=13 px per step.
                if (mBounceBackSpeed.isNaN()) {
                    mBounceBackSpeed = 8f;
                    mPullDownY = 0;
                }
                // mIsTouching is set while the user drags during a refresh or load, and it skips
                // the hold at header or footer height below.
                if (!mIsTouching) {
                    // 刷新或加载中时停在头部或尾部的高度
                    if (mRefreshState == RefreshState.REFRESHING && mPullDownY <= mPullDownDistance) {
                        // Pins the header at its height and stops the timer; the step below still
                        // applies once in this same message.
                        mPullDownY = mPullDownDistance;
                        cancelBounceBack();
                    }else if (mRefreshState == RefreshState.LOADING && -mPullUpY <= mPullUpDistance){
                        mPullUpY = -mPullUpDistance;
                        cancelBounceBack();
                    }
                }
                // Only one side moves per step, and a down pull goes first.
                if (mPullDownY > 0) {
                    mPullDownY = mPullDownY - mBounceBackSpeed;
                } else if (mPullUpY < 0){
                    mPullUpY = mPullUpY + mBounceBackSpeed;
                }
                // Stepping past zero ends the bounce; the state goes back to INIT unless a refresh
                // or load is running.
                if (mPullDownY < 0) {// 已完成回弹
                    mPullDownY = 0;
                    if (mRefreshState != RefreshState.REFRESHING && mRefreshState != RefreshState.LOADING) {
                        changeState(LoadViewType.Both, RefreshState.INIT);
                    }
                    cancelBounceBack();
                    requestLayout();
                } else if (mPullUpY > 0){
                    mPullUpY = 0;
                    // NO_MORE is also kept, so the footer keeps showing it after it returns to
                    // zero.
                    if (mRefreshState != RefreshState.REFRESHING && mRefreshState != RefreshState.LOADING && mRefreshState != RefreshState.NO_MORE) {
                        changeState(LoadViewType.Both, RefreshState.INIT);
                    }
                    cancelBounceBack();
                    requestLayout();
                }
                // 刷新布局
                requestLayout();
                // Stops the timer once both distances are exactly zero, for example after the
                // touch callback zeroes them.
                if ((mPullDownY + Math.abs(mPullUpY)) == 0) {
                    cancelBounceBack();
                }
            }
        }
    };

    /**
     * Runs on the executor thread and only posts a message, so all state changes stay inside
     * mHandler.
     */
    private Runnable mBounceBackRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(MESSAGE_BOUNCE_BACK);
        }
    };

    /**
     * Direction of the last ACTION_MOVE, set in dispatchTouchEvent; canPull needs it so a new pull
     * starts only when the finger moves toward an edge the child can be pulled from.
     */
    private FlingType mFlingType = FlingType.Default;

    /**
     * Given to the Pullable child in onLayout; the child asks it whether this layout should
     * consume each touch event.
     */
    private MotionEventCallback mMotionEventCallback = new MotionEventCallback() {
        // Last answer given, used to notice when handling passes between this layout and the
        // child.
        private boolean lastTouchEvent = false;

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // 可以拉动时由本布局处理事件，否则交给子View
            boolean canPull = canPull();
            boolean touchEvent;
            if (canPull && mPullableView != null) {
                dealMotionEvent(ev);
                touchEvent = true;
            }else if (canPull && mPullableView == null){
                touchEvent = true;
            }else {
                touchEvent = false;
            }
            // When handling passes to or from the child, both pulls are zeroed and one bounce step
            // is sent, so the views are laid out again at rest.
            if (touchEvent != lastTouchEvent) {
                mPullDownY = 0;
                mPullUpY = 0;
                mHandler.sendEmptyMessage(MESSAGE_BOUNCE_BACK);
            }
            lastTouchEvent = touchEvent;
            return touchEvent;
        }

        @Override
        public boolean isPullingDown() {
            return mPullDownY > 0;
        }

        @Override
        public boolean isPullUp() {
            return mPullUpY < 0;
        }

        @Override
        public boolean canPull() {
            // A pull already in progress keeps the events. A new pull needs the child at that
            // edge, that side enabled, and the last move heading that way. Example: at the top of
            // a list with refresh on, a downward move gives FlingDown and canPullDown, so true; an
            // upward move gives false and the child scrolls.
            boolean canPullDown = ((Pullable) mPullableView).canPullDown() && mPullDownEnabled;
            boolean canPullUp = ((Pullable) mPullableView).canPullUp() && mPullUpEnabled;
            final boolean isPullingDown = isPullingDown();
            final boolean isPullingUp = isPullUp();
            boolean isPullDownForParent = isPullingDown || (mFlingType == FlingType.FlingDown && canPullDown);
            boolean isPullUpForParent = isPullingUp || (mFlingType == FlingType.FlingUp && canPullUp);
            return isPullDownForParent || isPullUpForParent;
        }
    };

    public PullToRefreshLayout(Context context) {
        super(context);
        // In edit mode the header and footer are never created, so a layout preview shows only the
        // declared children.
        if (!isInEditMode()) {
            initView(context);
        }
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initView(context);
        }
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            initView(context);
        }
    }

    /**
     * Stops further scheduled steps; the executor stays shut down until bounceBackInDelay builds a
     * new one.
     */
    private void cancelBounceBack() {
        mExecutor.shutdownNow();
    }

    private void bounceBackInDelay(boolean isFinishStatus){
        // Shutting the old executor down first keeps at most one stepping timer alive.
        if (!mExecutor.isShutdown()) {
            mExecutor.shutdownNow();
        }
        mExecutor = Executors.newScheduledThreadPool(1);
        // The unit is milliseconds: 8 ms between steps for finishLoadMore, 5 ms otherwise. The
        // first step runs at once.
        int speed = isFinishStatus ? 8 : 5;
        mExecutor.scheduleAtFixedRate(mBounceBackRunnable, 0, speed, TimeUnit.MILLISECONDS);
    }

    /**
     * 设置下拉刷新监听器
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    private void initView(Context context) {
        mHeaderLoadingLayout = new HeaderLoadingLayout(context);
        // Added in the constructor, before XML inflation adds its children, so when inflated the
        // header and footer are children 0 and 1.
        addView(mHeaderLoadingLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLoadingLayout = new FooterLoadingLayout(context);
        addView(mFooterLoadingLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * enableRefresh
     */
    public void enableRefresh(boolean enable){
        mPullDownEnabled = enable;
        // Only hides the header; a pull already in progress is not reset.
        mHeaderLoadingLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * load more
     */
    public void enableLoadMore(boolean enable){
        mPullUpEnabled = enable;
        mFooterLoadingLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * 完成刷新操作，显示刷新结果
     */
    public void finishRefresh(FinishStatus finishStatus) {
        // SUCCESS and FAILED both put the header in DONE.
        if (finishStatus == FinishStatus.SUCCESS){
            changeState(LoadViewType.HeaderView, RefreshState.DONE);
        }else {
            changeState(LoadViewType.HeaderView, RefreshState.DONE);
        }
        // While the header is still visible, DONE stays on screen for 1000 ms before the bounce;
        // otherwise the bounce starts at once.
        if (mPullDownY > 0){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeState(LoadViewType.HeaderView, RefreshState.DONE);
                    bounceBackInDelay(false);
                }
            }, 1000);
        }else {
            changeState(LoadViewType.HeaderView, RefreshState.DONE);
            bounceBackInDelay(false);
        }
    }

    /**
     * 加载完成 <br>
     * 必须要调用此函数，否则加载布局是一直有的
     */
    public void finishLoadMore(FinishStatus finishStatus) {
        // SUCCESS and FAILED show DONE; NO_MORE sets a state that the bounce handler keeps when
        // the footer returns to zero.
        if (finishStatus == FinishStatus.SUCCESS){
            changeState(LoadViewType.FooterView, RefreshState.DONE);
        }else if (finishStatus == FinishStatus.FAILED){
            changeState(LoadViewType.FooterView, RefreshState.DONE);
        }else if (finishStatus == FinishStatus.NO_MORE){
            changeState(LoadViewType.FooterView, RefreshState.NO_MORE);
        }
        // As in finishRefresh, a visible footer stays for 1000 ms before the slower 8 ms bounce
        // starts.
        if (mPullUpY < 0){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bounceBackInDelay(true);
                }
            }, 1000);
        }else {
            bounceBackInDelay(true);
        }
    }

    /**
     * 根据拉动类型完成刷新或加载，是finishRefresh和finishLoadMore的综合
     */
    public void autoFinish(PullType pullType, FinishStatus finishStatus){
        // NONE or null matches neither branch and does nothing.
        if (PullType.PULL_DOWN_TO_REFRESH == pullType){
            // 下拉刷新
            finishRefresh(finishStatus);
        }else if (PullType.PULL_UP_TO_LOAD_MORE == pullType){
            // 上拉加载更多
            finishLoadMore(finishStatus);
        }
    }

    /**
     * The stored state changes for both sides even when only one view is told, so the other view
     * can show an older state.
     */
    private void changeState(LoadViewType loadViewType, RefreshState status) {
        mRefreshState = status;
        if (loadViewType == LoadViewType.HeaderView) {
            mHeaderLoadingLayout.setState(mRefreshState);
        }
        else if (loadViewType == LoadViewType.FooterView) {
            mFooterLoadingLayout.setState(mRefreshState);
        }
        else if (loadViewType == LoadViewType.Both){
            mHeaderLoadingLayout.setState(mRefreshState);
            mFooterLoadingLayout.setState(mRefreshState);
        }
    }

    /**
     * 允许下拉和上拉
     */
    private void releasePull() {
        // Called on ACTION_DOWN and when neither side can pull. setMotionEvent clears one flag
        // when a pull crosses back past zero, so the same gesture can turn into a pull on the
        // other side.
        mAllowPullDown = true;
        mAllowPullUp = true;
    }

    /**
     * Y of the ACTION_DOWN that started the gesture.
     */
    private float mDownY;
    /**
     * Y of the previous move, used for each delta in setMotionEvent.
     */
    private float mLastY;
    /**
     * 0 normally; -1 makes setMotionEvent skip one move after a finger is added or lifted, so the
     * jump between fingers is not added to the pull.
     */
    private int mEvents;
    /**
     * 上一次移动事件的纵坐标 */
    private float mOriginPointY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the children see the event, so the distances change on every move even when
        // the child consumes it.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mFlingType = FlingType.Default;
                mDownY = ev.getY();
                mLastY = mDownY;
                mEvents = 0;
                // 停止回弹
                cancelBounceBack();
                releasePull();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 多指触摸时忽略下一次移动
                mEvents = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                setMotionEvent(ev);
                final float currentDownY = ev.getY();
                // A move with no change in Y counts as FlingDown.
                if (mOriginPointY > currentDownY){
                    mFlingType = FlingType.FlingUp;
                }else if (mOriginPointY <= currentDownY){
                    mFlingType = FlingType.FlingDown;
                }else {
                    mFlingType = FlingType.Default;
                }
                mOriginPointY = currentDownY;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setMotionEvent(MotionEvent motionEvent){
        // Distances change only when mEvents is 0.
        boolean canPullDown = ((Pullable) mPullableView).canPullDown() && mPullDownEnabled;
        boolean canPullUp = ((Pullable) mPullableView).canPullUp() && mPullUpEnabled;
        float currentY = motionEvent.getY();

        if (mEvents == 0) {
            // An existing down pull always goes on. A new one needs the child at its top, refresh
            // enabled, down pull not blocked and no load running. Moving the finger back past the
            // start clamps to zero and blocks down pull, so the rest of the gesture can become an
            // up pull.
            if (mPullDownY > 0 || (canPullDown && mAllowPullDown && mRefreshState != RefreshState.LOADING)) {
                // 按阻尼比率累加下拉距离
                mPullDownY = mPullDownY + (motionEvent.getY() - mLastY) / mRadio;
                if (mPullDownY < 0) {
                    mPullDownY = 0;
                    mAllowPullDown = false;
                    mAllowPullUp = true;
                }
                // Clamped to the layout height, which keeps the tan argument of the damping
                // formula at or below π/2 while only one side is pulled.
                if (mPullDownY > getMeasuredHeight()) {
                    mPullDownY = getMeasuredHeight();
                }
                // Marks a drag during refresh, so the bounce handler does not pin the header while
                // the finger is down.
                if (mRefreshState == RefreshState.REFRESHING) {
                    mIsTouching = true;
                }
            } else if (mPullUpY < 0 || (canPullUp && mAllowPullUp && mRefreshState != RefreshState.REFRESHING)) {
                // An upward finger move gives a negative delta, so the up pull grows more
                // negative, damped by mRadio like the down pull.
                mPullUpY = mPullUpY + (currentY - mLastY) / mRadio;
                if (mPullUpY > 0) {
                    mPullUpY = 0;
                    mAllowPullDown = true;
                    mAllowPullUp = false;
                }
                if (mPullUpY < -getMeasuredHeight()) {
                    mPullUpY = -getMeasuredHeight();
                }
                if (mRefreshState == RefreshState.LOADING) {
                    mIsTouching = true;
                }
            } else {
                releasePull();
            }
        }
        else {
            mEvents = 0;
        }
        // Updated even on a skipped move, so the next delta starts from here. mRadio then grows
        // with the total pull: with height 1000, pull 0 gives 2 and pull 500 gives 2+2·tan(π/4)=4,
        // so the view moves half as far as the finger at first and a quarter as far halfway.
        mLastY = currentY;

        // 拉得越远阻尼越大
        mRadio = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight() * (mPullDownY + Math.abs(mPullUpY))));
    }

    /**
     * Called only through the callback, when this layout has claimed the child's event.
     */
    private void dealMotionEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                // mIsTouching is cleared only for a release beyond the threshold.
                if (mPullDownY > mPullDownDistance || -mPullUpY > mPullUpDistance) {
                    mIsTouching = false;
                }
                // A release fires the listener only if the move handling already reached
                // RELEASE_TO_REFRESH or RELEASE_TO_LOAD; the listener runs before the bounce
                // starts, and the bounce then holds the header or footer open.
                if (mRefreshState == RefreshState.RELEASE_TO_REFRESH) {
                    changeState(LoadViewType.HeaderView, RefreshState.REFRESHING);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (mRefreshState == RefreshState.RELEASE_TO_LOAD) {
                    changeState(LoadViewType.FooterView, RefreshState.LOADING);
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                }

                // Always starts the 5 ms bounce, which returns to zero or holds at header or
                // footer height while REFRESHING or LOADING.
                bounceBackInDelay(false);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPullDownY > 0 || mPullUpY < 0) {
                    requestLayout();
                }
                if (mPullDownY > 0) {
                    // Dropping back to the threshold or below undoes RELEASE_TO_REFRESH and also
                    // leaves DONE, so the same drag can start a new refresh cycle.
                    if (mPullDownY <= mPullDownDistance
                            && (mRefreshState == RefreshState.RELEASE_TO_REFRESH || mRefreshState == RefreshState.DONE)) {
                        changeState(LoadViewType.HeaderView, RefreshState.INIT);
                    }
                    // 下拉距离达到刷新所需的距离
                    if (mPullDownY >= mPullDownDistance && mRefreshState == RefreshState.INIT) {
                        // Example: with a 150 px header, a down pull reaching 150 in INIT moves to
                        // RELEASE_TO_REFRESH.
                        changeState(LoadViewType.HeaderView, RefreshState.RELEASE_TO_REFRESH);
                    }
                } else if (mPullUpY < 0) {
                    if (-mPullUpY <= mPullUpDistance
                            && (mRefreshState == RefreshState.RELEASE_TO_LOAD || mRefreshState == RefreshState.DONE)) {
                        changeState(LoadViewType.FooterView, RefreshState.INIT);
                    }
                    // 上拉距离达到加载所需的距离
                    if (-mPullUpY >= mPullUpDistance && mRefreshState == RefreshState.INIT) {
                        changeState(LoadViewType.FooterView, RefreshState.RELEASE_TO_LOAD);
                    }
                }
                // 已经拉动时取消子View的事件，避免误触
                if ((mPullDownY + Math.abs(mPullUpY)) > 8) {
                    // Once the combined pull passes 8 px, the event is changed to ACTION_CANCEL in
                    // place, so code reading it afterwards sees a cancel.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            default:
                break;
            }
    }

    /**
     * Opens the header off the UI thread: each tick adds mBounceBackSpeed to mPullDownY, publishes
     * and sleeps params[0] ms until the header height is reached. Example: speed 8 and height 160
     * give 20 ticks of 20 ms, about 400 ms.
     */
    private class AutoRefreshAndLoadTask extends AsyncTask<Integer, Float, Void> {
        @Override
        protected Void doInBackground(Integer... params) {

            while (mPullDownY < 1.0f * mPullDownDistance) {

                mPullDownY += mBounceBackSpeed;
                publishProgress(mPullDownY);

                try {
                    Thread.sleep(params[0]);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Then the bounce holds the header at its height, because the state is now REFRESHING.
            changeState(LoadViewType.HeaderView, RefreshState.REFRESHING);
            if (mListener != null) {
                mListener.onRefresh(PullToRefreshLayout.this);
            }
            bounceBackInDelay(false);
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            // Moves to RELEASE_TO_REFRESH only past the threshold; the final step to REFRESHING is
            // in onPostExecute.
            if (mPullDownY > mPullDownDistance) {
                changeState(LoadViewType.HeaderView, RefreshState.RELEASE_TO_REFRESH);
            }
            requestLayout();
        }
    }

    /**
     * 自动下拉并触发刷新
     */
    public void autoRefresh(){
        // 20 is the sleep in ms between animation steps.
        new AutoRefreshAndLoadTask().execute(20);
    }

    /**
     * 自动触发加载更多
     */
    public void autoLoadMore(){
        // Opens the footer to full height at once, with no animation and no bounce, so it stays
        // until finishLoadMore.
        mPullUpY = -mPullUpDistance;
        requestLayout();
        changeState(LoadViewType.FooterView, RefreshState.LOADING);
        if (null != mListener){
            mListener.onLoadMore(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 初始化可拉动的子view
        if (!mInitPullableView) {
            // Only the first Pullable child is used; with none, the first layout pass throws.
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View childView = getChildAt(i);
                if (childView instanceof Pullable) {
                    mPullableView = childView;
                    break;
                }
            }
            if (null == mPullableView) {
                throw new RuntimeException("No pullable view was added as child view.");
            }

            mInitPullableView = true;

            if (isInEditMode()) {
                return;
            }

            // The thresholds become the loading views' own heights, read once they have been
            // measured.
            mPullDownDistance = mHeaderLoadingLayout.getViewHeight();
            mPullUpDistance = mFooterLoadingLayout.getViewHeight();

            if (mPullableView instanceof Pullable) {
                ((Pullable) mPullableView).setMotionEventCallback(mMotionEventCallback);
            }
        }

        int childLeft = 0;
        // The header sits just above the content, whose top moves with the net pull. Example:
        // header 150 and down pull 60 put the header at -90..60 and the content from 60.
        int childTop = (int) (mPullDownY + mPullUpY) - mHeaderLoadingLayout.getMeasuredHeight();
        int childRight = mHeaderLoadingLayout.getMeasuredWidth();
        int childBottom = (int) (mPullDownY + mPullUpY);

        // Head view
        mHeaderLoadingLayout.layout(childLeft, childTop, childRight, childBottom);

        childLeft = 0;
        childTop = childBottom;
        // Children are stacked from x=0 at their own measured widths; the l, t, r, b arguments and
        // padding are not used.
        childRight = mPullableView.getMeasuredWidth();
        childBottom = childTop + mPullableView.getMeasuredHeight();

        mPullableView.layout(childLeft, childTop, childRight, childBottom);

        // Footer view
        childLeft = 0;
        // The footer follows the content's bottom, so an up pull of -80 lifts both by 80 px.
        childTop = childBottom;
        childRight = mFooterLoadingLayout.getMeasuredWidth();
        childBottom = childTop + mFooterLoadingLayout.getMeasuredHeight();

        mFooterLoadingLayout.layout(childLeft, childTop, childRight, childBottom);

        // The loading views get the raw distances on every pass: down as positive, up as negative.
        mHeaderLoadingLayout.onPull(mPullDownY);
        mFooterLoadingLayout.onPull(mPullUpY);
    }

    /**
     * 拉动方向枚举类
     */
    public enum FlingType{
        /**向上滑动*/
        FlingUp,
        /**向下滑动*/
        FlingDown,
        /**默认的*/
        Default,
    }

    /**
     * 选择刷新的视图枚举类
     */
    public enum LoadViewType{
        /**下拉刷新布局*/
        HeaderView,
        /**上拉加载更多布局*/
        FooterView,
        /**两者都执行*/
        Both,
    }

    /**
     * 刷新或者加载事件回调
     */
    public interface OnRefreshListener {
        /**
         * 刷新时被调用 <br>
         * 调用{@link PullToRefreshLayout#finishRefresh(FinishStatus)}来标记刷新完成
         */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /**
         * 上拉触发加载时被调用 <br>
         * 调用{@link PullToRefreshLayout#finishLoadMore(FinishStatus)}来标记加载完成
         */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /**
     * The anonymous field implements this; the Pullable child calls it, and onTouchEvent returns
     * whether the layout consumed the event.
     */
    public interface MotionEventCallback {

        boolean onTouchEvent(MotionEvent ev);

        boolean isPullingDown();

        boolean isPullUp();

        boolean canPull();
    }

    /**
     * Switches on getAction, not getActionMasked, so pointer events and unlisted actions give an
     * empty string.
     */
    public static String getMotionEventName(MotionEvent ev) {
        String eventName = "";

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                eventName = "ACTION_UP";
                break;
            case MotionEvent.ACTION_CANCEL:
                eventName = "ACTION_CANCEL";
                break;
            case MotionEvent.ACTION_DOWN:
                eventName = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_MOVE:
                eventName = "ACTION_MOVE";
                break;
            default:
                break;
        }

        return eventName;
    }


}
