/*
 * Builds one TextView per string and gives the row at index selected the selectedDrawable
 * background. A tap sets selected, redraws every row, then calls the listener if one is set.
 * Because selected starts at -1, no row is highlighted until the first tap.
 */
package com.xd.miyun360.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of plain text; a tap marks the row as chosen and reports its position.
 */
public class TextAdapter extends BaseAdapter {

	public interface OnItemClickListener {
		void onItemClick(View v, int position);
	}

	private final Context context;
	private final String[] items;
	private final int selectedDrawable;
	private final int normalDrawable;
	/**
	 * In scaled pixels; a new size applies only to rows bound after the change.
	 */
	private float textSize = 14f;
	/**
	 * -1 matches no position, so nothing looks chosen at first.
	 */
	private int selected = -1;
	private OnItemClickListener listener;

	public TextAdapter(Context context, String[] items, int selectedDrawable, int normalDrawable) {
		this.context = context;
		this.items = items;
		this.selectedDrawable = selectedDrawable;
		this.normalDrawable = normalDrawable;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public String getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled view can be cast back to TextView because this adapter only ever returns
		// TextViews.
		TextView text = convertView == null ? new TextView(context) : (TextView) convertView;
		// The padding is in raw pixels, not dp.
		text.setPadding(24, 20, 24, 20);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		text.setText(items[position]);
		text.setBackgroundResource(position == selected ? selectedDrawable : normalDrawable);
		text.setSelected(position == selected);
		// The click listener is set again on every bind, so the position it holds always matches
		// the row's current item.
		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selected = position;
				// Redrawing all rows moves the highlight off the row that was chosen before.
				notifyDataSetChanged();
				// The listener is optional; without one, a tap only moves the highlight.
				if (listener != null) {
					listener.onItemClick(v, position);
				}
			}
		});
		return text;
	}
}
