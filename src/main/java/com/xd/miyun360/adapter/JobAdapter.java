/*
 * Shows job entries held by BaseDataAdapter as rows with a title, company, post time and wage. The
 * star icon is hidden on every row.
 */
package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.util.ViewHolder;
import com.jalrevo.core.view.BaseDataAdapter;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.JobDeliverResumeBean;

public class JobAdapter extends BaseDataAdapter<JobDeliverResumeBean> {

	public JobAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against the parent without attaching keeps the layout's root parameters.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_job_mine_collection, parent, false);

		}

		// The item comes from the base class's data at this position.
		JobDeliverResumeBean temp = (JobDeliverResumeBean) getItem(position);
		TextView title = (TextView) ViewHolder.getView(convertView, R.id.title);
		TextView company = (TextView) ViewHolder.getView(convertView,
				R.id.company);
		TextView post_time = (TextView) ViewHolder.getView(convertView,
				R.id.post_time);
		TextView wage = (TextView) ViewHolder.getView(convertView, R.id.wage);
		ImageView iv_star = (ImageView) ViewHolder.getView(convertView,
				R.id.iv_star);
		// The star icon is hidden on each bind, so a recycled row never shows it.
		iv_star.setVisibility(View.GONE);

		title.setText(temp.title);
		company.setText(temp.company);
		post_time.setText(temp.post_time);
		wage.setText(temp.wage);

		return convertView;
	}

}
