/*
 * Groups the goods filter options: areas as GoodsArea, types as GoodsCategoryAllBean and
 * update-date choices as Category, with each list null until set.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

import java.util.List;

/**
 * 商品列表分类
 */
public class GoodsCategory extends BaseBean {

	private static final long serialVersionUID = 1L;
	private List<GoodsArea> area;
	private List<GoodsCategoryAllBean> type;
	/**
	 * Uses the same Category element type as EstateCategory, unlike the two lists above.
	 */
	private List<Category> updatedate;

	public List<GoodsArea> getArea() {
		return area;
	}

	public void setArea(List<GoodsArea> area) {
		this.area = area;
	}

	public List<GoodsCategoryAllBean> getType() {
		return type;
	}

	public void setType(List<GoodsCategoryAllBean> type) {
		this.type = type;
	}

	public List<Category> getUpdatedate() {
		return updatedate;
	}

	public void setUpdatedate(List<Category> updatedate) {
		this.updatedate = updatedate;
	}
}
