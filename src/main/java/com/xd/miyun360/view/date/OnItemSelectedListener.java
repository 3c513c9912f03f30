package com.xd.miyun360.view.date;

/**
 * Item select listener,each time user slid the wheel will trigger this method
 * 
 */
public interface OnItemSelectedListener {

	/**
	 * index is the position of the item now selected on the wheel.
	 */
	public void onItemSelected(int index);
}
