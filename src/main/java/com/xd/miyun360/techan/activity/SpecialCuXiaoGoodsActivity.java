package com.xd.miyun360.techan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.TeChanCategoryGoodsBean;
import com.xd.miyun360.techan.GoodsDetailActivity;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.techan.common.main.TechCategoryAdapter;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * 火热促销 or 新品上市 (the title extra): the promoted or the newest goods.
 */
public class SpecialCuXiaoGoodsActivity extends BaseActivity {

	public static void startActivity(Activity activity, String title) {
		activity.startActivity(new Intent(activity, SpecialCuXiaoGoodsActivity.class).putExtra("title", title));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_home);
		String title = getIntent().getStringExtra("title");
		setTitle(title);
		final TechCategoryAdapter adapter = new TechCategoryAdapter(this);
		GridView grid = (GridView) findViewById(R.id.view_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GoodsDetailActivity.startActivity(SpecialCuXiaoGoodsActivity.this, adapter.getItem(position).getId());
			}
		});
		AjaxParams params = new AjaxParams();
		params.put("type", "新品上市".equals(title) ? "2" : "1");
		new HttpTask(this, UrlCommon.TECHAN_CUXIAO, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					adapter.setData(JSON.parseArray(json.getJSONObject("response").getString("list"), TeChanCategoryGoodsBean.class), true);
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
