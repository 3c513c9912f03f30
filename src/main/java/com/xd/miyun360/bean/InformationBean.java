package com.xd.miyun360.bean;

/**
 * A news item of a channel: title, source, time, images (a comma list), and its type (广告位 for an ad row).
 */
public class InformationBean {

	private String id;
	private String news_title;
	private String news_from;
	private long create_time;
	/**
	 * One string for all images. Split on commas, and expect null or empty for an item without
	 * pictures.
	 */
	private String imgs;
	/**
	 * Compare with equals against 广告位; any other value is an ordinary item.
	 */
	private String news_type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNews_title() {
		return news_title;
	}

	public void setNews_title(String news_title) {
		this.news_title = news_title;
	}

	public String getNews_from() {
		return news_from;
	}

	public void setNews_from(String news_from) {
		this.news_from = news_from;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public String getNews_type() {
		return news_type;
	}

	public void setNews_type(String news_type) {
		this.news_type = news_type;
	}
}
