/*
 * Plain data holder for one topic record: title, content, node name, author and creator ids,
 * creation time, visibility setting, posting address, read count and an image string. Every
 * accessor only reads or writes its field, and each field stays null until it is set.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

public class CaoGaoMiYunBean extends BaseBean{
	
	private String id;
	private String create_by;
	private String create_time;
	private String look_auth;
	private String push_address;
	/**
	 * Kept as text, so any arithmetic on the read count needs parsing first.
	 */
	private String read_num;
	private String topic_content;
	private String topic_node_name;
	private String topic_title;
	/**
	 * user_id and create_by are separate fields, and nothing here links them.
	 */
	private String user_id;
	/**
	 * A single string; whatever separates several images is left to the code that reads it.
	 */
	private String imgs;

	public String getImgs() {
		return imgs;
	}
	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public String getCreate_by() {
		return create_by;
	}
	public void setCreate_by(String create_by) {
		this.create_by = create_by;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getLook_auth() {
		return look_auth;
	}
	public void setLook_auth(String look_auth) {
		this.look_auth = look_auth;
	}
	public String getPush_address() {
		return push_address;
	}
	public void setPush_address(String push_address) {
		this.push_address = push_address;
	}
	public String getRead_num() {
		return read_num;
	}
	public void setRead_num(String read_num) {
		this.read_num = read_num;
	}
	public String getTopic_content() {
		return topic_content;
	}
	public void setTopic_content(String topic_content) {
		this.topic_content = topic_content;
	}
	public String getTopic_node_name() {
		return topic_node_name;
	}
	public void setTopic_node_name(String topic_node_name) {
		this.topic_node_name = topic_node_name;
	}
	public String getTopic_title() {
		return topic_title;
	}
	public void setTopic_title(String topic_title) {
		this.topic_title = topic_title;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
