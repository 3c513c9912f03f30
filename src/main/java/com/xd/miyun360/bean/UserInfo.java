package com.xd.miyun360.bean;

/**
 * The author of a topic as a topic's details show it.
 */
public class UserInfo {

	/**
	 * Same names as UserBean's fields but a separate type; values are not shared between them.
	 */
	private String userId;
	private String userName;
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

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
