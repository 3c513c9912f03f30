package com.xd.miyun360.bean;

/**
 * A server answer: its result and its response (as JSON text).
 */
public class DataBean {

	private String result;
	/**
	 * Kept as raw text; nothing here parses or checks either field.
	 */
	private String response;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}
}
