/*
 * Holds an ad's id, creator, content, creation time, title, link and image, all as strings. Unlike
 * BannerBean it is not Serializable, so it cannot be put in an Intent as a Serializable extra.
 */
package com.xd.miyun360.bean;

/**
 * One page of a banner view: its image, title, link and content.
 */
public class Bunner {

	private String id;
	private String createBy;
	private String adContent;
	/**
	 * The creation time is kept as a string, so any date formatting is left to whoever reads it.
	 */
	private String createTime;
	private String adTitle;
	private String url;
	private String imgs;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getAdContent() {
		return adContent;
	}

	public void setAdContent(String adContent) {
		this.adContent = adContent;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getAdTitle() {
		return adTitle;
	}

	public void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}
}
