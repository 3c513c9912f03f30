package com.xd.miyun360.bean;

import java.util.List;

/**
 * A section of the home page: its name, the type of its items (localproduct, travel, merchant, house) and the items.
 */
public class HomeNodeBean {

	private String id;
	private String name;
	/**
	 * Text. Compare it with equals; nothing here limits it to the four kinds listed above.
	 */
	private String type;
	private List<HomeNodeListBean> list;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<HomeNodeListBean> getList() {
		return list;
	}

	public void setList(List<HomeNodeListBean> list) {
		this.list = list;
	}
}
