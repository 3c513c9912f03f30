/*
 * Holds one merchant row as mutable fields, each set and read only through its own setter and
 * getter, with no checks or defaults. Every field is kept as text, including the price-like and
 * flag-like ones, so a caller must parse or compare the strings itself and cope with null where a
 * setter was never called.
 */
package com.xd.miyun360.bean;

/**
 * A merchant in a list: its name, image, prices, address and badges.
 */
public class FoodHotBean {

	private String id;
	private String merchantName;
	private String imgs;
	private String discount;
	private String perConsume;
	private String address;
	/**
	 * Kept as a string rather than a boolean, with no default, so it stays null until set.
	 */
	private String isIdentify;
	private String isOneCart;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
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
}
