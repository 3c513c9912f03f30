/*
 * Keeps the user's id, name, phone, sex and image path as mutable strings with plain accessors;
 * none is checked or defaulted, so a field is null until its setter runs.
 */
package com.xd.miyun360.bean;

/**
 * The logged-in user.
 */
public class UserBean {

	private String userId;
	private String userName;
	private String phone;
	/**
	 * Text as given; nothing here maps it to fixed values.
	 */
	private String sex;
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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
