package com.xd.miyun360.tourism;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.TourismBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * A place to visit (extra travelId): its image, name, price, address and description.
 */
public class TourismDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tourism_detail);
		setTitle("旅游详情");
		AjaxParams params = new AjaxParams();
		// The id is the one the list screen puts in the intent.
		params.put("travelId", getIntent().getStringExtra("travelId"));
		new HttpTask(this, UrlCommon.TOURISM_DETAIL, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				// Any other result leaves the page showing its layout's own texts.
				if (!"ok".equals(json.getString("result"))) {
					return;
				}
				// The place sits under response.resultSet, where the list screen reads
				// response.list.
				TourismBean place = JSON.parseObject(json.getJSONObject("response").getString("resultSet"), TourismBean.class);
				textView(R.id.item_name).setText(place.getScenicName());
				// As the list shows it: "暂无" as is, any other price after "¥".
				textView(R.id.item_price).setText("暂无".equals(place.getPrice()) ? "暂无" : "¥" + place.getPrice());
				textView(R.id.item_address).setText(place.getAddress());
				textView(R.id.item_content).setText(place.getScenicDescr());
				// Only the first of the comma-separated image paths is shown, placed after the
				// image server's base URL.
				ImageUtil.getInstance(TourismDetailActivity.this).displayImage(
						UrlCommon.BASIC_URL_C + place.getImgs().split(",")[0], imageView(R.id.image), null);
			}
		}.withLoadingDialog(true).startRequest();
	}
}
