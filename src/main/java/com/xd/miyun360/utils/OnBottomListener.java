/*
 * Callback with one method, onBottom(), through which a component notifies its listener.
 */
package com.xd.miyun360.utils;

public interface OnBottomListener {

    void onBottom();
}
