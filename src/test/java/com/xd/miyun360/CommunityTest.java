/*
 * Covers the community and discovery tabs of MainActivity against the shared StubServer, which
 * startServer resets before each test. logIn sets a user straight on the application without a
 * server round trip. tab builds a new MainActivity on the given tab and waits until the fragment
 * with that tag has a view, so each call gives a fresh screen. Lists are read through their
 * adapters. The drag and pullDown helpers feed synthetic touch gestures that trigger paging and
 * refresh.
 */
package com.xd.miyun360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.activity.MineTidaoActivity;
import com.xd.miyun360.activity.PhoneSwitchActivity;
import com.xd.miyun360.activity.SettingActivity;
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.bean.SurroundingFriendsBean;
import com.xd.miyun360.bean.UserBean;
import com.xd.miyun360.found.IntegralMallActivity;
import com.xd.miyun360.found.SurroundingFriendsActivity;
import com.xd.miyun360.miyou.MiYouDetailsActivity;
import com.xd.miyun360.photography.PhotographyPageActivity;
import com.xd.miyun360.server.StubServer;
import com.xd.miyun360.view.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        // The server and its lists are shared between tests, so they are reset each time.
        StubServer.shared().reset();
    }

    private static void logIn(String userId) {
        UserBean user = new UserBean();
        user.setUserId(userId);
        // Replaces whatever user was set before, so a test can switch users with a single call.
        AppApplication.getApp().setLoginUser(user);
    }

    /** Opens the main screen on a tab and returns the tab's view. */
    private View tab(int index, String tag) {
        // A new activity is built on each call, so the tab's fragment loads its data again; the
        // previous instance is left as it is.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        Screens.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        // The fragment is looked up again here because the wait's lambda only returns a boolean.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<String>();
        // Only FriendBean items are counted, so any other kind of item the adapter holds is
        // skipped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof FriendBean) {
                titles.add(((FriendBean) item).getTopicTitle());
            }
        }
        return titles;
    }

    @Test
    public void circleListsRefreshesPagesAndOpensATopic() throws Exception {
        // 密友圈 left before its topics arrive: their reply comes to a tab with no list.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(1);
        main.getSupportFragmentManager().executePendingTransactions();
        tabs.setCurrentTab(0);
        main.getSupportFragmentManager().executePendingTransactions();
        // A fresh main screen opens tab 1 again and must still load its first page of ten topics.
        View circle = tab(1, "密友圈");
        XListView list = circle.findViewById(R.id.mListView);
        Screens.waitFor(() -> titles(list).size() == 10);
        assertEquals("停水通知", titles(list).get(0));

        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // Reports the first row with twelve of twelve items visible, which is the end of the list,
        // then goes idle; together these ask for page two.
        scroll.onScroll(list, 0, 12, 12);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screens.waitFor(() -> titles(list).size() == 20);
        // Indexes 0 to 9 hold page one, so index 11 is the second topic of page two.
        assertEquals("周末去云蒙山", titles(list).get(11));
        // Position 12 is expected to open the topic read at index 11, as the detail screen checked
        // below shows.
        list.performItemClick(null, 12, 12);

        JSONObject fresh = new JSONObject(StubServer.sharedList("topics").getJSONObject(0));
        // Parsing from JSON text gives an entry built fresh from text. It then gets a new id, a
        // new title and a later creation time, so it sorts first.
        fresh = JSONObject.parseObject(fresh.toJSONString());
        fresh.put("id", "13");
        fresh.put("topicTitle", "刚发的帖子");
        fresh.put("createTime", 1765600000000L);
        StubServer.sharedList("topics").add(fresh);
        // The refresh goes back to a single page of ten, with the new topic first.
        pullDown(list);
        Screens.waitFor(() -> titles(list).size() == 10 && "刚发的帖子".equals(titles(list).get(0)));
        assertEquals("刚发的帖子", titles(list).get(0));

        // The topic screen started by the earlier item click is read only now.
        MiYouDetailsActivity topic = Screens.next(main, MiYouDetailsActivity.class);
        ListView replies = topic.findViewById(R.id.listview);
        // The topic has two seeded replies.
        Screens.waitFor(() -> replies.getAdapter().getCount() == 2);
        assertEquals("周末去云蒙山", ((TextView) topic.findViewById(R.id.item_title)).getText().toString());
        assertEquals("算我一个！", ((com.xd.miyun360.bean.ForumCommentBean) replies.getAdapter().getItem(0)).getReplyContent());

        ((EditText) topic.findViewById(R.id.content)).setText("我也去");
        // Sending while logged out starts the login screen instead of posting.
        topic.findViewById(R.id.btn_send).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
        logIn("3");
        // After logging in as user 3, the same click posts the reply. The reply must carry the
        // author name the server holds for that user.
        topic.findViewById(R.id.btn_send).performClick();
        Screens.waitFor(() -> replies.getAdapter().getCount() == 3);
        assertEquals("我也去", ((com.xd.miyun360.bean.ForumCommentBean) replies.getAdapter().getItem(2)).getReplyContent());
        assertEquals("王五", ((com.xd.miyun360.bean.ForumCommentBean) replies.getAdapter().getItem(2)).getCreateBy());
    }

    /** Pulls the list down from its top, as a finger does to refresh it. */
    private static void pullDown(ListView list) {
        // Selecting row 0 makes the pull start at the top.
        list.setSelection(0);
        drag(list, 50, 400);
    }

    /** A finger's drag on the list from one height to another. */
    private static void drag(ListView list, int from, int to) {
        long t = SystemClock.uptimeMillis();
        // Example: 50 to 400 sends moves at 70, 90 and so on up to 390, then lifts at 400 at time
        // t+500. 400 to 50 moves from 380 down to 60 and lifts at 50.
        int step = to > from ? 20 : -20;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int y = from + step; step > 0 ? y <= to : y >= to; y += step) {
            // Event times grow by one millisecond for each pixel covered since the down event.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + Math.abs(y - from), MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void nearbyUsersBySettingAndDistance() {
        logIn("1");
        View found = tab(2, "发现");
        found.findViewById(R.id.surrounding_friends).performClick();
        SurroundingFriendsActivity nearby = Screens.next(main, SurroundingFriendsActivity.class);
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The nearby list first requires the user's location-visible setting.
        assertEquals("请先在设置中开启位置可见", ShadowToast.getTextOfLatestToast());

        View mine = tab(4, "我的");
        mine.findViewById(R.id.mine_setting).performClick();
        SettingActivity settings = Screens.next(main, SettingActivity.class);
        ((CheckBox) settings.findViewById(R.id.tz_switch5)).setChecked(true);

        // A new nearby screen is built, so the changed setting takes effect.
        nearby = Robolectric.buildActivity(SurroundingFriendsActivity.class).setup().get();
        ListView list = nearby.findViewById(R.id.listView);
        Screens.waitFor(() -> list.getAdapter().getCount() == 7);
        // The list is laid out tall enough that children 1 to 5 exist as views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<String>();
        // Reads children 1 to 5, skipping child 0.
        for (int i = 1; i <= 5; i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_distance)).getText());
        }
        // The order follows distance. The two nearest rows show the nearby word, the next shows
        // metres with two decimals and the one after shows kilometres; the last row's distance is
        // not checked.
        assertEquals("赵六 附近", rows.get(0));
        assertEquals("李四 附近", rows.get(1));
        assertTrue(rows.get(2), rows.get(2).matches("周八 \\d+\\.\\d\\dm"));
        assertTrue(rows.get(3), rows.get(3).matches("王五 \\d+\\.\\d\\dkm"));
        assertTrue(rows.get(4), rows.get(4).startsWith("孙七 "));
        drag(list, 400, 50); // to the end, which asks for the (empty) next page
        // A pull-down refresh after the empty page must bring back the same seven entries.
        pullDown(list);
        Screens.waitFor(() -> list.getAdapter().getCount() == 7);
        assertEquals(7, list.getAdapter().getCount());

        // Child 3 is the row read as rows.get(2), and its profile page must show that same name.
        list.performItemClick(list.getChildAt(3), 3, 3);
        PhotographyPageActivity page = Screens.next(nearby, PhotographyPageActivity.class);
        Screens.waitFor(() -> "周八".equals(((TextView) page.findViewById(R.id.user_name)).getText().toString()));
        assertEquals("周八", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void phoneSwitchAndPointsMall() throws Exception {
        logIn("2");
        View found = tab(2, "发现");
        found.findViewById(R.id.phone_switch).performClick();
        PhoneSwitchActivity phone = Screens.next(main, PhoneSwitchActivity.class);
        ((EditText) phone.findViewById(R.id.mf_phone)).setText("13911112222");
        phone.findViewById(R.id.mf_getcode).performClick();
        // The issued code is read back from the server rather than from an SMS.
        Screens.waitFor(() -> StubServer.shared().lastCode("13911112222") != null);
        ((EditText) phone.findViewById(R.id.mf_code)).setText(StubServer.shared().lastCode("13911112222"));
        phone.findViewById(R.id.next).performClick();
        Screens.waitFor(phone::isFinishing);
        assertEquals("手机号更换成功", ShadowToast.getTextOfLatestToast());
        // The server's user record for id 2 must now hold the new phone.
        assertEquals("13911112222", StubServer.find(StubServer.sharedList("users"), "userId", "2").getString("phone"));

        found.findViewById(R.id.integral_mall).performClick();
        IntegralMallActivity mall = Screens.next(main, IntegralMallActivity.class);
        ListView items = mall.findViewById(R.id.listView);
        // Waits for more than two entries, so a partly filled adapter is not taken for the loaded
        // list.
        Screens.waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() > 2);
        assertEquals(7, items.getAdapter().getCount());
        // Each item is a plain string that combines the name and its points.
        assertEquals("密云板栗礼盒  500积分", items.getAdapter().getItem(1));
    }


    @Test
    public void messagesShowTheNewCountsAndMentionsAreRead() {
        logIn("3");
        View messages = tab(3, "消息");
        // The condition never holds, so the wait runs its full length and the message counts have
        // time to arrive; the tab is then rebuilt to read them.
        Screens.waitFor(() -> false);
        messages = tab(3, "消息");
        assertEquals(View.VISIBLE, messages.findViewById(R.id.tv_join_me).getVisibility());
        assertEquals("1", ((TextView) messages.findViewById(R.id.tv_join_me)).getText().toString());
        // User 3 has one join and no mention, so the mention badge stays hidden.
        assertEquals(View.GONE, messages.findViewById(R.id.tv_mention_me).getVisibility());

        logIn("1");
        tab(3, "消息");
        Screens.waitFor(() -> false);
        View box = tab(3, "消息");
        // User 1's counts are two mentions, one comment and two joins.
        assertEquals("2", ((TextView) box.findViewById(R.id.tv_mention_me)).getText().toString());
        assertEquals("1", ((TextView) box.findViewById(R.id.tv_comment_me)).getText().toString());
        assertEquals("2", ((TextView) box.findViewById(R.id.tv_join_me)).getText().toString());
        box.findViewById(R.id.message_tidao).performClick();
        MineTidaoActivity mentions = Screens.next(main, MineTidaoActivity.class);
        ListView list = mentions.findViewById(R.id.listview);
        // The mentions screen lists both mentions as lines of text.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("李四在《周末去云蒙山》中提到了你", list.getAdapter().getItem(0));
        View again = tab(3, "消息");
        // Once the mentions have been viewed, their badge is hidden on a fresh tab, while the
        // comment count is unchanged.
        assertEquals(View.GONE, again.findViewById(R.id.tv_mention_me).getVisibility());
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_comment_me)).getText().toString());
    }
}
