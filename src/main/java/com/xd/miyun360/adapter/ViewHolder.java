/*
 * Caches a row's title text view and image view for reuse.
 */
package com.xd.miyun360.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
	public TextView title;
	public ImageView image;
}
