package com.xd.miyun360.activity;

/**
 * 评论我的: the comments the server has reported, as kept on the device.
 */
public class MinePinglun extends MineTidaoActivity {

	@Override
	protected String title() {
		return "评论我的";
	}

	/**
	 * Type 0 selects the stored messages shown on this screen; the base class does the filtering.
	 */
	@Override
	protected int type() {
		return 0;
	}
}
