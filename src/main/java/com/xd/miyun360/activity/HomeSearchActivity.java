/*
 * Runs the search entry screen: a typed or tapped keyword starts a search and is saved in a
 * history list of at most eight entries. The history is a JSON list in the application's shared
 * preferences under one key, and every read and write goes through that key. getHistoryList
 * re-reads the list each time, so after each change the screen builds a new adapter rather than
 * editing the old one. doSearch checks the input, reorders the history, then opens
 * HomeSearchTwoActivity with the keyword. The clear link is hidden whenever the stored list is
 * empty.
 */
package com.xd.miyun360.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.techan.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText ed;
	private ListView listView;
	/**
	 * Upper bound on saved keywords; doSearch removes the oldest entry when the list is already
	 * this size.
	 */
	private static final int MAX_HISTORY_NUM = 8;
	private TextView clear_tv;
	/**
	 * Preference key shared by getHistoryList, the clear action and doSearch.
	 */
	private static final String KEY_WORD_HISTORY_HOME = "key_word_history_home";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, false);
		setContentView(R.layout.activity_estate_search);
		initView();
	}

	private void initView() {
		ImageView iv = (ImageView) findViewById(R.id.arrow_return);
		TextView tv = (TextView) findViewById(R.id.ok);
		ed = (EditText) findViewById(R.id.search_foods);
		listView = (ListView) findViewById(R.id.listview);
		clear_tv = (TextView) findViewById(R.id.clear_searchhistory_tv);
		clear_tv.setOnClickListener(this);
		iv.setOnClickListener(this);
		tv.setOnClickListener(this);

		// The adapter holds the list as read at this moment; later history changes install a fresh
		// adapter.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.keyword_list, R.id.text1, getHistoryList());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Copying the tapped entry into the edit box lets doSearch treat it like typed
				// input, so it also moves to the top of the history.
				ed.setText((String) listView.getAdapter().getItem(position));
				doSearch();
			}
		});
		// The clear link is hidden while there is no history; the first search shows it again.
		if (getHistoryList().isEmpty()) {
			clear_tv.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.arrow_return:// 返回
				finish();
				break;
			case R.id.ok:// 搜索
				doSearch();
				break;
			case R.id.clear_searchhistory_tv:// 清除历史搜索记录
				((AppApplication)this.getApplicationContext()).getSharedPreferencesUtil().putString(KEY_WORD_HISTORY_HOME, null);
				listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, getHistoryList()));
				Toast.makeText(this,"清除完成",Toast.LENGTH_SHORT).show();
				if (getHistoryList().isEmpty()) {
					clear_tv.setVisibility(View.GONE);
				}
				break;
		}
	}

	/**
	 * Never returns null: a missing, empty or unparsable stored array becomes a new empty
	 * ArrayList. Parsing the array's JSON text again with String.class gives a typed list of
	 * strings.
	 */
	private List<String> getHistoryList(){
		JSONArray jsonArray = ((AppApplication)this.getApplicationContext()).getSharedPreferencesUtil().getList(KEY_WORD_HISTORY_HOME);
		List<String> keywordList = null;
		if (jsonArray == null || jsonArray.size() == 0) {
			keywordList = new ArrayList<String>();
		} else {
			keywordList = JSONArray.parseArray(jsonArray.toJSONString(),String.class);
			if (keywordList == null || keywordList.size() == 0) {
				keywordList = new ArrayList<String>();
			}
		}
		return keywordList;
	}

	/**
	 * 开始搜索
	 */
	private void doSearch() {
		// Trimming means input of only spaces counts as empty and shows the error instead of
		// searching.
		String keyword = ed.getText().toString().trim();
		if(TextUtils.isEmpty(keyword)){
			showErrorMsg("请先输入关键字");
		}else{
			// History update order: drop any earlier copy of the keyword, trim to below the cap,
			// then insert it at the front, so a repeated search moves to the top instead of
			// duplicating.
			List<String> keywordList = getHistoryList();
			// Empty history before this search means initView or the clear action hid the link, so
			// it is shown again.
			if (keywordList.size() == 0) {
				clear_tv.setVisibility(View.VISIBLE);
			}
			((AppApplication)this.getApplicationContext()).getSharedPreferencesUtil().removeListItem(KEY_WORD_HISTORY_HOME, keyword);
			// At exactly eight entries without the keyword, the last (oldest) slot is removed
			// before inserting, so a re-searched term only moves to the top.
			if (getHistoryList().size() == MAX_HISTORY_NUM) {
				((AppApplication)this.getApplicationContext()).getSharedPreferencesUtil().removeListItemPosition(KEY_WORD_HISTORY_HOME, MAX_HISTORY_NUM - 1);
			}
			((AppApplication)this.getApplicationContext()).getSharedPreferencesUtil().addListItemPosition(KEY_WORD_HISTORY_HOME, keyword, 0);
			// Re-reading after the writes shows the new order, with this keyword first.
			listView.setAdapter(new ArrayAdapter<String>(this, R.layout.keyword_list, R.id.text1, getHistoryList()));
			// The keyword goes in the "keyword" extra, which the results screen reads in onCreate.
			Intent intent = new Intent(this, HomeSearchTwoActivity.class);
			intent.putExtra("keyword", keyword);
			startActivity(intent);
		}

	}
}
