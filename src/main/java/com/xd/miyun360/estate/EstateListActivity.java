/*
 * Lists houses and lets the user narrow them. onCreate starts a request for the filter options and
 * then a load with no filters. When the options arrive, they become four top-level categories in a
 * pop-up view inside the header frame, which the more button toggles. A selection rebuilds the
 * shared filters map and reloads. Each load replaces the adapter with one text row per house.
 */
package com.xd.miyun360.estate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.Category;
import com.xd.miyun360.bean.EstateCategory;
import com.xd.miyun360.bean.EstateHomeBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.view.OneChildMorePop;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房产: the houses for sale or rent, narrowed by the filters (layout, area, price, size); a house
 * opens as a sale (type 1) or a rental.
 */
public class EstateListActivity extends BaseActivity {

	/**
	 * Request parameter names, matched by index with NAMES and with the order of the lists built
	 * in showFilters; reordering one without the others sends a choice under the wrong key.
	 */
	private static final String[] FILTERS = {"houseStyle", "address", "price", "area"};
	private static final String[] NAMES = {"户型", "区域", "价格", "面积"};

	private ListView list;
	/**
	 * Maps parameter name to chosen value; the selection listener writes it and load reads it, and
	 * an empty map sends no filter.
	 */
	private final Map<String, String> filters = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_estate_list);
		setTitle("房产");
		list = (ListView) findViewById(R.id.listview);
		findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View pop = findViewById(R.id.view_head);
				// A visible header is hidden; a gone or invisible one is shown.
				pop.setVisibility(pop.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
		new HttpTask(this, UrlCommon.ESTATTE_CONDITION, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					showFilters(JSON.parseObject(json.getJSONObject("response").getString("resultSet"), EstateCategory.class));
				}
			}
		}.startRequest();
		load();
	}

	private void showFilters(EstateCategory category) {
		// Added in the same order as FILTERS and NAMES, so index i here lines up with both arrays
		// in the loop below.
		List<List<Category>> children = new ArrayList<List<Category>>();
		children.add(category.getHouseStyle());
		children.add(category.getAddress());
		children.add(category.getPrice());
		children.add(category.getArea());
		List<Category> firsts = new ArrayList<Category>();
		// Each top-level category takes the parameter name as its id, so the listener can use
		// getC_id directly as a request key. For example, index 2 becomes id price and name 价格,
		// with the price options as its children.
		for (int i = 0; i < NAMES.length; i++) {
			Category first = new Category();
			first.setC_id(FILTERS[i]);
			first.setC_name(NAMES[i]);
			first.setChild_categories(children.get(i));
			firsts.add(first);
		}
		OneChildMorePop pop = new OneChildMorePop(this, firsts);
		pop.setOnSelectListener(new OneChildMorePop.OnSelectListener() {
			@Override
			public void getValue(View view, List<Category> categories) {
				findViewById(R.id.view_head).setVisibility(View.GONE);
				// Cleared first so a filter set back to 不限 is dropped rather than kept from the
				// previous choice.
				filters.clear();
				for (Category filter : categories) {
					// A selection equal to 不限 is skipped, so no parameter is sent for that key.
					if (!"不限".equals(filter.getDefault_child())) {
						filters.put(filter.getC_id(), filter.getDefault_child());
					}
				}
				load();
			}
		});
		((FrameLayout) findViewById(R.id.view_head)).addView(pop);
	}

	private void load() {
		AjaxParams params = new AjaxParams();
		for (Map.Entry<String, String> filter : filters.entrySet()) {
			params.put(filter.getKey(), filter.getValue());
		}
		new HttpTask(this, UrlCommon.ESTATTE_LIST_TWO, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					show(JSON.parseArray(json.getJSONObject("response").getString("list"), EstateHomeBean.class));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}

	private void show(final List<EstateHomeBean> houses) {
		List<String> rows = new ArrayList<String>();
		for (EstateHomeBean house : houses) {
			rows.add(house.getHouse_title() + "  " + house.getHouse_style() + "  " + house.getHouse_area() + "㎡  ¥" + house.getHouse_price());
		}
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				EstateHomeBean house = houses.get(position);
				// A house_type of exactly 1 opens the sale details; any other value, null
				// included, opens the rental screen.
				Class<?> screen = "1".equals(house.getHouse_type()) ? EstateDetailsActivity.class : EstateRentDetailsActivity.class;
				startActivity(new Intent(EstateListActivity.this, screen).putExtra("houseId", house.getId())
						.putExtra("title", house.getHouse_title()));
			}
		});
	}
}
