/*
 * Carries one merchant's full record as mutable text fields plus a list of its products, filled
 * through setters and read back through matching getters with no validation. Coordinates, prices
 * and flags are all strings, so a caller that needs numbers or booleans must parse them and handle
 * null or malformed text itself.
 */
package com.xd.miyun360.bean;

import java.util.List;

/**
 * A merchant's details, with whether the user has collected it and its products.
 */
public class FoodsGoodsBean {

	/**
	 * Kept as a string; nothing here checks or defaults its value, so it is null until a setter or
	 * parser fills it.
	 */
	private String collectState;
	private String isIdentify;
	private String isOneCart;
	private String merchantName;
	private String discount;
	private String merchantLevel;
	private String perConsume;
	private String address;
	private String phone;
	private String merchantDescr;
	private String imgs;
	/**
	 * Latitude and longitude are separate strings; a caller placing the merchant on a map must
	 * parse both and cope with either being null or not numeric.
	 */
	private String latitude;
	private String longitude;
	/**
	 * The setter stores the given list by reference and the getter returns that same list, so
	 * changes made through either are seen by the bean; it is null until set.
	 */
	private List<FoodsProductBean> productList;

	public String getCollectState() {
		return collectState;
	}

	public void setCollectState(String collectState) {
		this.collectState = collectState;
	}

	public String getIsIdentify() {
		return isIdentify;
	}

	public void setIsIdentify(String isIdentify) {
		this.isIdentify = isIdentify;
	}

	public String getIsOneCart() {
		return isOneCart;
	}

	public void setIsOneCart(String isOneCart) {
		this.isOneCart = isOneCart;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getMerchantLevel() {
		return merchantLevel;
	}

	public void setMerchantLevel(String merchantLevel) {
		this.merchantLevel = merchantLevel;
	}

	public String getPerConsume() {
		return perConsume;
	}

	public void setPerConsume(String perConsume) {
		this.perConsume = perConsume;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMerchantDescr() {
		return merchantDescr;
	}

	public void setMerchantDescr(String merchantDescr) {
		this.merchantDescr = merchantDescr;
	}

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public List<FoodsProductBean> getProductList() {
		return productList;
	}

	public void setProductList(List<FoodsProductBean> productList) {
		this.productList = productList;
	}
}
