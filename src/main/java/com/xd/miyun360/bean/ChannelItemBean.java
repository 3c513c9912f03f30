package com.xd.miyun360.bean;

/**
 * A channel of the home page's grid: its name and icon.
 */
public class ChannelItemBean {

	private String nodeName;
	/**
	 * A plain holder with no checks; both fields stay null until set.
	 */
	private String imgUrl;

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
