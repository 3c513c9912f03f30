package com.xd.miyun360.bean;

import java.util.List;

/**
 * An entry of a filter list: its id, name, children and the child chosen by default.
 */
public class Category {

	/**
	 * In the house filters this holds the request key (houseStyle, address, price or area) that
	 * the chosen child's value is sent under.
	 */
	private String c_id;
	private String c_name;
	private List<Category> child_categories;
	/**
	 * Holds the chosen value itself, not an index; the house list sends no value for a filter left
	 * at 不限.
	 */
	private String default_child;

	public String getC_id() {
		return c_id;
	}

	public void setC_id(String c_id) {
		this.c_id = c_id;
	}

	public String getC_name() {
		return c_name;
	}

	public void setC_name(String c_name) {
		this.c_name = c_name;
	}

	public List<Category> getChild_categories() {
		return child_categories;
	}

	public void setChild_categories(List<Category> child_categories) {
		this.child_categories = child_categories;
	}

	public String getDefault_child() {
		return default_child;
	}

	public void setDefault_child(String default_child) {
		this.default_child = default_child;
	}
}
