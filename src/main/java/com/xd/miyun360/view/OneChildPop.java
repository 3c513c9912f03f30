/*
 * Shows a flat list of category names and, on a tap, remembers the tapped name and passes the
 * matching Category to the OnSelectListener. init copies the names into items before building the
 * adapter, so items and categories share indexes and a tapped position picks from both.
 */
package com.xd.miyun360.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.xd.miyun360.R;
import com.xd.miyun360.adapter.TextAdapter;
import com.xd.miyun360.bean.Category;

import java.util.ArrayList;
import java.util.List;

public class OneChildPop extends RelativeLayout {

	private ListView mListView;

	private OnSelectListener mOnSelectListener;
	private TextAdapter adapter;
	private String items[] = null;
	/**
	 * Constructors other than the List one keep this empty list, so their popup shows no rows.
	 */
	private List<Category> categories = new ArrayList<Category>();

	/**
	 * Returned by getShowText; starts as this value or the one passed to the String constructor,
	 * then follows the last tapped name.
	 */
	private String showText = "item1";

	public String getShowText() {
		return showText;
	}

	/**
	 * Built once in init; later changes to the categories list are not reflected in items or the
	 * adapter.
	 */
	private void getTextContent() {
		items = new String[categories.size()];
		for (int i = 0; i < categories.size(); i++) {
			items[i] = categories.get(i).getC_name();
		}
	}

	public interface OnSelectListener {
		public void getValue(View view, Category category);
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	public OneChildPop(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public OneChildPop(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public OneChildPop(Context context, String showText) {
		super(context);
		this.showText = showText;
		init(context);
	}

	public OneChildPop(Context context, List<Category> categories) {
		super(context);
		this.categories = categories;
		init(context);
	}

	public OneChildPop(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		getTextContent();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_distance, this, true);
		setBackgroundResource(R.drawable.choose_eara_item_selector);

		mListView = (ListView) findViewById(R.id.listView);

		adapter = new TextAdapter(context, items,
				R.drawable.choose_eara_item_selector,
				R.drawable.choose_eara_item_selector);
		adapter.setTextSize(14f);
		mListView.setAdapter(adapter);
		adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View v, int postion) {
				// showText only changes when a listener is set, so without one getShowText keeps
				// the initial value.
				if (mOnSelectListener != null) {
					showText = items[postion];
					mOnSelectListener.getValue(OneChildPop.this,
							categories.get(postion));
				}
			}
		});
	}

}
