package com.xd.miyun360.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.miyou.MiYouDetailsActivity;
import com.xd.miyun360.miyou.MiYouNewsAdapter;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.view.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class FragmentFriend extends Fragment implements XListView.IXListViewListener {
	public final static int SET_NEWSLIST = 0;
	public static String id;
	public static String text = "密友圈";
	private XListView mListView;
	private MiYouNewsAdapter mAdapter;
	private RelativeLayout notify_view;
	private TextView notify_view_text;
	private ImageView detail_loading;
	private List<FriendBean> newsList = new ArrayList<FriendBean>();
	private int current_page = 1;
	private TextView item_textview;
	private Activity activity;
	private String userid;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	}
	@Override
	public void onAttach(Activity activity) {
		this.activity=activity;
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.news_fragment, null);
		Bundle bundle=getArguments();
		text=bundle!=null?bundle.getString("text"):"";
		id=bundle!=null?bundle.getString("id"):"";
		mListView = (XListView) view.findViewById(R.id.mListView);
		item_textview = (TextView) view
				.findViewById(R.id.item_textview);
		detail_loading = (ImageView) view
				.findViewById(R.id.detail_loading);
		notify_view = (RelativeLayout) view
				.findViewById(R.id.notify_view);
		notify_view_text = (TextView) view
				.findViewById(R.id.notify_view_text);
		item_textview.setText(text);
		userid=AppApplication.getApp().getLoginUserId();
		userid=userid==null?"":userid;
		if((newsList!=null)&(newsList.size()>0)){
			
		}else{
			getListTopic(1);
		}
		
		initData();
		return view;
	}


	private void initData() {
		detail_loading.setVisibility(View.GONE);
		mAdapter = new MiYouNewsAdapter(activity, newsList,text);
		mListView.setAdapter(mAdapter);
		mListView.setXListViewListener(this);
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		mListView.setOnScrollListener(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long itemId) {
				Intent intent = new Intent(getActivity(),MiYouDetailsActivity.class);
				intent.putExtra("id", mAdapter.getItem(position-1).getId());
				intent.putExtra("text", item_textview.getText().toString().trim());
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
			}
		});
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int lastItemIndex;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				mAdapter.onScrollStateChanged(view, scrollState);
				if (scrollState == SCROLL_STATE_IDLE && lastItemIndex == mAdapter.getCount() ) 
				     {
				        current_page++;
				        getListTopic(current_page);
				    }
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				lastItemIndex =  firstVisibleItem + visibleItemCount - 1 - 1;
			}
		});
		
	}
	public void getListTopic(int page_number){
		AjaxParams param = new AjaxParams();
		if(!item_textview.getText().toString().trim().equals("所有分类")){
			param.put("topicNodeName", item_textview.getText().toString().trim());
		}
		param.put("pageNumber",page_number+"");
		param.put("userId", userid);
		FinalHttp fh = new FinalHttp();
		fh.addHeader("Authorization", "Basic "
                + "YOUR_API_CREDENTIALS");
		fh.post(UrlCommon.GET_LISTTOPIC, param, new AjaxCallBack<Object>() {
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
			}
			@Override
			public void onStart() {
				super.onStart();
			}
			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				if (mAdapter == null) { // 页面已销毁
					return;
				}
				JSONObject obJson = JSONObject.parseObject(t.toString());
				if(obJson.getString("result").equals("ok")){
					JSONObject dataJson = JSONObject.parseObject(obJson.getString("response"));
					current_page = dataJson.getIntValue("pageNumber");
					List<FriendBean> templist = JSONObject
							.parseArray(dataJson.getString("list"),
									FriendBean.class);
					if(templist!=null&&(templist == null || templist.size() >= 10)){
						mListView.setPullLoadEnable(true);
					} else {
						mListView.setPullLoadEnable(false);
					}
					if((templist != null) && (templist.size() > 0)){
						newsList.addAll(templist);
						mAdapter.notifyDataSetChanged();
					}
			}
			}
		});
		
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mAdapter = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		current_page = 1;
		mAdapter.clearDateInList();
		mListView.setPullLoadEnable(true);
		mListView.stopRefresh();
		mListView.stopLoadMore();
		Date date = new Date();
		mListView.setRefreshTime(date.toLocaleString());
		getListTopic(current_page);
	}

	@Override
	public void onLoadMore() {
	}

}
