/*
 * Holds screen size, display metrics, density, device id and version, filled in through setters.
 * The class exposes no getters, so it only collects these values and reads none of them back.
 */
package com.jalrevo.core.bean;

import android.util.DisplayMetrics;

/**
 * Screen and device facts gathered once by BaseApplication.
 */
public class DeviceInfo {

    private int screenHeight;
    private int screenWidth;
    private DisplayMetrics displayMetrics;
    /**
     * Display density, the factor that turns dp into pixels, as UiUtils.dip2px also uses it.
     */
    private float density;
    private String deviceid;
    private String version;

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
