package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * An adapter whose rows are laid one under the other in a LinearLayout (for lists inside a scroll
 * view); a tap on a row reports its position.
 */
public abstract class LinearLayoutBaseAdapter {

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	private final List<? extends Object> list;

	public LinearLayoutBaseAdapter(Context context, List<? extends Object> list) {
		this.list = list;
	}

	public int getCount() {
		return list == null ? 0 : list.size();
	}

	public abstract View getView(int position);

	/** Puts a row for each item into the layout, in place of what it held. */
	public void fill(LinearLayout layout, final OnItemClickListener listener) {
		// Cleared first so a second fill does not add the rows again.
		layout.removeAllViews();
		for (int i = 0; i < getCount(); i++) {
			// A final copy of i for the listener, so each row reports its own position.
			final int position = i;
			View row = getView(i);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(v, position);
				}
			});
			layout.addView(row);
		}
	}
}
