/*
 * Bundles one topic view: the topic itself as a FriendBean, its author's UserInfo, and friend,
 * follow and like states plus the liking users, with those last four held as strings.
 */
package com.xd.miyun360.bean;

public class ForumDetailsBean {

	
	/**
	 * isFriend	true
	focusState 关注
	likeState 赞
	likeUsers": 关注人头像地址	
	//说说的内容在此
	"topic": 帖子内容
	//用户的详细信息在此
	"userInfo":
	 *
	 */
	private String focusState;
	private String isFriend;
	private String likeState;
	/**
	 * likeUsers is one string, not a list; splitting it into several avatar addresses is left to
	 * the reader.
	 */
	private String likeUsers;
	private FriendBean topic;
	private UserInfo userInfo;
	public UserInfo getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	public String getIsFriend() {
		return isFriend;
	}
	public void setIsFriend(String isFriend) {
		this.isFriend = isFriend;
	}
	public String getFocusState() {
		return focusState;
	}
	public void setFocusState(String focusState) {
		this.focusState = focusState;
	}
	public String getLikeState() {
		return likeState;
	}
	public void setLikeState(String likeState) {
		this.likeState = likeState;
	}
	public String getLikeUsers() {
		return likeUsers;
	}
	public void setLikeUsers(String likeUsers) {
		this.likeUsers = likeUsers;
	}
	public FriendBean getTopic() {
		return topic;
	}
	public void setTopic(FriendBean topic) {
		this.topic = topic;
	}
}
