/*
 * Drives account flows end to end through MainActivity and the screens it opens, against the
 * shared StubServer. openMine resets the server before each test, so seeded users and issued codes
 * start fresh. Each test begins on tab 4, which holds the user name entry that opens login. The
 * login helper fills in and submits the login screen and waits until it finishes or shows a toast.
 * Screens.next is used to pick up each screen a click starts, and Screens.waitFor lets background
 * replies arrive before the assertions.
 */
package com.xd.miyun360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentTabHost;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.xd.miyun360.activity.BindingActivity;
import com.xd.miyun360.activity.ForgotPasswordActivity;
import com.xd.miyun360.activity.ForgotPasswordPhoneActivity;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.activity.MineFabuActivity;
import com.xd.miyun360.activity.MineInfoActivity;
import com.xd.miyun360.bean.SystemMessage;
import com.xd.miyun360.server.StubServer;

import net.tsz.afinal.FinalDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openMine() throws Exception {
        server = StubServer.shared();
        // Clears state left by earlier tests, since every test shares the same server instance.
        server.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        Screens.waitFor(() -> main.findViewById(R.id.user_name) != null);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the login from 我的 and logs in; returns the login screen. */
    private LoginActivity login(String phone, String password) {
        main.findViewById(R.id.user_name).performClick();
        LoginActivity login = Screens.next(main, LoginActivity.class);
        type(login, R.id.user_phone, phone);
        type(login, R.id.password, password);
        // Clears earlier toasts, so the wait below reacts only to this login's toast.
        ShadowToast.reset();
        login.findViewById(R.id.btn_ok).performClick();
        // A successful login finishes the screen, while a failure shows a toast and keeps it open,
        // so waiting for either covers both outcomes.
        Screens.waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    @Test
    public void logInWithASeededUser() {
        assertEquals("登录/注册", text(main, R.id.user_name));
        // A seeded phone with a wrong password must give the error toast, keep the screen open and
        // leave no logged-in user.
        LoginActivity wrong = login("13800000001", "bad");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());
        assertNull(AppApplication.getApp().getLoginUser());

        LoginActivity right = login("13800000001", "123456");
        assertTrue(right.isFinishing());
        // The login screen returns RESULT_OK to its caller, and the seeded phone maps to user id
        // 1.
        assertEquals(Activity.RESULT_OK, shadowOf(right).getResultCode());
        assertEquals("1", AppApplication.getApp().getLoginUserId());

        // Cycles the activity through a restart. The wait then expects at least one system message
        // marked isShow=1 in the local FinalDb table before the message tab is checked.
        controller.pause().stop().restart().start().resume();
        Screens.waitFor(() -> !FinalDb.create(main).findAllByWhere(SystemMessage.class, "isShow=1").isEmpty());
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        Screens.waitFor(() -> main.findViewById(R.id.tv_join_me) != null);
        // The mention, comment and join counts for user 1, as seeded on the server.
        assertEquals("2", text(main, R.id.tv_mention_me));
        assertEquals("1", text(main, R.id.tv_comment_me));
        assertEquals("2", text(main, R.id.tv_join_me));
    }

    @Test
    public void forgotPasswordSetsANewPasswordThroughAnSmsCode() {
        main.findViewById(R.id.user_name).performClick();
        LoginActivity login = Screens.next(main, LoginActivity.class);
        login.findViewById(R.id.forget_password).performClick();
        ForgotPasswordPhoneActivity phone = Screens.next(login, ForgotPasswordPhoneActivity.class);
        Button getCode = phone.findViewById(R.id.mf_getcode);

        // Ten digits, one short of a mobile number, are rejected before any request is sent.
        type(phone, R.id.mf_phone, "1380000000");
        getCode.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(phone, R.id.mf_phone, "13800000003");
        getCode.performClick();
        Screens.waitFor(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("短信验证码发送成功", ShadowToast.getTextOfLatestToast());
        // After sending, the button counts down from 59, becomes unclickable and switches to its
        // pressed background.
        assertEquals("(59)后请重新验证", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        assertEquals(R.drawable.circle_r5_right_pre, shadowOf(getCode.getBackground()).getCreatedFromResId());
        // The stub server keeps the last code it issued for each phone, and the test reads it
        // there in place of an SMS.
        assertNotNull(server.lastCode("13800000003"));

        // Picks a code that surely differs from the issued one: 111111 if the server sent 000000,
        // otherwise 000000.
        type(phone, R.id.mf_code, "000000".equals(server.lastCode("13800000003")) ? "111111" : "000000");
        phone.findViewById(R.id.next).performClick();
        Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the phone screen open.
        assertFalse(phone.isFinishing());

        type(phone, R.id.mf_code, server.lastCode("13800000003"));
        phone.findViewById(R.id.next).performClick();
        ForgotPasswordActivity reset = Screens.next(phone, ForgotPasswordActivity.class);
        type(reset, R.id.password, "newpass");
        type(reset, R.id.confirm_password, "newpass");
        reset.findViewById(R.id.btn_ok).performClick();
        Screens.waitFor(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Advancing 61 seconds runs the countdown out, which restores the button's label.
        Screens.runFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        // Logging in with the new password shows the server stored it.
        assertTrue(login("13800000003", "newpass").isFinishing());
    }

    @Test
    public void bindPhoneAsALoggedInUser() {
        // Binding needs a logged-in user, so the test logs in the seeded second user first.
        login("13800000002", "abcdef");
        main.findViewById(R.id.mine_binding).performClick();
        BindingActivity bind = Screens.next(main, BindingActivity.class);
        type(bind, R.id.mf_phone, "13900000009");
        bind.findViewById(R.id.mf_getcode).performClick();
        Screens.waitFor(() -> server.lastCode("13900000009") != null);
        // The same choice as in the password test gives a code that is surely wrong.
        type(bind, R.id.mf_code, "000000".equals(server.lastCode("13900000009")) ? "111111" : "000000");
        bind.findViewById(R.id.next).performClick();
        Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());

        type(bind, R.id.mf_code, server.lastCode("13900000009"));
        bind.findViewById(R.id.next).performClick();
        Screens.waitFor(bind::isFinishing);
        assertTrue(bind.isFinishing());
        // Logs out locally, so login can be tried with the newly bound phone and the old password.
        AppApplication.getApp().setLoginUser(null);
        assertTrue(login("13900000009", "abcdef").isFinishing());
    }

    @Test
    public void mineShowsTheUserTheirPostsAndTheirProfile() {
        // While logged out, opening the posts leads to the login screen first.
        main.findViewById(R.id.mine_fabu).performClick();
        Screens.next(main, LoginActivity.class);
        login("13800000001", "123456");
        // A fresh main screen is built, so the Mine tab is read with the logged-in user.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        Screens.waitFor(() -> main.findViewById(R.id.user_name) != null);
        assertEquals("张三", text(main, R.id.user_name));

        main.findViewById(R.id.mine_fabu).performClick();
        MineFabuActivity posts = Screens.next(main, MineFabuActivity.class);
        ListView list = posts.findViewById(R.id.listview);
        Screens.waitFor(() -> list.getAdapter().getCount() > 0);
        // User 1 has seven seeded posts.
        assertEquals(7, list.getAdapter().getCount());
        // Measuring and laying out the list creates its row views, so the first row's texts can be
        // read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals("二手自行车转让", ((TextView) list.getChildAt(0).findViewById(R.id.fb_title)).getText().toString());
        assertEquals("[生活]", ((TextView) list.getChildAt(0).findViewById(R.id.type)).getText().toString());

        main.findViewById(R.id.mine_info).performClick();
        MineInfoActivity info = Screens.next(main, MineInfoActivity.class);
        assertEquals("男", text(info, R.id.sex));
        // Clicking sex opens a choice dialog. Choosing the other option is expected to close the
        // dialog and update the screen.
        info.findViewById(R.id.sex).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.woman).performClick();
        Screens.waitFor(() -> "女".equals(text(info, R.id.sex)));
        assertFalse(dialog.isShowing());
        // A new instance reads the stored value, which shows the change outlived the screen that
        // made it.
        MineInfoActivity reopened = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        assertEquals("女", text(reopened, R.id.sex));
    }
}
