package com.xd.miyun360.photography.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A card's image in the waterfall: the bitmap it shows (null once recycled), its address and its
 * column.
 */
public class FlowView extends ImageView {

	public Bitmap bitmap;
	private String url;
	private int columnIndex;

	public FlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		bitmap = bm;
		super.setImageBitmap(bm);
	}

	public String get_url() {
		return url;
	}

	public void set_url(String url) {
		this.url = url;
	}

	public void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}
}
