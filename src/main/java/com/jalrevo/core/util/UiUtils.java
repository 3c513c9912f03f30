/*
 * Static helpers for a short toast and for turning dp into pixels.
 */
package com.jalrevo.core.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Small UI helpers: toasts and dp to px.
 */
public class UiUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. Example: 3 dp at density 1.5
     * gives 4.5 + 0.5 = 5.0, so 5 px.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
