package com.xd.miyun360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests do as the host: run the main looper while answers come from the stub server, and
 * open the screen that a screen started.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds (at most about ten seconds). */
    public static void waitFor(BooleanSupplier condition) {
        // Each pass runs what is queued on the main looper, then sleeps 20 ms so that other
        // threads, such as stub server answers, can post results. At most 500 passes × 20 ms ≈ 10
        // s. A condition that never holds just ends the loop without failing, so callers assert
        // afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One more run handles whatever was posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screens' clocks run (animations, delays). */
    public static void runFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Waits for the screen that the activity starts, checks its class, and opens it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent, so the lambda stores the first non-null one
        // here rather than reading it again.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(from.getClass().getSimpleName() + " started nothing", started[0]);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Opens a date picker while no time server answers (server.url names a closed port) and returns its day list once it has seven days. */
    public static ListView daysWithoutTimeServer(View opener) throws IOException {
        String server = System.getProperty("server.url");
        int port;
        // Binding port 0 and closing the socket at once gives a local port with no listener, so
        // requests are refused instead of answered.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty("server.url", "http://127.0.0.1:" + port);
        try {
            opener.performClick();
            ListView days = ShadowDialog.getLatestDialog().findViewById(R.id.province);
            waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() == 7);
            return days;
        } finally {
            // Restores the real server address even when the click or the wait throws.
            System.setProperty("server.url", server);
        }
    }
}
