/*
 * Gives the library a single lazily created settings object and a static error logger that writes
 * to Android's log under one fixed tag.
 */
package com.jalrevo.core.constant;

import android.content.Context;
import android.util.Log;

/**
 * The core library's shared settings and its error log.
 */
public class CorePreferences {

    private static final String TAG = "jalrevo.core";
    private static CorePreferences instance;

    private CorePreferences() {
    }

    /**
     * Only the first call creates the instance; the context is not used, and later calls return
     * the same object.
     */
    public static synchronized CorePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new CorePreferences();
        }
        return instance;
    }

    public static void ERROR(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
