package com.xd.miyun360.zixun;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The news list: it keeps the position of the row its header follows as it scrolls.
 */
public class HeadListView extends ListView {

	private int headerPosition;

	public HeadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void configureHeaderView(int position) {
		// Each call replaces the previous position.
		headerPosition = position;
	}
}
