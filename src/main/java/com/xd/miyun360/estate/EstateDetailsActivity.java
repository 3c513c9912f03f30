/*
 * On creation the screen takes its title from the title extra and asks the details endpoint for
 * the house named by the houseId extra, showing a loading dialog. When the reply's result is ok,
 * the resultSet text inside response is parsed into a details bean, and its fields are written
 * into the layout's text views and image. Any other result leaves the views as the layout defines
 * them.
 */
package com.xd.miyun360.estate;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.EstateDetailsBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * A house for sale (extras houseId, title) from the server: image, price, layout, size, address,
 * contact and description.
 */
public class EstateDetailsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_estate_details);
		setTitle(getIntent().getStringExtra("title"));
		AjaxParams params = new AjaxParams();
		params.put("houseId", getIntent().getStringExtra("houseId"));
		new HttpTask(this, UrlCommon.ESTATTE_DETAILS, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					show(JSON.parseObject(json.getJSONObject("response").getString("resultSet"), EstateDetailsBean.class));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}

	/**
	 * Protected, so a subclass can override the format; here a price of 85 becomes ¥85万.
	 */
	protected String price(EstateDetailsBean house) {
		return "¥" + house.getHouse_price() + "万";
	}

	private void show(EstateDetailsBean house) {
		textView(R.id.item_title).setText(house.getHouse_title());
		textView(R.id.item_foods_price).setText(price(house));
		textView(R.id.item_content).setText(house.getHouse_style() + "  " + house.getHouse_area() + "㎡  " + house.getFloor());
		textView(R.id.address).setText(house.getAddress());
		textView(R.id.foods_tel).setText(house.getCon_people() + " " + house.getCon_number());
		textView(R.id.more_details).setText(house.getDescription());
		// The stored image value is appended to the base URL, so it must be a path relative to
		// that base.
		ImageUtil.getInstance(this).displayImage(UrlCommon.BASIC_URL_C + house.getHouse_image(), imageView(R.id.image), null);
	}
}
