/*
 * Forms a tree: each node holds an id, a name and a list of nodes of its own type, so
 * sub-categories can nest to any depth, and a leaf has a null or empty list.
 */
package com.xd.miyun360.bean;

import java.util.List;

/**
 * A merchant category from the server, with its sub-categories.
 */
public class GoodsCategoryAllBean {

	private String id;
	private String nodeName;
	private List<GoodsCategoryAllBean> list;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public List<GoodsCategoryAllBean> getList() {
		return list;
	}

	public void setList(List<GoodsCategoryAllBean> list) {
		this.list = list;
	}
}
