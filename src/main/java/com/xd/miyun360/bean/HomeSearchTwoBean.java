package com.xd.miyun360.bean;

/**
 * A kind of search result: its name, how many matches it has, and the type its list is asked for by.
 */
public class HomeSearchTwoBean {

	private String name;
	/**
	 * The count is text; parse it before comparing or summing.
	 */
	private String count;
	private String type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
