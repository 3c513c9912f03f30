/*
 * Shows ListCou coupons in listcou rows. Each row has a title, service name, amount, validity date
 * range and a fold-out line naming the service the coupon applies to. The row background and title
 * strip are chosen from the coupon's status and from where the current time falls between its
 * start and end milliseconds. A per-row CheckBox listener unfolds or folds the fold-out line.
 * Coupons are appended with addDataToList, and clearDateInList empties them without notifying.
 */
package com.xd.miyun360.housekeeping.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xd.miyun360.R;
import com.xd.miyun360.housekeeping.bean.ListCou;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListcouAdapter extends BaseAdapter {
	private Context context;

	/**
	 * One holder is created per inflated row and kept as its tag. ll_details carries the state
	 * background, coupon_green_title the title strip, coupon_down_v3 the fold toggle, and
	 * ll_keyong with tv_keyong the fold-out line.
	 */
	class ViewHolder {
		TextView name;
		TextView money;
		TextView start;
		TextView end;
		TextView tv_name;
		LinearLayout ll_details;
		ImageView coupon_green_title;
		CheckBox coupon_down_v3;
		LinearLayout ll_keyong;
		TextView tv_keyong;
	}

	@Override
	public long getItemId(int position) {
		// Every row has id 0 and getItem returns null, so rows cannot be looked up through the
		// adapter.
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	/** 数据 */
	private List<ListCou> list = new ArrayList<ListCou>();

	public ListcouAdapter(Context c) {
		this.context = c;
	}

	// 清空内存
	public void clearDateInList() {
		// Empties the list without calling notifyDataSetChanged; the view updates on the next
		// addDataToList or refresh.
		if (list != null)
			list.removeAll(list);
	}

	/** 添加数据 */
	public void addDataToList(List<ListCou> data) {
		// Appends to the coupons already held and redraws.
		list.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint({ "InflateParams", "SimpleDateFormat" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listcou, null);
			holder.name = (TextView) convertView.findViewById(R.id.namec);
			holder.money = (TextView) convertView.findViewById(R.id.moneyc);
			holder.start = (TextView) convertView.findViewById(R.id.startc);
			holder.end = (TextView) convertView.findViewById(R.id.endc);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.ll_details = (LinearLayout) convertView
					.findViewById(R.id.ll_details);
			holder.coupon_green_title = (ImageView) convertView
					.findViewById(R.id.coupon_green_title);
			holder.coupon_down_v3 = (CheckBox) convertView
					.findViewById(R.id.coupon_down_v3);
			holder.ll_keyong = (LinearLayout) convertView
					.findViewById(R.id.ll_keyong);
			holder.tv_keyong = (TextView) convertView
					.findViewById(R.id.tv_keyong);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The current time is read once per bind, so every state test in this row uses the same
		// instant.
		long currentTime = System.currentTimeMillis();
		// The holder and the coupon are copied into final locals so the anonymous listener below
		// captures this row's values.
		final ViewHolder holder2 = holder;
		final ListCou coupon = list.get(position);
		// Start and end are milliseconds, read the same way as for the text below; if parsing
		// fails, the background from the recycled view is kept.
		try {
			SimpleDateFormat format_start = new SimpleDateFormat("yyyy-MM-dd");
			Date date_start = new Date();
			long startTime = Long.parseLong(coupon.getStartTime());

			SimpleDateFormat format_end = new SimpleDateFormat("yyyy-MM-dd");
			Date date_end = new Date();
			long endTime = Long.parseLong(coupon.getEndTime());
			// Status "2" takes precedence over the dates: the used background and gray title are
			// set whatever the times are. A null status throws here and ends up in the catch.
			if (coupon.getStatus().equals("2")) {
				// 已使用
				holder.ll_details
						.setBackgroundResource(R.drawable.preferential_used_v3);
				holder.coupon_green_title
						.setBackgroundResource(R.drawable.coupon_gray_title);
			} else {
				// A coupon is valid only strictly between start and end. With start 1000 and end
				// 5000, a time of 3000 is valid and 500 is not yet effective. Both 5000 and 1000
				// fall to the expired branch, because neither strict test holds and the time is
				// not below start.
				boolean isClickable = currentTime < endTime
						& currentTime > startTime;
				if (isClickable) {
					//有效的
					holder.ll_details.setBackgroundResource(R.color.white);
					holder.coupon_green_title
							.setBackgroundResource(R.drawable.coupon_green_title);
				} else if (currentTime < startTime) {
					//未生效
					holder.ll_details
							.setBackgroundResource(R.drawable.preferential_noteffective_v3);
					holder.coupon_green_title
							.setBackgroundResource(R.drawable.coupon_green_title);
				} else {
					//失效
					holder.ll_details
							.setBackgroundResource(R.drawable.preferential_vain_v3);
					holder.coupon_green_title
							.setBackgroundResource(R.drawable.coupon_gray_title);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each bind starts folded (the old listener folds the row), then a new listener replaces
		// the old one.
		holder.coupon_down_v3.setChecked(false);
		holder.coupon_down_v3
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// When checked, the toggle shows the up arrow and the fold-out line names
						// the coupon's service. When unchecked, the toggle shows the down arrow
						// and the line is hidden.
						if (isChecked) {
							holder2.coupon_down_v3
									.setBackgroundResource(R.drawable.coupon_up_v3);
							holder2.ll_keyong.setVisibility(View.VISIBLE);
							holder2.tv_keyong.setText("可用于" + coupon.getServiceName()
									+ "服务");
						} else {
							holder2.coupon_down_v3
									.setBackgroundResource(R.drawable.coupon_down_v3);
							holder2.ll_keyong.setVisibility(View.GONE);
						}
					}
				});

		holder.tv_name.setText(coupon.getName());
		holder.name.setText(coupon.getServiceName());
		// The price is shown when it is non-empty; otherwise the money field is used.
		if (TextUtils.isEmpty(coupon.getPrice())) {
			holder.money.setText(coupon.getMoney());
		} else {
			holder.money.setText(coupon.getPrice());
		}
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// The same start and end milliseconds as above, shown as dates.
		String str_start_time = formatter.format(new Date(Long.parseLong(coupon
				.getStartTime())));
		String str_end_time = formatter.format(new Date(Long.parseLong(coupon
				.getEndTime())));
		// The two texts read as the start date followed by 至 and the end date followed by 有效.
		holder.start.setText(str_start_time + "至");
		holder.end.setText(str_end_time + "有效");

		return convertView;
	}
}
