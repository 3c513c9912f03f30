package com.xd.miyun360.techan.common.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.jalrevo.core.util.UiUtils;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.Bunner;
import com.xd.miyun360.url.UrlCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: the images of its pages side by side with the current page's title; a tap reports the
 * page's position.
 */
public class AdView extends FrameLayout {

	public interface ImageClickListener {
		void onClick(int position);
	}

	private final ViewPager pager;
	private final TextView title;
	private List<Bunner> data = new ArrayList<Bunner>();
	private ImageClickListener listener;

	public AdView(Context context) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dip2px(context, 150)));
		pager = new ViewPager(context);
		pager.setId(R.id.adView);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		title = new TextView(context);
		title.setBackgroundColor(0x88000000);
		title.setTextColor(0xFFFFFFFF);
		title.setPadding(16, 8, 16, 8);
		addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				title.setText(data.get(position).getAdTitle());
			}
		});
	}

	public void setData(List<Bunner> bunners) {
		data = bunners;
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return data.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				ImageView image = new ImageView(getContext());
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImageUtil.getInstance(getContext()).displayImage(UrlCommon.BASIC_URL_C + data.get(position).getImgs(), image, null);
				image.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onClick(position);
						}
					}
				});
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		title.setText(data.isEmpty() ? "" : data.get(0).getAdTitle());
	}

	public void setImageClickCallBack(ImageClickListener listener) {
		this.listener = listener;
	}
}
