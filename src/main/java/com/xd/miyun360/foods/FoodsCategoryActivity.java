/*
 * Shows a filterable, paged list of food merchants for one category, with an advertising banner
 * and filter tabs in the list header. On creation it starts two requests: a banner request, and a
 * category request. When the category request succeeds, it builds the area, type and sort options
 * and puts them into three popups of an ExpandTabView. It then loads the first page of merchants.
 * Choosing a popup entry, switching the radio group or pulling to refresh all follow the same
 * path: update the shared filter fields, reset Current_page to 1, clear the adapter and call
 * GetAllGoods. Scrolling to the end of the list asks for the next page, and those results are
 * appended.
 */
package com.xd.miyun360.foods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.WebViewHtmlActivity;
import com.xd.miyun360.activity.WebViewtActivity;
import com.xd.miyun360.adapter.FoodsAdapter;
import com.xd.miyun360.bean.BannerBean;
import com.xd.miyun360.bean.Bunner;
import com.xd.miyun360.bean.Category;
import com.xd.miyun360.bean.FoodHotBean;
import com.xd.miyun360.bean.GoodsArea;
import com.xd.miyun360.bean.GoodsCategory;
import com.xd.miyun360.bean.GoodsCategoryAllBean;
import com.xd.miyun360.bean.HomeAllBean;
import com.xd.miyun360.foods.home.FoodsDetailsActivity;
import com.xd.miyun360.foods.home.FoodsSearchActivity;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.techan.common.widget.AdView;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.view.AutoLoadListView;
import com.xd.miyun360.view.ExpandTabView;
import com.jalrevo.core.view.LoadingFooter;
import com.xd.miyun360.view.OneChildPop;
import com.xd.miyun360.view.TwoChildPop;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

/**
 * Acts as the listener for the list header's search text, the swipe-to-refresh gesture, and
 * selections in both the one-level and the two-level filter popups.
 */
