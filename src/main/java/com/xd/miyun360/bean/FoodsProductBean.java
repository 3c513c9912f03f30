package com.xd.miyun360.bean;

/**
 * A dish or product that a merchant offers.
 */
public class FoodsProductBean {

	private String productName;
	/**
	 * The price is text in whatever format it was sent; parse it before any arithmetic.
	 */
	private String price;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
