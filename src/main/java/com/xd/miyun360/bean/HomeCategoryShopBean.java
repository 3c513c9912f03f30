/*
 * Groups a category's name and description with a list of goods beans, all set and read through
 * plain accessors without checks.
 */
package com.xd.miyun360.bean;

import java.util.List;

/**
 * A category of the specialties home page with the goods it recommends.
 */
public class HomeCategoryShopBean {

	private String categoryName;
	private String categoryDescr;
	/**
	 * Stored and returned as the same reference passed to the setter, so it is null until set, and
	 * a caller's changes to the list show through.
	 */
	private List<TeChanCategoryGoodsBean> list;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryDescr() {
		return categoryDescr;
	}

	public void setCategoryDescr(String categoryDescr) {
		this.categoryDescr = categoryDescr;
	}

	public List<TeChanCategoryGoodsBean> getList() {
		return list;
	}

	public void setList(List<TeChanCategoryGoodsBean> list) {
		this.list = list;
	}
}
