/*
 * Shows the items of one home section as cards with a title, two text lines (norms and price), and
 * an image. The format of the two lines depends on each item's type string. HomeNodeAdapter builds
 * a new instance for every section row and fills it through addDataToList. getView casts the
 * context to Activity to read the screen width, which sets the image size.
 */
package com.xd.miyun360.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.HomeNodeListBean;
import com.xd.miyun360.url.UrlCommon;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class HomeNodeListAdapter extends BaseAdapter{

	private Context mContext;
	private List<HomeNodeListBean> tasks = new ArrayList<HomeNodeListBean>();
	FinalBitmap fb;

	public HomeNodeListAdapter(Context context) {
		this.mContext = context;
		fb = FinalBitmap.create(context);

	}
	
	public void clearDateInList() {
		if (tasks != null) {
			tasks.removeAll(tasks);
		}
	}
	
	public HomeNodeListBean getId(int id) {
		// Returns null only when the list is empty; a bad index on a non-empty list throws.
		return tasks.size() > 0 ? tasks.get(id) : null;
	}

	public List<HomeNodeListBean> getList() {
		if (tasks != null)
			return tasks;
		else
			return null;
        
	}
	
	public void addDataToList(List<HomeNodeListBean> dataList) {
		this.tasks.addAll(dataList);
		this.notifyDataSetChanged();
	}
	
	public String getBeanItemId() {
		// Returns the id of the last item, or null when the list is empty.
		return tasks.size() > 0 ? tasks.get(tasks.size() - 1).getId() : null;
	}
	
	@Override
	public int getCount() {
		return tasks == null ? 0 : tasks.size();
	}

	@Override
	public HomeNodeListBean getItem(int position) {
		return tasks != null && tasks.size() != 0 ? tasks.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_products_recommended,null, false);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.norms = (TextView) convertView.findViewById(R.id.norms);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.title.setText(tasks.get(position).getTitle());
		// Strikethrough is cleared first because a recycled view may still carry it from an
		// earlier localproduct row.
		holder.price.setPaintFlags(holder.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
		
			
			// getType() must not be null, since equals is called on it; the four known types each
			// set both text lines.
			if (tasks.get(position).getType().equals("travel")) {
				
				holder.norms.setText(tasks.get(position).getButtomLeft());
				holder.price.setText(tasks.get(position).getButtomRight());
				
			
			}else if (tasks.get(position).getType().equals("house")) {
				// An empty size is shown as-is without a unit; otherwise "㎡" is appended, so "90"
				// becomes "90㎡".
				if (TextUtils.isEmpty(tasks.get(position).getButtomLeft())) {
					holder.norms.setText(tasks.get(position).getButtomLeft());
				} else {
					holder.norms.setText(tasks.get(position).getButtomLeft()+"㎡");
				}
				holder.price.setText("¥"+tasks.get(position).getButtomRight());
				
				
			}else if (tasks.get(position).getType().equals("localproduct")){
				// For local products the left line is the current price and the right line is the
				// price shown struck through.
				holder.norms.setText("¥"+tasks.get(position).getButtomLeft());
				if (TextUtils.isEmpty(tasks.get(position).getButtomRight())) {
					// An empty value still shows a price of "¥0".
					holder.price.setText("¥0");
				} else {
					holder.price.setText("¥"+tasks.get(position).getButtomRight());
				}
				
				holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}
			else if (tasks.get(position).getType().equals("merchant")){
				holder.norms.setText(tasks.get(position).getButtomLeft());
				// For merchants the right value is a per-person price, so "50" becomes "人均¥50".
				holder.price.setText("人均¥"+tasks.get(position).getButtomRight());
			}
		
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
		// The image is square, with a side of a third of the width less 20 px, minus 40 px; a 1080
		// px screen gives (1060/3)=353, minus 40, so 313 px.
		lp.width = ((width-20)/3)-40;
		lp.height = ((width-20)/3)-40;
		holder.image.setLayoutParams(lp);
		
		String url = tasks.get(position).getImg();
		if (url != null) {
			// Relative image paths get the base URL prepended; a path that already contains it is
			// used unchanged.
			if (!url.contains(UrlCommon.BASIC_URL_C)) {
				url = UrlCommon.BASIC_URL_C + url;
			}

				// The default image is set before the load, so it is the placeholder for this
				// request.
				ImageUtil.getInstance(mContext)
						.setDefaultImageResource(R.drawable.default_img);
				ImageUtil.getInstance(mContext).displayImage(url,
						holder.image, null);
		} else {
			// A null image path shows the default picture directly.
			holder.image.setImageResource(R.drawable.default_img);
		}

		return convertView;
	}
	
	private static class ViewHolder {
		TextView title;
		TextView norms;
		TextView price;
		ImageView image;
	}
}
