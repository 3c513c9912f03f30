/*
 * Builds the app's home page from two requests and fixed data. GET_HOME fills the channel grid and
 * the recommended products, GET_HOME_NODE fills the node sections, and the focus row comes from
 * four static arrays. Taps in the grid and the focus row go through MODULES, which maps a channel
 * name to the activity that starts its module, so a server channel opens only when its name
 * matches a key. The search box opens HomeSearchActivity.
 */
package com.xd.miyun360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.application.BaseFragment;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.HomeFoodsMerchantsActivity;
import com.xd.miyun360.activity.HomeSearchActivity;
import com.xd.miyun360.activity.PinCheActivity;
import com.xd.miyun360.adapter.HomeNodeAdapter;
import com.xd.miyun360.adapter.HorizontalListViewAdapter;
import com.xd.miyun360.adapter.MyGridViewAdapter;
import com.xd.miyun360.adapter.ProductsRecommendedAdapter;
import com.xd.miyun360.bean.ChannelItemBean;
import com.xd.miyun360.bean.HomeNodeBean;
import com.xd.miyun360.bean.ProductsRecommendedBean;
import com.xd.miyun360.estate.EstateListActivity;
import com.xd.miyun360.foods.FoodsActivity;
import com.xd.miyun360.housekeeping.activity.HouseKeepingMainActivity;
import com.xd.miyun360.job.JobListActivity;
import com.xd.miyun360.photography.PhotographyActivity;
import com.xd.miyun360.techan.TechanMainActivity;
import com.xd.miyun360.tourism.TourismListActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.widget.ScrollViewWithListView;
import com.xd.miyun360.zixun.NewsActivity;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页: the search box, the grid of channels, the focus row, the recommendations and the node
 * sections, from the server.
 */
public class HomeFragment extends BaseFragment {

	/** The first screen of each channel's module, by the channel's name. */
	private static final Map<String, Class<?>> MODULES = new HashMap<String, Class<?>>();

	static {
		// Keys are matched against ChannelItemBean.getNodeName() and against FOCUS, so a renamed
		// server channel stops opening until its key here changes.
		MODULES.put("美食", FoodsActivity.class);
		MODULES.put("商家", HomeFoodsMerchantsActivity.class);
		MODULES.put("特产", TechanMainActivity.class);
		MODULES.put("拼车", PinCheActivity.class);
		MODULES.put("摄影", PhotographyActivity.class);
		MODULES.put("家政", HouseKeepingMainActivity.class);
		MODULES.put("旅游", TourismListActivity.class);
		MODULES.put("招聘", JobListActivity.class);
		MODULES.put("房产", EstateListActivity.class);
		MODULES.put("资讯", NewsActivity.class);
	}

	/** The focus row: the modules it leads to, with their pictures and lines. */
	private static final String[] FOCUS = {"资讯", "旅游", "招聘", "房产"};
	/**
	 * These three arrays run parallel to FOCUS: entry n of each, with FOCUS[n], makes focus cell
	 * n, so all four need the same length and order.
	 */
	private static final int[] FOCUS_IMAGES = {R.drawable.home_zixun, R.drawable.home_lvyou, R.drawable.home_job, R.drawable.home_fangchan};
	private static final String[] FOCUS_LINES = {"密云新闻", "周边好去处", "本地好工作", "买房租房"};
	private static final String[] FOCUS_HINTS = {"每日更新", "门票优惠", "天天招人", "真实房源"};

	/**
	 * Updated in place when GET_HOME answers; the grid click reads it by position, so it has to
	 * hold the same items in the same order as the grid shows.
	 */
	private final List<ChannelItemBean> channels = new ArrayList<ChannelItemBean>();
	private MyGridViewAdapter gridAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		containView = inflater.inflate(R.layout.fragment_home, null);
		return containView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		gridAdapter = new MyGridViewAdapter(channels, mActivity);
		GridView grid = (GridView) findViewById(R.id.view_grid);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A name with no entry in MODULES gives null, and the tap is ignored.
				Class<?> module = MODULES.get(channels.get(position).getNodeName());
				if (module != null) {
					startActivity(new Intent(mActivity, module));
				}
			}
		});
		findViewById(R.id.search_home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mActivity, HomeSearchActivity.class));
			}
		});
		GridView focus = (GridView) findViewById(R.id.userGridView);
		focus.setAdapter(new HorizontalListViewAdapter(FOCUS_IMAGES, FOCUS, FOCUS_LINES, FOCUS_HINTS, mActivity));
		focus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each of the four FOCUS names is a key of MODULES, so this lookup finds a screen
				// for every focus cell.
				startActivity(new Intent(mActivity, MODULES.get(FOCUS[position])));
			}
		});
		final ProductsRecommendedAdapter recommended = new ProductsRecommendedAdapter(mActivity);
		ScrollViewWithListView products = (ScrollViewWithListView) findViewById(R.id.listview);
		products.setAdapter(recommended);
		products.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Opening a product is left to ProductsRecommendedAdapter.open with the tapped
				// item.
				ProductsRecommendedAdapter.open(mActivity, recommended.getItem(position));
			}
		});
		final HomeNodeAdapter nodes = new HomeNodeAdapter(mActivity);
		((ScrollViewWithListView) findViewById(R.id.con_listview)).setAdapter(nodes);
		// Neither this nor the GET_HOME request asks for a loading dialog, and each fills only its
		// own views.
		new HttpTask(this, UrlCommon.GET_HOME_NODE, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					nodes.addDataToList(JSON.parseArray(json.getJSONObject("response").getString("list"), HomeNodeBean.class));
				}
			}
		}.startRequest();
		new HttpTask(this, UrlCommon.GET_HOME, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				// Runs HttpTask's own success handling before the page's parsing.
				super.onSuccess(response);
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// Clearing first makes a repeated answer replace the channels instead of
					// adding to them; the grid is then told to redraw. Recommended products, by
					// contrast, are added with addDataToList.
					channels.clear();
					channels.addAll(JSON.parseArray(json.getJSONObject("response").getString("resultSet"), ChannelItemBean.class));
					gridAdapter.notifyDataSetChanged();
					recommended.addDataToList(JSON.parseArray(json.getJSONObject("response").getString("recommend"), ProductsRecommendedBean.class));
				}
			}
		}.startRequest();
	}
}
