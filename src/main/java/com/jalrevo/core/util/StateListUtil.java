/*
 * Builds selector-style StateListDrawable and ColorStateList objects in code from resource ids for
 * the normal, pressed, focused and selected states. An id of 0 or less gives no drawable or color
 * for that state. The two-id overloads use one resource for all three non-normal states.
 */
package com.jalrevo.core.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.Arrays;

/**
 * 设计与 <selector></selector>
 * 
 */
public class StateListUtil {

	public static StateListDrawable getDrawable(Context context, int idNormal,
			int idPressed, int idFocused, int idSelected) {
		StateListDrawable drawable = new StateListDrawable();
		Drawable drawablePresed = idPressed <= 0 ? null : context
				.getResources().getDrawable(idPressed);
		Drawable drawableFocused = idFocused <= 0 ? null : context
				.getResources().getDrawable(idFocused);
		Drawable drawableSelected = idSelected <= 0 ? null : context
				.getResources().getDrawable(idSelected);

		// States are matched in the order added, so pressed wins over focused, and focused over
		// selected, when several apply.
		drawable.addState(new int[] { android.R.attr.state_pressed },
				drawablePresed);

		drawable.addState(new int[] { android.R.attr.state_focused },
				drawableFocused);

		drawable.addState(new int[] { android.R.attr.state_selected },
				drawableSelected);

		// Added last so the specific states are tried before the normal one.
		drawable.addState(new int[] { 0 }, context.getResources().getDrawable(
				idNormal));

		return drawable;
	}

	public static StateListDrawable getDrawable(Context context, int idNormal,
			int idAbnormal) {
		return getDrawable(context, idNormal, idAbnormal, idAbnormal,
				idAbnormal);
	}

	public static ColorStateList getColor(Context context, int idNormal,
			int idPressed, int idFocused, int idSelected) {
		// At most three optional states plus the normal one, hence four slots; index counts the
		// optional states actually added.
		int[] colors = new int[4];
		int[][] states = new int[4][];
		int index = 0;

		if (idPressed > 0) {
			colors[index] = context.getResources().getColor(idPressed);
			states[index] = new int[] { android.R.attr.state_pressed };
			index++;
		}

		if (idFocused > 0) {
			colors[index] = context.getResources().getColor(idFocused);
			states[index] = new int[] { android.R.attr.state_focused };
			index++;
		}

		if (idSelected > 0) {
			colors[index] = context.getResources().getColor(idSelected);
			states[index] = new int[] { android.R.attr.state_selected };
			index++;
		}

		// The empty state set matches anything, so it must come last. Unused trailing slots are
		// cut off.
		colors[index] = context.getResources().getColor(idNormal);
		states[index] = new int[] {};

		// For example, with only idPressed set, index ends at 1 and both arrays are cut to two
		// entries: pressed, then normal.
		ColorStateList colorList = new ColorStateList(Arrays.copyOf(states, index + 1), Arrays.copyOf(colors, index + 1));

		return colorList;
	}

	public static ColorStateList getColor(Context context, int idNormal,
			int idAbnormal) {
		return getColor(context, idNormal, idAbnormal, idAbnormal, idAbnormal);
	}

}
