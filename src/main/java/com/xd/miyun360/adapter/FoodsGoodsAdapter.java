/*
 * Lists a merchant's products with their name and a "¥" price. getCount() limits the rows to FIRST
 * until setShowNum(true) is called, and setShowNum(false) collapses the list again.
 */
package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.core.util.ViewHolder;
import com.jalrevo.core.view.BaseDataAdapter;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.FoodsProductBean;

import java.util.List;

/**
 * A merchant's products: the first three, or all of them once asked to show them all.
 */
public class FoodsGoodsAdapter extends BaseDataAdapter<FoodsProductBean> {

	/**
	 * The number of rows shown while the list is collapsed.
	 */
	private static final int FIRST = 3;

	private boolean showAll;

	public FoodsGoodsAdapter(Context context) {
		super(context);
	}

	public void addDataToList(List<FoodsProductBean> data) {
		addToFoot(data);
	}

	/**
	 * notifyDataSetChanged makes the list ask getCount() again, so the extra rows appear or
	 * disappear at once.
	 */
	public void setShowNum(boolean showAll) {
		this.showAll = showAll;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// For example, 5 products show 3 rows collapsed and 5 expanded, while 2 products show 2
		// rows either way.
		return showAll ? mData.size() : Math.min(FIRST, mData.size());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_foods_goods, null);
		}
		ViewHolder.<TextView>getView(convertView, R.id.item_name).setText(getItem(position).getProductName());
		ViewHolder.<TextView>getView(convertView, R.id.item_foods_price).setText("¥" + getItem(position).getPrice());
		return convertView;
	}
}
