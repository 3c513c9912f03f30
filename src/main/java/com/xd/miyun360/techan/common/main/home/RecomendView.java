/*
 * Shows three fixed recommendation tiles from view_techan_recomend, inflated into this layout. The
 * first two tiles open SpecialCuXiaoGoodsActivity, each with its own fixed label. The third opens
 * EveryDayActivity with the url and title of the daily-eat bean. setData stores the beans and
 * loads the tile images; until it runs, the tiles show what the layout defines and the third tile
 * ignores taps.
 */
package com.xd.miyun360.techan.common.main.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrevo.core.util.ImageEngine;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.EveryDayEatBean;
import com.xd.miyun360.bean.RecommendBean;
import com.xd.miyun360.techan.EveryDayActivity;
import com.xd.miyun360.techan.activity.SpecialCuXiaoGoodsActivity;
import com.xd.miyun360.url.UrlCommon;

import java.util.List;

public class RecomendView extends LinearLayout {

	private LinearLayout ll_techuan_shouye_image1,ll_techuan_shouye_image2,ll_techuan_shouye_image3;
	private ImageView techuan_shouye_image1,techuan_shouye_image2,techuan_shouye_image3;
	private EveryDayEatBean oneEat;
	private List<RecommendBean>command;
	/**
	 * Constructor context, used to launch EveryDayActivity from the third tile.
	 */
	private Context context;

	public RecomendView(Context context) {
		this(context, null);
	}

	public RecomendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		init();
	}

	private void init() {
		// Inflating with this as root attaches the layout's views directly under this
		// LinearLayout, and the returned view is this view itself.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_techan_recomend, this);
		ll_techuan_shouye_image1=(LinearLayout) view.findViewById(R.id.ll_techuan_shouye_image1);
		techuan_shouye_image1=(ImageView) view.findViewById(R.id.techuan_shouye_image1);
		ll_techuan_shouye_image1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Casts to Activity, so this view must be created with an Activity context.
				SpecialCuXiaoGoodsActivity.startActivity((Activity) getContext(), "火热促销");
			}
		});
		ll_techuan_shouye_image2=(LinearLayout) view.findViewById(R.id.ll_techuan_shouye_image2);
		techuan_shouye_image2=(ImageView) view.findViewById(R.id.techuan_shouye_image2);
		ll_techuan_shouye_image2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SpecialCuXiaoGoodsActivity.startActivity((Activity) getContext(), "新品上市");
			}
		});
		ll_techuan_shouye_image3=(LinearLayout) view.findViewById(R.id.ll_techuan_shouye_image3);
		techuan_shouye_image3=(ImageView) view.findViewById(R.id.techuan_shouye_image3);
		ll_techuan_shouye_image3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// oneEat is null until setData runs with a non-null value; a tap before that does
				// nothing.
				if (oneEat == null) {
					return;
				}
				Intent intent=new Intent();
				intent.setClass(context, EveryDayActivity.class);
				intent.putExtra("url",oneEat.getEatContent());
				intent.putExtra("title",oneEat.getEatTitle());
				context.startActivity(intent);
			}
		});
	}
	
	/**
	 * Either argument may be null, and the matching images are then left unchanged. The beans are
	 * kept in fields so that the third tile's click reads the latest oneEat.
	 */
	public void setData(EveryDayEatBean oneEat,List<RecommendBean>command) {
		this.oneEat=oneEat;
		this.command=command;
		
		if (oneEat!=null) {
			ImageEngine.with(getContext()).load(UrlCommon.BASIC_URL_C+oneEat.getImgs())
			.placeholder(R.drawable.item_image)
			.into(techuan_shouye_image3);
		}
		
		// The first two images load only when command has exactly two entries, so one or three
		// entries leave both untouched. Entry 0 feeds the first tile and entry 1 the second.
		if (command!=null&&command.size()==2) {
			ImageEngine.with(getContext()).load(UrlCommon.BASIC_URL_C+command.get(0).getImg())
			.placeholder(R.drawable.item_image)
			.into(techuan_shouye_image1);
			
			ImageEngine.with(getContext()).load(UrlCommon.BASIC_URL_C+command.get(1).getImg())
			.placeholder(R.drawable.item_image)
			.into(techuan_shouye_image2);
		}

	}


}
