package com.jalrevo.core.listener;

/**
 * Marks a screen part that holds a stateful layout, a pull-to-refresh layout and an adapter.
 */
public interface PullableCallback {
}
