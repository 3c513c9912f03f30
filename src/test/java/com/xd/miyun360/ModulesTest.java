/*
 * Checks three list-and-detail channels, tourism, jobs and estate, against the shared StubServer.
 * Each opens through FoodsTest.openChannel and waits until the list has its expected row count,
 * then opens rows and compares detail fields. The estate test also drives the filter header with
 * real touch events through tapName, since its rows react to a tap on the name. It then checks
 * that confirming a filter narrows the house list and that resetting to "不限" restores it.
 */
package com.xd.miyun360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.xd.miyun360.bean.JobDeliverResumeBean;
import com.xd.miyun360.estate.EstateDetailsActivity;
import com.xd.miyun360.estate.EstateListActivity;
import com.xd.miyun360.estate.EstateRentDetailsActivity;
import com.xd.miyun360.job.JobDetailActivity;
import com.xd.miyun360.job.JobListActivity;
import com.xd.miyun360.server.StubServer;
import com.xd.miyun360.tourism.TourismDetailActivity;
import com.xd.miyun360.tourism.TourismListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

    /**
     * Resets the shared stub server so each test starts from its reset data.
     */
    @Before
    public void startServer() {
        StubServer.shared().reset();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void tourismListsPlacesAndOpensOne() {
        TourismListActivity list = (TourismListActivity) FoodsTest.openChannel("旅游", TourismListActivity.class);
        ListView places = list.findViewById(R.id.listview);
        Screens.waitFor(() -> places.getAdapter().getCount() == 4);
        // measure(0, 0) passes UNSPECIFIED for both sides, so the list sizes to its content. It is
        // then laid out 2000 pixels tall so that four rows exist.
        places.measure(0, 0);
        places.layout(0, 0, 480, 2000);
        assertEquals("暂无", text2(places.getChildAt(3), R.id.item_price));
        assertEquals("¥150", text2(places.getChildAt(1), R.id.item_price));
        places.performItemClick(places.getChildAt(1), 1, 1);
        TourismDetailActivity detail = Screens.next(list, TourismDetailActivity.class);
        Screens.waitFor(() -> text(detail, R.id.item_name).length() > 0);
        assertEquals("古北水镇", text(detail, R.id.item_name));
        assertEquals("密云区古北口镇", text(detail, R.id.item_address));
        assertEquals("¥150", text(detail, R.id.item_price));
        // The first started intent was already consumed by the previous Screens.next, so this call
        // picks up the second detail screen.
        places.performItemClick(places.getChildAt(3), 3, 3);
        TourismDetailActivity noPrice = Screens.next(list, TourismDetailActivity.class);
        Screens.waitFor(() -> text(noPrice, R.id.item_name).length() > 0);
        assertEquals("暂无", text(noPrice, R.id.item_price));
    }

    /**
     * Same as text, but reads from a row view rather than an activity.
     */
    private static String text2(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void jobsListJobsAndOpenOne() {
        JobListActivity list = (JobListActivity) FoodsTest.openChannel("招聘", JobListActivity.class);
        ListView jobs = list.findViewById(R.id.listview);
        Screens.waitFor(() -> jobs.getAdapter().getCount() == 5);
        assertEquals("厨师", ((JobDeliverResumeBean) jobs.getAdapter().getItem(1)).title);
        jobs.performItemClick(null, 1, 1);
        JobDetailActivity detail = Screens.next(list, JobDetailActivity.class);
        assertEquals("水库鱼馆", text(detail, R.id.company));
        assertEquals("6000-8000", text(detail, R.id.wage));
    }

    /** Taps the name on a row of the filter list, as a finger does. */
    private static void tapName(ListView list, int position) {
        // Lays the list out first so that rows and their name views have positions to aim at.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        View row = list.getChildAt(position);
        View name = row.findViewById(R.id.item_one_child_more_title);
        // The point is the centre of the name view. x adds no row offset because rows start at the
        // list's left edge, while y adds the row's top to the name's top inside the row.
        float x = name.getLeft() + name.getWidth() / 2f;
        float y = row.getTop() + name.getTop() + name.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN, at the same spot, so the list sees a tap and not a
        // drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the looper clock run half a second, so delayed click handling and any animation
        // finish before the caller checks.
        Screens.runFor(Duration.ofMillis(500));
    }

    @Test
    public void estateFiltersNarrowTheListAndOpenAHouse() {
        EstateListActivity list = (EstateListActivity) FoodsTest.openChannel("房产", EstateListActivity.class);
        ListView houses = list.findViewById(R.id.listview);
        // The wait covers both the six unfiltered houses and the filter header being filled with
        // its one child view.
        Screens.waitFor(() -> houses.getAdapter() != null && houses.getAdapter().getCount() == 6
                && ((ViewGroup) list.findViewById(R.id.view_head)).getChildCount() == 1);
        list.findViewById(R.id.btn_more).performClick();
        ListView filters = ((ViewGroup) list.findViewById(R.id.view_head)).getChildAt(0).findViewById(R.id.listView);
        // Tapping row 1 twice must leave row 1's default choice at "城区" while row 3 keeps "不限";
        // row 0 is the "不限" entry itself.
        tapName(filters, 1);
        assertEquals("不限", ((com.xd.miyun360.bean.Category) filters.getAdapter().getItem(0)).getC_name());
        tapName(filters, 1);
        assertEquals("城区", ((com.xd.miyun360.bean.Category) filters.getAdapter().getItem(1)).getDefault_child());
        assertEquals("不限", ((com.xd.miyun360.bean.Category) filters.getAdapter().getItem(3)).getDefault_child());
        View confirm = ((ViewGroup) list.findViewById(R.id.view_head)).getChildAt(0).findViewById(R.id.btn_distance_more);
        confirm.performClick();
        // Confirming with the "城区" filter narrows six houses to three, and the header is hidden
        // again.
        Screens.waitFor(() -> houses.getAdapter().getCount() == 3);
        assertEquals(3, houses.getAdapter().getCount());
        assertTrue(((String) houses.getAdapter().getItem(0)).startsWith("城区两居室"));
        assertEquals(View.GONE, list.findViewById(R.id.view_head).getVisibility());

        // Row 0 is a sale, opening EstateDetailsActivity with a price in 万, and row 2 is a rental,
        // opening EstateRentDetailsActivity with a monthly price and its title passed as an extra.
        houses.performItemClick(null, 0, 0);
        EstateDetailsActivity sale = Screens.next(list, EstateDetailsActivity.class);
        Screens.waitFor(() -> text(sale, R.id.item_foods_price).length() > 0);
        assertEquals("¥120万", text(sale, R.id.item_foods_price));
        houses.performItemClick(null, 2, 2);
        EstateRentDetailsActivity rent = Screens.next(list, EstateRentDetailsActivity.class);
        Screens.waitFor(() -> text(rent, R.id.item_foods_price).length() > 0);
        assertEquals("¥1800/月", text(rent, R.id.item_foods_price));
        assertEquals("城区一居出租", rent.getIntent().getStringExtra("title"));
        // Reopening the filter and tapping row 1, then row 0 ("不限"), clears the choice, so
        // confirming restores all six houses.
        list.findViewById(R.id.btn_more).performClick();
        tapName(filters, 1);
        tapName(filters, 0);
        confirm.performClick();
        Screens.waitFor(() -> houses.getAdapter().getCount() == 6);
        assertEquals(6, houses.getAdapter().getCount());
    }
}
