/*
 * Lists POI search results, held as maps with "name" and "address" entries, and shows a check
 * image on the row whose name equals the selected name. setName changes the selection and redraws,
 * so the mark moves without reloading any data. addDataToList appends and redraws, while
 * clearDateInList empties the list without redrawing. The inflater is created once in the
 * constructor, and rows are recycled through the Hooker holder.
 */
package com.xd.miyun360.housekeeping.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xd.miyun360.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * poi搜索信息适配器
 */
public class PoiAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	/**
	 * The selected POI name, compared against each row. It must not be null, because getView calls
	 * equals on it.
	 */
	String name;

	public PoiAdapter(Context context, String name) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.name = name;
	}

	// 清空内存
	public void clearDateInList() {
		if (list != null)
			list.removeAll(list);
	}

	// 添加数据
	public void addDataToList(List<HashMap<String, Object>> l) {
		list.addAll(l);
		notifyDataSetChanged();
	}

	/**
	 * 获得当前item对应的数据数据为HashMap<String,Object>类型
	 */
	public HashMap<String, Object> getItemdata(int position) {

		// The index used is position minus one, so position 1 returns the first entry. An empty
		// list returns null for any position.
		return list.size() > 0 ? list.get(position - 1) : null;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getItemdata, this indexes the list directly, so position 0 is the first entry.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setName(String name) {
		this.name = name;
		notifyDataSetChanged();
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hooker hooker = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_poi, null);
			hooker = new Hooker();
			hooker.name = (TextView) convertView.findViewById(R.id.name);
			hooker.address = (TextView) convertView.findViewById(R.id.address);
			hooker.hookimage = (ImageView) convertView
					.findViewById(R.id.selected_iv);
			convertView.setTag(hooker);
		} else {
			hooker = (Hooker) convertView.getTag();
		}
		// Both branches fill the name and address the same way; only the check image's visibility
		// depends on the match. Each map must hold non-null "name" and "address" values, or
		// toString throws.
		if (name.equals(list.get(position).get("name").toString())) {
			hooker.hookimage.setVisibility(View.VISIBLE);
			hooker.name.setText(list.get(position).get("name").toString());
			hooker.address.setText(list.get(position).get("address").toString());

		} else {
			hooker.hookimage.setVisibility(View.GONE);
			hooker.name.setText(list.get(position).get("name").toString());
			hooker.address.setText(list.get(position).get("address").toString());
		}

		return convertView;
	}

	/**
	 * Static holder for one row's views, stored as the row's tag.
	 */
	private static class Hooker {
		public TextView name;
		public TextView address;
		public ImageView hookimage;
	}

}
