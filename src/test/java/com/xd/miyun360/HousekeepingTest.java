/*
 * Drives the housekeeping channel end to end under Robolectric against the shared StubServer. It
 * covers the main grid and banners, a service's aunt list, placing an order through the time
 * picker and cancelling it from the order list, the login gate, and the coupon lists. Each test
 * reaches the main screen through main(). It then follows every screen a click starts with
 * Screens.next, which builds that screen from the captured intent. Server answers arrive
 * asynchronously, so checks wait with Screens.waitFor, which idles the main looper in 20 ms steps.
 * Rows are read only after layout(), because adapter views create child views only once laid out.
 */
package com.xd.miyun360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.bean.UserBean;
import com.xd.miyun360.housekeeping.activity.CouponsActivity;
import com.xd.miyun360.housekeeping.activity.HouseKeepingMainActivity;
import com.xd.miyun360.housekeeping.activity.MoreServiceActivity;
import com.xd.miyun360.housekeeping.activity.MyOrdersActivity;
import com.xd.miyun360.housekeeping.activity.OrderActivity;
import com.xd.miyun360.housekeeping.activity.ServiceContentActivity;
import com.xd.miyun360.housekeeping.activity.ServiceDetailsActivity;
import com.xd.miyun360.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HousekeepingTest {

    /**
     * Each test starts from a reset stub server, a SystemClock set to the real wall time, and a
     * logged-in user with id "1". Setting the clock keeps clock-derived text, such as the picker's
     * following days and order times, tied to the current date rather than Robolectric's own
     * starting clock. The logged-out test clears the user itself.
     */
    @Before
    public void startServer() {
        StubServer.shared().reset();
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        UserBean user = new UserBean();
        user.setUserId("1");
        AppApplication.getApp().setLoginUser(user);
    }

    /**
     * Opens the channel labelled "家政" and blocks until the grid's adapter reports at least one
     * item, so callers see the server's services and not an empty grid.
     */
    private static HouseKeepingMainActivity main() {
        HouseKeepingMainActivity main = (HouseKeepingMainActivity) FoodsTest.openChannel("家政", HouseKeepingMainActivity.class);
        Screens.waitFor(() -> ((GridView) main.findViewById(R.id.view_grid)).getAdapter().getCount() > 0);
        return main;
    }

    /**
     * The width is exact at 480 and the height is AT_MOST 4000, so short lists size to their
     * content and keep every row on screen. Until this runs, getChildAt on an adapter view returns
     * nothing.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, 4000);
    }

    /**
     * Throws ClassCastException if the id names a view that isn't a TextView, and
     * NullPointerException if the row has no such view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenShowsBannersAndEightServicesWithMore() {
        HouseKeepingMainActivity main = main();
        GridView grid = main.findViewById(R.id.view_grid);
        // The nine cells are eight services plus the extra "查看更多" cell at index 8.
        assertEquals(9, grid.getAdapter().getCount());
        layout(grid);
        assertEquals("查看更多", text(grid.getChildAt(8), R.id.item_indexgrid_txt));
        assertEquals("日常保洁", text(grid.getChildAt(0), R.id.item_indexgrid_txt));

        ViewPager banners = main.findViewById(R.id.pager);
        assertEquals(2, banners.getAdapter().getCount());
        // The pager moves to item 1 without any touch, so the banners advance on their own once
        // shown.
        Screens.waitFor(() -> banners.getCurrentItem() == 1);
        assertEquals(1, banners.getCurrentItem());
        layout(banners);
        banners.getChildAt(0).findViewById(R.id.image).performClick();
        ServiceContentActivity content = Screens.next(main, ServiceContentActivity.class);
        // The serviceContent extra passes if it either contains the heading text or is HTML
        // starting with "<p>".
        assertTrue(content.getIntent().getStringExtra("serviceContent").contains("服务内容") || content.getIntent().getStringExtra("serviceContent").startsWith("<p>"));

        grid.performItemClick(grid.getChildAt(8), 8, 8);
        MoreServiceActivity more = Screens.next(main, MoreServiceActivity.class);
        ListView all = more.findViewById(R.id.listview);
        // The adapter is set only once the answer arrives, so the null check comes before any
        // count is read.
        Screens.waitFor(() -> all.getAdapter() != null);
        assertEquals(10, all.getAdapter().getCount());
        // The tenth row joins name and price with two spaces, as "搬家  ¥240".
        assertEquals("搬家  ¥240", all.getAdapter().getItem(9));
    }

    @Test
    public void aServiceListsItsAuntsAndAnOrderIsPlacedAndCancelled() throws Exception {
        HouseKeepingMainActivity main = main();
        GridView grid = main.findViewById(R.id.view_grid);
        // Position 0 is the first service, "日常保洁", which the order row and history row later show.
        grid.performItemClick(null, 0, 0);
        ServiceDetailsActivity service = Screens.next(main, ServiceDetailsActivity.class);
        ListView aunts = service.findViewById(R.id.listview);
        Screens.waitFor(() -> aunts.getAdapter().getCount() == 3);
        layout(aunts);
        View first = aunts.getChildAt(0);
        assertEquals("张阿姨", text(first, R.id.tv_ayi_name));
        assertEquals("38岁", text(first, R.id.tv_ayi_age));
        assertEquals("服务次数:200", text(first, R.id.tv_service_num));
        // The distance depends on location, so only its "km" suffix is checked.
        assertTrue(text(first, R.id.tv_ayi_juli).endsWith("km"));
        assertEquals("李阿姨", text(aunts.getChildAt(2), R.id.tv_ayi_name));

        aunts.performItemClick(first, 0, 0);
        OrderActivity order = Screens.next(service, OrderActivity.class);
        ListView places = order.findViewById(R.id.listview);
        Screens.waitFor(() -> places.getAdapter().getCount() == 5);
        places.performItemClick(null, 0, 0);
        // daysWithoutTimeServer points server.url at a closed port while the picker opens, then
        // restores it. Even with no time server, the first day offered must be "明天".
        assertEquals("明天", Screens.daysWithoutTimeServer(order.findViewById(R.id.accept_time)).getAdapter().getItem(0));
        // The picker is opened again with the server reachable. Choosing day 1, hour 2 and minute
        // 1 must yield a time ending "10点30分", so in these lists hour index 2 is 10 and minute
        // index 1 is 30.
        order.findViewById(R.id.accept_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView days = picker.findViewById(R.id.province);
        Screens.waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() == 7);
        assertEquals("明天", days.getAdapter().getItem(0));
        days.performItemClick(null, 1, 1);
        ListView hours = picker.findViewById(R.id.city);
        hours.performItemClick(null, 2, 2);
        ListView minutes = picker.findViewById(R.id.couny);
        minutes.performItemClick(null, 1, 1);
        picker.findViewById(R.id.btn_ok).performClick();
        assertTrue(text(order.findViewById(android.R.id.content), R.id.accept_time).endsWith("10点30分"));
        order.findViewById(R.id.btn_send).performClick();
        // The order screen finishes only after the server accepts the booking, and the toast then
        // tells the user it is still unpaid.
        Screens.waitFor(order::isFinishing);
        assertEquals("预约成功，尚未支付", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.my_orders).performClick();
        MyOrdersActivity orders = Screens.next(main, MyOrdersActivity.class);
        ListView current = orders.findViewById(R.id.listview);
        // The two lists differ only by the case of their ids: "listview" holds current orders and
        // "listView" holds history.
        ListView history = orders.findViewById(R.id.listView);
        Screens.waitFor(() -> current.getAdapter() != null && current.getAdapter().getCount() == 1);
        String row = (String) current.getAdapter().getItem(0);
        // A current row holds the service, two spaces, the booked time "10:30", two spaces, and
        // the chosen place "密云鼓楼". Passing row as the message prints it if the check fails.
        assertTrue(row, row.startsWith("日常保洁  ") && row.contains(" 10:30  密云鼓楼"));
        // Tapping the current order cancels it. The wait needs both lists to update: current drops
        // to 0 and history rises to 1.
        current.performItemClick(null, 0, 0);
        Screens.waitFor(() -> current.getAdapter().getCount() == 0 && history.getAdapter() != null && history.getAdapter().getCount() == 1);
        layout(history);
        assertEquals("已取消", text(history.getChildAt(0), R.id.his_state));
        assertEquals("日常保洁", text(history.getChildAt(0), R.id.his_baojie));
        // The history time begins with a four-digit year, so only its leading "20" is checked.
        assertTrue(text(history.getChildAt(0), R.id.his_time).startsWith("20"));
    }

    @Test
    public void loggedOutOrdersAndCouponsAskForALoginAndTellTheServersRefusal() {
        AppApplication.getApp().setLoginUser(null);
        HouseKeepingMainActivity main = main();
        main.findViewById(R.id.my_orders).performClick();
        // getNextStartedActivity consumes the intent it returns, so the second check sees only the
        // coupons click.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.accept_coupons).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Each screen, built directly with no user set, must toast "请先登录". The toast is reset
        // first so the previous screen's toast can't satisfy the wait.
        for (Class<? extends android.app.Activity> screen : java.util.List.of(MyOrdersActivity.class, CouponsActivity.class)) {
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void couponsShowTheirStateAndExpand() {
        HouseKeepingMainActivity main = main();
        main.findViewById(R.id.accept_coupons).performClick();
        CouponsActivity coupons = Screens.next(main, CouponsActivity.class);
        ListView list = coupons.findViewById(R.id.listview);
        Screens.waitFor(() -> list.getAdapter().getCount() == 4);
        layout(list);
        // Title backgrounds are read by the drawable resource they were created from. Rows
        // alternate green, gray, green, gray, and row 3 also carries the used-coupon background.
        int[] backgrounds = new int[4];
        for (int i = 0; i < 4; i++) {
            backgrounds[i] = shadowOf(list.getChildAt(i).findViewById(R.id.coupon_green_title).getBackground()).getCreatedFromResId();
        }
        assertEquals(R.drawable.coupon_green_title, backgrounds[0]);
        assertEquals(R.drawable.coupon_gray_title, backgrounds[1]);
        assertEquals(R.drawable.coupon_green_title, backgrounds[2]);
        assertEquals(R.drawable.coupon_gray_title, backgrounds[3]);
        assertEquals(R.drawable.preferential_used_v3,
                shadowOf(list.getChildAt(3).findViewById(R.id.ll_details).getBackground()).getCreatedFromResId());
        // Start dates in this list end in "至", as in "2024-05-01至"; the second list's start dates
        // have no suffix.
        assertTrue(text(list.getChildAt(0), R.id.startc).matches("\\d{4}-\\d{2}-\\d{2}至"));

        View first = list.getChildAt(0);
        // A coupon opens folded. Its down arrow shows the usable-for text "可用于日常保洁服务".
        assertEquals(View.GONE, first.findViewById(R.id.ll_keyong).getVisibility());
        first.findViewById(R.id.coupon_down_v3).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_keyong).getVisibility());
        assertEquals("可用于日常保洁服务", text(first, R.id.tv_keyong));
        // In a list one row high, the expanded row scrolled away lends its view to a later coupon,
        // which shows folded.
        int row = first.getHeight();
        main.findViewById(R.id.accept_coupons).performClick();
        ListView small = Screens.next(main, CouponsActivity.class).findViewById(R.id.listview);
        Screens.waitFor(() -> small.getAdapter().getCount() == 4);
        // The second coupon screen's list is exactly one row high, so only one or two rows exist
        // at a time and views are recycled.
        small.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(row, View.MeasureSpec.EXACTLY));
        small.layout(0, 0, 480, row);
        small.getChildAt(0).findViewById(R.id.coupon_down_v3).performClick();
        small.scrollListBy(row);
        small.scrollListBy(row); // the first row is off, and its view shows the third coupon
        // After two scrolls of one row each, the last child is the row entering at the bottom,
        // which is the third coupon "节日券".
        View next = small.getChildAt(small.getChildCount() - 1);
        assertEquals("节日券", text(next, R.id.tv_name));
        assertEquals(View.GONE, next.findViewById(R.id.ll_keyong).getVisibility());

        // The second list, with id "listView", loads its own four rows independently.
        ListView values = coupons.findViewById(R.id.listView);
        Screens.waitFor(() -> values.getAdapter().getCount() == 4);
        layout(values);
        assertTrue(text(values.getChildAt(0), R.id.start).matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}
