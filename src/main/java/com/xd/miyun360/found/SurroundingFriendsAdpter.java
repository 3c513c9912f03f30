package com.xd.miyun360.found;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.SurroundingFriendsBean;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.utils.StandardDate;
import com.xd.miyun360.view.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class SurroundingFriendsAdpter extends BaseAdapter {

	private List<SurroundingFriendsBean> tasks = new ArrayList<SurroundingFriendsBean>();
	private Context mContext;
	FinalBitmap fb;
	

	public SurroundingFriendsAdpter(Context mContext) {
		super();
		this.mContext = mContext;
		fb = FinalBitmap.create(mContext);
	}

	public void addDataToList(List<SurroundingFriendsBean> tasks) {
		this.tasks.addAll(tasks);
		this.notifyDataSetChanged();
	}

	public void clearDateInList() {
		if (tasks != null) {
			tasks.removeAll(tasks);
		}
		this.notifyDataSetChanged();
	}
	public void clearItem(int position){
		if (tasks != null) {
			tasks.remove(tasks.get(position));
		}
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return tasks == null ? 0 : tasks.size();
	}

	@Override
	public SurroundingFriendsBean getItem(int position) {
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_friend_item, null, false);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_qianming = (TextView) convertView.findViewById(R.id.tv_qianming);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
			holder.iv_header = (CircleImageView) convertView.findViewById(R.id.iv_header);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_name.setText(tasks.get(position).getUserName());
		holder.tv_qianming.setText(tasks.get(position).getQianming());
		
		if(Double.parseDouble(tasks.get(position).getDistance()) <= 1000){
			double distance = Double.parseDouble(tasks.get(position).getDistance());
			DecimalFormat fnum = new DecimalFormat("##0.00");//将格式转化为标准格式
			String d=fnum.format(distance);
			if(distance <= 500){
				holder.tv_distance.setText("附近");
			}else{
				holder.tv_distance.setText(d+"m");
			}
		}else{
			double distances = Double.parseDouble(tasks.get(position).getDistance()) / 1000;
			DecimalFormat fnum = new DecimalFormat("##0.00");//将格式转化为标准格式
			String dd=fnum.format(distances);
			holder.tv_distance.setText(dd+"km");
		}
		holder.tv_time.setText(StandardDate.getStandardDate(String.valueOf(tasks.get(position).getTime())));
		if (TextUtils.isEmpty(tasks.get(position).getImg())) {
			ImageUtil.getInstance(mContext)
					.displayImage(
							"drawable://" + R.drawable.ic_launcher,
							holder.iv_header, null);
		} else {
			ImageUtil.getInstance(mContext)
					.displayImage(
							UrlCommon.BASIC_URL_C + tasks.get(position).getImg(),
							holder.iv_header, null);
		}
		
		return convertView;
	}

	private class ViewHolder {
		CircleImageView iv_header;
		TextView tv_name,tv_qianming,tv_time,tv_distance;
	}

}
