/*
 * Holds one order's id, time, location, service name and status; status is the only int field and
 * compares numerically, while the rest are Strings.
 */
package com.xd.miyun360.housekeeping.bean;

/**
 * An order of a door service: when (milliseconds), where, which service and its state (2 cancelled).
 */
public class NowOrders {

	private String orderId;
	/**
	 * Kept as a String even though it holds milliseconds, so it must be parsed before it can build
	 * a Date.
	 */
	private String serviceTime;
	private String location;
	private String serviceName;
	private int status;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
