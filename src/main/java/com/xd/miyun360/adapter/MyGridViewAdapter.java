/*
 * Feeds a grid of navigation entries from a list of ChannelItemBean, showing each node name beside
 * an image loaded from the base URL plus the item's image path. The list is the caller's own
 * reference, and rows are recycled through a ViewHolder kept in the view tag.
 */
package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.ChannelItemBean;
import com.xd.miyun360.url.UrlCommon;

import java.util.List;

/**
 * 九宫格导航条的适配器
 * 
 * */

public class MyGridViewAdapter extends BaseAdapter{
	
	private List<ChannelItemBean> ciBean;
	private Context context;
	private LayoutInflater inflater;
	
	
	/**
	 * Keeps the given list by reference, so the caller's later changes show up after
	 * notifyDataSetChanged; the inflater is built once here and reused by getView.
	 */
	public MyGridViewAdapter(List<ChannelItemBean> ciBean, Context context) {
		super();
		this.ciBean = ciBean;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		
		return ciBean!=null?ciBean.size():0;
	}

	@Override
	public Object getItem(int position) {
		return ciBean.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the row position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_index_grid, null);
			
			viewHolder = new ViewHolder();
			
			viewHolder.title = (TextView)convertView.findViewById(R.id.item_indexgrid_txt);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.item_indexgrid_img);
			
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.title.setText(ciBean.get(position).getNodeName());
		// The image path is appended to UrlCommon.BASIC_URL_C as is, so getImgUrl must hold a path
		// relative to that base.
		ImageUtil.getInstance(context).displayImage(UrlCommon.BASIC_URL_C+ciBean.get(position).getImgUrl(), viewHolder.image, null);
		
		return convertView;
	}
	
	private class ViewHolder{
		public ImageView image;
		public TextView title;
	}

}
