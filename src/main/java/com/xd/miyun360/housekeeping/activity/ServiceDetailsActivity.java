/*
 * Shows one service's title and price, links to its content page, and lists the aunts that the
 * server returns for that service and the stored coordinates. The service arrives only as intent
 * extras set by start. A tapped aunt is passed on to OrderActivity together with the service id
 * and name; a user who is not logged in is sent to login instead.
 */
package com.xd.miyun360.housekeeping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.housekeeping.adapter.AyiAdapter;
import com.xd.miyun360.housekeeping.bean.GetAunt;
import com.xd.miyun360.housekeeping.bean.GetIndex;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommen;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * A door service (extras serviceId, serviceName, price, serviceContent) and the aunts who serve
 * it, nearest first; an aunt is chosen for an order.
 */
public class ServiceDetailsActivity extends BaseActivity {

	/**
	 * The extras written here are the screen's only data source; onCreate reads them back under
	 * the same four keys, and all four are Strings.
	 */
	public static void start(Activity activity, GetIndex service) {
		activity.startActivity(new Intent(activity, ServiceDetailsActivity.class)
				.putExtra("serviceId", service.getServiceId()).putExtra("serviceName", service.getServiceName())
				.putExtra("price", service.getPrice()).putExtra("serviceContent", service.getServiceContent()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_details);
		final String serviceName = getIntent().getStringExtra("serviceName");
		setTitle(serviceName);
		// The price text is shown exactly as given after the yuan sign, so 80 shows as ¥80.
		textView(R.id.item_foods_price).setText("¥" + getIntent().getStringExtra("price"));
		findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ServiceDetailsActivity.this, ServiceContentActivity.class)
						.putExtra("serviceContent", getIntent().getStringExtra("serviceContent")));
			}
		});
		// The adapter and the click listener share this list, so a row's position is also its
		// index into aunts; the request below appends into it.
		final List<GetAunt> aunts = new ArrayList<GetAunt>();
		final AyiAdapter adapter = new AyiAdapter(aunts, this);
		ListView list = (ListView) findViewById(R.id.listview);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Login is checked at tap time, so browsing the aunts needs no account; without a
				// login the tap opens the login screen and no order screen.
				if (!AppApplication.getApp().isLogined()) {
					LoginActivity.startActivityForResult(ServiceDetailsActivity.this, LoginActivity.REQUEST_PUBLICACTIVITY);
					return;
				}
				startActivity(new Intent(ServiceDetailsActivity.this, OrderActivity.class)
						.putExtra("serviceId", getIntent().getStringExtra("serviceId")).putExtra("serviceName", serviceName)
						.putExtra("auntId", aunts.get(position).getAuntId()).putExtra("auntName", aunts.get(position).getName()));
			}
		});
		AjaxParams params = new AjaxParams();
		params.put("serviceId", getIntent().getStringExtra("serviceId"));
		params.put("longitude", AppApplication.lon);
		params.put("latitude", AppApplication.lat);
		// Sends the service id with the stored longitude and latitude; a non-ok result leaves the
		// list empty without a message.
		new HttpTask(this, UrlCommen.post_ayijingdu, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// Appends rather than replaces, so every response adds to the rows already
					// there; notifyDataSetChanged then redraws them.
					aunts.addAll(JSON.parseArray(json.getJSONObject("response").getString("list"), GetAunt.class));
					adapter.notifyDataSetChanged();
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
