/*
 * Backs a list of the user's own posts, where each FriendBean row shows a first image, title,
 * body, formatted creation time, like and reply counts, and a bracketed node name. addList appends
 * rows and clearList removes them, and each refreshes the list only when it changed something.
 * getView reuses inflated rows through a ViewHolder kept in the view tag.
 */
package com.xd.miyun360.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.MineFabuActivity;
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.tool.DateTools;
import com.xd.miyun360.url.UrlCommon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * 我的发布界面
 * **/

public class  MineFabuAdapter extends BaseAdapter {

	private Context context;
	
	/**
	 * Owned by the adapter; addList copies entries into it, so later changes to the caller's list
	 * are not seen here.
	 */
	private List<FriendBean> list = new ArrayList<FriendBean>();
	
	
	public MineFabuAdapter(Context context, MineFabuActivity fabuactivity){
		
		super();
		this.context = context;
	}
	
	/**
	 * The argument must not be null; an empty list is ignored without a refresh.
	 */
	public void addList(List<FriendBean> list) {
		if (list.size() > 0) {
			this.list.addAll(list);
			notifyDataSetChanged();
		}
	}
	

	public void clearList() {
		if (list.size() > 0) {
			list.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		
		return list!=null ? list.size() : 0;
	}

	@Override
	public FriendBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh ;
		// The seven child views are inflated and looked up only for a fresh row; recycled rows get
		// their holder back from the tag set below.
		if(convertView == null){
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_minefabu, null);
			
			vh.fb_img = (ImageView) convertView.findViewById(R.id.fb_img);
			vh.fb_title = (TextView) convertView.findViewById(R.id.fb_title);
			vh.fb_info = (TextView) convertView.findViewById(R.id.fb_info);
			vh.fb_time = (TextView) convertView.findViewById(R.id.fb_time);
			vh.fb_zan = (TextView) convertView.findViewById(R.id.fb_zan);
			vh.fb_huifu = (TextView) convertView.findViewById(R.id.fb_huifu);
			vh.type = (TextView) convertView.findViewById(R.id.type);
			
			convertView.setTag(vh);
		}
		else {
			vh = (ViewHolder) convertView.getTag();
		}
		
		if (list.get(position).getImgs() != null) {
			vh.fb_img.setVisibility(View.VISIBLE);
			ImageUtil.getInstance(context).displayImage(UrlCommon.BASIC_URL_C+list.get(position).getImgs(), vh.fb_img, null);
			
			}else{
				vh.fb_img.setVisibility(View.GONE); 
			}
		
		// Images are stored as one comma-separated string; for "a.jpg,b.jpg" only "a.jpg" is
		// appended to the base URL, so this request replaces the one above and the row shows the
		// first image.
		if (list.get(position).getImgs() != null) {
			String imgUrls[] = list.get(position).getImgs().split(",");
			List<String> imglist=new ArrayList<String>();
			imglist=Arrays.asList(imgUrls);
			
			ImageUtil.getInstance(context).displayImage(UrlCommon.BASIC_URL_C+imglist.get(0), vh.fb_img, null);
			}else{
				vh.fb_img.setVisibility(View.GONE);
			}
		
		vh.fb_title.setText( list.get(position).getTopicTitle());
		vh.fb_info.setText(list.get(position).getTopicContent());
		
		vh.fb_time.setText(DateTools.getStrTime_ymd_hm(String.valueOf(list.get(position).getCreateTime())));
		// Counts are concatenated with an empty string so setText gets text; an int argument would
		// be read as a resource id.
		vh.fb_zan.setText(list.get(position).getLikeCount()+"");
		vh.fb_huifu.setText(list.get(position).getReplyCount()+"");
		
		
		
		// An empty or null node name clears the label, which matters on recycled rows; otherwise a
		// name such as "Sale" shows as "[Sale]".
		if (TextUtils.isEmpty(list.get(position).getTopicNodeName())) {
			vh.type.setText("");
		} else {
			vh.type.setText("["+list.get(position).getTopicNodeName()+"]");
		}
		
		
	
		
		return convertView;
	}

	class ViewHolder{
		
		ImageView fb_img;
		TextView fb_title;
		TextView fb_info;
		TextView fb_time;
		TextView fb_zan;
		TextView fb_huifu;
		TextView type;
		
	}
}
