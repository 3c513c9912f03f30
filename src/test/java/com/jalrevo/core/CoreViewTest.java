/*
 * Exercises the core view classes on a Robolectric activity. It checks the list adapter's data
 * operations and when it notifies, and how the loading footer and stateful layout switch
 * visibility and text per state. It checks that the load view helper swaps itself in for a content
 * view and back, and it runs the pull-to-refresh layout through refresh and load-more gestures.
 * For those gestures, PullableView reports which ends can be pulled and passes every touch first
 * to the layout's callback. drag feeds a synthetic gesture, and settle advances both the looper
 * clock and real time so timer work can land.
 */
package com.jalrevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrevo.core.view.BaseDataAdapter;
import com.jalrevo.core.view.LoadingFooter;
import com.jalrevo.core.view.StatefulLayout;
import com.jalrevo.core.view.loading.LoadViewHelper;
import com.jalrevo.core.view.pullableview.FinishStatus;
import com.jalrevo.core.view.pullableview.Pullable;
import com.jalrevo.core.view.pullableview.PullToRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    static class Adapter extends BaseDataAdapter<String> {
        /**
         * Counts notifyDataSetChanged calls, so the test can tell whether an operation refreshed
         * the list.
         */
        int notified;

        Adapter(Activity context) {
            super(context);
        }

        @Override
        public void notifyDataSetChanged() {
            notified++;
            super.notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // No row is ever drawn in this test, so no view is built.
            return null;
        }
    }

    @Test
    public void dataAdapterKeepsItsList() {
        Adapter adapter = new Adapter(activity);
        adapter.setData(new ArrayList<>(Arrays.asList("b", "c")), true);
        // Trace: [b,c] becomes [a,b,c] after addToHead, [a,b,c,d] after addToFoot and [a,b,c,d,e]
        // after addItem.
        adapter.addToHead(Arrays.asList("a"));
        adapter.addToFoot(Arrays.asList("d"), true);
        adapter.addItem("e");
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), adapter.getData());
        // remove returns the removed item; the list is then [a,b,c,d], so index 4 lies past the
        // end.
        assertEquals("e", adapter.remove(4));
        assertEquals("a", adapter.getItem(0));
        // Out-of-range positions on either side give null rather than an exception.
        assertNull(adapter.getItem(4));
        assertNull(adapter.getItem(-1));
        int before = adapter.notified;
        // The false argument clears the data without notifying, as the unchanged count shows.
        adapter.clearData(false);
        assertEquals(before, adapter.notified);
        assertEquals(0, adapter.getCount());
        adapter.clearData();
        assertTrue(adapter.isEmpty());
    }

    @Test
    public void loadingFooterFollowsItsState() {
        LoadingFooter footer = new LoadingFooter(activity);
        TextView text = footer.getView().findViewById(R.id.textView);
        // The footer starts in a state that hides it.
        assertEquals(View.GONE, footer.getView().getVisibility());
        footer.setState(LoadingFooter.State.Loading);
        assertEquals(View.VISIBLE, footer.getView().getVisibility());
        // Only the start of the loading text is checked, so anything appended after it does not
        // matter.
        assertTrue(text.getText().toString().startsWith("Loading"));
        footer.setState(LoadingFooter.State.TheEnd);
        assertEquals("没有更多", text.getText().toString());
        footer.setState(LoadingFooter.State.Idle);
        assertEquals(View.GONE, footer.getView().getVisibility());
    }

    @Test
    public void statefulLayoutSwitchesItsViews() {
        // The layout is expected to hold the abnormal-state group as child 1. That group holds a
        // progress bar, a second view and a message text at indexes 0 to 2.
        StatefulLayout layout = new StatefulLayout(activity);
        View content = new View(activity);
        layout.setNormalStateView(content);
        layout.show(StatefulLayout.ViewState.Loading);
        assertEquals(View.GONE, content.getVisibility());
        ViewGroup abnormal = (ViewGroup) layout.getChildAt(1);
        assertTrue(abnormal.getChildAt(0) instanceof ProgressBar);
        assertEquals(View.VISIBLE, abnormal.getChildAt(0).getVisibility());
        // No result hides the progress bar and shows its own message in the text at index 2.
        layout.show(StatefulLayout.ViewState.NoResult);
        assertEquals(View.GONE, abnormal.getChildAt(0).getVisibility());
        assertEquals("无结果。。。。。。", ((TextView) abnormal.getChildAt(2)).getText().toString());
        layout.show(StatefulLayout.ViewState.NoNetwork);
        // No network shows the view at index 1 as well as its own message.
        assertEquals(View.VISIBLE, abnormal.getChildAt(1).getVisibility());
        assertEquals("无网络。。。。。。", ((TextView) abnormal.getChildAt(2)).getText().toString());
        layout.show(StatefulLayout.ViewState.Normal);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, abnormal.getVisibility());
    }

    @Test
    public void loadViewHelperStandsInForAView() {
        FrameLayout parent = new FrameLayout(activity);
        View content = new View(activity);
        parent.addView(content);
        // The helper is built from the content view alone and finds its parent itself; showLoading
        // puts the load view at the content's index.
        LoadViewHelper helper = new LoadViewHelper(content);
        helper.showLoading();
        View load = helper.getLoadView();
        assertSame(load, parent.getChildAt(0));
        assertEquals(View.GONE, load.findViewById(R.id.load_title_tv).getVisibility());
        boolean[] clicked = {false};
        // The listener is attached to the whole load view, so a click anywhere on it runs the
        // listener.
        helper.showEmpty(v -> clicked[0] = true);
        assertEquals("暂无数据", title(load));
        load.performClick();
        assertTrue(clicked[0]);
        // A null listener is accepted here. The error state hides the image, and the no-wifi state
        // shows it again.
        helper.showError(null);
        assertEquals("加载失败", title(load));
        assertEquals(View.GONE, load.findViewById(R.id.load_iv).getVisibility());
        helper.showNoWifi(null);
        assertEquals("网络未连接", title(load));
        assertEquals(View.VISIBLE, load.findViewById(R.id.load_iv).getVisibility());
        helper.restore();
        // restore puts the content back at its index and removes the load view, leaving a single
        // child.
        assertSame(content, parent.getChildAt(0));
        assertEquals(1, parent.getChildCount());
    }

    private static String title(View load) {
        return ((TextView) load.findViewById(R.id.load_title_tv)).getText().toString();
    }

    /** A list child that can be pulled at either end, as a real Pullable list would report. */
    static class PullableView extends View implements Pullable {
        boolean top = true;
        boolean bottom;
        PullToRefreshLayout.MotionEventCallback callback;

        PullableView(Activity context) {
            super(context);
            // Being clickable makes the view consume ACTION_DOWN, so it keeps receiving the rest
            // of the gesture.
            setClickable(true);
        }

        @Override
        public boolean canPullDown() {
            return top;
        }

        @Override
        public boolean canPullUp() {
            return bottom;
        }

        @Override
        public void setMotionEventCallback(PullToRefreshLayout.MotionEventCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // The layout's callback sees each event first, and the view's own handling is skipped
            // whenever the callback consumes the event. callback is null until
            // setMotionEventCallback is called, so a touch before that would throw.
            return callback.onTouchEvent(event) || super.dispatchTouchEvent(event);
        }
    }

    static class Listener implements PullToRefreshLayout.OnRefreshListener {
        /**
         * Each callback is counted, so the tests can check that a gesture started exactly one
         * refresh or one load.
         */
        int refreshed;
        int loaded;

        @Override
        public void onRefresh(PullToRefreshLayout layout) {
            refreshed++;
        }

        @Override
        public void onLoadMore(PullToRefreshLayout layout) {
            loaded++;
        }
    }

    /** Drags from one point to another, then eases back a little before letting go. */
    private static void drag(PullToRefreshLayout layout, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // Example: a drag from 100 to 700 moves in 30 steps of 20 px, then eases back by a
        // twentieth of the distance to 670 before lifting. A drag from 100 to 110 ends at 109.5.
        float back = to - (to - from) / 20;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 30; i++) {
            // Every event shares the down time t, and event times are one millisecond apart.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 30, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 31, MotionEvent.ACTION_MOVE, 100, back, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 32, MotionEvent.ACTION_UP, 100, back, 0));
    }

    /** Lets the bounce timer (a real thread) and the delayed finish run. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            // Each round advances the looper clock by 100 ms, two seconds over the 20 rounds. Each
            // round also sleeps 10 ms of real time, so the timer thread can post its work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void pullToRefreshRefreshesAndLoadsMore() throws InterruptedException {
        PullToRefreshLayout layout = new PullToRefreshLayout(activity);
        PullableView child = new PullableView(activity);
        // Fixed sizes of 480 by 800 give the layout real dimensions, so pull distances mean
        // something.
        layout.addView(child, new ViewGroup.LayoutParams(480, 800));
        Listener listener = new Listener();
        layout.setOnRefreshListener(listener);
        layout.enableLoadMore(true);
        activity.setContentView(layout, new ViewGroup.LayoutParams(480, 800));
        // The layout is measured and laid out by hand, so sizes are set without waiting for a
        // frame.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        TextView header = layout.findViewById(R.id.tv_refresh_state);
        TextView footer = layout.findViewById(R.id.tv_loading_state);
        assertEquals("下拉刷新", header.getText().toString());

        // A 10 px pull is too short to start a refresh.
        drag(layout, 100, 110);
        assertEquals(0, listener.refreshed);
        // A 600 px pull starts exactly one refresh and switches the header to its refreshing text.
        drag(layout, 100, 700);
        assertEquals(1, listener.refreshed);
        assertEquals("正在刷新…", header.getText().toString());
        settle();
        // While the refresh runs, the header stays pulled open even after the bounce has settled.
        assertTrue(layout.mPullDownY > 0);
        layout.finishRefresh(FinishStatus.SUCCESS);
        assertEquals("刷新成功", header.getText().toString());
        settle();
        // After the finish, the layout springs back to zero and the header returns to its idle
        // text.
        assertEquals(0f, layout.mPullDownY, 0);
        assertEquals("下拉刷新", header.getText().toString());

        // Now only the bottom end can be pulled, so the upward drag from 700 to 100 must load more
        // and must not refresh again.
        child.top = false;
        child.bottom = true;
        drag(layout, 700, 100);
        assertEquals(1, listener.loaded);
        assertEquals(1, listener.refreshed);
        assertEquals("正在加载…", footer.getText().toString());
        // NO_MORE shows the footer's no-more-data text.
        layout.finishLoadMore(FinishStatus.NO_MORE);
        assertEquals("没有更多数据了", footer.getText().toString());
        settle();
        // The content must end at its resting position once the footer has bounced away.
        assertEquals(0, child.getTop());
    }

    @Test
    public void autoRefreshEndsAfterALoadFinishedBeforeLayout() throws InterruptedException {
        PullToRefreshLayout layout = new PullToRefreshLayout(activity);
        Listener listener = new Listener();
        layout.setOnRefreshListener(listener);
        // A load is finished before the layout has been measured or has started loading. The later
        // autoRefresh must still go through.
        layout.finishLoadMore(FinishStatus.SUCCESS);
        settle();
        layout.autoRefresh();
        // Polls up to ten more settle rounds, about twenty seconds of looper time, until the
        // refresh fires.
        for (int i = 0; i < 10 && listener.refreshed == 0; i++) {
            settle();
        }
        assertEquals(1, listener.refreshed);
    }
}
