package com.xd.miyun360.TimeUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel that the wheel listeners name; no screen shows one.
 */
public class WheelView extends View {

	/**
	 * Only the XML constructor exists, so the view can be inflated but not built in code.
	 */
	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
