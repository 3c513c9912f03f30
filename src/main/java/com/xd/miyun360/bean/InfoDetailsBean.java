/*
 * Keeps one article's fields as mutable values with plain accessors; the text fields stay null
 * until set.
 */
package com.xd.miyun360.bean;

/**
 * A news article: title, source, time and text.
 */
public class InfoDetailsBean {

	private String id;
	private String news_title;
	private String news_from;
	/**
	 * A long, so it is 0 when never set; nothing here converts or formats it, so its unit is
	 * whatever the data that fills it uses.
	 */
	private long create_time;
	private String news_content;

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

	public String getNews_content() {
		return news_content;
	}

	public void setNews_content(String news_content) {
		this.news_content = news_content;
	}
}
