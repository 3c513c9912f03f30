/*
 * Lists every second-level food category as one row labelled with its parent's name, and opens
 * FoodsCategoryActivity for the tapped one. The request's onSuccess builds two index-aligned
 * lists, categories for the beans and names for the labels, so a row's position finds its bean.
 * Top-level categories get no row of their own.
 */
package com.xd.miyun360.foods.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.application.BaseFragment;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.GoodsCategoryAllBean;
import com.xd.miyun360.foods.FoodsCategoryActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 美食分类: every sub-category, under its category's name; one opens its merchants.
 */
public class FoodsCategoryFragment extends BaseFragment {

	/**
	 * Parallel to the adapter's rows: entry n is the category shown at row n.
	 */
	private final List<GoodsCategoryAllBean> categories = new ArrayList<GoodsCategoryAllBean>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		containView = inflater.inflate(R.layout.fragment_foods_category, null);
		return containView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final ListView list = (ListView) findViewById(R.id.listview);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Passes the tapped child's name as Title and its id as category.
				startActivity(new Intent(mActivity, FoodsCategoryActivity.class)
						.putExtra("Title", categories.get(position).getNodeName())
						.putExtra("category", categories.get(position).getId()));
			}
		});
		new HttpTask(this, UrlCommon.GET_FOODS_CATEGORY, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if (!"ok".equals(json.getString("result"))) {
					return;
				}
				List<String> names = new ArrayList<String>();
				// Here resultSet is an object whose classify field holds the array of top-level
				// categories, each carrying its children in list.
				String classify = json.getJSONObject("response").getJSONObject("resultSet").getString("classify");
				for (GoodsCategoryAllBean top : JSON.parseArray(classify, GoodsCategoryAllBean.class)) {
					for (GoodsCategoryAllBean child : top.getList()) {
						categories.add(child);
						// For example a top category A with children a1 and a2, then B with b1,
						// gives rows "A · a1", "A · a2", "B · b1" and categories [a1, a2, b1], so
						// tapping row 2 opens b1.
						names.add(top.getNodeName() + " · " + child.getNodeName());
					}
				}
				list.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, names));
			}
		}.startRequest();
	}
}
