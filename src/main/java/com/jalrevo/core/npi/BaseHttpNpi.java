package com.jalrevo.core.npi;

import android.content.Context;

import com.jalrevo.core.bean.VersionInfo;

/**
 * The app's network settings: timeouts, encoding and the newest version on offer.
 */
public abstract class BaseHttpNpi {

    protected Context context;

    public BaseHttpNpi(Context context) {
        this.context = context;
    }

    public abstract int setConnectTimeOut();

    public abstract int setReadTimeOut();

    public abstract String setCharEncode();

    /**
     * May return null; needUpdate then reports no update.
     */
    public abstract VersionInfo getAppNewVersion();
}
