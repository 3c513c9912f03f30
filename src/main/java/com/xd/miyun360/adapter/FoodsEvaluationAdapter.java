/*
 * Turns GoodsReplyBean items into review rows showing a name, the review text and the formatted
 * creation time. Rows reuse convertView and find their children through ViewHolder, and data is
 * appended through addToFoot.
 */
package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.core.util.ViewHolder;
import com.jalrevo.core.view.BaseDataAdapter;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.GoodsReplyBean;
import com.xd.miyun360.tool.DateTools;

import java.util.List;

/**
 * Rows of reviews: who wrote it (or on which merchant), the text and when.
 */
public class FoodsEvaluationAdapter extends BaseDataAdapter<GoodsReplyBean> {

	public FoodsEvaluationAdapter(Context context) {
		super(context);
	}

	/** Appends the reviews; null adds none. */
	public void addDataToList(List<GoodsReplyBean> data) {
		addToFoot(data);
	}

	public void clearDateInList() {
		clearData(true);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_foods_evaluation, null);
		}
		GoodsReplyBean bean = getItem(position);
		// A review that has a merchant name shows that name; otherwise the writer's user name is
		// shown. This lets the same adapter list both a merchant's reviews and a user's own.
		ViewHolder.<TextView>getView(convertView, R.id.item_name).setText(
				bean.getMerchantName() != null ? bean.getMerchantName() : bean.getUserName());
		ViewHolder.<TextView>getView(convertView, R.id.comment_content_tv).setText(bean.getContent());
		ViewHolder.<TextView>getView(convertView, R.id.comment_time_tv).setText(
				DateTools.getStrTime_ymd_hm(String.valueOf(bean.getCreateTime())));
		return convertView;
	}
}
