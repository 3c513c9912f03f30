/*
 * Shows a list of home sections, where each row has the section name and a nested list of that
 * section's items. Every row builds its own HomeNodeListAdapter for the nested list. Tapping a
 * nested item opens a detail screen chosen by the section's type string; for houses, the item's
 * house type also decides the screen. Data comes in through addDataToList, which appends and
 * refreshes. clearDateInList empties the list without refreshing. The context passed in must be an
 * Activity, because the constructor casts it.
 */
package com.xd.miyun360.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xd.miyun360.R;
import com.xd.miyun360.bean.HomeNodeBean;
import com.xd.miyun360.bean.HomeNodeListBean;
import com.xd.miyun360.estate.EstateDetailsActivity;
import com.xd.miyun360.estate.EstateRentDetailsActivity;
import com.xd.miyun360.foods.home.FoodsDetailsActivity;
import com.xd.miyun360.techan.GoodsDetailActivity;
import com.xd.miyun360.tourism.TourismDetailActivity;
import com.xd.miyun360.widget.ScrollViewWithListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class HomeNodeAdapter extends BaseAdapter {
	private Context mContext;
	private Activity activity;
	private List<HomeNodeBean> tasks = new ArrayList<HomeNodeBean>();
	FinalBitmap fb;
	private HomeNodeListAdapter hnadpter;

	public HomeNodeAdapter(Context context) {
		this.mContext = context;
		// The cast throws ClassCastException for a non-Activity context; the Activity is needed to
		// open the local-product detail screen.
		activity = (Activity) context;
		fb = FinalBitmap.create(context);

	}

	public void clearDateInList() {
		if (tasks != null) {
			// Removing the list from itself leaves it empty, but notifyDataSetChanged is not
			// called, so the caller must refresh or add data afterwards.
			tasks.removeAll(tasks);
		}
	}

	public HomeNodeBean getId(int id) {
		// Returns null only when the list is empty; on a non-empty list an out-of-range index
		// throws IndexOutOfBoundsException.
		return tasks.size() > 0 ? tasks.get(id) : null;
	}

	public List<HomeNodeBean> getList() {
		if (tasks != null)
			return tasks;
		else
			return null;
	}

	public void addDataToList(List<HomeNodeBean> dataList) {
		this.tasks.addAll(dataList);
		this.notifyDataSetChanged();
	}

	public String getBeanItemId() {
		// Gives the id of the last bean added, or null when there are none.
		return tasks.size() > 0 ? tasks.get(tasks.size() - 1).getId() : null;
	}

	@Override
	public int getCount() {
		return tasks == null ? 0 : tasks.size();
	}

	@Override
	public HomeNodeBean getItem(int position) {
		return tasks != null && tasks.size() != 0 ? tasks.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_home_node, null, false);
			holder.title = (TextView) convertView
					.findViewById(R.id.home_item_name);
			holder.lv_home_node = (ScrollViewWithListView) convertView
					.findViewById(R.id.lv_home_node);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 获取当前展示对象的itemBean对象
		final HomeNodeBean bean = tasks.get(position);
		holder.title.setText(bean.getName());

		// A new nested adapter is made on every bind, so a recycled row never keeps the previous
		// section's items; the field ends up holding whichever row's adapter was built last.
		hnadpter = new HomeNodeListAdapter(mContext);
		holder.lv_home_node.setAdapter(hnadpter);
		// A section with a null item list shows an empty nested list.
		if (bean.getList() != null) {
			this.hnadpter.addDataToList(bean.getList());
		}

		// 设置ListView item点击事件
		holder.lv_home_node.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position here is the index of the tapped nested item and shadows the row
				// position; each branch reads bean.getList() at that index.
				Intent intent = new Intent();

				// 土特产
				if (bean.getType().equals("localproduct")) {
					GoodsDetailActivity.startActivity(activity, bean.getList()
							.get(position).getId());

				} else if (bean.getType().equals("travel")) {// 旅游
					intent.setClass(mContext, TourismDetailActivity.class);
					intent.putExtra("travelId",
							bean.getList().get(position).getId());
					mContext.startActivity(intent);
				} else if (bean.getType().equals("merchant")) {// 美食
					intent.putExtra("merchantId", bean.getList()
							.get(position).getId());
					intent.setClass(mContext, FoodsDetailsActivity.class);
					mContext.startActivity(intent);

				} else if (bean.getType().equals("house")) {// 房屋
					// House type "0" or "2" opens EstateRentDetailsActivity and "1" opens
					// EstateDetailsActivity; each passes the item id and the section name as the
					// title.
					if (bean.getList().get(position).getHouseType()
							.equals("0")) {
						intent.setClass(mContext,
								EstateRentDetailsActivity.class);
						intent.putExtra("houseId", bean.getList().get(position)
								.getId());
						intent.putExtra("title", bean.getName());
					} else if (bean.getList().get(position).getHouseType()
							.equals("1")) {
						intent.setClass(mContext,EstateDetailsActivity.class);
						intent.putExtra("houseId", bean.getList().get(position)
								.getId());
						intent.putExtra("title", bean.getName());
					} else if (bean.getList().get(position).getHouseType()
							.equals("2")) {
						intent.setClass(mContext,
								EstateRentDetailsActivity.class);
						intent.putExtra("houseId", bean.getList().get(position)
								.getId());
						intent.putExtra("title", bean.getName());
					}
					mContext.startActivity(intent);
				}
			}
		});
		return convertView;
	}

	/**
	 * Holds the row's views so findViewById runs only when a row is first inflated.
	 */
	private static class ViewHolder {
		TextView title;
		ScrollViewWithListView lv_home_node;
	}
}
