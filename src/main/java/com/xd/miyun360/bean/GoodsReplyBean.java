package com.xd.miyun360.bean;

/**
 * A review of a merchant: who wrote it, on which merchant, the text and when.
 */
public class GoodsReplyBean {

	private String userName;
	private String merchantName;
	private String content;
	/**
	 * A long, so an absent time reads as 0, not null; check for 0 before formatting it.
	 */
	private long createTime;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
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
}
