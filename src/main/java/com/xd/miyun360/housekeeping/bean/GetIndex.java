/*
 * Carries one service's fields as Strings. ServiceDetailsActivity.start copies serviceId,
 * serviceName, price and serviceContent into intent extras; serviceImage is not passed on.
 */
package com.xd.miyun360.housekeeping.bean;

/**
 * A door service: its name, image, price and what it includes.
 */
public class GetIndex {

	/**
	 * Keys both the aunt lookup and the order post that follow.
	 */
	private String serviceId;
	private String serviceName;
	private String serviceImage;
	/**
	 * Kept as text and shown unchanged after the ¥ sign.
	 */
	private String price;
	private String serviceContent;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceImage() {
		return serviceImage;
	}

	public void setServiceImage(String serviceImage) {
		this.serviceImage = serviceImage;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getServiceContent() {
		return serviceContent;
	}

	public void setServiceContent(String serviceContent) {
		this.serviceContent = serviceContent;
	}
}
