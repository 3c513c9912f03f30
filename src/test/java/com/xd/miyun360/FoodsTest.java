/*
 * Drives the food screens end to end under Robolectric. Each test resets the shared StubServer,
 * then opens a screen either from the home grid or directly by intent. It waits with
 * Screens.waitFor until stub data has reached the views, then taps, drags or types, and checks
 * list contents, started intents, toasts and the server's lists. The helpers read merchant names
 * through the HeaderViewListAdapter that wraps the list's FoodsAdapter, lay out filter lists so
 * their rows exist as children, and open ExpandTabView tabs. Within a test, later assertions
 * depend on state left by earlier steps, such as the active filters or the logged-in user.
 */
package com.xd.miyun360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.xd.miyun360.activity.HomeFoodsMerchantsActivity;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.activity.WebViewtActivity;
import com.xd.miyun360.adapter.FoodsAdapter;
import com.xd.miyun360.bean.UserBean;
import com.xd.miyun360.foods.FoodsActivity;
import com.xd.miyun360.foods.FoodsCollectionActivity;
import com.xd.miyun360.foods.FoodsCommentsActivity;
import com.xd.miyun360.foods.home.FoodsDetailsActivity;
import com.xd.miyun360.foods.home.FoodsEvaluationtActivity;
import com.xd.miyun360.foods.home.FoodsSearchActivity;
import com.xd.miyun360.server.StubServer;
import com.xd.miyun360.view.ExpandTabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoodsTest {

    /**
     * Runs before every test, because tests below write to the stub's lists (collections, reviews,
     * perConsume) and later tests count rows in them.
     */
    @Before
    public void startServer() throws Exception {
        StubServer.shared().reset();
    }

    /** Opens a channel of the home grid by its name. */
    static Activity openChannel(String name, Class<? extends Activity> expected) {
        // Builds a fresh MainActivity on each call and waits until the home grid adapter holds
        // channel items. It then clicks every item whose ChannelItemBean node name equals name,
        // passing the position as the id too. HomeSectionsTest also calls this helper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.view_grid);
        Screens.waitFor(() -> grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((com.xd.miyun360.bean.ChannelItemBean) grid.getAdapter().getItem(i)).getNodeName())) {
                grid.performItemClick(null, i, i);
            }
        }
        // Hands the activity the click started to Screens.next as the expected class. When no node
        // name matched, no click has happened before this call.
        return Screens.next(main, expected);
    }

    /**
     * Reads names from the FoodsAdapter inside the list's HeaderViewListAdapter, so header and
     * footer views are not counted. The cast fails if the list's adapter is not wrapped this way.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        FoodsAdapter adapter = (FoodsAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i).getMerchantName());
        }
        return names;
    }

    /**
     * Counts rows as the adapter holds them, not as views on screen, so rows scrolled out of view
     * are included.
     */
    private static int rows(ListView list) {
        return names(list).size();
    }

    /**
     * Clicks the tab's button in the first child of the ExpandTabView, then returns the view at
     * the same index in the second child. The index must match in both children for the returned
     * panel to belong to the clicked tab.
     */
    private static View tabList(ExpandTabView tabs, int tab) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
        return ((ViewGroup) tabs.getChildAt(1)).getChildAt(tab);
    }

    /** Taps the row of a filter list that shows the text. */
    private static void pick(ListView list, String text) {
        // Measures and lays out the list at 480 wide and up to 4000 tall, because a ListView that
        // has never been laid out has no child views for its rows. Rows are expected to be
        // TextViews matched by exact text, and only the first match is clicked. If no row shows
        // the text, the test fails with an AssertionError naming it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Takes one merchant list through paging, three sort buttons, area and type filters, a sort
     * option and a pull-to-refresh. Each step's expected rows depend on the filters the previous
     * steps left active.
     */
    @Test
    public void merchantListFiltersSortsRefreshesAndPages() throws Exception {
        HomeFoodsMerchantsActivity screen = (HomeFoodsMerchantsActivity) openChannel("商家", HomeFoodsMerchantsActivity.class);
        ListView list = screen.findViewById(R.id.listv_home_merchant);
        Screens.waitFor(() -> rows(list) > 0);
        // The first page holds 10 merchants, and the banner layout holds a single child.
        assertEquals(10, rows(list));
        LinearLayout banner = screen.findViewById(R.id.index_bun);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());

        // Selecting the last position scrolls to the end, and the list grows to 13 rows (10 + 3).
        // The footer inside the list then shows its no-more text.
        list.setSelection(list.getCount() - 1);
        Screens.waitFor(() -> rows(list) == 13);
        assertEquals(13, rows(list));
        TextView footer = list.findViewById(com.jalrevo.core.R.id.textView);
        Screens.waitFor(() -> "没有更多".equals(footer.getText().toString()));
        assertEquals("没有更多", footer.getText().toString());

        // Each radio button reloads the list. Right gives these six in this exact order, center
        // gives six that include 老北京炸酱面 but not 密云老家饭庄, and left returns to the 10-row first page.
        screen.findViewById(R.id.rbtn_right).performClick();
        Screens.waitFor(() -> rows(list) == 6);
        assertEquals(List.of("密云老家饭庄", "鼓楼火锅", "水库鱼馆", "云蒙山农家院", "山里人家", "溪翁庄家宴"), names(list));
        screen.findViewById(R.id.rbtn_center).performClick();
        Screens.waitFor(() -> rows(list) == 6 && names(list).contains("老北京炸酱面"));
        assertFalse(names(list).contains("密云老家饭庄"));
        screen.findViewById(R.id.rbtn_left).performClick();
        Screens.waitFor(() -> rows(list) == 10);

        ExpandTabView tabs = screen.findViewById(R.id.expandtab_view);
        // Picking this area row in tab 0 narrows the list to the two merchants listed, and the
        // pop-up is closed afterwards.
        pick((ListView) tabList(tabs, 0).findViewById(R.id.listView), "溪翁庄镇");
        Screens.waitFor(() -> rows(list) == 2);
        assertEquals(List.of("水库鱼馆", "溪翁庄家宴"), names(list));
        assertFalse(tabs.isPopShowing());

        // The type panel has two lists: a first-level row is picked in listView, then a
        // second-level row in listView2. Combined with the area filter still in force, this leaves
        // one merchant.
        View types = tabList(tabs, 1);
        pick((ListView) types.findViewById(R.id.listView), "中餐");
        pick((ListView) types.findViewById(R.id.listView2), "家常菜");
        Screens.waitFor(() -> rows(list) == 1);
        assertEquals(List.of("溪翁庄家宴"), names(list));

        // Resetting the area keeps the type filter, which gives 4 rows. Picking the sort option in
        // tab 2 then reorders those same four. The wait is on 山里人家 reaching index 1, because only
        // the order, not the count, shows that the reload finished.
        pick((ListView) tabList(tabs, 0).findViewById(R.id.listView), "全部地区");
        Screens.waitFor(() -> rows(list) == 4);
        pick((ListView) tabList(tabs, 2).findViewById(R.id.listView), "人均消费");
        Screens.waitFor(() -> rows(list) == 4 && "山里人家".equals(names(list).get(1)));
        assertEquals(List.of("密云老家饭庄", "山里人家", "溪翁庄家宴", "云蒙山农家院"), names(list));

        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh);
        // Sets perConsume of the stub's tenth merchant to 200 and then refreshes. With the sort
        // still active, the test expects 山里人家 to move from index 1 to the end, and the refresh
        // spinner to be off once loading is done.
        StubServer.sharedList("merchants").getJSONObject(9).put("perConsume", "200");
        screen.onRefresh();
        Screens.waitFor(() -> rows(list) == 4 && "山里人家".equals(names(list).get(3)));
        assertEquals(List.of("密云老家饭庄", "溪翁庄家宴", "云蒙山农家院", "山里人家"), names(list));
        assertFalse(swipe.isRefreshing());
    }

    /**
     * Opens the 商家 channel and waits until its first page has rows, for tests that start from a
     * loaded merchant list.
     */
    private static HomeFoodsMerchantsActivity merchantList() {
        HomeFoodsMerchantsActivity screen = (HomeFoodsMerchantsActivity) openChannel("商家", HomeFoodsMerchantsActivity.class);
        ListView list = screen.findViewById(R.id.listv_home_merchant);
        Screens.waitFor(() -> rows(list) > 0);
        return screen;
    }

    /**
     * Installs a UserBean carrying only a user id as the app's login user, without going through
     * the login screen. All other fields of the bean keep their defaults.
     */
    private static void logIn(String userId) {
        UserBean user = new UserBean();
        user.setUserId(userId);
        AppApplication.getApp().setLoginUser(user);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Item-click positions here are ListView positions, which count any header views of the
     * HeaderViewListAdapter ahead of the merchant rows.
     */
    @Test
    public void aRowOpensItsMerchantsDetails() {
        HomeFoodsMerchantsActivity screen = merchantList();
        ListView list = screen.findViewById(R.id.listv_home_merchant);
        list.performItemClick(null, 1, 1);
        // Builds the details screen from the intent the list recorded, keeping its
        // ActivityController rather than using Screens.next.
        org.robolectric.android.controller.ActivityController<FoodsDetailsActivity> details = Robolectric.buildActivity(
                FoodsDetailsActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        FoodsDetailsActivity page = details.get();
        Screens.waitFor(() -> page.findViewById(R.id.view_head) != null && "密云老家饭庄".equals(text(page, R.id.item_name)));
        assertEquals("密云老家饭庄", text(page, R.id.item_name));
        assertEquals("8折", text(page, R.id.item_discount));
        assertEquals(3.5f, ((RatingBar) page.findViewById(R.id.rb_info_main)).getRating(), 0);
        assertEquals("北京市密云区密云城区10号", text(page, R.id.foods_address));
        ListView goods = page.findViewById(R.id.lv_foods);
        // The goods list starts with 3 items, and tapping is_check_two switches it to 4.
        assertEquals(3, goods.getAdapter().getCount());
        page.findViewById(R.id.is_check_two).performClick();
        assertEquals(4, goods.getAdapter().getCount());
        ListView reviews = page.findViewById(R.id.lv_evaluation);
        // The first reviews page holds 10 items. Dragging the scroll view to its end brings in 2
        // more (12), and a second drag leaves the count at 12.
        Screens.waitFor(() -> reviews.getAdapter().getCount() == 10);
        assertEquals(10, reviews.getAdapter().getCount());
        View scrollPage = page.findViewById(R.id.layout);
        dragToEnd(scrollPage);
        Screens.waitFor(() -> reviews.getAdapter().getCount() == 12);
        assertEquals(12, reviews.getAdapter().getCount());
        dragToEnd(scrollPage);
        assertEquals(12, reviews.getAdapter().getCount());

        // The address tap starts the map activity with the merchant's coordinates as double
        // extras, compared within 1e-9. The final line only checks that the map screen can be set
        // up from that intent.
        page.findViewById(R.id.ll_address).performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(EaseBaiduMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(40.37, map.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(116.84, map.getDoubleExtra("longitude", 0), 1e-9);
        Robolectric.buildActivity(EaseBaiduMapActivity.class, map).setup();

    }

    /** Drags the page up, a finger's length at a time, until it is at its end. */
    private static void dragToEnd(View page) {
        // Makes at most 30 swipes and stops once the view can no longer scroll down. Each swipe is
        // a down at y 400, then 15 moves from y 380 to 100 in steps of 20 with event times from t
        // + 620 to t + 900, then an up at t + 1000. The cap of 30 ends the loop if the view never
        // reports reaching its end.
        for (int i = 0; i < 30 && page.canScrollVertically(1); i++) {
            long t = SystemClock.uptimeMillis();
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
            for (int y = 380; y >= 100; y -= 20) {
                page.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 100, 0));
            Screens.waitFor(() -> true);
        }
    }

    @Test
    public void theFavouriteFollowsTheUserWhoLogsInFromIt() {
        // Opens merchant 3 directly with no user logged in, so tapping the favourite icon starts
        // LoginActivity instead of collecting.
        org.robolectric.android.controller.ActivityController<FoodsDetailsActivity> details = Robolectric.buildActivity(
                FoodsDetailsActivity.class, new Intent().putExtra("merchantId", "3")).setup();
        FoodsDetailsActivity page = details.get();
        Screens.waitFor(() -> "水库鱼馆".equals(text(page, R.id.item_name)));
        ImageView fav = page.findViewById(R.id.iv_fav);
        fav.performClick();
        LoginActivity login = Screens.next(page, LoginActivity.class);
        ((EditText) login.findViewById(R.id.user_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.password)).setText("abcdef");
        login.findViewById(R.id.btn_ok).performClick();
        Screens.waitFor(login::isFinishing);
        // The test relies on pausing and resuming the details page to show the favourite state of
        // the user who just logged in.
        details.pause().resume();
        Screens.waitFor(() -> shadowOf(fav.getDrawable()).getCreatedFromResId() == R.drawable.foods_collection_pressed);
        assertEquals(R.drawable.foods_collection_pressed, shadowOf(fav.getDrawable()).getCreatedFromResId());
        fav.performClick();
        Screens.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's merchantCollects rows for userId 2, the account used to log in, go from 0
        // to 1 as the icon is toggled off and back on.
        assertEquals(0, StubServer.where(StubServer.sharedList("merchantCollects"), "userId", "2").size());
        fav.performClick();
        Screens.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StubServer.where(StubServer.sharedList("merchantCollects"), "userId", "2").size());
    }

    @Test
    public void theMerchantBannerOpensItsPage() throws Exception {
        HomeFoodsMerchantsActivity screen = merchantList();
        ViewGroup pager = screen.findViewById(R.id.adView);
        // The ad pager is measured and laid out so its first page exists as a child that can be
        // clicked.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 300);
        pager.getChildAt(0).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewtActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("密云美食节", web.getStringExtra("title"));
        // The url extra is fetched with a real stream, so the page it points to must be served
        // while the test runs.
        try (java.io.InputStream page = new java.net.URL(web.getStringExtra("url")).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("本周末鼓楼广场美食节"));
        }
    }


    @Test
    public void aPostedReviewAppearsAndMineListsCollectionsAndReviews() {
        // User 2 is logged in first, so the review form opens without a login step.
        logIn("2");
        HomeFoodsMerchantsActivity screen = merchantList();
        ((ListView) screen.findViewById(R.id.listv_home_merchant)).performItemClick(null, 2, 2);
        FoodsDetailsActivity page = Screens.next(screen, FoodsDetailsActivity.class);
        Screens.waitFor(() -> "鼓楼火锅".equals(text(page, R.id.item_name)));
        page.findViewById(R.id.tv_reply_goods).performClick();
        FoodsEvaluationtActivity write = Screens.next(page, FoodsEvaluationtActivity.class);
        ((EditText) write.findViewById(R.id.content)).setText("服务很热情");
        write.findViewById(R.id.btn_send).performClick();
        Screens.waitFor(write::isFinishing);
        // A fresh details page for merchant 2 shows two reviews, with the one just posted first
        // and attributed to 李四.
        FoodsDetailsActivity again = Robolectric.buildActivity(FoodsDetailsActivity.class,
                new Intent().putExtra("merchantId", "2")).setup().get();
        ListView reviews = again.findViewById(R.id.lv_evaluation);
        Screens.waitFor(() -> reviews.getAdapter() != null && reviews.getAdapter().getCount() == 2);
        assertEquals("服务很热情", ((com.xd.miyun360.bean.GoodsReplyBean) reviews.getAdapter().getItem(0)).getContent());
        assertEquals("李四", ((com.xd.miyun360.bean.GoodsReplyBean) reviews.getAdapter().getItem(0)).getUserName());

        // In the food activity, tab 2 holds a merchant list of 10 rows, and tab 3 holds the
        // collection and comments entries.
        FoodsActivity foods = (FoodsActivity) openChannel("美食", FoodsActivity.class);
        FragmentTabHost tabs = foods.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(2);
        Screens.waitFor(() -> foods.findViewById(R.id.listv_home_merchant) != null
                && rows((ListView) foods.findViewById(R.id.listv_home_merchant)) >= 10);
        Screens.waitFor(() -> false);
        assertEquals(10, rows((ListView) foods.findViewById(R.id.listv_home_merchant)));
        tabs.setCurrentTab(3);
        Screens.waitFor(() -> foods.findViewById(R.id.ll_collection) != null);
        foods.findViewById(R.id.ll_collection).performClick();
        FoodsCollectionActivity collections = Screens.next(foods, FoodsCollectionActivity.class);
        ListView collected = collections.findViewById(R.id.listview);
        Screens.waitFor(() -> collected.getAdapter().getCount() > 0);
        assertEquals("水库鱼馆", ((com.xd.miyun360.bean.FoodHotBean) collected.getAdapter().getItem(0)).getMerchantName());
        // The collection list holds exactly one merchant for this user. The comments list below
        // must match the user's reviews exactly and in order, with the review just posted at the
        // top.
        assertEquals(1, collected.getAdapter().getCount());
        foods.findViewById(R.id.ll_comments).performClick();
        FoodsCommentsActivity comments = Screens.next(foods, FoodsCommentsActivity.class);
        ListView mine = comments.findViewById(R.id.listview);
        Screens.waitFor(() -> mine.getAdapter().getCount() > 0);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < mine.getAdapter().getCount(); i++) {
            com.xd.miyun360.bean.GoodsReplyBean reply = (com.xd.miyun360.bean.GoodsReplyBean) mine.getAdapter().getItem(i);
            texts.add(reply.getMerchantName() + ":" + reply.getContent());
        }
        assertEquals(List.of("鼓楼火锅:服务很热情", "鼓楼火锅:锅底很香。", "密云老家饭庄:第11条点评：菜很好吃。",
                "密云老家饭庄:第8条点评：菜很好吃。", "密云老家饭庄:第5条点评：菜很好吃。", "密云老家饭庄:第2条点评：菜很好吃。"), texts);
    }

    @Test
    public void searchFindsMerchantsByAPartOfTheName() {
        HomeFoodsMerchantsActivity screen = merchantList();
        screen.findViewById(R.id.search_foods).performClick();
        FoodsSearchActivity search = Screens.next(screen, FoodsSearchActivity.class);
        // Tapping ok with an empty field only shows the keyword toast. Searching 鱼 then returns
        // two merchants.
        search.findViewById(R.id.ok).performClick();
        assertEquals("请先输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_foods)).setText("鱼");
        search.findViewById(R.id.ok).performClick();
        ListView found = search.findViewById(R.id.listview);
        Screens.waitFor(() -> found.getAdapter().getCount() > 0);
        assertEquals(2, found.getAdapter().getCount());
        assertEquals("黑龙潭鱼庄", ((com.xd.miyun360.bean.FoodHotBean) found.getAdapter().getItem(1)).getMerchantName());
        found.performItemClick(null, 1, 1);
        // The second search result opens details with merchantId "8" as a string extra.
        assertEquals("8", Screens.next(search, FoodsDetailsActivity.class).getIntent().getStringExtra("merchantId"));
    }

    private static ListView categoryList(FoodsActivity foods) {
        // Looks up the 分类 tab's fragment by tag and returns null until both the fragment and its
        // view exist, so the wait in the test can poll it.
        android.support.v4.app.Fragment tab = foods.getSupportFragmentManager().findFragmentByTag("分类");
        return tab == null || tab.getView() == null ? null : (ListView) tab.getView().findViewById(R.id.listview);
    }

    @Test
    public void aCategoryOpensItsMerchants() {
        FoodsActivity foods = (FoodsActivity) openChannel("美食", FoodsActivity.class);
        ((FragmentTabHost) foods.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        Screens.waitFor(() -> categoryList(foods) != null && categoryList(foods).getAdapter() != null);
        ListView categories = categoryList(foods);
        // Tab 1 shows categories as plain strings. The second one opens FoodsCategoryActivity,
        // listing its three merchants in this order.
        assertEquals("中餐 · 火锅", categories.getAdapter().getItem(1));
        categories.performItemClick(null, 1, 1);
        com.xd.miyun360.foods.FoodsCategoryActivity hotpot = Screens.next(foods, com.xd.miyun360.foods.FoodsCategoryActivity.class);
        ListView list = hotpot.findViewById(R.id.listv_home_merchant);
        Screens.waitFor(() -> rows(list) > 0);
        assertEquals(List.of("鼓楼火锅", "古北口涮肉", "麻辣香锅"), names(list));
    }
}
