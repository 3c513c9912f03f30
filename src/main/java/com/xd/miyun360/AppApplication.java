package com.xd.miyun360;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalrevo.core.application.BaseApplication;
import com.xd.miyun360.bean.UserBean;
import com.xd.miyun360.npi.HttpNpi;

/**
 * The app: its network settings, the logged-in user (kept in the shared preferences) and the
 * position sent with nearby searches.
 */
public class AppApplication extends BaseApplication<HttpNpi> {

	/**
	 * The user is stored as JSON under this key; no value means logged out.
	 */
	private static final String KEY_USER = "user";

	/** Longitude and latitude of the user, by default the centre of Miyun. */
	public static String lon = "116.843";
	/**
	 * Public and mutable strings; whatever was last written here is used.
	 */
	public static String lat = "40.377";

	public static AppApplication getApp() {
		return (AppApplication) getInstance();
	}

	@Override
	public void onAppCreate() {
	}

	@Override
	protected HttpNpi instanceNpi() {
		return new HttpNpi(this);
	}

	public UserBean getLoginUser() {
		String json = getSharedPreferencesUtil().getString(KEY_USER, null);
		// Parsed again on every call, so callers get a fresh object each time.
		return json == null ? null : JSON.parseObject(json, UserBean.class);
	}

	/** Keeps the logged-in user; null logs out. */
	public void setLoginUser(UserBean user) {
		getSharedPreferencesUtil().putString(KEY_USER, user == null ? null : JSON.toJSONString(user));
	}

	public String getLoginUserId() {
		UserBean user = getLoginUser();
		return user == null ? null : user.getUserId();
	}

	/**
	 * A stored user without a userId counts as logged out.
	 */
	public boolean isLogined() {
		return !TextUtils.isEmpty(getLoginUserId());
	}
}
