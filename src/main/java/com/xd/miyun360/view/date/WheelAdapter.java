package com.xd.miyun360.view.date;

/**
 * Adapter interface
 */
public interface WheelAdapter<T> {

	/**
	 * Get items count
	 */
	public int getItemsCount();

	/**
	 * Get Item
	 */
	public T getItem(int index);

	/**
	 * Get index of item text, while selected
	 */
	public int indexOf(T o);
}
