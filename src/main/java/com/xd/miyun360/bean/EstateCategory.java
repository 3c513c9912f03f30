/*
 * Groups the four option lists that a listing filter draws from: house style, address, price and
 * area, each as a list of Category entries.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

import java.util.List;

/**
 * 房源列表分类
 */
public class EstateCategory extends BaseBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Each list is null until its setter runs, so readers must check for null before iterating.
	 */
	private List<Category> houseStyle;
	private List<Category> address;
	private List<Category> price;
	private List<Category> area;
	public List<Category> getHouseStyle() {
		return houseStyle;
	}
	public void setHouseStyle(List<Category> houseStyle) {
		this.houseStyle = houseStyle;
	}
	public List<Category> getAddress() {
		return address;
	}
	public void setAddress(List<Category> address) {
		this.address = address;
	}
	public List<Category> getPrice() {
		return price;
	}
	public void setPrice(List<Category> price) {
		this.price = price;
	}
	public List<Category> getArea() {
		return area;
	}
	public void setArea(List<Category> area) {
		this.area = area;
	}
	

}
