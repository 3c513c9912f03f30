/*
 * Shows search results grouped by category for the keyword that the search screen passes in.
 * onCreate reads the keyword, and initView attaches the adapter before getData posts the keyword
 * to the home search URL. A successful reply fills the adapter with category rows and shows the
 * sum of their counts. Tapping a row with a nonzero count opens the result screen for that
 * category, chosen by its display name, with the keyword and the row's type.
 */
package com.xd.miyun360.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.adapter.HomeSearchTwoAdapter;
import com.xd.miyun360.bean.HomeSearchTwoBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.url.UrlCommon;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 搜索结果页面
 *
 */
public class HomeSearchTwoActivity extends
		BaseActivity {
	private ListView listView;
	private String keyword;
	private TextView total_num;
	private List<HomeSearchTwoBean> beans = new ArrayList<HomeSearchTwoBean>();
	private HomeSearchTwoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_search_two);
		// A null extra would reach setTitle and the request parameter unchanged.
		keyword = getIntent().getStringExtra("keyword");
		initView();
	}

	private void initView() {
		setTitle(keyword);
		total_num = (TextView) findViewById(R.id.total_num);
		listView = (ListView) findViewById(R.id.listView);
		adapter = new HomeSearchTwoAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Dispatch compares the category name text; any name other than the four below
				// ignores the tap.
				String categroy_name = adapter.getItem(position).getName();
				Intent intent = new Intent();
				if (categroy_name.equals("密友圈")) {
					// Counts are strings, so rows whose count is exactly "0" do nothing when
					// tapped.
					if (!adapter.getItem(position).getCount().equals("0")) {
						intent.setClass(HomeSearchTwoActivity.this,
								SearchResultMiYouActivity.class);
						intent.putExtra("keyword", keyword);
						intent.putExtra("type", adapter.getItem(position)
								.getType());
						startActivity(intent);
					}
				} else if (categroy_name.equals("密云特产")) {
					if (!adapter.getItem(position).getCount().equals("0")) {
						// This category is opened through a static helper on the target activity
						// rather than an intent built here.
						SearchResultTeChanActivity.startActivity(HomeSearchTwoActivity.this, adapter.getItem(position)
								.getType(),keyword);
					}
				} else if (categroy_name.equals("商家")) {
					if (!adapter.getItem(position).getCount().equals("0")) {
						intent.setClass(HomeSearchTwoActivity.this,
								SearchResultGoodsActivity.class);
						intent.putExtra("keyword", keyword);
						intent.putExtra("type", adapter.getItem(position)
								.getType());
						startActivity(intent);
					}
				} else if (categroy_name.equals("新闻资讯")) {
					if (!adapter.getItem(position).getCount().equals("0")) {
						intent.setClass(HomeSearchTwoActivity.this,
								SearchResultNewsActivity.class);
						intent.putExtra("keyword", keyword);
						intent.putExtra("type", adapter.getItem(position)
								.getType());
						startActivity(intent);
					}
				}
			}
		});

		// Runs after the adapter is set, so results land in the list already on screen.
		getData();
	}

	private void getData() {
		AjaxParams param = new AjaxParams();
		param.put("keyword", keyword);
		FinalHttp fh = new FinalHttp();
		// The Basic Authorization header is sent with each request made by this FinalHttp
		// instance.
		fh.addHeader(
				"Authorization",
				"Basic "
						+ "YOUR_BASE64_CREDENTIALS");
		fh.post(UrlCommon.HOME_SEARCH, param, new AjaxCallBack<Object>() {

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				// onStart showed the progress dialog, so failure closes it too before showing the
				// message.
				disShowProgress();
				showErrorMsg(strMsg);
			};

			@Override
			public void onStart() {
				super.onStart();
				showProgress("正在加载...");
			}

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				disShowProgress();
				JSONObject obJson = JSONObject.parseObject(t.toString());
				// Any other result value leaves the list empty and the total text unchanged.
				if (obJson.getString("result").equals("ok")) {
					JSONObject listObject = JSONObject.parseObject(obJson.get(
							"response").toString());
					beans = JSONArray.parseArray(
							listObject.getString("resultSet"),
							HomeSearchTwoBean.class);
					adapter.addDataToList(beans);
					int total = 0;
					for (int i = 0; i < beans.size(); i++) {
						// Sums the per-category counts; for counts "3", "0" and "5" the text reads
						// 共计8条. A non-numeric count makes Integer.valueOf throw.
						total = total + Integer.valueOf(beans.get(i).getCount());
					}
					total_num.setText("共计" + total + "条，请选择类型查看");
				}
			}
		});
	}
}
