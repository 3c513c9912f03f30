/*
 * Covers the photography channel: a two-column waterfall of post cards, paging and
 * pull-to-refresh, a failed refresh while the server is stopped, opening a post and paging its
 * images full screen, publishing a post with a chosen place and picked image, and a user's post
 * page. The waterfall is read straight from the column view groups through cards() and column(),
 * not from an adapter. Gestures are sent as MotionEvent sequences through swipe() and direct
 * dispatchTouchEvent calls. Some tests change shared StubServer data, such as the "topics" list,
 * and each test resets it first.
 */
package com.xd.miyun360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.activity.NearLocationActivity;
import com.xd.miyun360.activity.PublishActivity;
import com.xd.miyun360.bean.UserBean;
import com.xd.miyun360.photography.PhotographyActivity;
import com.xd.miyun360.photography.PhotographyDetailsActivity;
import com.xd.miyun360.photography.PhotographyPageActivity;
import com.xd.miyun360.photography.util.TryPullToRefreshScrollView;
import com.xd.miyun360.photography.util.TryRefreshableView;
import com.xd.miyun360.server.StubServer;
import com.xd.miyun360.zixun.ImageShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotographyTest {

    @Before
    public void startServer() throws Exception {
        // Resets the stub server, so topics added or servers stopped by one test don't reach the
        // next.
        StubServer.shared().reset();
    }

    /** The cards of the waterfall, column by column, as "title|author|reads". */
    private static List<String> cards(Activity screen) {
        // Cards of column 0 come first, then column 1, each column from top to bottom.
        List<String> cards = new ArrayList<String>();
        ViewGroup columns = screen.findViewById(R.id.waterfall_container);
        for (int c = 0; c < columns.getChildCount(); c++) {
            ViewGroup column = (ViewGroup) columns.getChildAt(c);
            for (int i = 0; i < column.getChildCount(); i++) {
                View card = column.getChildAt(i);
                cards.add(((TextView) card.findViewById(R.id.news_title)).getText() + "|"
                        + ((TextView) card.findViewById(R.id.news_name)).getText() + "|"
                        + ((TextView) card.findViewById(R.id.news_num)).getText());
            }
        }
        return cards;
    }

    /**
     * Counts the cards in one column; index 0 is the left column.
     */
    private static int column(Activity screen, int index) {
        return ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.waterfall_container)).getChildAt(index)).getChildCount();
    }

    /**
     * Sends DOWN at from, one MOVE at the midpoint, and UP at to, 10 ms apart, all at x = 100. A
     * larger to than from drags downward, as when pulling to refresh.
     */
    private static void swipe(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /**
     * Blocks until ten cards, one page, are on screen.
     */
    private static PhotographyActivity waterfall() {
        PhotographyActivity screen = (PhotographyActivity) FoodsTest.openChannel("摄影", PhotographyActivity.class);
        Screens.waitFor(() -> cards(screen).size() == 10);
        return screen;
    }

    @Test
    public void waterfallFillsTwoColumnsRefreshesAndPages() throws Exception {
        PhotographyActivity screen = waterfall();
        assertEquals(10, cards(screen).size());
        // Ten cards split evenly, five per column.
        assertEquals(5, column(screen, 0));
        assertEquals(5, column(screen, 1));
        assertTrue(cards(screen).toString(), cards(screen).contains("古北水镇夜景|张三|50"));
        View card = ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.waterfall_container)).getChildAt(0)).getChildAt(0);
        assertTrue(((TextView) card.findViewById(R.id.news_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));

        TryRefreshableView refresh = screen.findViewById(R.id.trymyRV);
        TryPullToRefreshScrollView scroll = screen.findViewById(R.id.waterfall_scroll);
        // scrollTo past the end leaves the scroll view at its bottom. A short upward drag from 300
        // to 290 there loads the next page, and 12 cards means it brought two more.
        scroll.scrollTo(0, 100000);
        swipe(refresh, 300, 290);
        Screens.waitFor(() -> cards(screen).size() == 12);
        assertEquals(12, cards(screen).size());

        // The copy is made through a JSON round trip, so the edits below change only the copy,
        // which is then appended to the server's topic list.
        JSONObject fresh = JSONObject.parseObject(StubServer.sharedList("topics").getJSONObject(2).toJSONString());
        fresh.put("id", "99");
        fresh.put("topicTitle", "新拍的云蒙山");
        fresh.put("createTime", 1765600000000L);
        StubServer.sharedList("topics").add(fresh);
        scroll.scrollTo(0, 0);
        // At the top, a 400-pixel downward pull refreshes. The waterfall goes back to one page of
        // ten cards, and the new topic must be among them.
        swipe(refresh, 100, 500);
        Screens.waitFor(() -> cards(screen).size() == 10 && cards(screen).toString().contains("新拍的云蒙山"));
        assertEquals(10, cards(screen).size());
        assertTrue(cards(screen).toString().contains("新拍的云蒙山"));

        // With the server stopped, a refresh must toast "加载失败". Restarting in finally brings the
        // shared server back even if that assertion fails.
        StubServer.shared().stop();
        try {
            swipe(refresh, 100, 500);
            Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        } finally {
            StubServer.shared().restart();
        }
        // After the restart, another refresh loads a full page again.
        swipe(refresh, 100, 500);
        Screens.waitFor(() -> cards(screen).size() == 10);
        assertEquals(10, cards(screen).size());
    }

    @Test
    public void aCardOpensThePostAndItsImagesFullScreen() {
        PhotographyActivity screen = waterfall();
        ViewGroup columns = screen.findViewById(R.id.waterfall_container);
        // card stays null if no title matches, and the click below then throws
        // NullPointerException.
        View card = null;
        for (int c = 0; c < columns.getChildCount(); c++) {
            for (int i = 0; i < ((ViewGroup) columns.getChildAt(c)).getChildCount(); i++) {
                View each = ((ViewGroup) columns.getChildAt(c)).getChildAt(i);
                if ("夜空银河".equals(((TextView) each.findViewById(R.id.news_title)).getText().toString())) {
                    card = each;
                }
            }
        }
        card.findViewById(R.id.news_pic).performClick();
        PhotographyDetailsActivity details = Screens.next(screen, PhotographyDetailsActivity.class);
        assertEquals("夜空银河", ((TextView) details.findViewById(R.id.item_title)).getText().toString());
        LinearLayout images = details.findViewById(R.id.list_images);
        assertEquals(2, images.getChildCount());
        images.getChildAt(0).performClick();
        ImageShowActivity full = Screens.next(details, ImageShowActivity.class);
        ViewPager pager = full.findViewById(R.id.web_image_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager gets an exact 480 by 800 size, so the page image has known dimensions.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        ImageView image = (ImageView) pager.getChildAt(0);
        Screens.waitFor(() -> image.getDrawable() != null);
        // Maps the drawable's bounds through the image matrix to get the rectangle actually shown.
        // For a square image in a 480 by 800 view, top = (800 - 480) / 2 = 160, so the expected
        // rectangle is 0, 160, 480, 640.
        RectF shown = new RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(shown);
        float top = (image.getHeight() - image.getWidth()) / 2f;
        assertEquals("the square image across the screen's width, in its middle",
                new RectF(0, top, image.getWidth(), top + image.getWidth()), shown);
        long t = SystemClock.uptimeMillis();
        // Drags left from x 400 to 40 in 40-pixel steps, each MOVE time rising with the distance
        // covered, and lifts at t + 400. The second of idle time lets the pager settle on page 1.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 400, 0));
        for (int x = 380; x >= 40; x -= 40) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - x, MotionEvent.ACTION_MOVE, x, 400, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 40, 400, 0));
        Screens.runFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void publishAsksForLoginThenPostsWithAPlaceAndAnImage() throws Exception {
        PhotographyActivity screen = waterfall();
        screen.findViewById(R.id.home_more).performClick();
        // With no user logged in, the publish button opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        UserBean user = new UserBean();
        user.setUserId("2");
        AppApplication.getApp().setLoginUser(user);
        screen.findViewById(R.id.home_more).performClick();
        PublishActivity publish = Screens.next(screen, PublishActivity.class);
        ((EditText) publish.findViewById(R.id.title)).setText("白河的秋天");

        publish.findViewById(R.id.address).performClick();
        // The test builds NearLocationActivity itself from the started-for-result intent. It then
        // hands that screen's result intent back with receiveResult, because separately built
        // activities don't pass results to each other.
        Intent placeRequest = shadowOf(publish).getNextStartedActivityForResult().intent;
        NearLocationActivity near = Robolectric.buildActivity(NearLocationActivity.class, placeRequest).setup().get();
        ListView places = near.findViewById(R.id.listview);
        Screens.waitFor(() -> places.getAdapter().getCount() == 5);
        // Five nearby places are listed. Picking index 1 finishes the screen, and its result sets
        // the address to "白河公园".
        assertEquals("密云鼓楼", ((com.baidu.location.Poi) places.getAdapter().getItem(0)).getName());
        places.performItemClick(null, 1, 1);
        assertTrue(near.isFinishing());
        shadowOf(publish).receiveResult(placeRequest, Activity.RESULT_OK, shadowOf(near).getResultIntent());
        assertEquals("白河公园", ((TextView) publish.findViewById(R.id.address)).getText().toString());

        publish.findViewById(R.id.take_photo).performClick();
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        // A seven-byte file in the cache directory stands in for the picked image, and its file
        // Uri is returned as the picker's data.
        File picked = new File(publish.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The same id, home_more, is the send button on the publish screen. The screen finishes
        // once the server accepts the post.
        publish.findViewById(R.id.home_more).performClick();
        Screens.waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The stored topic must carry the chosen address, the "密云摄影" node, and the uploaded image
        // path.
        JSONObject posted = StubServer.find(StubServer.sharedList("topics"), "topicTitle", "白河的秋天");
        assertEquals("白河公园", posted.getString("pushAddress"));
        assertEquals("密云摄影", posted.getString("topicNodeName"));
        assertEquals("/upload/topic/up1.jpg", posted.getString("imgs"));

        PhotographyActivity again = waterfall();
        // Reopening the waterfall shows the new post with author "李四", the name the stub gives
        // user id "2".
        assertTrue(cards(again).toString(), cards(again).toString().contains("白河的秋天|李四"));
    }

    @Test
    public void aUsersPageListsTheirPosts() {
        // Built directly with userId "1", the user whose name is "张三".
        PhotographyPageActivity page = Robolectric.buildActivity(PhotographyPageActivity.class,
                new Intent().putExtra("userId", "1")).setup().get();
        ListView posts = page.findViewById(R.id.listview);
        Screens.waitFor(() -> posts.getAdapter().getCount() > 1);
        assertEquals("张三", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        // The adapter holds one row more than the posts, so four posts give a count of five,
        // matching the "摄影 4" count text.
        assertEquals(4, posts.getAdapter().getCount() - 1);
        assertTrue(((TextView) page.findViewById(R.id.comment_num)).getText().toString().startsWith("摄影 4"));
    }
}
