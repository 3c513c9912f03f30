/*
 * Feeds a service grid from GetIndex records that callers append with addDataToList, with at most
 * nine cells. When eight or more services are held, position 8 is a fixed "查看更多" tile with a local
 * drawable instead of a service. Every other cell shows a service name and an image loaded from
 * the picture base URL. Recycled cells reuse a ViewHolder kept as the view tag.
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
import com.xd.miyun360.housekeeping.bean.GetIndex;
import com.xd.miyun360.url.UrlCommen;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class GridViewAdapter extends BaseAdapter {
	private Context context;
	private List<GetIndex> services = new ArrayList<GetIndex>();

	public GridViewAdapter(Context context) {
		this.context = context;
	}

	// 添加数据
	public void addDataToList(List<GetIndex> data) {
		// Appends to the items already held rather than replacing them, then redraws. To replace
		// the items, call clearDateInList first.
		services.addAll(data);
		notifyDataSetChanged();
	}

	// 清空内存
	public void clearDateInList() {
		// Empties the list without notifying, so the grid keeps showing the old cells until the
		// next refresh.
		if (services != null)
			services.removeAll(services);
	}

	@Override
	public int getCount() {
		// Fewer than eight services give one cell each, and eight or more give exactly nine. For 5
		// services the count is 5. For 12 it is 9: positions 0 to 7 show the first eight services
		// and position 8 shows the more tile.
		return services != null && services.size() < 8 ? services.size()
				: services != null && services.size() > 7 ? 9 : 0;
	}

	@Override
	public Object getItem(int position) {
		return services.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		public TextView title, publish_state;
		public ImageView image;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_house_index_grid, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView
					.findViewById(R.id.item_indexgrid_txt);
			holder.image = (ImageView) convertView
					.findViewById(R.id.item_indexgrid_img);
			holder.publish_state = (TextView) convertView
					.findViewById(R.id.publish_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Position 8 exists only when the count is 9, so this branch always draws the more tile.
		if (position == 8) {
			holder.title.setText("查看更多");
			holder.image.setImageResource(R.drawable.home_gdfw);
		} else {
			holder.title.setText(services.get(position).getServiceName());
			// If a service image fails to load, the ic_launcher drawable is shown instead.
			FinalBitmap bitmap = FinalBitmap.create(context);
			bitmap.configLoadfailImage(R.drawable.ic_launcher);
			bitmap.display(holder.image,
					UrlCommen.BASIC_PIC_URL
							+ services.get(position).getServiceImage());
		}

		return convertView;
	}
}
