package com.xd.miyun360.found;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.SurroundingFriendsBean;
import com.xd.miyun360.photography.PhotographyPageActivity;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.view.XListView;

import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class SurroundingFriendsActivity extends BaseActivity implements XListView.IXListViewListener{

	private XListView listView;
	private SurroundingFriendsAdpter adapter;
	private int pageNumber = 1;
	private List<SurroundingFriendsBean> beans;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_mall);
		initview();
	}

	private void initview() {
		setTitle("周边好友");
		listView = (XListView) findViewById(R.id.listView);
		adapter = new SurroundingFriendsAdpter(SurroundingFriendsActivity.this);
		listView.setEmptyView(findViewById(R.id.detail_loading));
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position is offset by one for the list header
				PhotographyPageActivity.actionStart(SurroundingFriendsActivity.this, adapter.getItem(position-1).getUserId());
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int lastItemIndex;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
				
				if (scrollState == SCROLL_STATE_IDLE && lastItemIndex == adapter.getCount()) {
					pageNumber++;
					initdata();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				lastItemIndex = firstVisibleItem + visibleItemCount - 1 - 1;
				
			}
		});
		initdata();

	}

	private void initdata() {
		FinalHttp fh = new FinalHttp();
		fh.addHeader("Authorization", "Basic "
                + "YOUR_API_CREDENTIALS");
		AjaxParams param = new AjaxParams();
		param.put("pageNumber", pageNumber+"");
		param.put("userId", AppApplication.getApp().getLoginUserId());
		fh.get(UrlCommon.CIRCUM_FRIENDS, param, new AjaxCallBack<Object>() {
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				
				super.onFailure(t, errorNo, strMsg);
				showErrorMsg(strMsg);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
	            boolean isAllowLocation = AppApplication.getApp().getSharedPreferencesUtil().getBoolean("tz_switch5", false);
	            if(!isAllowLocation){
	            	Toast.makeText(SurroundingFriendsActivity.this, R.string.islocation,
		                        Toast.LENGTH_SHORT).show();
	                return ;
	            }
				JSONObject json = JSONObject.parseObject(t.toString());
				JSONObject listObject = JSONObject.parseObject(json.get(
						"response").toString());
				if (json.getString("result").equals("ok")) {
					beans = JSONArray.parseArray(listObject.getString("resultSet"), SurroundingFriendsBean.class);
					pageNumber = listObject.getIntValue("pageNumber");
					if(beans!=null&&(beans == null || beans.size() >= 10)){
						listView.setPullLoadEnable(true);
					} else {
						listView.setPullLoadEnable(false);
					}
					if((beans != null) && (beans.size() > 0)){
						adapter.addDataToList(beans);
					}
				}else{
					showErrorMsg(listObject.getString("failText"));
				}

			}
		});
	}
	@Override
	public void onRefresh() {
		pageNumber = 1;
		adapter.clearDateInList();
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.stopRefresh();
		listView.stopLoadMore();
		Date date = new Date();
		listView.setRefreshTime(date.toLocaleString());
		initdata();
		
	}

	@Override
	public void onLoadMore() {
	}

}
