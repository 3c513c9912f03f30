package com.xd.miyun360.bean;

/**
 * A message the server reported, kept on the device: what kind (1 mention, 0 comment), its text and whether it is still new (isShow 1).
 */
public class SystemMessage {

	private String id;
	/**
	 * Ints, so unset values read 0: an unset type looks like a comment and an unset isShow like a
	 * seen message.
	 */
	private int type;
	private String content;
	private long createTime;
	private int isShow;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getIsShow() {
		return isShow;
	}

	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}
}
