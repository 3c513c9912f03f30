/*
 * Turns a server reply into rows of a merchant list. The constructor binds a FoodsAdapter and a
 * click handler to the ListView, either load overload starts a request with a loading dialog, and
 * show replaces the rows with the parsed response.resultSet. The two overloads differ only in
 * whether an activity or a fragment owns the request.
 */
package com.xd.miyun360.foods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.application.BaseFragment;
import com.xd.miyun360.adapter.FoodsAdapter;
import com.xd.miyun360.bean.FoodHotBean;
import com.xd.miyun360.foods.home.FoodsDetailsActivity;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;

import net.tsz.afinal.http.AjaxParams;

/**
 * Fills a list of merchants from a server path (its response.resultSet); a row opens the
 * merchant's details.
 */
public class MerchantLoader {

	private final FoodsAdapter adapter;
	private final ListView list;

	public MerchantLoader(final ListView list) {
		this.list = list;
		adapter = new FoodsAdapter(list.getContext());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each row is expected to be one of the FoodHotBean objects added in show; its id
				// goes to the details screen as merchantId.
				FoodHotBean merchant = (FoodHotBean) parent.getItemAtPosition(position);
				list.getContext().startActivity(new Intent(list.getContext(), FoodsDetailsActivity.class)
						.putExtra("merchantId", merchant.getId()));
			}
		});
	}

	public void load(BaseActivity activity, String url, AjaxParams params) {
		start(new HttpTask(activity, url, params) {
			@Override
			public void onSuccess(String response) {
				show(response);
			}
		});
	}

	public void load(BaseFragment fragment, String url, AjaxParams params) {
		start(new HttpTask(fragment, url, params) {
			@Override
			public void onSuccess(String response) {
				show(response);
			}
		});
	}

	private void start(HttpTask task) {
		task.withLoadingDialog(true).startRequest();
	}

	private void show(String response) {
		// Clearing before the result check means a failed reply leaves an empty list instead of
		// the previous rows, and each reload replaces rather than appends.
		adapter.clearDataInList();
		JSONObject json = JSON.parseObject(response);
		if ("ok".equals(json.getString("result"))) {
			adapter.AddDataInList(JSON.parseArray(json.getJSONObject("response").getString("resultSet"), FoodHotBean.class));
		}
	}
}
