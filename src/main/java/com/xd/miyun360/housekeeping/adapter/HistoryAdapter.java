/*
 * Lists NowOrders entries as history rows, appended through addDataToList. Each row shows the
 * address, service name, a formatted date and a cancelled or finished label. Rows are recycled
 * through a ViewHolder set as the view tag. getItem and getItemId carry no data and return null
 * and 0.
 */
package com.xd.miyun360.housekeeping.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xd.miyun360.R;
import com.xd.miyun360.housekeeping.bean.NowOrders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends BaseAdapter {
	private Context context;
	private List<NowOrders> hist = new ArrayList<NowOrders>();

	// 清空内存
	public void clearDateInList() {
		// Empties the list without notifying, so the redraw waits for the next addDataToList or
		// refresh.
		if (hist != null)
			hist.removeAll(hist);
	}

	public HistoryAdapter(Context c) {
		this.context = c;
	}

	@Override
	public int getCount() {
		return hist == null ? 0 : hist.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	class ViewHolder {
		TextView address;
		TextView time;
		TextView name;
		TextView processing_state;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_history, null);
			holder = new ViewHolder();
			holder.address = (TextView) convertView
					.findViewById(R.id.his_address);
			holder.name = (TextView) convertView.findViewById(R.id.his_baojie);
			holder.time = (TextView) convertView.findViewById(R.id.his_time);
			holder.processing_state = (TextView) convertView
					.findViewById(R.id.his_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NowOrders d = hist.get(position);
		// getServiceTime must be an epoch-millisecond string. It is turned into a Date and
		// formatted as yyyy-MM-dd in the device's default time zone, so "0" shows as 1970-01-01
		// under UTC. A non-numeric string makes parseLong throw.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String str_time = formatter.format(new Date(Long.parseLong(d
				.getServiceTime())));
		holder.address.setText(d.getLocation());
		holder.name.setText(d.getServiceName());
		holder.time.setText(str_time);
		// Only status 2 counts as cancelled; every other status value is shown as finished.
		if (d.getStatus() == 2) {
			// 已取消
			holder.processing_state.setText("已取消");
		} else {
			// 已完成
			holder.processing_state.setText("已完成");
		}
		return convertView;
	}

	public void addDataToList(List<NowOrders> data) {
		// Appends the new orders after the ones already held and redraws the list.
		hist.addAll(data);
		notifyDataSetChanged();
	}
}
