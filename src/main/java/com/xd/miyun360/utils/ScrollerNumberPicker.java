/*
 * A single-choice list that keeps its own copy of the choices and the index of the chosen one.
 * setData should come before setDefault or getSelectedText, because the index is read against that
 * copy. A tap selects the row, then calls the listener's selecting and endSelect one after the
 * other with the same position and text.
 */
package com.xd.miyun360.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices of which one is selected; choosing one reports it while it is chosen and when
 * the choice ends.
 */
public class ScrollerNumberPicker extends ListView {

	public interface OnSelectListener {
		void endSelect(int id, String text);

		void selecting(int id, String text);
	}

	private final List<String> data = new ArrayList<String>();
	/**
	 * Index into data; it stays 0 until setDefault or a tap changes it.
	 */
	private int selected;
	private OnSelectListener onSelectListener;

	public ScrollerNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setDefault(position);
				if (onSelectListener != null) {
					onSelectListener.selecting(position, getSelectedText());
					onSelectListener.endSelect(position, getSelectedText());
				}
			}
		});
	}

	public void setData(List<String> list) {
		data.clear();
		data.addAll(list);
		// The adapter shows the field's own copy, so later changes to the caller's list do not
		// reach the rows.
		setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, data));
	}

	public void setDefault(int index) {
		selected = index;
		setItemChecked(index, true);
	}

	public int getSelected() {
		return selected;
	}

	public String getSelectedText() {
		// An empty list gives an empty string instead of reading data at index selected.
		return data.isEmpty() ? "" : data.get(selected);
	}

	public String getListSize() {
		return String.valueOf(data.size());
	}

	public void setOnSelectListener(OnSelectListener listener) {
		onSelectListener = listener;
	}
}
