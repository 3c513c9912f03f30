/*
 * Holds four strings about one user, each set and read through its own accessor with no
 * validation, so all are null until filled.
 */
package com.xd.miyun360.bean;

/**
 * The user a photographer's page is about.
 */
public class PageUserInfo {

	private String userId;
	private String userName;
	private String img;
	/**
	 * Kept exactly as set; nothing here limits or trims it.
	 */
	private String qianming;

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

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getQianming() {
		return qianming;
	}

	public void setQianming(String qianming) {
		this.qianming = qianming;
	}
}
