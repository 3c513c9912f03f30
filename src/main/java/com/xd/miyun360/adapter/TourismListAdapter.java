/*
 * Binds TourismBean rows to a list view: callers append batches through addDataToList, which
 * refreshes the view, and getView fills a recycled row layout whose child views are cached in a
 * holder stored as the row's tag. Every method shares the one backing list, so removals and clears
 * change what getCount and getView see on the next redraw.
 */
package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.TourismBean;
import com.xd.miyun360.url.UrlCommon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class TourismListAdapter extends BaseAdapter
{
	
	private Context mContext;
	private List<TourismBean> tasks = new ArrayList<TourismBean>();
	double num = 0;
	boolean isCheck = true;
	FinalBitmap fb;
	private String userId;
	private String collectState;
	public TourismListAdapter(Context mContext)
	{
		this.mContext = mContext;
		fb=FinalBitmap.create(mContext);
		userId = AppApplication.getApp().getLoginUserId();

	}

	/**
	 * Appends rather than replaces: calls with 10 beans and then 5 beans give getCount 15.
	 */
	public void addDataToList(List<TourismBean> tasks)
	{
		this.tasks.addAll(tasks);
		notifyDataSetChanged();
	}
	/**
	 * Does not notify the view; a following addDataToList call refills the list and refreshes the
	 * view.
	 */
	public void clearDateInList(){
		if(tasks!=null){
			tasks.removeAll(tasks);
		}
	}
	/**
	 * posi must lie in 0..getCount()-1; remove(Object) then drops the first bean equal to the one
	 * at posi.
	 */
	public void clearItem(int posi)
	{
		if(tasks!=null){
			tasks.remove(tasks.get(posi));
		}
		notifyDataSetChanged();
	}
	@Override
	public int getCount()
	{
		return tasks == null ? 0 : tasks.size();
	}

	
	@Override
	public TourismBean getItem(int position)
	{
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_tourism_list, null, false);
			holder.name = (TextView) convertView
					.findViewById(R.id.item_name);
			holder.price = (TextView) convertView
					.findViewById(R.id.item_price);
			holder.address = (TextView) convertView
					.findViewById(R.id.item_address);
			holder.content = (TextView) convertView
					.findViewById(R.id.item_content);
			holder.image = (ImageView) convertView
					.findViewById(R.id.image);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TourismBean bean = tasks.get(position);
		// Joined without a separator: name "Lake" and description "View" show as "LakeView".
		holder.name.setText(bean.getScenicName()+bean.getScenicDescr());
		if(bean.getImgs() != null){
			// Only the first comma-separated path loads: "a.jpg,b.jpg" shows BASIC_URL_C +
			// "a.jpg".
			String[] imgUrls = bean.getImgs().split(",");
			List<String> imglist = new ArrayList<String>() ;
			imglist = Arrays.asList(imgUrls);
			if (imglist != null && imglist.size() != 0) { 
				fb.configLoadfailImage(R.drawable.ic_launcher);
				fb.display(holder.image, UrlCommon.BASIC_URL_C + imglist.get(0));
			}
		} else {
			// Set explicitly so that a recycled row does not keep the previous bean's picture.
			holder.image.setImageResource(R.drawable.ic_launcher);
		}
		// getPrice must be non-null; any value other than the placeholder gets a yuan sign, e.g.
		// "120" shows "¥120".
		if(bean.getPrice().equals("暂无")){
			holder.price.setText("暂无");
		}else{
			holder.price.setText("¥"+bean.getPrice());
		}
		holder.address.setText(bean.getAddress());
		holder.content.setText(bean.getScenicDescr());
		return convertView;
	}
	private class ViewHolder {
		TextView name,price,address,content,descr;
		ImageView image;
	}
}
