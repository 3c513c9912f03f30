/*
 * Inflates a layout with two lists and fills the left one with the names of the given categories.
 * A tap on the left builds a new adapter for the right list from that category's children. A tap
 * on the right passes this view, the parent category and the child to the listener. The category
 * list is stored as given and read by position at tap time, so it must keep its order while the
 * view is shown.
 */
package com.xd.miyun360.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.xd.miyun360.R;
import com.xd.miyun360.adapter.TextAdapter;
import com.xd.miyun360.bean.Category;

import java.util.List;

/**
 * Two lists side by side: a category on the left shows its children on the right, and a child
 * reports the pair.
 */
public class TwoChildPop extends RelativeLayout {

	public interface OnSelectListener {
		void getValue(View view, Category first, Category second);
	}

	private final List<Category> categories;
	private final ListView children;
	private OnSelectListener mOnSelectListener;

	public TwoChildPop(Context context, List<Category> categories) {
		super(context);
		this.categories = categories;
		LayoutInflater.from(context).inflate(R.layout.view_pop_two_child, this, true);
		children = (ListView) findViewById(R.id.listView2);
		TextAdapter first = new TextAdapter(context, names(categories),
				R.drawable.choose_eara_item_selector, R.drawable.choose_eara_item_selector);
		first.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				// position indexes the given list, which is in the same order as the names shown
				// on the left.
				showChildren(categories.get(position));
			}
		});
		((ListView) findViewById(R.id.listView)).setAdapter(first);
	}

	private void showChildren(final Category parent) {
		// A category with no children gives an empty right list, since names turns null into zero
		// entries.
		final List<Category> list = parent.getChild_categories();
		TextAdapter second = new TextAdapter(getContext(), names(list),
				R.drawable.choose_eara_item_selector, R.drawable.choose_eara_item_selector);
		second.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				if (mOnSelectListener != null) {
					// parent and list are captured for each call, so a later left tap sets a new
					// adapter rather than changing this one.
					mOnSelectListener.getValue(TwoChildPop.this, parent, list.get(position));
				}
			}
		});
		children.setAdapter(second);
	}

	private static String[] names(List<Category> list) {
		// Null becomes an empty array; otherwise there is one name per category, in order.
		String[] names = new String[list == null ? 0 : list.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = list.get(i).getC_name();
		}
		return names;
	}

	public void setOnSelectListener(OnSelectListener listener) {
		mOnSelectListener = listener;
	}
}
