/*
 * Holds one region entry as three mutable strings reached through plain accessors, with no checks
 * or defaults, so any of them can be null until set.
 */
package com.xd.miyun360.bean;

/**
 * A region of Miyun that merchants are filtered by.
 */
public class GoodsArea {

	private String region_id;
	private String region_name;
	private String agency_id;

	public String getRegion_id() {
		return region_id;
	}

	public void setRegion_id(String region_id) {
		this.region_id = region_id;
	}

	public String getRegion_name() {
		return region_name;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public String getAgency_id() {
		return agency_id;
	}

	public void setAgency_id(String agency_id) {
		this.agency_id = agency_id;
	}
}
