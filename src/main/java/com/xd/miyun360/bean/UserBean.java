package com.xd.miyun360.bean;

/**
 * The logged-in user.
 */
public class UserBean {

	private String userId;
	private String img;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
