/*
 * Title bar for foods screens: it paints itself in the title color, inflates its children into
 * itself, closes the host activity on the back button, and lets callers set the title and reach
 * the favourite icon to attach their own click handling.
 */
package com.xd.miyun360.foods.home;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xd.miyun360.R;

public class FoodsCustomHeadView extends RelativeLayout {
	private TextView tv_title;
	private ImageView mFavImage;

	public FoodsCustomHeadView(Context context) {
		this(context, null);
	}

	public FoodsCustomHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init(){
		setBackgroundColor(getContext().getResources().getColor(R.color.title_bg));
		// Passing this as the root attaches the children to this view, which is why the
		// findViewById calls below can search this view directly.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_foods_custom_head, this);
		view.findViewById(R.id.home_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the context is not an Activity, the back tap does nothing.
				if(getContext() instanceof Activity){
					((Activity)getContext()).finish();
				}
			}
		});
		tv_title = (TextView) findViewById(R.id.home_more);
		mFavImage = (ImageView) findViewById(R.id.iv_fav);
	}
	public ImageView getFavImage(){
		return mFavImage;
	}
	
	public void SetTitle(String title){
		tv_title.setText(title);
	}
}
