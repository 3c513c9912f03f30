package com.xd.miyun360.view.date;

/**
 * Dismiss event interface
 */
public interface OnDismissListener {

	/**
	 * Receives the dismissed object; its type depends on the caller.
	 */
	public void onDismiss(Object object);
}
