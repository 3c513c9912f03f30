/*
 * Checks two background-task classes under Robolectric: a generic async task that passes its
 * background result, or null when the background step throws, to onAfterRefresh, and the version
 * update task that compares a server-offered version with the app's own. The App class installs
 * Npi as the application's network interface, and Npi answers the version check from the static
 * offered field, so runUpdateTask sets offered before it executes the task. Both waiting helpers
 * pair short real sleeps with idling the main looper, so results posted back to the main thread
 * are delivered before the assertions run.
 */
package com.jalrevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import com.jalrevo.core.application.BaseApplication;
import com.jalrevo.core.bean.VersionInfo;
import com.jalrevo.core.npi.BaseHttpNpi;
import com.jalrevo.core.task.BaseCommonAsyncTask;
import com.jalrevo.core.task.VersionUpdateTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTaskTest.App.class)
public class CoreTaskTest {

    /** The version the test server side offers; null offers none, "fail" makes the check throw. */
    static String offered;

    public static class Npi extends BaseHttpNpi {
        Npi(Context context) {
            super(context);
        }

        @Override
        public int setConnectTimeOut() {
            return 1000;
        }

        @Override
        public int setReadTimeOut() {
            return 1000;
        }

        @Override
        public String setCharEncode() {
            return "UTF-8";
        }

        @Override
        public VersionInfo getAppNewVersion() {
            if ("fail".equals(offered)) {
                throw new IllegalStateException("no answer");
            }
            // Only the version string changes between runs; the download address stays fixed.
            return offered == null ? null : new VersionInfo(offered, "http://127.0.0.1/app.apk");
        }
    }

    public static class App extends BaseApplication<Npi> {
        @Override
        public void onAppCreate() {
        }

        @Override
        protected Npi instanceNpi() {
            return new Npi(this);
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Polls up to 200 times with a 10 ms sleep, about two seconds in all, and idles the main
     * looper each round so callbacks posted there run; the test fails if the flag never turns
     * true.
     */
    private static void waitFor(boolean[] done) throws InterruptedException {
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done[0]);
    }

    static class Task extends BaseCommonAsyncTask<String> {
        final boolean[] done = {false};
        final boolean fail;
        /**
         * Starts as "unset" rather than null, so the failing case's assertNull proves
         * onAfterRefresh ran with null rather than never ran.
         */
        String result = "unset";

        Task(Context context, boolean fail) {
            super(context);
            this.fail = fail;
        }

        @Override
        protected String onDoInBackgound() {
            if (fail) {
                throw new IllegalStateException("broken");
            }
            return "from background";
        }

        @Override
        protected void onAfterRefresh(String result) {
            this.result = result;
            // The flag is set after the result is stored, so waitFor can only succeed once result
            // holds its final value.
            done[0] = true;
        }
    }

    @Test
    public void asyncTaskDeliversTheBackgroundResult() throws InterruptedException {
        Task ok = new Task(activity, false);
        ok.execute();
        waitFor(ok.done);
        assertEquals("from background", ok.result);

        Task failing = new Task(activity, true);
        failing.execute();
        waitFor(failing.done);
        // A throwing onDoInBackgound is expected to reach onAfterRefresh as a null result instead
        // of failing the test.
        assertNull(failing.result);
    }

    private void runUpdateTask(String version) throws InterruptedException {
        offered = version;
        VersionUpdateTask task = new VersionUpdateTask(activity, true).isShowDialog(true);
        task.execute();
        // Polls up to 100 rounds, about one second, and does not fail on a timeout; the caller's
        // assertions decide the outcome.
        for (int i = 0; i < 100 && task.getStatus() != android.os.AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle, so that a dialog or toast posted as the task finishes is shown before the
        // caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void versionUpdateShowsTheDialogOnlyForANewerVersion() throws InterruptedException {
        // "1.0" equals the app version asserted in CoreUtilTest, so the test expects no dialog,
        // only the up-to-date toast.
        runUpdateTask("1.0");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // The throwing check must not produce a dialog either; the latest dialog is still null
        // from the first run.
        runUpdateTask("fail");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // "1.0.1" is newer than "1.0", so only this run shows the dialog, and the offered version
        // appears in its message.
        runUpdateTask("1.0.1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        assertEquals("新版本：1.0.1", shadowOf(dialog).getMessage().toString());
    }
}
