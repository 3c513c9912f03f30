/*
 * Shows a list of GetAunt records as rows built from item_ayizu, one row per record, and reuses
 * recycled rows through a ViewHolder stored as the view tag. The adapter keeps the list object
 * handed to the constructor rather than a copy, so clearDateInList empties the caller's list too.
 * Each bind fills in the name, age, address and service count, converts the distance to
 * kilometres, and loads the head image from the picture base URL.
 */
package com.xd.miyun360.housekeeping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.xd.miyun360.R;
import com.xd.miyun360.housekeeping.bean.GetAunt;
import com.xd.miyun360.url.UrlCommen;
import com.xd.miyun360.view.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class AyiAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This is the caller's list itself. It may be null, and getCount and getItem treat null as
	 * empty.
	 */
	private List<GetAunt> aunt;

	public AyiAdapter(List<GetAunt> datas, Context c) {
		this.aunt = datas;
		this.context = c;
	}

	// 清空内存
	public void clearDateInList() {
		// Removing the list from itself leaves it empty. Nothing calls notifyDataSetChanged here,
		// so the caller must refresh the view.
		if (aunt != null)
			aunt.removeAll(aunt);
	}

	@Override
	public int getCount() {
		return aunt != null ? aunt.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return aunt != null ? aunt.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Holds each row's child views so that findViewById runs only when a row is first inflated.
	 * tv_ayi_juli shows the distance and rb_ayi_level shows the rating.
	 */
	class ViewHolder {
		TextView name;
		TextView age;
		TextView location;
		TextView tv_service_num;// 服务次数
		TextView tv_ayi_juli;
		CircleImageView iv;
		RatingBar rb_ayi_level;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_ayizu, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_ayi_name);
			holder.age = (TextView) convertView.findViewById(R.id.tv_ayi_age);
			holder.location = (TextView) convertView
					.findViewById(R.id.tv_ayi_address);
			holder.tv_service_num = (TextView) convertView
					.findViewById(R.id.tv_service_num);
			holder.tv_ayi_juli = (TextView) convertView
					.findViewById(R.id.tv_ayi_juli);
			holder.iv = (CircleImageView) convertView.findViewById(R.id.ayi1);
			holder.rb_ayi_level = (RatingBar) convertView
					.findViewById(R.id.rb_ayi_level);// 星级
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GetAunt a = aunt.get(position);
		holder.name.setText(a.getName());
		holder.age.setText(a.getAge() + "岁");
		holder.location.setText(a.getLocation());
		if (!TextUtils.isEmpty(a.getDistance())) {
			// The distance is divided by 1000 and formatted with two decimals and no forced
			// leading digit. For example, "1530" gives "1.53km" and "500" gives ".50km". A
			// non-numeric string makes Double.valueOf throw.
			double juliDof = Double.valueOf(a.getDistance()) / 1000;
			DecimalFormat df = new DecimalFormat("###.00");
			holder.tv_ayi_juli.setText(df.format(juliDof) + "km");
		} else {
			holder.tv_ayi_juli.setText("");
		}
		holder.tv_service_num.setText("服务次数:" + a.getServiceCount());
		// The rating comes from getIdcard, which must hold a number or parseFloat throws. The bar
		// is then hidden, so the value never shows.
		holder.rb_ayi_level.setRating(Float.parseFloat(a.getIdcard()));
		holder.rb_ayi_level.setVisibility(View.GONE);
		// A new FinalBitmap is created on every bind. If the head image fails to load, the ayi
		// drawable is shown instead.
		FinalBitmap fb = FinalBitmap.create(context);
		fb.configLoadfailImage(R.drawable.ayi);
		fb.display(holder.iv, UrlCommen.BASIC_PIC_URL + a.getHeadImage());
		return convertView;
	}
}
