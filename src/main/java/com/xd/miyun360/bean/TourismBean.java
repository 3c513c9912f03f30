/*
 * Holds one place's fields as six strings reached through plain accessors, with no validation, so
 * each is null until set.
 */
package com.xd.miyun360.bean;

/**
 * A place to visit: its name, description, images (a comma list), price and address.
 */
public class TourismBean {

	private String id;
	private String scenicName;
	private String scenicDescr;
	private String imgs;
	/**
	 * Price is text, so a caller that compares or sums prices must parse it and decide what to do
	 * with null or non-numeric values.
	 */
	private String price;
	private String address;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getScenicName() {
		return scenicName;
	}

	public void setScenicName(String scenicName) {
		this.scenicName = scenicName;
	}

	public String getScenicDescr() {
		return scenicDescr;
	}

	public void setScenicDescr(String scenicDescr) {
		this.scenicDescr = scenicDescr;
	}

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
