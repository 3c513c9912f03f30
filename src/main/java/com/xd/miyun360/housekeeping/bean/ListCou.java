/*
 * Holds one coupon as text fields filled through its setters; the times and the status are Strings
 * too, so a caller that checks validity or state must parse or compare them as text.
 */
package com.xd.miyun360.housekeeping.bean;

/**
 * A coupon: its name, the service it is for, its value, when it is valid (milliseconds) and its state (2 used).
 */
public class ListCou {

	private String id;
	private String name;
	private String serviceName;
	private String price;
	private String money;
	private String startTime;
	/**
	 * Kept only as text, so comparing two such values as strings gives numeric order only when
	 * both have the same number of digits.
	 */
	private String endTime;
	/**
	 * Compared as text, so the used state is the string 2, not a number.
	 */
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
