/*
 * Checks the home screen and the news channel under Robolectric against freshly reset StubServer
 * data. The home test lays out the section list so that each section's nested list exists. It
 * clicks items and reads each started intent through opened, which joins the target class name
 * with the first id extra found. The news test reuses FoodsTest.openChannel, switches channel
 * buttons, and opens both an ordinary article and an ad row.
 */
package com.xd.miyun360;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xd.miyun360.bean.HomeNodeBean;
import com.xd.miyun360.bean.InformationBean;
import com.xd.miyun360.bean.ProductsRecommendedBean;
import com.xd.miyun360.estate.EstateDetailsActivity;
import com.xd.miyun360.estate.EstateRentDetailsActivity;
import com.xd.miyun360.foods.home.FoodsDetailsActivity;
import com.xd.miyun360.server.StubServer;
import com.xd.miyun360.techan.GoodsDetailActivity;
import com.xd.miyun360.tourism.TourismDetailActivity;
import com.xd.miyun360.tourism.TourismListActivity;
import com.xd.miyun360.zixun.NewsActivity;
import com.xd.miyun360.zixun.NewsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest {

    @Before
    public void startServer() {
        StubServer.shared().reset();
    }

    private static void layout(View view) {
        // Measures at 480 wide and up to 8000 tall and lays out, so a ListView creates child views
        // for its rows. Before this, getChildAt and lookups through children find nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, 8000);
    }

    private static String opened(MainActivity main) {
        // Takes the next started intent and returns "class:id", checking goodsId, travelId,
        // merchantId, houseId and newsId in that order. For example, a rented house row gives the
        // rent activity name followed by ":4". When none of these extras is set, string
        // concatenation turns the null into "null".
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent().getClassName() + ":" + (next.getStringExtra("goodsId") != null ? next.getStringExtra("goodsId")
                : next.getStringExtra("travelId") != null ? next.getStringExtra("travelId")
                : next.getStringExtra("merchantId") != null ? next.getStringExtra("merchantId")
                : next.getStringExtra("houseId") != null ? next.getStringExtra("houseId") : next.getStringExtra("newsId"));
    }

    @Test
    public void homeSectionsAndRecommendationsOpenTheirItems() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView sections = main.findViewById(R.id.con_listview);
        ListView recommended = main.findViewById(R.id.listview);
        // Waits until both lists have loaded: 4 home sections and 3 recommendations.
        Screens.waitFor(() -> sections.getAdapter().getCount() == 4 && recommended.getAdapter().getCount() == 3);
        layout(sections);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < 4; i++) {
            titles.add(((TextView) sections.getChildAt(i).findViewById(R.id.home_item_name)).getText().toString());
        }
        assertEquals(List.of("特产推荐", "旅游推荐", "美食推荐", "房产推荐"), titles);

        // Expected targets follow the section order shown in titles. The first item of each
        // section opens that section's detail screen with its own id.
        String[] expected = {GoodsDetailActivity.class.getName() + ":13", TourismDetailActivity.class.getName() + ":1",
                FoodsDetailsActivity.class.getName() + ":2", EstateDetailsActivity.class.getName() + ":1"};
        for (int i = 0; i < 4; i++) {
            ListView items = sections.getChildAt(i).findViewById(R.id.lv_home_node);
            assertEquals(2, items.getAdapter().getCount());
            items.performItemClick(null, 0, 0);
            assertEquals(expected[i], opened(main));
        }
        // The second house item opens a rent detail screen instead, so the target class depends on
        // the item, not only on the section.
        ListView houses = sections.getChildAt(3).findViewById(R.id.lv_home_node);
        houses.performItemClick(null, 1, 1);
        assertEquals(EstateRentDetailsActivity.class.getName() + ":4", opened(main));
        assertEquals("城区一居出租", ((HomeNodeBean) sections.getAdapter().getItem(3)).getList().get(1).getTitle());

        // The first recommendation carries isqg "1" and opens goods 4, while the third opens news
        // article 2. Recommendations therefore mix goods and news.
        assertEquals("1", ((ProductsRecommendedBean) recommended.getAdapter().getItem(0)).getIsqg());
        recommended.performItemClick(null, 0, 0);
        assertEquals(GoodsDetailActivity.class.getName() + ":4", opened(main));
        recommended.performItemClick(null, 2, 2);
        assertEquals(NewsDetailsActivity.class.getName() + ":2", opened(main));

        GridView focus = main.findViewById(R.id.userGridView);
        assertEquals(4, focus.getAdapter().getCount());
        // Only the started class is checked for grid position 1.
        focus.performItemClick(null, 1, 1);
        assertEquals(TourismListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsChannelsSwitchTheListAndAnArticleOpensWithItsComments() {
        NewsActivity news = (NewsActivity) FoodsTest.openChannel("资讯", NewsActivity.class);
        ListView list = news.findViewById(R.id.listview);
        // Of the three news rows, row 2 is laid out as an ad: item_layout is hidden and
        // large_image is shown, while an ordinary row shows item_layout.
        Screens.waitFor(() -> list.getAdapter().getCount() == 3);
        layout(list);
        View ad = list.getChildAt(2);
        assertEquals(View.GONE, ad.findViewById(R.id.item_layout).getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.large_image).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_layout).getVisibility());

        // There are two channel buttons. The second swaps in a two-item list, and the first
        // restores three items.
        LinearLayout channels = news.findViewById(R.id.category_layout);
        assertEquals(2, channels.getChildCount());
        channels.getChildAt(1).performClick();
        Screens.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("供暖热线公布", ((InformationBean) list.getAdapter().getItem(0)).getNews_title());
        // The list is laid out again after the swap, so getChildAt returns rows built from the new
        // items.
        layout(list);
        assertEquals("公交线路调整", ((TextView) list.getChildAt(1).findViewById(R.id.item_title)).getText().toString());
        channels.getChildAt(0).performClick();
        Screens.waitFor(() -> list.getAdapter().getCount() == 3);

        list.performItemClick(null, 0, 0);
        NewsDetailsActivity article = Screens.next(news, NewsDetailsActivity.class);
        ListView comments = article.findViewById(R.id.listview);
        // Comment items are plain strings in the form name：text, and the wait covers both the
        // adapter and the title being set.
        Screens.waitFor(() -> comments.getAdapter() != null && ((TextView) article.findViewById(R.id.item_title)).getText().length() > 0);
        assertEquals("密云水库迎来候鸟", ((TextView) article.findViewById(R.id.item_title)).getText().toString());
        assertEquals(2, comments.getAdapter().getCount());
        assertEquals("李四：太美了", comments.getAdapter().getItem(0));

        // The ad row's view is passed to performItemClick. The article it opens loads this content
        // text.
        list.performItemClick(ad, 2, 2);
        NewsDetailsActivity adArticle = Screens.next(news, NewsDetailsActivity.class);
        TextView adContent = adArticle.findViewById(R.id.item_content);
        Screens.waitFor(() -> adContent.getText().length() > 0);
        assertEquals("密云年货节本周末在文化广场开市，特产满百包邮。", adContent.getText().toString());
    }
}
