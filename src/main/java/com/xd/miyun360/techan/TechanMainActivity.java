package com.xd.miyun360.techan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.adapter.ProductsRecommendedAdapter;
import com.xd.miyun360.adapter.ProductsRecommendedAdapter2;
import com.xd.miyun360.bean.HomeBean;
import com.xd.miyun360.bean.ProductsRecommendedBean;
import com.xd.miyun360.bean.TeChanCategoryGoodsBean;
import com.xd.miyun360.bean.TechanChildCategoryBean;
import com.xd.miyun360.techan.category.CategoryHomeActivity;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.techan.common.main.TechanGoodsAdapter;
import com.xd.miyun360.techan.common.main.home.HeadView;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.widget.ScrollViewWithListView;

import net.tsz.afinal.http.AjaxParams;

/**
 * 密云特产: the banner, the promotion tiles and each category's goods, the recommendations, the
 * categories, and a grid of goods.
 */
public class TechanMainActivity extends BaseActivity {

	private HeadView headView;
	private TechanGoodsAdapter goodsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_techan_main);
		setTitle("密云特产");
		headView = new HeadView(this);
		((FrameLayout) findViewById(R.id.view_head)).addView(headView);
		goodsAdapter = new TechanGoodsAdapter(this, this);
		GridView grid = (GridView) findViewById(R.id.view_grid);
		grid.setAdapter(goodsAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GoodsDetailActivity.startActivity(TechanMainActivity.this, goodsAdapter.getItem(position).getId());
			}
		});
		final ProductsRecommendedAdapter2 recommend = new ProductsRecommendedAdapter2(this);
		ScrollViewWithListView recommended = (ScrollViewWithListView) findViewById(R.id.listview);
		recommended.setAdapter(recommend);
		recommended.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ProductsRecommendedAdapter.open(TechanMainActivity.this, recommend.getItem(position));
			}
		});
		new HttpTask(this, UrlCommon.GET_TECHAN_SHOUYE, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					HomeBean home = JSON.parseObject(json.getString("response"), HomeBean.class);
					headView.setAdData(home.getAds());
					headView.setHomeRecommend(home.getOneEat(), home.getCommand());
					headView.setGoodsRecommendData(home.getData());
					recommend.addDataToList(JSON.parseArray(json.getJSONObject("response").getString("recommend"), ProductsRecommendedBean.class));
				}
			}
		}.withLoadingDialog(true).startRequest();
		new HttpTask(this, UrlCommon.TECHAN_CATEGORY, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					showCategories(JSON.parseArray(json.getJSONObject("response").getString("list"), TechanChildCategoryBean.class));
				}
			}
		}.startRequest();
		new HttpTask(this, UrlCommon.TECHAN_CUXIAO, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					goodsAdapter.setData(JSON.parseArray(json.getJSONObject("response").getString("list"), TeChanCategoryGoodsBean.class), true);
				}
			}
		}.startRequest();
	}

	private void showCategories(java.util.List<TechanChildCategoryBean> categories) {
		LinearLayout strip = (LinearLayout) findViewById(R.id.llt_cate);
		for (final TechanChildCategoryBean category : categories) {
			TextView tab = new TextView(this);
			tab.setPadding(24, 16, 24, 16);
			tab.setText(category.getName());
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CategoryHomeActivity.startActivity(TechanMainActivity.this, CategoryHomeActivity.CATEGORY_COMMON, category.getId());
				}
			});
			strip.addView(tab);
		}
	}
}
