package com.xd.miyun360.bean;

/**
 * A promotion tile of the specialties home page: its image.
 */
public class RecommendBean {

	/**
	 * The only field; the tile carries no id of its own here.
	 */
	private String img;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
