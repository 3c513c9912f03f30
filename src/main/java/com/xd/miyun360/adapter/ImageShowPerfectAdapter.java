/*
 * Supplies one image view per path to LinearLayoutBaseAdapter. Each image is loaded with Glide
 * from the base URL joined to the path.
 */
package com.xd.miyun360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xd.miyun360.R;
import com.xd.miyun360.url.UrlCommon;

import java.util.ArrayList;
import java.util.List;

public class ImageShowPerfectAdapter extends LinearLayoutBaseAdapter {
	private List<String> id_Path_Beans = new ArrayList<String>();
	private Context mContext;

	public ImageShowPerfectAdapter(Context context, List<? extends Object> list) {
		super(context, list);
		this.mContext = context;
		// The unchecked cast means any element that is not a String throws ClassCastException only
		// when getView reads it.
		id_Path_Beans = (List<String>) list;
	}

	@Override
	public View getView(int position) {
		// A new view is inflated for every position, since this getView has no convertView to
		// reuse.
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.item_lv_image, null);

		ImageView img = (ImageView) view.findViewById(R.id.img_photo);
		String bean = id_Path_Beans.get(position);

		// The base URL is always prepended, so paths must be relative.
		Glide.with(mContext).load(UrlCommon.BASIC_URL_C + bean).into(img);

		return view;
	}
}
