package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrevo.core.util.ViewHolder;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.GoodsReplyBean;
import com.xd.miyun360.tool.DateTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of reviews: who wrote it (or on which merchant), the text and when.
 */
public class FoodsEvaluationAdapter extends BaseAdapter {

	private final Context context;
	private final List<GoodsReplyBean> list = new ArrayList<GoodsReplyBean>();

	public FoodsEvaluationAdapter(Context context) {
		this.context = context;
	}

	/** Appends the reviews; null adds none. */
	public void addDataToList(List<GoodsReplyBean> data) {
		if (data != null) {
			list.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void clearDateInList() {
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public GoodsReplyBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_foods_evaluation, null);
		}
		GoodsReplyBean bean = list.get(position);
		ViewHolder.<TextView>getView(convertView, R.id.item_name).setText(
				bean.getMerchantName() != null ? bean.getMerchantName() : bean.getUserName());
		ViewHolder.<TextView>getView(convertView, R.id.comment_content_tv).setText(bean.getContent());
		ViewHolder.<TextView>getView(convertView, R.id.comment_time_tv).setText(
				DateTools.getStrTime_ymd_hm(String.valueOf(bean.getCreateTime())));
		return convertView;
	}
}
