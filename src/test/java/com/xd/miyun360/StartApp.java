/*
 * Walks the app's launch path in one Robolectric test and hands each screen it reaches to show().
 * show() lays the window out at a fixed 480 by 800 pixels, prints the visible texts and writes a
 * PNG named after the activity class.
 */
package com.xd.miyun360;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xd.miyun360.activity.AdActivity;
import com.xd.miyun360.activity.GuideActivity;
import com.xd.miyun360.activity.WelcomeActivity;
import com.xd.miyun360.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start command (README): the host's part under Robolectric. It starts the stub server,
 * launches the launcher, lets the splash, the ad and the guide run to the main screen, and prints
 * what each screen shows, with a screenshot of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        // Called only so that the shared server exists before the launcher sends its first
        // request.
        StubServer.shared();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        show(welcome);
        Activity ad = Screens.next(welcome, AdActivity.class);
        android.widget.ImageView banner = ad.findViewById(R.id.iv_ad);
        // Waits for the banner image so that it appears in the ad screen's capture.
        Screens.waitFor(() -> banner.getDrawable() != null);
        show(ad);
        // Advances scheduler time by four seconds so the ad screen moves on by itself.
        Screens.runFor(Duration.ofSeconds(4));
        Activity guide = Screens.next(ad, GuideActivity.class);
        show(guide);
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The ok button is pressed only after the guide has been paged to its third page (index
        // 2).
        guide.findViewById(R.id.btn_ok).performClick();
        Activity main = Screens.next(guide, MainActivity.class);
        android.widget.GridView grid = main.findViewById(R.id.view_grid);
        Screens.waitFor(() -> grid.getAdapter().getCount() > 0);
        show(main);
    }

    private static void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Exact measure specs force the decor view to 480 by 800. Without measure and layout the
        // views would have no size and nothing would be drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        StringBuilder text = new StringBuilder();
        texts(root, text);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ":" + text);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file takes the simple class name, so a second capture of the same activity class
        // would replace the first. PNG is lossless, so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped together
     * with its whole subtree, and TextView subclasses such as buttons are included when their text
     * is non-empty.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
