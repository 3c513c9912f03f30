/*
 * Holds one aunt as fastjson parses her from the response list, filling each field through the
 * setter whose name matches the JSON key. Every field is a String, including age, distance and
 * service count, so any arithmetic on them needs parsing first.
 */
package com.xd.miyun360.housekeeping.bean;

/**
 * An aunt who serves: name, age, where she lives, how far (metres), how many services, ID card and photo.
 */
public class GetAunt {

	/**
	 * auntId is what ServiceDetailsActivity passes on to the order screen, and name becomes that
	 * screen's title.
	 */
	private String auntId;
	private String name;
	private String age;
	private String location;
	private String distance;
	private String serviceCount;
	private String idcard;
	private String headImage;

	public String getAuntId() {
		return auntId;
	}

	public void setAuntId(String auntId) {
		this.auntId = auntId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getServiceCount() {
		return serviceCount;
	}

	public void setServiceCount(String serviceCount) {
		this.serviceCount = serviceCount;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}
}
