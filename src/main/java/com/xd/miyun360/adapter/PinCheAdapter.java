/*
 * Adapts FriendBean posts for a list, where each row shows title, content, start and end
 * addresses, posting address, a formatted time and the first of the post's images loaded with
 * FinalBitmap. addDataToList appends rows and clearDateInList empties them. Views are recycled
 * through a ViewHolder in the view tag.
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
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.utils.StandardDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class PinCheAdapter extends BaseAdapter {
	/**
	 * Owned by the adapter; addDataToList copies the caller's entries into it.
	 */
	private List<FriendBean> tasks = new ArrayList<FriendBean>();
	private Context mContext;
	double num = 0;
	FinalBitmap fb;
	/**
	 * Static, so every instance shares it, and each new adapter replaces it with an empty map.
	 */
	public static HashMap<Integer, Boolean> isSelected;

	public PinCheAdapter(Context c) {
		mContext = c;
		fb = FinalBitmap.create(mContext);
		isSelected = new HashMap<Integer, Boolean>();
	
	}

	

	/**
	 * The argument must not be null; the view refreshes even when nothing is added.
	 */
	public void addDataToList(List<FriendBean> appInfo) {
		tasks.addAll(appInfo);
		notifyDataSetChanged();
	}

	/**
	 * Empties the list through removeAll on itself without refreshing, so callers call
	 * notifyDataSetChanged when the empty state should show.
	 */
	public void clearDateInList() {
		if (tasks != null)
			tasks.removeAll(tasks);
	}

	@Override
	public int getCount() {
		return tasks == null ? 0 : tasks.size();
	}

	@Override
	public FriendBean getItem(int position) {
	
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_pinche_home, null, false);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.content = (TextView) convertView.findViewById(R.id.content);

			holder.start = (TextView) convertView.findViewById(R.id.start);
			holder.end = (TextView) convertView.findViewById(R.id.end);

			holder.city = (TextView) convertView.findViewById(R.id.city);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.images = (ImageView) convertView.findViewById(R.id.images);

		

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		FriendBean bean = tasks.get(position);

		holder.title.setText(bean.getTopicTitle());
		holder.content.setText(bean.getTopicContent());

		holder.start.setText(bean.getBeginAddress());
		holder.end.setText(bean.getEndAddress());
		holder.city.setText(bean.getPushAddress());
		holder.time.setText(StandardDate.getStandardDate(String.valueOf(bean.getCreateTime())));
		
		if (bean.getImgs() != null) {
			holder.images.setVisibility(View.VISIBLE);
			// Images arrive as one comma-separated string; for "a.jpg,b.jpg" the row shows
			// BASIC_URL_C + "a.jpg".
			String imgUrls[] = bean.getImgs().split(",");
			List<String> imglist=new ArrayList<String>();
			imglist=Arrays.asList(imgUrls);
			if (imglist != null && imglist.size() != 0) {
				// The image shown when loading fails is set on this adapter's FinalBitmap before
				// each request.
				fb.configLoadfailImage(R.drawable.ic_launcher);
				fb.display(holder.images,
						 UrlCommon.BASIC_URL_C  +imglist.get(0));
				
			} else {
				holder.images.setVisibility(View.GONE);
			}
			
		} else {
			holder.images.setVisibility(View.GONE);
		}
		
		

		return convertView;
	}

	private class ViewHolder {

		TextView title;
		TextView content;
		TextView start;
		TextView end;
		TextView city;

		TextView time;

		ImageView images;
	
	}
}
