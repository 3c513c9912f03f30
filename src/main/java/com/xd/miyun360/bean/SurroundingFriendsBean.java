/*
 * Holds one nearby user's fields as strings reached through plain accessors, with no checks or
 * defaults.
 */
package com.xd.miyun360.bean;

/**
 * A user near the logged-in user: name, signature, distance in metres, last seen and avatar.
 */
public class SurroundingFriendsBean {

	private String userId;
	private String userName;
	private String qianming;
	/**
	 * Text, not a number, so sorting or formatting by distance needs parsing first, and the caller
	 * must handle a null or non-numeric value.
	 */
	private String distance;
	/**
	 * Also text, so its format is whatever was set; nothing here parses it.
	 */
	private String time;
	private String img;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getQianming() {
		return qianming;
	}

	public void setQianming(String qianming) {
		this.qianming = qianming;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
