/*
 * Holds the string keys under which the user's login fields are saved, the names of the Weibo,
 * WeChat and QQ login types, and the page size for loading lists.
 */
package com.xd.miyun360.utils;

/**
 * 常量设置 
 *
 */
public class Constant {
	
	/**
	 * UID_HX and UID share the value "uid", so anything saved under one key is read back by the
	 * other.
	 */
	public static final String UID_HX           = "uid";   //用于保存环信登录的id
	// 每次加载服务器端设置为10
	public static final int MAX_LOAD_SIZE       = 10;
	
	public final static String  WEIBO            = "WEIBO";
	
	public static final String UID               = "uid";
	public static final String HX_ID             = "hx_id";
	public static final String SCREEN_NAME       = "screen_name";
	public static final String PROFILE_IMAGE_URL = "profile_image_url";
	public static final String OPENID            = "openid";
	public static final String ACCESS_TOKEN      = "access_token";
	public static final String ACCESS_KEY        = "access_key";
	
	public final static String NICKNAME          = "nickname";
	public final static String HEADPATH          = "headpath";
	public final static String WEIXIN            = "weixin";                 //微信登录
	public final static String QQ                = "qq";                //qq登录
	public final static String GENDER            = "gender";
	
	
	
}
