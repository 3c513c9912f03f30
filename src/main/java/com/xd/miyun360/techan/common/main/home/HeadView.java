/*
 * Assembles the home page header as a vertical stack: a 150 dp banner AdView, then the
 * RecomendView, then any number of category GoodsRecommendView modules appended below. Each setter
 * forwards its data to the matching child. A banner tap opens EveryDayActivity with the tapped
 * banner's content and title passed as the "url" and "title" extras.
 */
package com.xd.miyun360.techan.common.main.home;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.jalrevo.core.util.UiUtils;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.Bunner;
import com.xd.miyun360.bean.EveryDayEatBean;
import com.xd.miyun360.bean.HomeCategoryShopBean;
import com.xd.miyun360.bean.RecommendBean;
import com.xd.miyun360.techan.EveryDayActivity;
import com.xd.miyun360.techan.common.widget.AdView;

import java.util.List;

/** 
 * 首页头部广告和各个item
 */
public class HeadView extends LinearLayout {

	private AdView mAdView;
	private RecomendView recomendView;
	/**
	 * Context given at construction, used to launch EveryDayActivity from the banner click.
	 */
	private Context mContext;

	public HeadView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(getContext().getResources().getColor(R.color.bg_default));
		mAdView = new AdView(getContext());
		// The banner fills the width at a fixed 150 dp height.
		LayoutParams adViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, UiUtils.dip2px(getContext(), 150));
		addView(mAdView, adViewLayoutParams);
		
		recomendView = new RecomendView(getContext());
		LayoutParams recomendViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		recomendViewLayoutParams.topMargin = UiUtils.dip2px(getContext(), 5);
		addView(recomendView, recomendViewLayoutParams);
	}

	/**
	 * 设置广告图片数据
	 * 
	 * @param configData
	 */
	public void setAdData(final List<Bunner> configData) {
		if (mAdView != null) {
			mAdView.setData(configData);
			// The listener reads configData by the tapped position, so that index must be valid in
			// the list passed to this call.
			mAdView.setImageClickCallBack(new AdView.ImageClickListener() {
				@Override
				public void onClick(int position) {
					Intent intent=new Intent();
					intent.putExtra("url", configData.get(position).getAdContent());
					intent.putExtra("title", configData.get(position).getAdTitle());
					intent.setClass(mContext, EveryDayActivity.class);
					mContext.startActivity(intent);
				}
			});
		}
	}
	
	/**
	 * 设置商品推荐数据
	 * @param list
	 */
	public void setGoodsRecommendData(List<HomeCategoryShopBean> list) {
		// Each call appends one module per category after the existing children, each 5 dp below
		// the previous one; earlier modules are not removed.
		for (int i = 0; i < list.size(); i++) {
			GoodsRecommendView mGoodsRecommendView = new GoodsRecommendView(getContext());
			LayoutParams scrollViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			scrollViewLayoutParams.topMargin = UiUtils.dip2px(getContext(), 5);
			addView(mGoodsRecommendView, scrollViewLayoutParams);
			mGoodsRecommendView.setData(list.get(i).getList(),list.get(i).getCategoryDescr(),list.get(i).getCategoryName());
		}
	}
	
	/**
	 * 设置广告推荐数据
	 * @param oneEat
	 * @param command
	 */
	public void setHomeRecommend(EveryDayEatBean oneEat,List<RecommendBean> command) {
		// The null check matches setAdData; init creates both children, and the only constructor
		// runs init.
		if (recomendView != null) {
			recomendView.setData(oneEat, command);
		}
	}
	
	
}
