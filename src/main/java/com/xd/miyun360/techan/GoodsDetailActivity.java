package com.xd.miyun360.techan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.util.ImageEngine;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.bean.TeChanCategoryGoodsBean;
import com.xd.miyun360.techan.activity.FillSomeOrdersActivity;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * 商品详情: a specialty's image, name, price and stock from the server, and the way to order it.
 */
public class GoodsDetailActivity extends BaseActivity {

	private static final String EXTRA_ID = "goodsId";

	public static void startActivity(Activity activity, String goodsId) {
		activity.startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra(EXTRA_ID, goodsId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_techan_goods_detail);
		setTitle("商品详情");
		final String goodsId = getIntent().getStringExtra(EXTRA_ID);
		findViewById(R.id.bt_ok1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!AppApplication.getApp().isLogined()) {
					LoginActivity.startActivityForResult(GoodsDetailActivity.this, LoginActivity.REQUEST_PUBLICACTIVITY);
					return;
				}
				startActivity(new Intent(GoodsDetailActivity.this, FillSomeOrdersActivity.class).putExtra(EXTRA_ID, goodsId));
			}
		});
		AjaxParams params = new AjaxParams();
		params.put("goodsId", goodsId);
		new HttpTask(this, UrlCommon.TECHAN_GOODS_DETAIL, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					show(JSON.parseObject(json.getJSONObject("response").getString("resultSet"), TeChanCategoryGoodsBean.class));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}

	private void show(TeChanCategoryGoodsBean goods) {
		ImageEngine.with(this).load(UrlCommon.BASIC_URL_C + goods.getImgs()).placeholder(R.drawable.item_image).into(imageView(R.id.image));
		textView(R.id.tv_title).setText(goods.getProduct_name());
		textView(R.id.tv_desc).setText(goods.getProduct_sketch());
		textView(R.id.tv_price_now).setText("\u00a5" + goods.getProduct_now_price());
		textView(R.id.tv_weight).setText(getString(R.string.techan_main_goods_desc, goods.getProduct_norms(), goods.getProduct_store()));
		textView(R.id.content).setText(goods.getProduct_detail());
	}
}
