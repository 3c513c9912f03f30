package com.xd.miyun360.techan.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.utils.TimePicker;

import net.tsz.afinal.http.AjaxParams;

/**
 * 填写订单: the address, phone and delivery day of an order of one piece of the goods (extra
 * goodsId); the order is placed on the server and then paid.
 */
public class FillSomeOrdersActivity extends BaseActivity {

	/** The chosen delivery time; the time picker writes into it while it scrolls. */
	public static TextView techan_order_time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fill_some_orders);
		setTitle("填写订单");
		techan_order_time = textView(R.id.techan_order_time);
		techan_order_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickTime();
			}
		});
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	private void pickTime() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.pop_window_time);
		final TimePicker picker = (TimePicker) dialog.findViewById(R.id.timepicker);
		dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				techan_order_time.setText(picker.getCity_string());
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void submit() {
		String address = ((EditText) findViewById(R.id.address)).getText().toString().trim();
		String phone = ((EditText) findViewById(R.id.user_phone)).getText().toString().trim();
		String time = techan_order_time.getText().toString();
		if (address.isEmpty() || phone.isEmpty() || time.isEmpty()) {
			showErrorMsg("请填写收货地址、电话和送货时间");
			return;
		}
		AjaxParams params = new AjaxParams();
		params.put("userId", AppApplication.getApp().getLoginUserId());
		params.put("goodsId", getIntent().getStringExtra("goodsId"));
		params.put("count", "1");
		params.put("address", address);
		params.put("phone", phone);
		params.put("deliveryTime", time);
		new HttpTask(this, UrlCommon.TECHAN_ORDER_URL, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if (!"ok".equals(json.getString("result"))) {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
					return;
				}
				String result = new PayTask(FillSomeOrdersActivity.this).pay(json.getJSONObject("response").getString("orderId"), true);
				showErrorMsg(result.contains("resultStatus={9000}") ? "支付成功" : "订单已提交，尚未支付");
				finish();
			}
		}.withLoadingDialog(true).startRequest();
	}
}
