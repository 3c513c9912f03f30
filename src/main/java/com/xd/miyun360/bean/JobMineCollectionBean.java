/*
 * Carries the same six public text fields as JobDeliverResumeBean, declared in a different order.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

public class JobMineCollectionBean extends BaseBean {
	public String be_time;
	public String company;
	public String id;
	public String post_time;
	public String title;
	public String wage;
}
