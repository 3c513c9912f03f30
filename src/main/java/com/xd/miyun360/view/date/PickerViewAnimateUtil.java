package com.xd.miyun360.view.date;

import android.view.Gravity;

import com.xd.miyun360.R;

/**
 * Animation utility
 */
public class PickerViewAnimateUtil {
	private static final int INVALID = -1;

	/**
	 * Get animation resource
	 * 
	 * @param gravity
	 *            Gravity
	 * @param isInAnimation
	 *            Whether is "IN" animation
	 * @return the animation resource id, or -1 if the gravity is not supported
	 */
	public static int getAnimationResource(int gravity, boolean isInAnimation) {
		// Only bottom gravity has slide animations; any other gravity returns INVALID, so callers
		// must check for -1.
		switch (gravity) {
		case Gravity.BOTTOM:
			return isInAnimation ? R.anim.slide_in_bottom
					: R.anim.slide_out_bottom;
		}
		return INVALID;
	}
}
