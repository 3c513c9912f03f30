/*
 * Carries six public text fields for one job entry, read and written directly with no accessors.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

public class JobDeliverResumeBean extends BaseBean {
	public String company;
	public String title;
	public String be_time;
	public String id;
	public String post_time;
	public String wage;
}
