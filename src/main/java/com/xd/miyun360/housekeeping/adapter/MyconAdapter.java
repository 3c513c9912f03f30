/*
 * Shows ListCou coupons in myconpous rows, one per coupon. Each row shows the service name, the
 * price, and the start and end times exactly as stored, with no date formatting. Data only grows
 * through AddData, and no method clears it.
 */
package com.xd.miyun360.housekeeping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xd.miyun360.R;
import com.xd.miyun360.housekeeping.bean.ListCou;

import java.util.ArrayList;
import java.util.List;

public class MyconAdapter extends BaseAdapter {
	private Context context;
	private List<ListCou> data = new ArrayList<ListCou>();

	public MyconAdapter(Context c) {
		this.context = c;
	}

	@Override
	public int getCount() {
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the ListCou at that position; a position out of range throws from List.get.
		return data != null ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void AddData(List<ListCou> data) {
		// Null or empty input is ignored and causes no redraw. Otherwise the coupons are appended
		// after the existing ones and the list redraws.
		if (data != null && data.size() > 0) {
			this.data.addAll(data);
			notifyDataSetChanged();
		}
	}

	class ViewHolder {
		TextView name;
		TextView money;
		TextView start;
		TextView end;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.myconpous, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.money = (TextView) convertView.findViewById(R.id.money);
			holder.start = (TextView) convertView.findViewById(R.id.start);
			holder.end = (TextView) convertView.findViewById(R.id.end);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ListCou c = data.get(position);
		holder.name.setText(c.getServiceName());
		holder.money.setText(c.getPrice());
		// The times are shown as stored, unlike the date-formatted text in ListcouAdapter.
		holder.start.setText(c.getStartTime());
		holder.end.setText(c.getEndTime());
		return convertView;
	}
}
