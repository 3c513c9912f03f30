/*
 * Declares a one-method callback that receives a touch MotionEvent.
 */
package com.jalrevo.core.view.pullableview;

import android.view.MotionEvent;

public interface EventCallback {

    void onEvent(MotionEvent ev);
}
