package com.xd.miyun360.bean;

/**
 * An item of a home section: title, image, the two lines under it, its type and, for a house, whether it is for sale (1) or rent.
 */
public class HomeNodeListBean {

	private String id;
	private String title;
	private String img;
	private String buttomLeft;
	private String buttomRight;
	/**
	 * Each item carries its own type besides its section's.
	 */
	private String type;
	/**
	 * Text: only "1" means for sale; any other value, null included, falls to rent.
	 */
	private String houseType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getButtomLeft() {
		return buttomLeft;
	}

	public void setButtomLeft(String buttomLeft) {
		this.buttomLeft = buttomLeft;
	}

	public String getButtomRight() {
		return buttomRight;
	}

	public void setButtomRight(String buttomRight) {
		this.buttomRight = buttomRight;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHouseType() {
		return houseType;
	}

	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}
}
