/*
 * Carries four parts read together: Bunner entries in ads, HomeCategoryShopBean entries in data,
 * RecommendBean entries in command and one EveryDayEatBean in oneEat.
 */
package com.xd.miyun360.bean;

import java.util.List;

public class HomeBean {
	
	private List<Bunner>ads;
	private List<HomeCategoryShopBean>data;
	private List<RecommendBean>command;
	/**
	 * A single object, not a list; it is null until set, so check it before use.
	 */
	private EveryDayEatBean oneEat;
	public List<Bunner> getAds() {
		return ads;
	}
	public void setAds(List<Bunner> ads) {
		this.ads = ads;
	}
	public List<HomeCategoryShopBean> getData() {
		return data;
	}
	public void setData(List<HomeCategoryShopBean> data) {
		this.data = data;
	}
	public EveryDayEatBean getOneEat() {
		return oneEat;
	}
	public void setOneEat(EveryDayEatBean oneEat) {
		this.oneEat = oneEat;
	}
	public List<RecommendBean> getCommand() {
		return command;
	}
	public void setCommand(List<RecommendBean> command) {
		this.command = command;
	}
	
	
	

}
