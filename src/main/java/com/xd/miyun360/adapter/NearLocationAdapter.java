/*
 * Lists nearby Baidu Poi entries by name, one TextView per row, using the caller's list directly
 * as backing data. addList and clearDateInList change that same list and then refresh the view.
 */
package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.location.Poi;
import com.xd.miyun360.R;

import java.util.List;

public class NearLocationAdapter extends BaseAdapter {

	private Context context;

	private List<Poi> mPoi;
	
	
	
	/**
	 * The list is not copied, so it must be non-null and mutable for addList and clearDateInList
	 * to work.
	 */
	public NearLocationAdapter(Context context, List<Poi> mPoi) {
		super();
		this.context = context;
		this.mPoi = mPoi;
	}
	@Override
	public int getCount() {
		return mPoi != null ? mPoi.size() : 0;
	}

	@Override
	public Poi getItem(int position) {
		return mPoi.get(position);
	}
	
	public void addList(List<Poi> list) {
		if (list.size() > 0) {
			mPoi.addAll(list);
			notifyDataSetChanged();
		}
	}
	
	public void clearDateInList() {

		mPoi.clear();
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh ;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_near_location, null);
			
			vh = new ViewHolder();
			
			vh.name = (TextView) convertView.findViewById(R.id.item_near_location);
			
			convertView.setTag(vh);
		}
		else {
			vh = (ViewHolder) convertView.getTag();
		}
		
		// String.valueOf turns a null name into the text "null" instead of throwing.
		vh.name.setText(new StringBuilder(String.valueOf(mPoi.get(position).getName())).toString() );
		
		return convertView;
	}
	
	class ViewHolder{
		TextView name;
	}

}
