package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.jalrevo.core.util.ViewHolder;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.FoodHotBean;
import com.xd.miyun360.url.UrlCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of merchants: image, name, badges, price per person and address.
 */
public class FoodsAdapter extends BaseAdapter {

	private final Context context;
	private final List<FoodHotBean> list = new ArrayList<FoodHotBean>();

	public FoodsAdapter(Context context) {
		this.context = context;
	}

	/** Appends the rows; null adds none. */
	public void AddDataInList(List<FoodHotBean> data) {
		if (data != null) {
			list.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void clearDataInList() {
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public FoodHotBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_foods, null);
		}
		FoodHotBean bean = list.get(position);
		ImageView image = ViewHolder.getView(convertView, R.id.foods_image);
		ImageUtil.getInstance(context).displayImage(UrlCommon.BASIC_URL_C + bean.getImgs(), image, null);
		ViewHolder.<TextView>getView(convertView, R.id.item_name).setText(bean.getMerchantName());
		ViewHolder.<TextView>getView(convertView, R.id.item_foods_price).setText("人均：¥" + bean.getPerConsume());
		ViewHolder.<TextView>getView(convertView, R.id.foods_address).setText(bean.getAddress());
		ViewHolder.getView(convertView, R.id.foods_certification).setVisibility("1".equals(bean.getIsIdentify()) ? View.VISIBLE : View.GONE);
		ViewHolder.getView(convertView, R.id.foods_one_card).setVisibility("1".equals(bean.getIsOneCart()) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
