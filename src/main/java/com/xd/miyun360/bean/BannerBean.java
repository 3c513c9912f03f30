/*
 * Holds a banner's image path, link, title and page content, filled from the server's JSON. It is
 * Serializable so that WelcomeActivity can pass it to AdActivity as an intent extra.
 */
package com.xd.miyun360.bean;

import java.io.Serializable;

/**
 * A banner from the server: its image, title, link and page content.
 */
public class BannerBean implements Serializable {

	/**
	 * A fixed id, so that a banner serialized into an intent reads back as this class.
	 */
	private static final long serialVersionUID = 1L;

	private String imgs;
	private String url;
	private String bannerTitle;
	private String content;

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBannerTitle() {
		return bannerTitle;
	}

	public void setBannerTitle(String bannerTitle) {
		this.bannerTitle = bannerTitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
