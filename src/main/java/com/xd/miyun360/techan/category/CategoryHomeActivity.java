/*
 * Shows the goods of one parent category. A subcategory request fills a horizontal row of tappable
 * names and a pop-up grid of the same names, then selects the first entry. Goods for the selected
 * subcategory load page by page into a two-column grid. The tab row, the pop-up grid, the sort
 * buttons and pull-to-refresh all share subCateggoryId, selected_textview_tag, current_page and
 * orderType; each one changes them and calls getGoodsList. initView() must run before initData,
 * because the subcategory response handler fills views found in initView().
 */
package com.xd.miyun360.techan.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.view.pullableview.PullToRefreshLayout;
import com.jalrevo.core.view.pullableview.PullToRefreshLayout.OnRefreshListener;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.DataBean;
import com.xd.miyun360.bean.TeChanCategoryGoodsBean;
import com.xd.miyun360.bean.TechanChildCategoryBean;
import com.xd.miyun360.techan.GoodsDetailActivity;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.techan.common.main.TechCategoryAdapter;
import com.xd.miyun360.techan.common.widget.StatefulGridView;
import com.xd.miyun360.url.UrlCommon;

import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class CategoryHomeActivity extends BaseActivity implements OnClickListener {

	public static final int CATEGORY_COMMON = 0;
	public static final int CATEGORY_CUXIAO = 1;
	public static final int CATEGORY_XINPIN = 2;

	/**
	 * Intent key that startActivity writes and onCreate reads for the parent category id.
	 */
	private static final String EXTRA_DATA = "extra_data";
	private StatefulGridView mStatefulGridView;
	private TechCategoryAdapter mAdapter;
	private String mParentCategoryId;
	private LinearLayout mCateLayout;
	/**
	 * Id of the selected subcategory. It is sent as categoryId with every goods request, and
	 * CategoryAdapter compares against it to highlight its entry.
	 */
	private String subCateggoryId;
	/**
	 * Tag of the highlighted TextView in mCateLayout. Tags are subcategory ids, so this is also an
	 * id, and findViewWithTag uses it to find the old selection and un-highlight it.
	 */
	private String selected_textview_tag;
	/**
	 * Next page to request. It is reset to 1 whenever the grid is cleared; otherwise initListView
	 * sets it from the server's pageNumber.
	 */
	private int current_page=1;

	// 搜索排序
	private TextView tv_default, tv_sales_num, tv_goods_price,
			tv_goods_comment_num;

	private LinearLayout ll_categroy, ll_sales;

	private GridView gv_categroy;
	private List<TechanChildCategoryBean> categoryBeans;
	private CategoryAdapter categoryAdapter;
	private ImageView iv_arrow_down;

	// 排序方式（0:默认、1:销量、2和4:价格、3:评论）
	private int orderType = 0;
	/**
	 * Price sort state: 0 means price sort is off, 2 follows orderType 4 and 1 follows orderType
	 * 2. It picks both the arrow drawable and the order used on the next price click.
	 */
	private int priceState = 0;

	public static void startActivity(Activity activity, int categoryType,
			String categoryId) {
		Intent intent = new Intent(activity, CategoryHomeActivity.class);
		intent.putExtra("extraParam", categoryType);
		intent.putExtra(EXTRA_DATA, categoryId);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before initData runs, because initData sends this value as parentId.
		mParentCategoryId = getIntent().getStringExtra(EXTRA_DATA);
		setContentView(R.layout.activity_techan_category_home);
		initView();
		initData(true);
	}


	private void initView() {
		setTitle("分类详情");
		mCateLayout = (LinearLayout) findViewById(R.id.llt_cate);
		mStatefulGridView = (StatefulGridView) findViewById(R.id.view_stateful);
		setStatefulLayout(mStatefulGridView);
		setRefreshLayout(mStatefulGridView.getRefreshLayout());

		mAdapter = new TechCategoryAdapter(this);

		GridView list = mStatefulGridView.getGridView();
		list.setNumColumns(2);
		list.setHorizontalSpacing(8);
		list.setVerticalSpacing(4);
		list.setAdapter(mAdapter);

		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				GoodsDetailActivity.startActivity(CategoryHomeActivity.this,
						((TeChanCategoryGoodsBean) mAdapter.getItem(position)).getId());
			}
		});

		mStatefulGridView.getRefreshLayout().enableLoadMore(true);
		mStatefulGridView.getRefreshLayout().setOnRefreshListener(
				new OnRefreshListener() {

					@Override
					public void onRefresh(
							PullToRefreshLayout pullToRefreshLayout) {
						// Refresh starts over: page 1, grid emptied, then the first page is
						// requested again.
						current_page = 1;
						mAdapter.clearData();
						getGoodsList(true);

					}

					@Override
					public void onLoadMore(
							PullToRefreshLayout pullToRefreshLayout) {

						// No clearing here, so the next page is appended. The page number comes
						// from current_page, which initListView advanced from the last response.
						getGoodsList(true);
					}
				});

		// Rotates the arrow 0 to 180 degrees around its centre over one second. Without fillAfter,
		// the arrow returns to its start angle when the animation ends.
		final RotateAnimation animation = new RotateAnimation(0, 180,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(1000);


		iv_arrow_down = (ImageView) findViewById(R.id.iv_arrow_down);
		iv_arrow_down.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (animation != null && iv_arrow_down != null) {
					iv_arrow_down.clearAnimation();
					iv_arrow_down.startAnimation(animation);
				}

				// Toggles the pop-up subcategory grid. INVISIBLE counts as hidden, so the next
				// click shows the grid.
				if (ll_categroy.getVisibility() == View.GONE || ll_categroy.getVisibility() == View.INVISIBLE) {
					ll_categroy.setVisibility(View.VISIBLE);
				} else if (ll_categroy.getVisibility() == View.VISIBLE) {
					ll_categroy.setVisibility(View.GONE);
				}
			}
		});
		
		// Assigned after the arrow listener is registered. This works because the listener reads
		// ll_categroy only when it is clicked.
		ll_categroy = (LinearLayout) findViewById(R.id.ll_categroy);
		gv_categroy = (GridView) findViewById(R.id.gv_categroy);

		tv_default = (TextView) findViewById(R.id.tv_default);
		tv_default.setOnClickListener(this);
		tv_sales_num = (TextView) findViewById(R.id.tv_sales_num);
		tv_sales_num.setOnClickListener(this);
		tv_goods_price = (TextView) findViewById(R.id.tv_goods_price);
		// tv_goods_price gets no listener of its own; price sorting is reached through its
		// container, ll_sales.
		tv_goods_comment_num = (TextView) findViewById(R.id.tv_goods_comment_num);
		tv_goods_comment_num.setOnClickListener(this);

		ll_sales = (LinearLayout) findViewById(R.id.ll_sales);
		ll_sales.setOnClickListener(this);
	}

	/**
	 * Parses the "list" array of subcategories and rebuilds the tab row. If the list is non-empty,
	 * it selects the first entry, starts its goods request and sets up the pop-up grid.
	 */
	private void initView(String response) {

		categoryBeans = JSONObject.parseArray(
				JSONObject.parseObject(response).getString("list"),
				TechanChildCategoryBean.class);
		// Clearing first keeps a repeated call from duplicating the tabs.
		mCateLayout.removeAllViews();

		if ((categoryBeans != null) && (categoryBeans.size() > 0)) {
			for (TechanChildCategoryBean techanHomeCategoryBean : categoryBeans) {

				TextView textView = new TextView(this);
				textView.setPadding(10, 5, 10, 5);
				textView.setText(techanHomeCategoryBean.getName());
				textView.setTextColor(getResources().getColor(
						R.color.techan_text_normal));
				// The id stored as tag is what findViewWithTag matches against
				// selected_textview_tag.
				textView.setTag(techanHomeCategoryBean.getId());
				textView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tap un-highlights the previous tab, highlights this one, and reloads
						// goods from page 1 for this id.
						subCateggoryId = v.getTag().toString();

						TextView textView_new = (TextView) v;
						TextView original_textView = (TextView) mCateLayout
								.findViewWithTag(selected_textview_tag);
						original_textView.setTextColor(getResources().getColor(
								R.color.techan_text_normal));

						selected_textview_tag = subCateggoryId;

						textView_new.setTextColor(getResources().getColor(
								R.color.techan_text_click));

						current_page = 1;
						mAdapter.clearData();

						getGoodsList(true);

					}
				});

				mCateLayout.addView(textView);
			}

			// The first subcategory is the default selection, both for the request and for the
			// highlighted tab.
			subCateggoryId = categoryBeans.get(0).getId();
			selected_textview_tag = categoryBeans.get(0).getId();
			getGoodsList(true);
			TextView original_textView = (TextView) mCateLayout
					.findViewWithTag(selected_textview_tag);
			original_textView.setTextColor(getResources().getColor(
					R.color.techan_text_click));

			// 类别grid
			categoryAdapter = new CategoryAdapter(this);
			gv_categroy.setAdapter(categoryAdapter);

			gv_categroy.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// A grid tap does the same as a tab tap, moving the highlight in the row as
					// well, and then closes the pop-up.
					mAdapter.clearData();
					current_page = 1;
					categoryAdapter.notifyDataSetChanged();
					TechanChildCategoryBean categoryBean = categoryBeans
							.get(position);
					subCateggoryId = categoryBean.getId();

					TextView original_textView = (TextView) mCateLayout
							.findViewWithTag(selected_textview_tag);
					original_textView.setTextColor(getResources().getColor(
							R.color.techan_text_normal));

					selected_textview_tag = subCateggoryId;
					TextView current_textView = (TextView) mCateLayout
							.findViewWithTag(selected_textview_tag);
					current_textView.setTextColor(getResources().getColor(
							R.color.techan_text_click));
					ll_categroy.setVisibility(View.GONE);
					getGoodsList(true);

				}
			});

		}

	}

	/**
	 * Appends one page of goods. The next page is the server's pageNumber plus one; for example, a
	 * response with pageNumber 3 makes the next load-more request page 4.
	 */
	private void initListView(String response) {
		JSONObject jsonObject = JSONObject.parseObject(response);
		current_page = jsonObject.getIntValue("pageNumber") + 1;

		// This local list shadows the field of the same name, so the subcategory list is not
		// touched.
		List<TeChanCategoryGoodsBean> categoryBeans = JSONObject.parseArray(
				jsonObject.getString("list"), TeChanCategoryGoodsBean.class);

		// A missing list leaves the grid and its items as they were.
		if (categoryBeans != null) {
			mAdapter.addToFoot(categoryBeans, true);
		}
	}

	/**
	 * Requests the subcategories of mParentCategoryId. Only a result of "ok" passes the response
	 * on to initView(String); any other result leaves the tab row empty.
	 */
	private void initData(boolean hasLoadingDialog) {
		AjaxParams params = new AjaxParams();
		params.put("parentId", mParentCategoryId);
		new HttpTask(this, UrlCommon.TECHAN_SUBCATEGORYGOODS, params) {

			@Override
			public void onSuccess(String responseBody) {
				super.onSuccess(responseBody);
				DataBean dataBean = JSONObject.parseObject(responseBody,
						DataBean.class);
				if (dataBean.getResult().equals("ok")) {
					initView(dataBean.getResponse());
				}

			}

		}.withLoadingDialog(hasLoadingDialog).startRequest();
	}

	/**
	 * Requests one page of goods for subCateggoryId at current_page, with the current sort order.
	 * A successful "ok" response is appended through initListView.
	 */
	private void getGoodsList(boolean hasLoadingDialog) {
		AjaxParams params = new AjaxParams();
		// The default order (0) sends no orderbyType at all.
		if (orderType != 0) {
			params.put("orderbyType", orderType + "");
		}
		params.put("categoryId", subCateggoryId);
		params.put("pageNumber", current_page + "");
		new HttpTask(this, UrlCommon.TECHAN_GETALLGOODS, params) {
			@Override
			public void onSuccess(String responseBody) {
				super.onSuccess(responseBody);
				DataBean dataBean = JSONObject.parseObject(responseBody,
						DataBean.class);
				if (dataBean.getResult().equals("ok")) {
					initListView(dataBean.getResponse());
				}
			}
		}.withLoadingDialog(hasLoadingDialog).startRequest();
	}

	/**
	 * resetingTextColor runs first, which also clears the grid and resets the page. Each sort
	 * click therefore reloads from page 1 with only the chosen label highlighted.
	 */
	@Override
	public void onClick(View v) {

		resetingTextColor();

		switch (v.getId()) {
		case R.id.tv_default:
			tv_default
					.setTextColor(getResources().getColor(
							R.color.techan_text_click));
			priceState = 0;
			orderType = 0;

			getGoodsList(true);
			break;
		case R.id.tv_sales_num:
			tv_sales_num.setTextColor(getResources().getColor(
					R.color.techan_text_click));
			priceState = 0;
			orderType = 1;
			getGoodsList(true);
			break;
		case R.id.ll_sales:
			tv_goods_price.setTextColor(getResources().getColor(
					R.color.techan_text_click));
			// The price order alternates between 4 and 2. From state 0 or 1, the order becomes 4
			// with the striangel2 arrow and state 2. From state 2, it becomes 2 with striangel1
			// and state 1. Any other sort button resets the state to 0.
			if (priceState == 0) {
				Drawable drawable = getResources().getDrawable(
						R.drawable.striangel2);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				tv_goods_price.setCompoundDrawables(null, null, drawable, null);
				priceState = 2;
				orderType = 4;
			} else if (priceState == 1) {
				Drawable drawable = getResources().getDrawable(
						R.drawable.striangel2);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				tv_goods_price.setCompoundDrawables(null, null, drawable, null);
				priceState = 2;
				orderType = 4;
			} else {
				Drawable drawable = getResources().getDrawable(
						R.drawable.striangel1);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				tv_goods_price.setCompoundDrawables(null, null, drawable, null);
				priceState = 1;
				orderType = 2;
			}
			getGoodsList(true);
			break;
		case R.id.tv_goods_comment_num:
			tv_goods_comment_num.setTextColor(getResources().getColor(
					R.color.techan_text_click));
			priceState = 0;
			orderType = 3;
			getGoodsList(true);
			break;
		default:
			break;
		}

	}

	/**
	 * Puts all sort labels back to the normal colour and the neutral striangel arrow, then clears
	 * the goods list and sets the page to 1. The callers in onClick rely on this reset.
	 */
	private void resetingTextColor() {
		tv_default.setTextColor(getResources().getColor(
				R.color.techan_text_normal));
		tv_sales_num.setTextColor(getResources().getColor(
				R.color.techan_text_normal));
		tv_goods_price.setTextColor(getResources().getColor(
				R.color.techan_text_normal));
		tv_goods_comment_num.setTextColor(getResources().getColor(
				R.color.techan_text_normal));

		Drawable drawable = getResources().getDrawable(R.drawable.striangel);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tv_goods_price.setCompoundDrawables(null, null, drawable, null);
		current_page = 1;
		mAdapter.clearData();
	}

	/**
	 * Backs the pop-up grid with the same categoryBeans list as the tab row, so a position here
	 * matches the row order.
	 */
	private class CategoryAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public CategoryAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return categoryBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return categoryBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled convertView already carries its ViewHolder in its tag, so inflation and
			// findViewById happen only for new views.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.item_techan_ccategory_gridview, null);
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.text);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Highlights the entry whose id equals subCateggoryId and shows the rest in the normal
			// colour. This must be set on every call because recycled views keep their old colour.
			if (subCateggoryId.equals(categoryBeans.get(position).getId())) {
				holder.text.setTextColor(getResources().getColor(
						R.color.techan_text_click));
			} else {
				holder.text.setTextColor(getResources().getColor(
						R.color.techan_text_normal));
			}
			holder.text.setText(categoryBeans.get(position).getName());

			return convertView;
		}
	}

	/**
	 * Holds the text view of one grid cell so recycled cells skip the lookup.
	 */
	public final class ViewHolder {
		public TextView text;
	}
}
