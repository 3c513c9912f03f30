/*
 * Fetches the job list once on creation and opens the detail screen for a tapped row, passing the
 * adapter's item as the job extra that JobDetailActivity casts back. The request sends no
 * parameters; on a non-ok result the list stays empty and no message is shown.
 */
package com.xd.miyun360.job;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.R;
import com.xd.miyun360.adapter.JobAdapter;
import com.xd.miyun360.bean.JobDeliverResumeBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

/**
 * 招聘: the jobs on offer; one opens.
 */
public class JobListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_info);
		setTitle("招聘");
		final JobAdapter adapter = new JobAdapter(this);
		ListView list = (ListView) findViewById(R.id.listview);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item travels through putExtra as a Serializable, so JobDeliverResumeBean
				// must stay serializable for the cast on the receiving side.
				startActivity(new Intent(JobListActivity.this, JobDetailActivity.class).putExtra("job", adapter.getItem(position)));
			}
		});
		new HttpTask(this, UrlCommon.GET_JOB_LIST, new AjaxParams()) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					adapter.setData(JSON.parseArray(json.getJSONObject("response").getString("list"), JobDeliverResumeBean.class), true);
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
