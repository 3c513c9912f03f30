package com.xd.miyun360.bean;

import java.io.Serializable;

/**
 * One kind of message and how many of it are new.
 */
public class MessageListBean implements Serializable {

	/**
	 * The fixed id keeps serialized forms readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	private String type;
	/**
	 * An int, so an unset count reads 0.
	 */
	private int count;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
