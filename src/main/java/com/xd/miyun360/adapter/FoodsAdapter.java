/*
 * Turns FoodHotBean items into merchant rows. The image is loaded from BASIC_URL_C joined with the
 * bean's imgs path. The name, price and address are set, and two badges show only when their flags
 * are the string "1". Rows reuse convertView and find their children through ViewHolder.
 */
package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.jalrevo.core.util.ViewHolder;
import com.jalrevo.core.view.BaseDataAdapter;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.FoodHotBean;
import com.xd.miyun360.url.UrlCommon;

import java.util.List;

/**
 * Rows of merchants: image, name, badges, price per person and address.
 */
public class FoodsAdapter extends BaseDataAdapter<FoodHotBean> {

	public FoodsAdapter(Context context) {
		super(context);
	}

	/** Appends the rows; null adds none. */
	public void AddDataInList(List<FoodHotBean> data) {
		addToFoot(data);
	}

	public void clearDataInList() {
		clearData(true);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent, so layout params from the row's root element are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_foods, null);
		}
		FoodHotBean bean = getItem(position);
		ImageView image = ViewHolder.getView(convertView, R.id.foods_image);
		// The image path is joined to the base URL as plain text, so a null imgs becomes the text
		// "null" in the URL.
		ImageUtil.getInstance(mContext).displayImage(UrlCommon.BASIC_URL_C + bean.getImgs(), image, null);
		ViewHolder.<TextView>getView(convertView, R.id.item_name).setText(bean.getMerchantName());
		// The price is joined as is, so a value of 35 shows as "人均：¥35".
		ViewHolder.<TextView>getView(convertView, R.id.item_foods_price).setText("人均：¥" + bean.getPerConsume());
		ViewHolder.<TextView>getView(convertView, R.id.foods_address).setText(bean.getAddress());
		// Any value other than "1", including null, hides the badge, and GONE also removes the
		// space it took.
		ViewHolder.getView(convertView, R.id.foods_certification).setVisibility("1".equals(bean.getIsIdentify()) ? View.VISIBLE : View.GONE);
		ViewHolder.getView(convertView, R.id.foods_one_card).setVisibility("1".equals(bean.getIsOneCart()) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
