package com.xd.miyun360.bean;

/**
 * A size or weight that a product comes in, with its price.
 */
public class TeChanNormsBean {

	private String norms;
	/**
	 * Text, and per size, so each size carries its own price.
	 */
	private String price;

	public String getNorms() {
		return norms;
	}

	public void setNorms(String norms) {
		this.norms = norms;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
