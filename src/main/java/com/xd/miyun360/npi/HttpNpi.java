/*
 * Supplies the connection settings that BaseHttpNpi asks its subclasses for: 8000 for both the
 * connect and the read timeout, UTF-8 as the character encoding, and no version info, because
 * getAppNewVersion returns null.
 */
package com.xd.miyun360.npi;

import android.content.Context;

import com.jalrevo.core.bean.VersionInfo;
import com.jalrevo.core.npi.BaseHttpNpi;
import com.xd.miyun360.AppApplication;

public class HttpNpi extends BaseHttpNpi {
	@SuppressWarnings("unused")
	private AppApplication mApp;
	public HttpNpi(Context ctx) {
		super(ctx);
		mApp = (AppApplication) ctx.getApplicationContext();
	}
	public static final String URL = "http://www.photo-portal.example";
	/**
	 * Each address constant below is URL with a path appended, so changing URL moves all of them.
	 */
	public static final String BASE_URL = URL + "/api";
	public static final String WELCOME_IMG_URL = URL + "/";
	public static final String COMMON_IMG_URL = URL + "/";
	public static final String API_KEY = "android";       

    @Override
    public int setConnectTimeOut() {
        return 8000;
    }

    @Override
    public int setReadTimeOut() {
        return 8000;
    }

    @Override
    public String setCharEncode() {
        return "UTF-8";
    }

    @Override
    public VersionInfo getAppNewVersion() {
        return null;
    }
}
