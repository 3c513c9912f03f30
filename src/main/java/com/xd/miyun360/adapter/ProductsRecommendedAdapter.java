/*
 * Backs a recommendation list whose rows are either products or news items, told apart by whether
 * getNews_title() is null. Product rows show name, norms and a price prefixed with ￥, while news
 * rows show title, source and a formatted create time in the same three views. The static open
 * method uses the same test to start the matching detail screen. Data comes in through
 * addDataToList, and getView sizes each image to a third of the screen width less a margin.
 */
package com.xd.miyun360.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.ProductsRecommendedBean;
import com.xd.miyun360.techan.GoodsDetailActivity;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.utils.StandardDate;
import com.xd.miyun360.zixun.NewsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 推荐宝贝列表的适配器
 * */


public class ProductsRecommendedAdapter extends BaseAdapter {

	/** Opens a recommendation: a product's details, or a news row's article. */
	public static void open(Activity activity, ProductsRecommendedBean item) {
		// A null news title marks a product; the same getId() value is passed either as the
		// product id or as the "newsId" extra.
		if (item.getNews_title() == null) {
			GoodsDetailActivity.startActivity(activity, item.getId());
		} else {
			activity.startActivity(new Intent(activity, NewsDetailsActivity.class).putExtra("newsId", item.getId()));
		}
	}

	private List<ProductsRecommendedBean> tasks = new ArrayList<ProductsRecommendedBean>();
	private Context mContext;

	FinalBitmap fb;

	public ProductsRecommendedAdapter(Context c) {
		mContext = c;
		fb = FinalBitmap.create(mContext);
	}

	public void clearDateInList() {
		if (tasks != null)
			tasks.removeAll(tasks);
	}

	/**
	 * Returns the entry at index id, or null when the list is empty; an out-of-range index on a
	 * non-empty list throws.
	 */
	public ProductsRecommendedBean getId(int id) {

		return tasks.size() > 0 ? tasks.get(id) : null;
	}

	/**
	 * Hands out the internal list itself, so changes made through it bypass notifyDataSetChanged.
	 */
	public List<ProductsRecommendedBean> getList() {

		return tasks != null ? tasks : null;
	}

	// 加载数据
	public void addDataToList(List<ProductsRecommendedBean> appInfo) {
		tasks.addAll(appInfo);
		notifyDataSetChanged();
	}

	/**
	 * Returns the id of the last entry, or null when there are none.
	 */
	public String getBeanItemId() {
	
		return tasks.size() > 0 ? tasks.get(tasks.size() - 1).getId() : null;
	}

	@Override
	public int getCount() {
		return tasks == null ? 0 : tasks.size();
	}

	@Override
	public ProductsRecommendedBean getItem(int position) {

		return tasks == null || tasks.size() == 0 ? null : tasks.get(position);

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
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_products_recommended, null, false);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.norms = (TextView) convertView.findViewById(R.id.norms);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.image = (ImageView) convertView.findViewById(R.id.image);

			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		if (tasks.get(position).getNews_title() == null) {
			holder.title.setText(tasks.get(position).getProduct_name());
			holder.norms.setText(tasks.get(position).getProduct_norms());
			holder.price.setText("￥"+tasks.get(position).getProduct_now_price());
			
		}else {
			holder.title.setText(tasks.get(position).getNews_title());
			holder.norms.setText(tasks.get(position).getNews_from());
			holder.price.setText(StandardDate.getStandardDate(String.valueOf(tasks.get(position).getCreate_time())));
		}
		
		
		
		// mContext must be an Activity, since the screen width is read through its window manager.
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		int width = metric.widthPixels; // 屏幕宽度（像素）

		ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
		// The image is a square with side (width - 20) / 3; on a 1080-pixel-wide screen that is
		// 1060 / 3 = 353 pixels with integer division.
		lp.width = (width-20) / 3; // 图片宽度
		lp.height = (width-20) / 3; // 图片高度

		holder.image.setLayoutParams(lp);

		String url = tasks.get(position).getImgs();

		// 显示图片的配置
		if (url != null) {
			// Relative paths get the base prefix and values already containing it are left alone,
			// so "img/1.jpg" becomes BASIC_URL_C + "img/1.jpg".
			if(!url.contains(UrlCommon.BASIC_URL_C)){
				url=UrlCommon.BASIC_URL_C+url;
			}
			// The placeholder is set on the shared ImageUtil instance before each request.
			ImageUtil.getInstance(mContext).setDefaultImageResource(R.drawable.default_img);
			ImageUtil.getInstance(mContext).displayImage(url, holder.image, null);
		} else {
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
