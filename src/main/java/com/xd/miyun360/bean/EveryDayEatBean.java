package com.xd.miyun360.bean;

/**
 * The daily dish of the specialties home page: its image, title and page.
 */
public class EveryDayEatBean {

	/**
	 * The image reference is kept exactly as given; nothing here adds a host or checks it.
	 */
	private String imgs;
	private String eatTitle;
	private String eatContent;

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public String getEatTitle() {
		return eatTitle;
	}

	public void setEatTitle(String eatTitle) {
		this.eatTitle = eatTitle;
	}

	public String getEatContent() {
		return eatContent;
	}

	public void setEatContent(String eatContent) {
		this.eatContent = eatContent;
	}
}
