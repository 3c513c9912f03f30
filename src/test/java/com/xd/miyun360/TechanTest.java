/*
 * Covers the specialty-goods channel: the home screen's banner, recommendation rows, goods grid
 * and article list; the category screen's filtering, sorting, refresh and paging; and the path
 * from a product's details to a submitted order. Screens are reached through clicks or built from
 * Intents, then polled with Screens.waitFor until server replies fill them. The expected sort and
 * page contents come from the goods list exposed by StubServer.sharedList("techanGoods"). One test
 * edits that list in place to show that a refresh reads it again.
 */
package com.xd.miyun360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.bean.TeChanCategoryGoodsBean;
import com.xd.miyun360.bean.UserBean;
import com.xd.miyun360.server.StubServer;
import com.xd.miyun360.techan.EveryDayActivity;
import com.xd.miyun360.techan.GoodsDetailActivity;
import com.xd.miyun360.techan.TechanMainActivity;
import com.xd.miyun360.techan.activity.FillSomeOrdersActivity;
import com.xd.miyun360.techan.activity.SpecialCuXiaoGoodsActivity;
import com.xd.miyun360.techan.category.CategoryHomeActivity;
import com.xd.miyun360.techan.common.main.home.GoodsRecommendView;
import com.xd.miyun360.techan.common.widget.StatefulGridView;
import com.xd.miyun360.zixun.NewsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TechanTest {

    @Before
    public void startServer() throws Exception {
        // Runs before every test so each one starts from the server's reset state.
        StubServer.shared().reset();
    }

    /**
     * Opens the channel from the main screen through FoodsTest.openChannel. It then waits until
     * the three category entries and at least one goods tile are both present.
     */
    private static TechanMainActivity home() {
        TechanMainActivity home = (TechanMainActivity) FoodsTest.openChannel("特产", TechanMainActivity.class);
        Screens.waitFor(() -> ((LinearLayout) home.findViewById(R.id.llt_cate)).getChildCount() == 3
                && ((GridView) home.findViewById(R.id.view_grid)).getAdapter().getCount() > 0);
        return home;
    }

    @Test
    public void homeShowsTheBannerTilesAndCategoryGoods() {
        TechanMainActivity home = home();
        ViewPager banner = home.findViewById(R.id.adView);
        assertEquals(2, banner.getAdapter().getCount());
        List<String> rows = new ArrayList<String>();
        // The recommendation rows sit among other views inside the first child of view_head, so
        // only GoodsRecommendView children are counted. A row's tiles are the children of the
        // first child of its child 1.
        ViewGroup head = (ViewGroup) ((ViewGroup) home.findViewById(R.id.view_head)).getChildAt(0);
        for (int i = 0; i < head.getChildCount(); i++) {
            if (head.getChildAt(i) instanceof GoodsRecommendView) {
                GoodsRecommendView row = (GoodsRecommendView) head.getChildAt(i);
                rows.add(((TextView) row.findViewById(R.id.tv_title)).getText() + ":"
                        + ((ViewGroup) ((ViewGroup) row.getChildAt(1)).getChildAt(0)).getChildCount());
            }
        }
        // Three rows of four tiles each, in the order 干果, 水果, 山货.
        assertEquals(List.of("干果:4", "水果:4", "山货:4"), rows);
        assertEquals(8, ((GridView) home.findViewById(R.id.view_grid)).getAdapter().getCount());
        ListView recommended = home.findViewById(R.id.listview);
        // The article list has its own wait because it is not covered by home()'s. Clicking
        // position 2 passes newsId "2".
        Screens.waitFor(() -> recommended.getAdapter().getCount() == 3);
        recommended.performItemClick(null, 2, 2);
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2", article.getStringExtra("newsId"));

        // The third shortcut opens an article page whose WebView URL ends with the article path
        // for id 1.
        home.findViewById(R.id.ll_techuan_shouye_image3).performClick();
        EveryDayActivity eat = Screens.next(home, EveryDayActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) eat.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/api/lp/article?id=1"));

        // The first shortcut opens the promotion list: six goods, each with isqg "1".
        home.findViewById(R.id.ll_techuan_shouye_image1).performClick();
        SpecialCuXiaoGoodsActivity hot = Screens.next(home, SpecialCuXiaoGoodsActivity.class);
        GridView promoted = hot.findViewById(R.id.view_grid);
        Screens.waitFor(() -> promoted.getAdapter().getCount() > 0);
        assertEquals(6, promoted.getAdapter().getCount());
        for (int i = 0; i < promoted.getAdapter().getCount(); i++) {
            assertEquals("1", ((TeChanCategoryGoodsBean) promoted.getAdapter().getItem(i)).getIsqg());
        }

        // Child 3 of the head group is the fruit row. Its second tile (index 1) opens the details
        // of 富士苹果2号, whose title arrives later, hence the wait.
        GoodsRecommendView fruit = (GoodsRecommendView) head.getChildAt(3);
        ((ViewGroup) ((ViewGroup) fruit.getChildAt(1)).getChildAt(0)).getChildAt(1).performClick();
        GoodsDetailActivity detail = Screens.next(home, GoodsDetailActivity.class);
        Screens.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_title)).getText().length() > 0);
        assertEquals("富士苹果2号", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Removes every "密云板栗" from the names, so "密云板栗7号" compares as "7号" and the expected lists
     * stay short.
     */
    private static List<String> goods(GridView grid) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((TeChanCategoryGoodsBean) grid.getAdapter().getItem(i)).getProduct_name().replace("密云板栗", ""));
        }
        return names;
    }

    /**
     * Clicks a sort control and waits for a full page of ten whose first name matches. The count
     * alone would not do, because the grid already holds ten items before the sorted reply
     * replaces them.
     */
    private static void sortBy(CategoryHomeActivity screen, GridView grid, int id, String first) {
        screen.findViewById(id).performClick();
        Screens.waitFor(() -> grid.getAdapter().getCount() == 10 && goods(grid).get(0).equals(first));
    }

    @Test
    public void categoryGoodsSwitchSortRefreshAndPage() throws Exception {
        TechanMainActivity home = home();
        ((LinearLayout) home.findViewById(R.id.llt_cate)).getChildAt(0).performClick();
        // The first category entry opens the category screen, which has two tabs and the first ten
        // goods in default order.
        CategoryHomeActivity screen = Screens.next(home, CategoryHomeActivity.class);
        StatefulGridView stateful = screen.findViewById(R.id.view_stateful);
        GridView grid = stateful.getGridView();
        Screens.waitFor(() -> grid.getAdapter().getCount() == 10);
        LinearLayout tabs = screen.findViewById(R.id.llt_cate);
        assertEquals(2, tabs.getChildCount());
        assertEquals(List.of("1号", "2号", "3号", "4号", "5号", "6号", "7号", "8号", "9号", "10号"), goods(grid));

        // The arrow opens the drop-down panel and starts an animation. Choosing item 1 loads three
        // goods, led by 山核桃1号, and closes the panel.
        screen.findViewById(R.id.iv_arrow_down).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_categroy).getVisibility());
        assertNotNull(screen.findViewById(R.id.iv_arrow_down).getAnimation());
        GridView dropDown = screen.findViewById(R.id.gv_categroy);
        dropDown.performItemClick(null, 1, 1);
        Screens.waitFor(() -> grid.getAdapter().getCount() == 3);
        assertEquals("山核桃1号", ((TeChanCategoryGoodsBean) grid.getAdapter().getItem(0)).getProduct_name());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_categroy).getVisibility());
        // Tab 0 brings back the full page of ten.
        tabs.getChildAt(0).performClick();
        Screens.waitFor(() -> grid.getAdapter().getCount() == 10);

        sortBy(screen, grid, R.id.tv_sales_num, "7号");
        assertEquals(List.of("7号", "3号", "10号", "6号", "2号", "9号", "5号", "12号", "1号", "8号"), goods(grid));
        TextView price = screen.findViewById(R.id.tv_goods_price);
        // Worked example of the sort toggle. The first ll_sales click gives 3,6,9,12,2,5,8,11,1,4,
        // leaving 7 and 10 for the next page. A second click reverses all twelve, so the page
        // starts 10,7,4,1. A third click restores the first order.
        sortBy(screen, grid, R.id.ll_sales, "3号");
        assertEquals(List.of("3号", "6号", "9号", "12号", "2号", "5号", "8号", "11号", "1号", "4号"), goods(grid));
        // Compound drawable 2 is the right-hand one. Its resource id shows which arrow the price
        // label carries: it becomes striangel1 with the reversed order and returns to the first id
        // when the order flips back.
        Object down = shadowOf(price.getCompoundDrawables()[2]).getCreatedFromResId();
        sortBy(screen, grid, R.id.ll_sales, "10号");
        assertEquals(List.of("10号", "7号", "4号", "1号", "11号", "8号", "5号", "2号", "12号", "9号"), goods(grid));
        Object up = shadowOf(price.getCompoundDrawables()[2]).getCreatedFromResId();
        assertNotEquals(down, up);
        assertEquals(R.drawable.striangel1, up);
        sortBy(screen, grid, R.id.ll_sales, "3号");
        assertEquals(down, shadowOf(price.getCompoundDrawables()[2]).getCreatedFromResId());
        // Sorting by comment count puts 10号 first and 3号 second; the default control goes back to
        // 1号 first.
        sortBy(screen, grid, R.id.tv_goods_comment_num, "10号");
        assertEquals("3号", goods(grid).get(1));
        sortBy(screen, grid, R.id.tv_default, "1号");

        // Renames the first product directly in the server's list. After a pull-to-refresh the
        // first tile reads 新货, so the refresh fetched the page again and did not reuse the old
        // items.
        StubServer.sharedList("techanGoods").getJSONObject(0).put("product_name", "密云板栗新货");
        stateful.getRefreshLayout().autoRefresh();
        Screens.waitFor(() -> grid.getAdapter().getCount() == 10 && goods(grid).get(0).equals("新货"));
        assertEquals("新货", goods(grid).get(0));
        // Loading more appends the remaining two goods, 11号 and 12号, after the first ten.
        stateful.getRefreshLayout().autoLoadMore();
        Screens.waitFor(() -> grid.getAdapter().getCount() == 12);
        assertEquals(List.of("11号", "12号"), goods(grid).subList(10, 12));
        // A second load-more has nothing left to add. The wait's condition never holds, so it
        // cannot end early, and any reply has time to land before the count is checked to still be
        // 12.
        stateful.getRefreshLayout().autoLoadMore();
        Screens.waitFor(() -> false);
        assertEquals(12, grid.getAdapter().getCount());
    }

    @Test
    public void goodsDetailsToAnOrderWithADeliveryDay() throws Exception {
        // Logs in a user with id 3, which the stored order must carry.
        UserBean user = new UserBean();
        user.setUserId("3");
        AppApplication.getApp().setLoginUser(user);
        // Opens the details for goods id 13 directly; the title is filled in from the server
        // reply.
        GoodsDetailActivity detail = org.robolectric.Robolectric.buildActivity(GoodsDetailActivity.class,
                new android.content.Intent().putExtra("goodsId", "13")).setup().get();
        Screens.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_title)).getText().length() > 0);
        assertEquals("山核桃1号", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        detail.findViewById(R.id.bt_ok1).performClick();
        FillSomeOrdersActivity form = Screens.next(detail, FillSomeOrdersActivity.class);

        // Screens.daysWithoutTimeServer on the time field yields seven days, the same count the
        // picker shows.
        assertEquals(7, Screens.daysWithoutTimeServer(form.findViewById(R.id.techan_order_time)).getAdapter().getCount());
        form.findViewById(R.id.techan_order_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView days = picker.findViewById(R.id.province);
        // The picker's day list uses the province list id. It may receive its adapter after the
        // dialog opens, so the wait checks for null first.
        Screens.waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() == 7);
        assertEquals(7, days.getAdapter().getCount());
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DATE, 1);
        String first = (String) days.getAdapter().getItem(0);
        // Days must start tomorrow, written as year-month-day with an unpadded month followed by
        // 星期. Calendar.MONTH is 0-based, so January gives 0 + 1 = 1.
        assertTrue(first, first.startsWith(tomorrow.get(java.util.Calendar.YEAR) + "-" + (tomorrow.get(java.util.Calendar.MONTH) + 1)
                + "-" + tomorrow.get(java.util.Calendar.DATE) + "星期"));
        // Picking a day writes it into the time field at once, and pressing ok keeps it.
        days.performItemClick(null, 2, 2);
        String chosen = (String) days.getAdapter().getItem(2);
        assertEquals(chosen, ((TextView) form.findViewById(R.id.techan_order_time)).getText().toString());
        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals(chosen, ((TextView) form.findViewById(R.id.techan_order_time)).getText().toString());

        ((EditText) form.findViewById(R.id.address)).setText("密云区鼓楼街道1号");
        ((EditText) form.findViewById(R.id.user_phone)).setText("13800000003");
        // The form finishes after sending, and then the toast reports the order as submitted but
        // unpaid.
        form.findViewById(R.id.btn_send).performClick();
        Screens.waitFor(form::isFinishing);
        assertEquals("订单已提交，尚未支付", ShadowToast.getTextOfLatestToast());
        // The stored order carries the user id, the goods id, the chosen day as deliveryTime and
        // the unpaid state.
        JSONObject order = StubServer.sharedList("techanOrders").getJSONObject(0);
        assertEquals("3", order.getString("userId"));
        assertEquals("13", order.getString("goodsId"));
        assertEquals(chosen, order.getString("deliveryTime"));
        assertEquals("未支付", order.getString("state"));
    }
}
