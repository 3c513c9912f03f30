/*
 * Checks the launch flow. The welcome screen hands over to the ad screen, which after a timed
 * delay goes to the guide on a first start, or straight to the main screen once the isFirstLogin
 * preference is true. Further tests cover the ad's skip link and confirm the launcher still
 * advances when the server is down. Each test begins from a reset of the shared StubServer.
 */
package com.xd.miyun360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.xd.miyun360.activity.AdActivity;
import com.xd.miyun360.activity.GuideActivity;
import com.xd.miyun360.activity.WebViewtActivity;
import com.xd.miyun360.activity.WelcomeActivity;
import com.xd.miyun360.server.StubServer;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.view.UtilPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Kept so tests can stop and restart the one shared instance.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.shared();
        server.reset();
    }

    /**
     * Common start for the ad-based tests: the welcome screen must finish as it opens the ad
     * screen, and the banner must receive its image from the server before the test goes on.
     */
    private AdActivity launchToAd() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AdActivity ad = Screens.next(welcome, AdActivity.class);
        assertTrue(welcome.isFinishing());
        ImageView banner = ad.findViewById(R.id.iv_ad);
        Screens.waitFor(() -> banner.getDrawable() != null);
        assertNotNull("the banner image from the server", banner.getDrawable());
        return ad;
    }

    @Test
    public void firstStartGoesThroughTheGuideToTheHomeGrid() {
        AdActivity ad = launchToAd();
        // Four seconds of scheduler time let the ad screen's delay run out.
        Screens.runFor(Duration.ofSeconds(4));
        GuideActivity guide = Screens.next(ad, GuideActivity.class);
        assertTrue(ad.isFinishing());
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        guide.findViewById(R.id.btn_ok).performClick();
        // Finishing the guide stores isFirstLogin as true, and that value is what sends later
        // starts past the guide.
        assertTrue(UtilPreference.getBooleanValue(guide, "isFirstLogin"));

        MainActivity main = Screens.next(guide, MainActivity.class);
        GridView grid = main.findViewById(R.id.view_grid);
        Screens.waitFor(() -> grid.getAdapter().getCount() > 0);
        // The home grid holds ten entries once the server has answered.
        assertEquals(10, grid.getAdapter().getCount());
        // measure(0, 0) measures with an unspecified spec. The layout call is what creates the
        // grid's child views; without it getChildAt(0) would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        TextView first = grid.getChildAt(0).findViewById(R.id.item_indexgrid_txt);
        assertEquals("美食", first.getText().toString());
    }

    @Test
    public void secondStartGoesFromTheAdToTheMainScreen() {
        // Presets the preference so that this run behaves as a later start.
        UtilPreference.saveBooleanValue(RuntimeEnvironment.getApplication(), "isFirstLogin", true);
        AdActivity ad = launchToAd();
        Screens.runFor(Duration.ofSeconds(4));
        Screens.next(ad, MainActivity.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void skipOpensTheBannersPage() {
        AdActivity ad = launchToAd();
        ad.findViewById(R.id.iv_skip).performClick();
        Intent page = shadowOf(ad).getNextStartedActivity();
        assertEquals(WebViewtActivity.class.getName(), page.getComponent().getClassName());
        // The skip link opens the banner's page: the URL is HOME_AD_DETAILS with the banner id 1
        // appended, and the title travels in the "title" extra.
        assertEquals(UrlCommon.HOME_AD_DETAILS + "1", page.getStringExtra("url"));
        assertEquals("欢迎来到密云", page.getStringExtra("title"));
        WebViewtActivity web = Robolectric.buildActivity(WebViewtActivity.class, page).setup().get();
        // Building the web screen from that same Intent must load exactly that URL into its
        // WebView.
        assertEquals(UrlCommon.HOME_AD_DETAILS + "1", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void withTheServerDownTheLauncherStillGoesOn() throws Exception {
        // With the server stopped, the welcome screen is expected to skip the ad screen. It goes
        // to the guide, or to the main screen once the preference has been set.
        server.stop();
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            Screens.next(welcome, GuideActivity.class);
            UtilPreference.saveBooleanValue(welcome, "isFirstLogin", true);
            WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            Screens.next(again, MainActivity.class);
        } finally {
            // Restarted in finally because later tests share this server.
            server.restart();
        }
    }
}
