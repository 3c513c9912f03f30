package com.xd.miyun360.bean;

/**
 * A tile of the home page's focus row: its image and three lines of text.
 */
public class FocusImgBean {

	/**
	 * Immutable: the constructor fixes all four values and there are no setters. The image is an
	 * int id, not a URL.
	 */
	private final int imageId;
	private final String title;
	private final String title2;
	private final String title3;

	public FocusImgBean(int imageId, String title, String title2, String title3) {
		this.imageId = imageId;
		this.title = title;
		this.title2 = title2;
		this.title3 = title3;
	}

	public int getImageId() {
		return imageId;
	}

	public String getTitle() {
		return title;
	}

	public String getTitle2() {
		return title2;
	}

	public String getTitle3() {
		return title3;
	}
}
