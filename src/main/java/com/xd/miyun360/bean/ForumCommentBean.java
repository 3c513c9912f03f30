/*
 * Keeps one reply as mutable strings set and read through plain accessors, with no checks. The
 * time is text here, unlike the long times in other beans, so a caller must parse it before
 * comparing or formatting.
 */
package com.xd.miyun360.bean;

/**
 * A reply to a topic: who wrote it (and to whom), the text and when.
 */
public class ForumCommentBean {

	private String id;
	private String userId;
	private String createBy;
	private String userImg;
	/**
	 * Name of the user being answered, kept apart from the author in createBy; null if the setter
	 * is never called.
	 */
	private String replyToUserName;
	private String replyContent;
	private String createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getUserImg() {
		return userImg;
	}

	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}

	public String getReplyToUserName() {
		return replyToUserName;
	}

	public void setReplyToUserName(String replyToUserName) {
		this.replyToUserName = replyToUserName;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
