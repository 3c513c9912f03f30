package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrevo.core.util.ViewHolder;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.FoodsProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A merchant's products: the first three, or all of them once asked to show them all.
 */
public class FoodsGoodsAdapter extends BaseAdapter {

	private static final int FIRST = 3;

	private final Context context;
	private final List<FoodsProductBean> list = new ArrayList<FoodsProductBean>();
	private boolean showAll;

	public FoodsGoodsAdapter(Context context) {
		this.context = context;
	}

	public void addDataToList(List<FoodsProductBean> data) {
		if (data != null) {
			list.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void setShowNum(boolean showAll) {
		this.showAll = showAll;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return showAll ? list.size() : Math.min(FIRST, list.size());
	}

	@Override
	public FoodsProductBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_foods_goods, null);
		}
		ViewHolder.<TextView>getView(convertView, R.id.item_name).setText(list.get(position).getProductName());
		ViewHolder.<TextView>getView(convertView, R.id.item_foods_price).setText("¥" + list.get(position).getPrice());
		return convertView;
	}
}
