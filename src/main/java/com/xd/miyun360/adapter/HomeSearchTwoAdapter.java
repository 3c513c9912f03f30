/*
 * Shows search result categories, each as a name plus its result count followed by "条信息". Data
 * comes in through addDataToList, which appends and refreshes. clearDateInList empties the list
 * without refreshing.
 */
package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xd.miyun360.R;
import com.xd.miyun360.bean.HomeSearchTwoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class HomeSearchTwoAdapter extends BaseAdapter{

	private Context mContext;
	private List<HomeSearchTwoBean> tasks = new ArrayList<HomeSearchTwoBean>();
	FinalBitmap fb;
	double num = 0;
	public static HashMap<Integer, Boolean> isSelected;

	public HomeSearchTwoAdapter(Context context) {
		this.mContext = context;
		fb = FinalBitmap.create(context);

	}

	public void addDataToList(List<HomeSearchTwoBean> beans) {
		this.tasks.addAll(beans);
		this.notifyDataSetChanged();
	}
	
	public void clearDateInList() {
		if (tasks != null) {
			// Removing the list from itself empties it; the view is not notified, so the caller
			// must refresh.
			tasks.removeAll(tasks);
		}
	}
	
	@Override
	public int getCount() {
		return tasks == null ? 0 : tasks.size();
	}

	@Override
	public HomeSearchTwoBean getItem(int position) {
		
		// There is no empty-list check here, so an out-of-range position throws
		// IndexOutOfBoundsException.
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder	holder;
		if (convertView == null) {
			holder=new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_search_two, null, false);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.num = (TextView) convertView.findViewById(R.id.num);
			
			convertView.setTag(holder);
		} else {
			holder=(ViewHolder)convertView.getTag();
		}
		
		HomeSearchTwoBean bean = tasks.get(position);
		holder.title.setText(bean.getName());
		
		// The count is joined straight to the text, so a count of 12 shows "12条信息".
		holder.num.setText(bean.getCount()+"条信息");
		return convertView;
	}
	/**
	 * Holds the two text views so findViewById runs only when a row is first inflated.
	 */
	private class ViewHolder {
		TextView title;
		TextView num;
	}

}
