/*
 * Holds one reply entry: who replied and their avatar, the replied post's id, title and publisher,
 * the reply's text, image, voice and floor, its time and time-since label, and a type code. Every
 * field is a String with plain accessors, and each stays null until it is set.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

/**
 * 最新回复列表
 */


public class FriendCommentBean extends BaseBean
{
	
	private String headImage;//回复人的头像
	private String timediff;//发布话题的距离现在的时间差
	/**
	 * The numeric codes are kept as text, so compare with equals, e.g. "2".equals(getType()), not
	 * with ==.
	 */
	private String type;//1：帖子回帖，2：攻略回复，3：房源回复
	private String tieTitle;
	private String replytime;//发表的时间
	private String id;//id
	private String tieid;
	/**
	 * The floor number is text; ordering by it needs parsing, since "10" sorts before "9" as
	 * strings.
	 */
	private String location;//楼层
	/**
	 * Spelled publishiUserid in the field and its accessors alike; renaming only one of them
	 * breaks the pairing.
	 */
	private String publishiUserid;//帖子的发布人id
	private String replyContent;//这条帖子的内容
	private String replyImages;//这条帖子的图片，一定一张
	/**
	 * replyUserid and userid are separate fields; the class does not keep them in sync.
	 */
	private String replyUserid;//回复人的id
	/**
	 * replyVoice has no format rule here; it is stored exactly as set.
	 */
	private String replyVoice;
	public String getReplytime() {
		return replytime;
	}
	public void setReplytime(String replytime) {
		this.replytime = replytime;
	}
	private String userid;
	private String username;
	public String getHeadImage() {
		return headImage;
	}
	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}
	public String getTimediff() {
		return timediff;
	}
	public void setTimediff(String timediff) {
		this.timediff = timediff;
	}

	public String getTieTitle() {
		return tieTitle;
	}
	public void setTieTitle(String tieTitle) {
		this.tieTitle = tieTitle;
	}
	public String getReplyVoice() {
		return replyVoice;
	}
	public void setReplyVoice(String replyVoice) {
		this.replyVoice = replyVoice;
	}
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getReplyImages()
	{
		return replyImages;
	}
	public void setReplyImages(String replyImages)
	{
		this.replyImages = replyImages;
	}
	public String getReplyUserid()
	{
		return replyUserid;
	}
	public void setReplyUserid(String replyUserid)
	{
		this.replyUserid = replyUserid;
	}
	public String getTieid()
	{
		return tieid;
	}
	public void setTieid(String tieid)
	{
		this.tieid = tieid;
	}
	public String getLocation()
	{
		return location;
	}
	public void setLocation(String location)
	{
		this.location = location;
	}
	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public String getReplyContent()
	{
		return replyContent;
	}
	public void setReplyContent(String replyContent)
	{
		this.replyContent = replyContent;
	}
	public String getPublishiUserid()
	{
		return publishiUserid;
	}
	public void setPublishiUserid(String publishiUserid)
	{
		this.publishiUserid = publishiUserid;
	}
	public String getUsername()
	{
		return username;
	}
	public void setUsername(String username)
	{
		this.username = username;
	}
	
	
	
}
