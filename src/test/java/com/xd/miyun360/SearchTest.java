/*
 * Exercises the keyword search flow under Robolectric against the shared StubServer: entering and
 * submitting a keyword, the saved history list, the four-kind result summary screen and each
 * kind's result list. Helpers reach screens either by clicking through from the main screen or by
 * building them from an Intent that carries a "keyword" extra, and for result lists a "type"
 * extra. Screens.waitFor then polls until server replies fill the adapters. The test that stops
 * the server restarts it in a finally block so later tests can still reach it.
 */
package com.xd.miyun360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.xd.miyun360.activity.HomeSearchActivity;
import com.xd.miyun360.activity.HomeSearchTwoActivity;
import com.xd.miyun360.activity.SearchResultGoodsActivity;
import com.xd.miyun360.activity.SearchResultMiYouActivity;
import com.xd.miyun360.activity.SearchResultNewsActivity;
import com.xd.miyun360.activity.SearchResultTeChanActivity;
import com.xd.miyun360.bean.FoodHotBean;
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.bean.HomeSearchTwoBean;
import com.xd.miyun360.bean.InformationBean;
import com.xd.miyun360.bean.TeChanCategoryGoodsBean;
import com.xd.miyun360.foods.home.FoodsDetailsActivity;
import com.xd.miyun360.miyou.MiYouDetailsActivity;
import com.xd.miyun360.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void startServer() {
        // Runs before every test, so each test starts from the server's reset state and not from
        // whatever an earlier test left behind.
        StubServer.shared().reset();
    }

    /**
     * Reaches the search screen the way a user does: the main screen is fully set up, its
     * search_home view is clicked, and Screens.next, given the main screen, returns the
     * HomeSearchActivity it started.
     */
    private static HomeSearchActivity searchScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search_home).performClick();
        return Screens.next(main, HomeSearchActivity.class);
    }

    /**
     * Copies the history ListView's adapter items into a list of strings in adapter order, so
     * element 0 is the top row.
     */
    private static List<String> history(HomeSearchActivity search) {
        ListView list = search.findViewById(R.id.listview);
        List<String> words = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            words.add((String) list.getAdapter().getItem(i));
        }
        return words;
    }

    /**
     * Puts the keyword into the search_foods field and presses ok; the keyword is passed exactly
     * as given, spaces included.
     */
    private static void search(HomeSearchActivity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.search_foods)).setText(keyword);
        screen.findViewById(R.id.ok).performClick();
    }

    @Test
    public void keywordsAreSearchedKeptInTheHistoryAndCleared() {
        HomeSearchActivity screen = searchScreen();
        View clear = screen.findViewById(R.id.clear_searchhistory_tv);
        // With no saved history the clear link starts out hidden.
        assertEquals(View.GONE, clear.getVisibility());
        // A keyword made only of a space is rejected: a toast appears and no activity is started,
        // so blank input is treated like empty input.
        search(screen, " ");
        assertEquals("请先输入关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A real keyword opens HomeSearchTwoActivity with the text in the "keyword" extra, adds it
        // to the history and shows the clear link.
        search(screen, "水库");
        Intent results = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeSearchTwoActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("水库", results.getStringExtra("keyword"));
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals(List.of("水库"), history(screen));
        // 词1 is searched twice. After 词1 and 词2 the list is 词2, 词1, 水库; the repeat moves 词1 back
        // to the top and adds no second row, giving 词1, 词2, 水库.
        search(screen, "词1");
        search(screen, "词2");
        search(screen, "词1");
        // The history is read from a newly built search screen, so this checks that it outlives
        // the activity that recorded it.
        assertEquals(List.of("词1", "词2", "水库"), history(Robolectric.buildActivity(HomeSearchActivity.class).setup().get()));
        // Six more words would make nine distinct entries: 词8 down to 词3, then 词1, 词2, 水库. Only
        // eight are kept, so the oldest, 水库, drops off the end.
        for (int i = 3; i <= 8; i++) {
            search(screen, "词" + i);
        }
        HomeSearchActivity again = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        assertEquals(List.of("词8", "词7", "词6", "词5", "词4", "词3", "词1", "词2"), history(again));
        assertEquals(View.VISIBLE, again.findViewById(R.id.clear_searchhistory_tv).getVisibility());

        ((ListView) again.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        // Clicking row 1 (词7) relaunches that keyword and, as with typing it, moves it to the top
        // of the open screen's list without a rebuild.
        assertEquals("词7", shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));
        assertEquals(List.of("词7", "词8", "词6", "词5", "词4", "词3", "词1", "词2"), history(again));
        // Clearing empties the list and hides the link again on the screen that is already open.
        again.findViewById(R.id.clear_searchhistory_tv).performClick();
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        assertTrue(history(again).isEmpty());
        assertEquals(View.GONE, again.findViewById(R.id.clear_searchhistory_tv).getVisibility());
    }

    /**
     * Builds the result summary screen straight from an Intent, then blocks until its list holds
     * all four kind rows, which only happens once the server has answered.
     */
    private static HomeSearchTwoActivity results(String keyword) {
        HomeSearchTwoActivity results = Robolectric.buildActivity(HomeSearchTwoActivity.class,
                new Intent().putExtra("keyword", keyword)).setup().get();
        ListView kinds = results.findViewById(R.id.listView);
        Screens.waitFor(() -> kinds.getAdapter().getCount() == 4);
        return results;
    }

    @Test
    public void resultPageCountsEachKindAndOpensTheOnesWithMatches() {
        HomeSearchTwoActivity results = results("水库");
        ListView kinds = results.findViewById(R.id.listView);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < 4; i++) {
            HomeSearchTwoBean kind = (HomeSearchTwoBean) kinds.getAdapter().getItem(i);
            rows.add(kind.getName() + ":" + kind.getCount());
        }
        // Each row is name:count for one kind; for 水库 the counts 2, 0, 1 and 1 add up to the 4 in
        // the total line.
        assertEquals(List.of("密友圈:2", "密云特产:0", "商家:1", "新闻资讯:1"), rows);
        assertEquals("共计4条，请选择类型查看", ((TextView) results.findViewById(R.id.total_num)).getText().toString());
        // Once the counts arrive, the latest dialog (the loading indicator) must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Row 1 has a count of 0, so clicking it starts nothing; rows 0, 2 and 3 each open their
        // own result activity.
        kinds.performItemClick(null, 1, 1);
        assertNull(shadowOf(results).getNextStartedActivity());
        kinds.performItemClick(null, 0, 0);
        assertEquals(SearchResultMiYouActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        kinds.performItemClick(null, 2, 2);
        assertEquals(SearchResultGoodsActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        kinds.performItemClick(null, 3, 3);
        assertEquals(SearchResultNewsActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());

        // For 板栗 the same row 1 opens SearchResultTeChanActivity, so a row opens as soon as its
        // kind has matches.
        HomeSearchTwoActivity goods = results("板栗");
        ((ListView) goods.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        assertEquals(SearchResultTeChanActivity.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedSearchLeavesNoProgressShowing() throws Exception {
        // With the server stopped the request fails. The wait ends on the first toast, after which
        // the dialog must be closed and the list left empty.
        StubServer.shared().stop();
        try {
            HomeSearchTwoActivity results = Robolectric.buildActivity(HomeSearchTwoActivity.class,
                    new Intent().putExtra("keyword", "水库")).setup().get();
            Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, ((ListView) results.findViewById(R.id.listView)).getAdapter().getCount());
        } finally {
            // Restarted in finally because the server instance is shared; without this, every
            // later test would find it down.
            StubServer.shared().restart();
        }
    }

    @Test
    public void eachResultListShowsOnlyMatchesAndOpensThem() {
        // Each result list is built directly with a "keyword" and a "type" extra, and each test
        // waits for its exact expected count before checking rows.
        SearchResultMiYouActivity topics = Robolectric.buildActivity(SearchResultMiYouActivity.class,
                new Intent().putExtra("keyword", "水库").putExtra("type", "topic")).setup().get();
        ListView topicList = topics.findViewById(R.id.listview);
        Screens.waitFor(() -> topicList.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            FriendBean topic = (FriendBean) topicList.getAdapter().getItem(i);
            // A topic counts as a match when the keyword appears in either its title or its
            // content, so the two are joined before the check.
            assertTrue((topic.getTopicTitle() + topic.getTopicContent()).contains("水库"));
        }
        topicList.performItemClick(null, 0, 0);
        assertEquals(MiYouDetailsActivity.class.getName(), shadowOf(topics).getNextStartedActivity().getComponent().getClassName());

        SearchResultTeChanActivity goods = Robolectric.buildActivity(SearchResultTeChanActivity.class,
                new Intent().putExtra("keyword", "核桃").putExtra("type", "goods")).setup().get();
        GridView goodsGrid = goods.findViewById(R.id.view_grid);
        Screens.waitFor(() -> goodsGrid.getAdapter().getCount() == 3);
        assertEquals("山核桃1号", ((TeChanCategoryGoodsBean) goodsGrid.getAdapter().getItem(0)).getProduct_name());
        goodsGrid.performItemClick(null, 0, 0);
        // The goods grid passes the product id on in the "goodsId" extra; id 13 is 山核桃1号.
        assertEquals("13", shadowOf(goods).getNextStartedActivity().getStringExtra("goodsId"));

        SearchResultGoodsActivity merchants = Robolectric.buildActivity(SearchResultGoodsActivity.class,
                new Intent().putExtra("keyword", "火锅").putExtra("type", "merchant")).setup().get();
        ListView merchantList = merchants.findViewById(R.id.listview);
        Screens.waitFor(() -> merchantList.getAdapter().getCount() == 1);
        assertEquals("鼓楼火锅", ((FoodHotBean) merchantList.getAdapter().getItem(0)).getMerchantName());
        merchantList.performItemClick(null, 0, 0);
        // A merchant hit opens FoodsDetailsActivity.
        assertEquals(FoodsDetailsActivity.class.getName(), shadowOf(merchants).getNextStartedActivity().getComponent().getClassName());

        SearchResultNewsActivity news = Robolectric.buildActivity(SearchResultNewsActivity.class,
                new Intent().putExtra("keyword", "公交").putExtra("type", "news")).setup().get();
        ListView newsList = news.findViewById(R.id.listview);
        Screens.waitFor(() -> newsList.getAdapter().getCount() == 1);
        assertEquals("公交线路调整", ((InformationBean) newsList.getAdapter().getItem(0)).getNews_title());
        newsList.performItemClick(null, 0, 0);
        // A news hit passes its id as "newsId"; the single 公交 hit has id 5.
        assertEquals("5", shadowOf(news).getNextStartedActivity().getStringExtra("newsId"));
    }
}
