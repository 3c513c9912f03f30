/*
 * Installs itself as the process-wide handler for uncaught exceptions, logs each one through
 * CorePreferences.ERROR, then passes it on to the handler that was installed before init ran.
 */
package com.jalrevo.core.crashreport;

import android.content.Context;

import com.jalrevo.core.constant.CorePreferences;

/**
 * In debug builds, logs every uncaught exception before the default handler ends the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The previous handler must be saved before this one is installed, or it could not be
        // reached afterwards.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        CorePreferences.ERROR("uncaught exception in " + thread.getName(), ex);
        // Forwarding keeps the usual crash handling; if no handler existed before, the exception
        // is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
