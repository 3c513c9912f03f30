/*
 * Stacks two parts vertically: a row of equal-width tabs and, below it, a frame holding one pop
 * view per tab, hidden until a tab opens it. The field showing holds the open tab's index or -1.
 * Only show and onPressBack change it, and both also update which tab looks selected. setValue
 * must run before any tab can be opened or retitled.
 */
package com.xd.miyun360.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xd.miyun360.R;

import java.util.List;

/**
 * A row of filter tabs; a tab opens its list below the row, and a second tap or a choice closes it.
 */
public class ExpandTabView extends LinearLayout {

	private final LinearLayout tabs;
	private final FrameLayout popups;
	/**
	 * -1 means no list is open; isPopShowing reads this.
	 */
	private int showing = -1;

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.expand_tab_item_height)));
		popups = new FrameLayout(context);
		popups.setVisibility(GONE);
		addView(popups, new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.expand_tab_eara_height)));
	}

	public void setValue(List<String> titles, List<View> popViews) {
		tabs.removeAllViews();
		popups.removeAllViews();
		// titles and popViews are paired by index, so popViews needs at least as many entries as
		// titles.
		for (int i = 0; i < titles.size(); i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setText(titles.get(i));
			tab.setBackgroundResource(R.drawable.expand_tab_selector);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the open tab closes it; tapping another tab switches straight to its
					// list without closing first.
					if (showing == index) {
						onPressBack();
					} else {
						show(index);
					}
				}
			});
			tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			popups.addView(popViews.get(i));
		}
	}

	private void show(int index) {
		showing = index;
		// Only the child at index is made visible, so the order of children in popups must match
		// the order of tabs, as setValue adds them.
		for (int i = 0; i < popups.getChildCount(); i++) {
			popups.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
		}
		popups.setVisibility(VISIBLE);
		setChecked(index);
	}

	/** Closes the open list. */
	public void onPressBack() {
		showing = -1;
		popups.setVisibility(GONE);
		setChecked(-1);
	}

	/** Marks the tab as the one chosen; -1 marks none. */
	public void setChecked(int tabIndex) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setSelected(i == tabIndex);
		}
	}

	/**
	 * tabIndex must name an existing tab; the cast holds because setValue adds only TextViews.
	 */
	public void setTitle(String text, int tabIndex) {
		((TextView) tabs.getChildAt(tabIndex)).setText(text);
	}

	public boolean isPopShowing() {
		return showing >= 0;
	}
}
