/*
 * Holds one collected post entry: its title, add time, image string and reply count as text, plus
 * the post id, record id and user id as ints.
 */
package com.xd.miyun360.bean;

/**
 * 收藏的帖子
 */
public class CollectBean {

	// 摘要信息
	private String tiePinglunCount;
	private String tieImages;
	private String tieAddtime;
	// 主题信息
	private String tieTtile;
	/**
	 * The int ids default to 0 rather than null when left unset, unlike the String fields.
	 */
	private int tieid;
	private int id;
	private int userid;

	public String getTiePinglunCount() {
		return tiePinglunCount;
	}

	public void setTiePinglunCount(String tiePinglunCount) {
		this.tiePinglunCount = tiePinglunCount;
	}

	public String getTieImages() {
		return tieImages;
	}

	public void setTieImages(String tieImages) {
		this.tieImages = tieImages;
	}

	public String getTieAddtime() {
		return tieAddtime;
	}

	public void setTieAddtime(String tieAddtime) {
		this.tieAddtime = tieAddtime;
	}

	/**
	 * The accessors use the tieTtile spelling as it stands.
	 */
	public void setTieTtile(String tieTtile) {
		this.tieTtile = tieTtile;
	}

	public String getTieTtile() {
		return tieTtile;
	}

	public void setTieid(int tieid) {
		this.tieid = tieid;
	}

	public int getTieid() {
		return tieid;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public int getUserid() {
		return userid;
	}

}
