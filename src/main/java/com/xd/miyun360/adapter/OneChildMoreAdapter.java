/*
 * Renders Category rows for either of two list levels, with the level chosen by the isfirstView
 * flag, which must be set through setfirstView before the rows are drawn. On the first level each
 * row shows its default child as a subtitle. On the other level the subtitle is hidden and the
 * title gets the selected background when it matches the default child.
 */
package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.core.adapter.BaseListAdapter;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.Category;

public class OneChildMoreAdapter extends BaseListAdapter<Category> {

	private int normalDrawbleId=R.drawable.choose_eara_item_selector;
	private int selectedDrawble_Id=R.drawable.choose_eara_item_selector;
	private boolean isfirstView=false;//判断一级分类的listview还是二级分类的listview
	public boolean isfirstView() {
		return isfirstView;
	}
	public void setfirstView(boolean isfirstView) {
		this.isfirstView = isfirstView;
	}

	public OneChildMoreAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_one_child_more, null);
			viewHolder.tv_title = (TextView)convertView.findViewById(R.id.item_one_child_more_title);
			viewHolder.tv_content = (TextView)convertView.findViewById(R.id.item_one_child_more_content);
			convertView.setTag(viewHolder);}
		else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		viewHolder.tv_title.setText(getItem(position).getC_name());
		if(isfirstView){
			viewHolder.tv_content.setVisibility(View.VISIBLE);
			viewHolder.tv_content.setText(getItem(position).getDefault_child());
		}else {
			viewHolder.tv_content.setVisibility(View.GONE);
			// A row counts as selected when its default child equals its own name; a null default
			// child always gives the normal background.
			if(getItem(position).getDefault_child()!=null && getItem(position).getDefault_child().equals(getItem(position).getC_name())){
				viewHolder.tv_title.setBackgroundResource(selectedDrawble_Id);
			}else{
				viewHolder.tv_title.setBackgroundResource(normalDrawbleId);
			}
		}
		// Padding is reapplied after the background because setting a background drawable can
		// replace a view's padding.
		viewHolder.tv_title.setPadding(20, 0, 0, 0);
		return convertView;
	}
	
	private class ViewHolder{
		TextView tv_title;
		TextView tv_content;
	}
}
