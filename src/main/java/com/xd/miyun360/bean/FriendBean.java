/*
 * Stores one topic's data in mutable fields reached through plain getters and setters, with no
 * checks. It implements Serializable with a fixed version id, so instances can be written and read
 * back by Java serialization. That works because every field is a String or a primitive, and any
 * field added later must also be serializable.
 */
package com.xd.miyun360.bean;

import java.io.Serializable;

/**
 * A topic of the community: its title, text, images (a comma list), author, node and counters.
 */
public class FriendBean implements Serializable {

	/**
	 * Fixed so that serialized instances keep matching this class; incompatible field changes made
	 * without changing it can break reading data written earlier.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String userId;
	private String topicTitle;
	private String topicContent;
	/**
	 * Several image paths held in one string; the bean keeps it exactly as set and leaves
	 * splitting to the caller.
	 */
	private String imgs;
	private String createUser;
	/**
	 * A count kept as text, while likeCount and replyCount are ints, so it needs parsing before
	 * any arithmetic.
	 */
	private String readNum;
	/**
	 * A primitive long, so it reads 0 rather than null when never set.
	 */
	private long createTime;
	private int likeCount;
	private int replyCount;
	private String topicNodeName;
	private String userImg;
	private String beginAddress;
	private String endAddress;
	private String pushAddress;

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

	public String getTopicTitle() {
		return topicTitle;
	}

	public void setTopicTitle(String topicTitle) {
		this.topicTitle = topicTitle;
	}

	public String getTopicContent() {
		return topicContent;
	}

	public void setTopicContent(String topicContent) {
		this.topicContent = topicContent;
	}

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getReadNum() {
		return readNum;
	}

	public void setReadNum(String readNum) {
		this.readNum = readNum;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public String getTopicNodeName() {
		return topicNodeName;
	}

	public void setTopicNodeName(String topicNodeName) {
		this.topicNodeName = topicNodeName;
	}

	public String getUserImg() {
		return userImg;
	}

	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}

	public String getBeginAddress() {
		return beginAddress;
	}

	public void setBeginAddress(String beginAddress) {
		this.beginAddress = beginAddress;
	}

	public String getEndAddress() {
		return endAddress;
	}

	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}

	public String getPushAddress() {
		return pushAddress;
	}

	public void setPushAddress(String pushAddress) {
		this.pushAddress = pushAddress;
	}
}
