/*
 * Title bar view that inflates view_topbar in both constructors. Its setters change the title, the
 * back icon and a right-side slot that shows either a text or an image. The back icon calls
 * onBackPressed when the context is an Activity and does nothing otherwise.
 */
package com.xd.miyun360.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xd.miyun360.R;

public class TopBar extends LinearLayout {
	Context context;
	
	TextView tv_title,tv_more,tv_back;
	ImageView iv_back,iv_more;
	
	public TopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public TopBar(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		LayoutInflater.from(context).inflate(R.layout.view_topbar, this);
		tv_title = (TextView) findViewById(R.id.home_title);
		iv_back = (ImageView)findViewById(R.id.home_back);
		tv_back = (TextView) findViewById(R.id.home_left_tv);
		tv_more = (TextView) findViewById(R.id.home_more);
		iv_more = (ImageView) findViewById(R.id.home_more_iv);
		
		//默认不显示更多文字
		tv_more.setVisibility(View.INVISIBLE);
		iv_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(context instanceof Activity){
					((Activity)context).onBackPressed();
				}
				
			}
		});
	}
	
	public void setTitle(int nameId){
		// Ids of zero or less are skipped, which keeps the current title.
		if(nameId > 0){
			tv_title.setText(nameId);
		}
	}
	
	public void setTitle(CharSequence val){
		tv_title.setText(val);
	}
	
	public void setMore(int value){
		tv_more.setVisibility(View.VISIBLE);
		if(value > 0){
			tv_more.setText(value);
		}
	}
	
	public void setMore(String val){
		tv_more.setVisibility(View.VISIBLE);
		tv_more.setText(val);
	}
	
	public void setMoreImage(int id, OnClickListener listener){
		iv_more.setVisibility(View.VISIBLE);
		// Hides the text and shows the image; an id of 0 keeps the current image, and the listener
		// is set even when it is null.
		tv_more.setVisibility(View.GONE);
		if(id != 0){
			iv_more.setImageResource(id);
		}
		iv_more.setOnClickListener(listener);
	}
	/**
	 * 设置TOPbar左侧图片
	 * @param pic
	 */
	public void SetBackImage(int pic){
		iv_back.setImageResource(pic);
	}
	
	public void setMore(String val, OnClickListener listener){
		tv_more.setVisibility(View.VISIBLE);
		iv_more.setVisibility(View.GONE);
		if(val != null){
			tv_more.setText(val);
		}
		tv_more.setOnClickListener(listener);
	}
	
	/**
	 * Only replaces the click listener; the text stays hidden unless a setMore overload has made
	 * it visible.
	 */
	public void setMoreListener(OnClickListener listener){
		tv_more.setOnClickListener(listener);
	}
}
