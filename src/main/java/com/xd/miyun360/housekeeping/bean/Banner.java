package com.xd.miyun360.housekeeping.bean;

/**
 * A banner of the door services: its image and the service content it opens.
 */
public class Banner {

	/**
	 * fastjson fills these through the setters, so the property names must match the JSON keys.
	 */
	private String image;
	private String content;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
