/*
 * Builds a fixed set of focus tiles from four parallel arrays when it is constructed. Each tile
 * shows a drawable resource and three text lines. There are no methods to add or clear items, so
 * the data never changes after construction.
 */
package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xd.miyun360.R;
import com.xd.miyun360.bean.FocusImgBean;

import java.util.ArrayList;
import java.util.List;

public class HorizontalListViewAdapter extends BaseAdapter {

	private List<FocusImgBean> tasks;
	private LayoutInflater inflater;

	public HorizontalListViewAdapter(int[] image, String[] title,
			String[] title2, String[] title3, Context context) {

		inflater = LayoutInflater.from(context);
		tasks = new ArrayList<FocusImgBean>();

		// The loop runs image.length times, so every title array must be at least that long or an
		// ArrayIndexOutOfBoundsException is thrown; extra entries are ignored.
		for (int i = 0; i < image.length; i++) {
			FocusImgBean task = new FocusImgBean(image[i], title[i], title2[i],
					title3[i]);
			tasks.add(task);
		}
	}

	@Override
	public int getCount() {
		return tasks != null ? tasks.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is simply the position.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_focus_grid, null);
			viewHolder = new ViewHolder();

			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.item_indexgrid_img);
			viewHolder.name = (TextView) convertView.findViewById(R.id.name);
			viewHolder.content1 = (TextView) convertView
					.findViewById(R.id.content1);
			viewHolder.content2 = (TextView) convertView
					.findViewById(R.id.content2);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.name.setText(tasks.get(position).getTitle());
		viewHolder.content1.setText(tasks.get(position).getTitle2());
		viewHolder.content2.setText(tasks.get(position).getTitle3());
		// The image is set as the view's background resource, not as its source image.
		viewHolder.image
				.setBackgroundResource(tasks.get(position).getImageId());

		return convertView;
	}

	/**
	 * Holds the tile's views so findViewById runs only when a tile is first inflated.
	 */
	private class ViewHolder {
		ImageView image;
		TextView name;
		TextView content1;
		TextView content2;
	}
}
