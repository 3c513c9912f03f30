/*
 * Holds every attribute of one listing as a String: contact name and number, location text and
 * position, areas, price, layout, floor, age, decoration and rental state, publishing data, and
 * room timing and configuration. It has no logic; each getter returns its field and each setter
 * overwrites it, so every field is null until it is set. EstateHomeBean carries the same field
 * names except rent_descr, room_time and room_config.
 */
package com.xd.miyun360.bean;

public class EstateDetailsBean {
	
	/**
	 * A text id; compare it with equals, not ==.
	 */
	private String id ;
	private String address;//存放位置详情
	private String allow_number;//是否可以做饭
	/**
	 * Areas, price, size, floor and age are all text, so any sorting or arithmetic on them must
	 * parse first and cope with text that is not a number.
	 */
	private String building_area;
	private String con_number;//联系号码
	private String con_people;//联系人
	private String description;//位置描述
	private String floor;
	private String house_age;
	private String house_area;
	private String house_cell;
	private String house_rate;
	private String house_image;
	private String house_price;
	private String house_size;
	private String house_style;//户型
	private String house_title;
	private String house_type;
	/**
	 * The position is held as one string; this class does not fix how its parts are separated.
	 */
	private String house_xy;
	private String is_decoration;
	private String load_area;
	
	/**
	 * The house_state accessors sit above its declaration; Java resolves fields regardless of
	 * declaration order.
	 */
	public String getHouse_state() {
		return house_state;
	}
	public void setHouse_state(String house_state) {
		this.house_state = house_state;
	}
	private String house_state;//出租状态
	private String new_house_type;
	private String opener;
	private String oriention;
	private String open_time;//建成时间
	private String publish_date;
	private String rent_descr;//户型描述
	/**
	 * Stored as text with no value check; the setter accepts any string, including null.
	 */
	private String is_commond;
	/**
	 * room_time, room_config and rent_descr appear only in this bean, not in EstateHomeBean, so
	 * data copied from that type leaves these three null.
	 */
	private String room_time;
	private String room_config;
	public String getRoom_time() {
		return room_time;
	}
	public void setRoom_time(String room_time) {
		this.room_time = room_time;
	}
	public String getRoom_config() {
		return room_config;
	}
	public void setRoom_config(String room_config) {
		this.room_config = room_config;
	}
	public String getOpen_time() {
		return open_time;
	}
	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}
	public String getRent_descr() {
		return rent_descr;
	}
	public void setRent_descr(String rent_descr) {
		this.rent_descr = rent_descr;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAllow_number() {
		return allow_number;
	}
	public void setAllow_number(String allow_number) {
		this.allow_number = allow_number;
	}
	public String getBuilding_area() {
		return building_area;
	}
	public void setBuilding_area(String building_area) {
		this.building_area = building_area;
	}
	/**
	 * The contact number is text, so leading zeros and separators survive unchanged.
	 */
	public String getCon_number() {
		return con_number;
	}
	public void setCon_number(String con_number) {
		this.con_number = con_number;
	}
	public String getCon_people() {
		return con_people;
	}
	public void setCon_people(String con_people) {
		this.con_people = con_people;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getFloor() {
		return floor;
	}
	public void setFloor(String floor) {
		this.floor = floor;
	}
	public String getHouse_age() {
		return house_age;
	}
	public void setHouse_age(String house_age) {
		this.house_age = house_age;
	}
	public String getHouse_area() {
		return house_area;
	}
	public void setHouse_area(String house_area) {
		this.house_area = house_area;
	}
	public String getHouse_cell() {
		return house_cell;
	}
	public void setHouse_cell(String house_cell) {
		this.house_cell = house_cell;
	}
	public String getHouse_rate() {
		return house_rate;
	}
	public void setHouse_rate(String house_rate) {
		this.house_rate = house_rate;
	}
	/**
	 * One string; whether it names one image or several is left to the reader.
	 */
	public String getHouse_image() {
		return house_image;
	}
	public void setHouse_image(String house_image) {
		this.house_image = house_image;
	}
	public String getHouse_price() {
		return house_price;
	}
	public void setHouse_price(String house_price) {
		this.house_price = house_price;
	}
	public String getHouse_size() {
		return house_size;
	}
	public void setHouse_size(String house_size) {
		this.house_size = house_size;
	}
	public String getHouse_style() {
		return house_style;
	}
	public void setHouse_style(String house_style) {
		this.house_style = house_style;
	}
	public String getHouse_title() {
		return house_title;
	}
	public void setHouse_title(String house_title) {
		this.house_title = house_title;
	}
	public String getHouse_type() {
		return house_type;
	}
	public void setHouse_type(String house_type) {
		this.house_type = house_type;
	}
	public String getHouse_xy() {
		return house_xy;
	}
	public void setHouse_xy(String house_xy) {
		this.house_xy = house_xy;
	}
	public String getIs_decoration() {
		return is_decoration;
	}
	public void setIs_decoration(String is_decoration) {
		this.is_decoration = is_decoration;
	}
	public String getLoad_area() {
		return load_area;
	}
	public void setLoad_area(String load_area) {
		this.load_area = load_area;
	}
	public String getNew_house_type() {
		return new_house_type;
	}
	public void setNew_house_type(String new_house_type) {
		this.new_house_type = new_house_type;
	}
	public String getOpener() {
		return opener;
	}
	public void setOpener(String opener) {
		this.opener = opener;
	}
	public String getOriention() {
		return oriention;
	}
	public void setOriention(String oriention) {
		this.oriention = oriention;
	}
	public String getPublish_date() {
		return publish_date;
	}
	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}
	/**
	 * sole_address and sole_number are declared at the end of the class but behave like any other
	 * field.
	 */
	public String getSole_address() {
		return sole_address;
	}
	public void setSole_address(String sole_address) {
		this.sole_address = sole_address;
	}
	public String getSole_number() {
		return sole_number;
	}
	public void setSole_number(String sole_number) {
		this.sole_number = sole_number;
	}
	public String getIs_commond() {
		return is_commond;
	}
	public void setIs_commond(String is_commond) {
		this.is_commond = is_commond;
	}
	private String sole_address;
	private String sole_number;
	
	

}
