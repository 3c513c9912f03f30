package com.xd.miyun360.job;

import android.os.Bundle;

import com.xd.miyun360.R;
import com.xd.miyun360.bean.JobDeliverResumeBean;
import com.xd.miyun360.techan.common.BaseActivity;

/**
 * A job (extra job): what it is, where, the pay and when it was posted.
 */
public class JobDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_details_information);
		// Callers must put a JobDeliverResumeBean under "job", as JobListActivity does. If the
		// extra is absent, the next line throws.
		JobDeliverResumeBean job = (JobDeliverResumeBean) getIntent().getSerializableExtra("job");
		setTitle(job.title);
		textView(R.id.title).setText(job.title);
		textView(R.id.company).setText(job.company);
		textView(R.id.wage).setText(job.wage);
		textView(R.id.be_time).setText(job.be_time);
		// Every field is shown as-is, with no date or pay formatting.
		textView(R.id.post_time).setText(job.post_time);
	}
}