public class FoodsCategoryActivity extends BaseActivity implements
		View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
		TwoChildPop.OnSelectListener, OneChildPop.OnSelectListener {
	private ExpandTabView expandTabView;
	private AutoLoadListView listv_home_merchant;
	private TextView search_foods;
	private List<Category> list_categories;
	/**
	 * Filled in by GetData with the server's type tree and the fixed area and sort lists, then
	 * handed to initCategory.
	 */
	private GoodsCategory goodsCategorys = new GoodsCategory();
	private FoodsAdapter pradapter;
	private SwipeRefreshLayout swipe_refresh;
	private List<String> list_title;
	private List<View> list_view;
	/**
	 * Page number for the next merchant request; it is reset to 1 whenever a filter changes and is
	 * overwritten with the page number the server reports.
	 */
	private int Current_page = 1;
	/**
	 * Filter state read by GetAllGoods; nodeName starts as the category from the Intent, and
	 * district stays null until an area is picked.
	 */
	private String nodeName, Title = "0", orderBy, district, isOneCart = "",
			isIdentify = "", isAll = "1";
	private LinearLayout index_bun;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_foods_merchants);
		initView();
	}

	private void initView() {
		// Needs an extras bundle with "Title" and "category"; without extras getExtras() returns
		// null and this line throws.
		Title = getIntent().getExtras().getString("Title");
		setTitle(Title);
		nodeName = getIntent().getExtras().getString("category");
		listv_home_merchant = (AutoLoadListView) findViewById(R.id.listv_home_merchant);
		// Inflated header holding the radio group, the filter tabs, the search entry and the
		// banner container; it is added as a non-selectable header below.
		View headview = getLayoutInflater().inflate(R.layout.index_bun, null);
		pradapter = new FoodsAdapter(this);
		listv_home_merchant.setAdapter(pradapter);
		RadioGroup group = (RadioGroup) headview.findViewById(R.id.rgroup_type);

		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Left shows all merchants; right and center each set one flag and clear the
				// other. Left leaves both flags as they were, but GetAllGoods only sends them when
				// isAll is empty.
				int radioButtonId = group.getCheckedRadioButtonId();
				switch (radioButtonId) {
				case R.id.rbtn_left:
					isAll = "1";
					break;
				case R.id.rbtn_right:
					isAll = "";
					isIdentify = "1";
					isOneCart = "";
					break;
				case R.id.rbtn_center:
					isAll = "";
					isIdentify = "";
					isOneCart = "1";
					break;

				default:
					break;
				}
				// Any change of tab restarts from page 1 with an empty adapter, so the new results
				// do not mix with the old ones.
				Current_page = 1;
				pradapter.clearDataInList();
				GetAllGoods(false);
			}
		});

		swipe_refresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		swipe_refresh.setOnRefreshListener(this);
		listv_home_merchant.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {

			@Override
			public void onLoadNext() {
				// Asks for the page after the last one the server reported, since onSuccess copies
				// pageNumber back into Current_page.
				Current_page++;
				GetAllGoods(false);
			}
		});

		listv_home_merchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// The header view takes list position 0, so the adapter index is one less; for
				// example, tapping position 3 opens adapter item 2.
				intent.putExtra("merchantId",
						pradapter.getItem(position - 1).getId());
				intent.setClass(FoodsCategoryActivity.this,
						FoodsDetailsActivity.class);
				startActivity(intent);
			}
		});
		expandTabView = (ExpandTabView) headview
				.findViewById(R.id.expandtab_view);
		index_bun = (LinearLayout) headview.findViewById(R.id.index_bun);
		search_foods = (TextView) headview.findViewById(R.id.search_foods);
		search_foods.setOnClickListener(this);
		// The null data and false flag make the header unselectable, so taps only reach merchant
		// rows.
		listv_home_merchant.addHeaderView(headview, null, false);
		list_view = new ArrayList<View>(3);
		list_title = new ArrayList<String>(3);

		// The banner and category requests are independent; merchants are first loaded only after
		// the categories arrive.
		getAd();
		GetData(true);
	}

	/**
	 * 组装分类Pop
	 * 
	 * @param goodsCategory
	 */
	private void initCategory(GoodsCategory goodsCategory) {
		// The order of the three entries sets the popup tags 0, 1 and 2, which getValue uses to
		// tell area from sort.
		list_categories = new ArrayList<Category>(3);
		/**
		 * 区域分类
		 */
		Category category = new Category();
		category.setC_id("type");
		category.setC_name("全部地区");
		category.setChild_categories(parseAreaToList(goodsCategory.getArea()));
		list_categories.add(category);
		/**
		 * 类型分类
		 */
		Category category_s = new Category();
		category_s.setC_id("area");
		category_s.setC_name("全部");
		category_s.setChild_categories(parseTypeToList(goodsCategory.getType()));
		list_categories.add(category_s);
		/**
		 * 默认排序
		 */
		Category category_d = new Category();
		category_d.setC_id("days");
		category_d.setC_name("默认排序");
		category_d.setChild_categories(goodsCategory.getUpdatedate());
		list_categories.add(category_d);

		// "0" is the id of the first sort entry, so the initial request matches the tab's default
		// title.
		orderBy = "0";
		OneChildPop oneChildPop_first = new OneChildPop(this,
				list_categories.get(0).getChild_categories());
		TwoChildPop twoChildPop_second = new TwoChildPop(this,
				list_categories.get(1).getChild_categories());
		OneChildPop oneChildPop_third = new OneChildPop(this,
				list_categories.get(2).getChild_categories());

		oneChildPop_first.setOnSelectListener(this);
		twoChildPop_second.setOnSelectListener(this);
		oneChildPop_third.setOnSelectListener(this);

		list_title.add(list_categories.get(0).getC_name());
		list_title.add(list_categories.get(1).getC_name());
		list_title.add(list_categories.get(2).getC_name());
		// Tags are read back in both getValue methods to find which tab to update and which filter
		// to change.
		oneChildPop_first.setTag(0);
		twoChildPop_second.setTag(1);
		oneChildPop_third.setTag(2);
		list_view.add(oneChildPop_first);
		list_view.add(twoChildPop_second);
		list_view.add(oneChildPop_third);
		expandTabView.setValue(list_title, list_view);
	}

	/**
	 * Converts the server's type tree into Category objects recursively. An entry with a null or
	 * empty sub-list becomes a leaf with no child list set.
	 */
	private List<Category> parseTypeToList(List<GoodsCategoryAllBean> list) {

		List<Category> list_first = new ArrayList<Category>();
		for (GoodsCategoryAllBean goodsType : list) {
			Category category = new Category();
			category.setC_id(goodsType.getId());
			category.setC_name(goodsType.getNodeName());
			if (goodsType.getList() != null && goodsType.getList().size() != 0) {
				category.setChild_categories(parseTypeToList(goodsType.getList()));
			}
			list_first.add(category);
		}

		return list_first;
	}

	/**
	 * Copies region id and name only; the area list built in GetData sets names and agency ids, so
	 * the id taken here comes from getRegion_id as it stands.
	 */
	private List<Category> parseAreaToList(List<GoodsArea> list) {

		List<Category> list_first = new ArrayList<Category>();
		for (GoodsArea goodsType : list) {
			Category category = new Category();
			category.setC_id(goodsType.getRegion_id());
			category.setC_name(goodsType.getRegion_name());
			list_first.add(category);
		}
		return list_first;
	}

	/**
	 * 选择一级菜单（地区或排序）
	 */
	@Override
	public void getValue(View view, Category category) {
		// Tag 0 is the area popup and tag 2 is the sort popup; tag 1 uses the two-level callback
		// below.
		int positon = (Integer) view.getTag();
		expandTabView.onPressBack();
		expandTabView.setChecked(positon);
		expandTabView.setTitle(category.getC_name(), positon);

		if (positon == 0) {
			// The area filter is sent by name, not by id; picking "全部地区" makes GetAllGoods leave
			// the district parameter out.
			district = category.getC_name();
		} else {
			orderBy = category.getC_id();
		}
		Current_page = 1;
		pradapter.clearDataInList();
		GetAllGoods(true);
	}

	/**
	 * 选择二级菜单
	 * 
	 */
	@Override
	public void getValue(View view, Category category_first,
			Category category_second) {
		int positon = (Integer) view.getTag();
		expandTabView.onPressBack();
		expandTabView.setChecked(positon);
		expandTabView.setTitle(category_first.getC_name() + "/"
				+ category_second.getC_name(), positon);
		// The type filter uses the second-level entry's id, which replaces the category id taken
		// from the Intent.
		nodeName = category_second.getC_id();
		Current_page = 1;
		pradapter.clearDataInList();
		GetAllGoods(true);
	}

	/**
	 * Builds the request from the current filter fields; Dialog chooses whether a loading dialog
	 * is shown.
	 */
	private void GetAllGoods(final boolean Dialog) {
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("pageNumber", Current_page + "");
		// The district parameter is dropped only when the "全部地区" entry is chosen; it is still put
		// while district is null.
		if (!"全部地区".equals(district)) {
			ajaxParams.put("district", district);
		}
		ajaxParams.put("nodeName", nodeName);
		if (orderBy != null && !orderBy.equals("")) {
			ajaxParams.put("orderBy", orderBy);
		}
		// The flags are sent only when a non-"all" tab is active; for example, the center tab
		// sends isOneCart=1 and an empty isIdentify.
		if (isAll.equals("")) {
			ajaxParams.put("isOneCart", isOneCart + "");
			ajaxParams.put("isIdentify", isIdentify + "");
		}
		// Location from the application object goes with every page request.
		ajaxParams.put("longitude", AppApplication.lon);
		ajaxParams.put("latitude", AppApplication.lat);

		new HttpTask(this, UrlCommon.GET_FOODS_LIST, ajaxParams) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				swipe_refresh.setRefreshing(false);
				HomeAllBean homeAllBean = JSONObject.parseObject(response,
						HomeAllBean.class);
				if (homeAllBean.getResult().equals("ok")) {
					JSONObject resultObject = JSONObject
							.parseObject(homeAllBean.getResponse());

					List<FoodHotBean> FoodHotBeans = JSONObject.parseArray(
							resultObject.getString("resultSet"),
							FoodHotBean.class);
					// Keeps the local page number in step with the server, so the next load-more
					// increments from the page actually returned.
					Current_page = resultObject.getIntValue("pageNumber");
					pradapter.AddDataInList(FoodHotBeans);
					// Pages are treated as holding 10 items: a null list or fewer than 10 items
					// ends loading, for example 7 results set TheEnd, while exactly 10 leave the
					// footer Idle for another page.
					if (FoodHotBeans == null) {
						listv_home_merchant.setState(LoadingFooter.State.TheEnd);
					} else if (FoodHotBeans.size() < 10) {
						listv_home_merchant.setState(LoadingFooter.State.TheEnd);
					} else {
						listv_home_merchant.setState(LoadingFooter.State.Idle);
					}
				}
			}

			@Override
			public void onError(String response) {
				super.onError(response);
				// On error the footer is set to TheEnd so the list stops asking for more pages
				// until the filters are reset or the list is refreshed.
				listv_home_merchant.setState(LoadingFooter.State.TheEnd);
				swipe_refresh.setRefreshing(false);
			}

		}.withLoadingDialog(Dialog).startRequest();
	}

	/**
	 * 获取分类
	 */
	private void GetData(final boolean Dialog) {
		// Category request: the response wraps a JSON string whose resultSet holds a "classify"
		// array of type nodes.
		new HttpTask(this, UrlCommon.GET_FOODS_CATEGORY , new AjaxParams()) {

			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				HomeAllBean homeAllBean = JSONObject.parseObject(result,
						HomeAllBean.class);
				if (homeAllBean.getResult().equals("ok")) {
					List<GoodsCategoryAllBean> goodsCategoryAllBeans = new ArrayList<GoodsCategoryAllBean>();
					JSONObject resultObject = JSONObject
							.parseObject(homeAllBean.getResponse());
					JSONObject c2C2CProductCategoryVODataObject = JSONObject
							.parseObject(resultObject
									.getString("resultSet"));

					List<GoodsCategoryAllBean> services = JSONObject
							.parseArray(
									c2C2CProductCategoryVODataObject
											.getString("classify"),
									GoodsCategoryAllBean.class);

					// A missing classify array leaves an empty type list, so the type popup still
					// gets built.
					if (services != null) {
						goodsCategoryAllBeans.addAll(services);
					}
					if (goodsCategoryAllBeans != null) {
						goodsCategorys.setType(goodsCategoryAllBeans);
					}
					// Fixed area list; its first name must match the label GetAllGoods compares
					// against so that choosing it drops the district filter.
					List<GoodsArea> area = new ArrayList<GoodsArea>();

					GoodsArea area0 = new GoodsArea();
					area0.setRegion_name("全部地区");
					area0.setAgency_id("1");
					area.add(area0);

					GoodsArea area1 = new GoodsArea();
					area1.setRegion_name("密云城区");
					area1.setAgency_id("2");
					area.add(area1);
					GoodsArea area2 = new GoodsArea();
					area2.setRegion_name("溪翁庄镇");
					area2.setAgency_id("2");
					area.add(area2);
					GoodsArea area3 = new GoodsArea();
					area3.setRegion_name("西田各庄镇");
					area3.setAgency_id("3");
					area.add(area3);
					GoodsArea area4 = new GoodsArea();
					area4.setRegion_name("十里堡镇");
					area4.setAgency_id("4");
					area.add(area4);
					GoodsArea area5 = new GoodsArea();
					area5.setRegion_name("河南寨镇");
					area5.setAgency_id("5");
					area.add(area5);
					GoodsArea area6 = new GoodsArea();
					area6.setRegion_name("巨各庄镇");
					area6.setAgency_id("6");
					area.add(area6);
					GoodsArea area7 = new GoodsArea();
					area7.setRegion_name("穆家峪镇");
					area7.setAgency_id("7");
					area.add(area7);
					GoodsArea area8 = new GoodsArea();
					area8.setRegion_name("太师屯镇");
					area8.setAgency_id("8");
					area.add(area8);
					GoodsArea area9 = new GoodsArea();
					area9.setRegion_name("高岭镇");
					area9.setAgency_id("9");
					area.add(area9);
					GoodsArea area10 = new GoodsArea();
					area10.setRegion_name("不老屯镇");
					area10.setAgency_id("10");
					area.add(area10);
					GoodsArea area11 = new GoodsArea();
					area11.setAgency_id("11");
					area11.setRegion_name("冯家峪镇");
					area.add(area11);
					GoodsArea area12 = new GoodsArea();
					area12.setRegion_name("古北口镇");
					area12.setAgency_id("12");
					area.add(area12);
					GoodsArea area13 = new GoodsArea();
					area13.setRegion_name("大城子镇");
					area13.setAgency_id("13");
					area.add(area13);
					GoodsArea area14 = new GoodsArea();
					area14.setRegion_name("东邵渠镇");
					area14.setAgency_id("14");
					area.add(area14);
					GoodsArea area15 = new GoodsArea();
					area15.setRegion_name("北庄镇");
					area15.setAgency_id("15");
					area.add(area15);
					GoodsArea area16 = new GoodsArea();
					area16.setRegion_name("新城子镇");
					area16.setAgency_id("16");
					area.add(area16);
					GoodsArea area17 = new GoodsArea();
					area17.setRegion_name("石城镇");
					area17.setAgency_id("17");
					area.add(area17);
					goodsCategorys.setArea(area);

					// Fixed sort options whose ids "0" to "3" are sent as orderBy.
					List<Category> updatedate = new ArrayList<Category>();

					Category category1 = new Category();
					category1.setC_id("0");
					category1.setC_name("默认排序");
					updatedate.add(category1);

					Category category2 = new Category();
					category2.setC_id("1");
					category2.setC_name("人均消费");
					updatedate.add(category2);

					Category category3 = new Category();
					category3.setC_id("2");
					category3.setC_name("发布时间");
					updatedate.add(category3);

					Category category4 = new Category();
					category4.setC_id("3");
					category4.setC_name("点评数");
					updatedate.add(category4);

					goodsCategorys.setUpdatedate(updatedate);
					// The popups must exist before the first merchant load; each filter callback
					// relies on the tab view already holding them.
					initCategory(goodsCategorys);
					GetAllGoods(true);
				}
			}
		}.startRequest();

	} // end GetData()

	/**
	 * Banner request of type "2". It is shown only when the response holds a non-null resultSet
	 * list.
	 */
	public void getAd() {
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("type", "2");
		new HttpTask(this, UrlCommon.HOME_AD, ajaxParams) {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				JSONObject obJson = JSONObject.parseObject(result);
				if (obJson.getString("result").equals("ok")) {
					JSONObject obJson1 = JSONObject.parseObject(obJson
							.getString("response"));
					final List<BannerBean> bannerBeans = JSONArray.parseArray(
							obJson1.getString("resultSet"), BannerBean.class);
					if (bannerBeans != null) {
						AdView mAdView = new AdView(FoodsCategoryActivity.this);

						List<Bunner> bunner = new ArrayList<Bunner>();
						for (int i = 0; i < bannerBeans.size(); i++) {
							Bunner bunners = new Bunner();
							// The Bunner id is the list index, and click positions map straight
							// back into bannerBeans at the same index.
							bunners.setId(i + "");
							bunners.setCreateBy("");
							bunners.setAdContent("");
							bunners.setCreateTime("");
							bunners.setAdTitle(bannerBeans.get(i)
									.getBannerTitle());
							bunners.setUrl(bannerBeans.get(i).getUrl());
							bunners.setImgs(bannerBeans.get(i).getImgs());
							bunner.add(bunners);
						}
						AdView mAdView1 = new AdView(FoodsCategoryActivity.this);
						mAdView1.setData(bunner);
						mAdView1.setImageClickCallBack(new AdView.ImageClickListener() {

							@Override
							public void onClick(int position) {
								Intent intent = new Intent();
								// An empty URL opens the banner's HTML content in a web view;
								// otherwise the URL itself is loaded, and both open with the
								// banner title.
								if (TextUtils.isEmpty(bannerBeans
										.get(position).getUrl())) {
									intent.setClass(FoodsCategoryActivity.this,
											WebViewHtmlActivity.class);
									intent.putExtra("detail",
											bannerBeans.get(position)
													.getContent());
								} else {
									intent.setClass(FoodsCategoryActivity.this,
											WebViewtActivity.class);
									intent.putExtra("url", bannerBeans.get(
											position).getUrl());
								}
								intent.putExtra("title", bannerBeans
										.get(position).getBannerTitle());
								startActivity(intent);
							}
						});
						// The banner container becomes visible only once a banner list has
						// arrived.
						index_bun.addView(mAdView1);
						index_bun.setVisibility(View.VISIBLE);
					}
				}
			}
		}.startRequest();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.search_foods:
			intent.setClass(FoodsCategoryActivity.this,
					FoodsSearchActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// A pull to refresh reloads page 1 with the current filters and no loading dialog, since
		// the refresh spinner already shows progress.
		Current_page = 1;
		pradapter.clearDataInList();
		GetAllGoods(false);
	}
}
