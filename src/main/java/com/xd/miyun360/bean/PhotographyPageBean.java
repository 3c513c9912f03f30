/*
 * Holds the summary for one user page: a focus flag, four counts and a nested PageUserInfo, each
 * reached through a plain getter and setter. The counts and the flag are all strings, so "0", an
 * empty string and null are three different values a caller must handle. Nothing here parses or
 * checks them.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

/**
 * @Description: 摄影师个人信息bean
 */
public class PhotographyPageBean extends BaseBean {
    /**
     * "isFocus":"",
     * "miyouquanCount":"",
     * "userInfo":{}
     */
    private String isFocus;
    private String focusCount;
    private String miyouquanCount;
    private String fansCount;
    /**
     * The getter returns the stored PageUserInfo reference itself, so any change made to that
     * object is also seen through this bean.
     */
    private PageUserInfo userInfo;
    private String sheyingCount;

    public String getSheyingCount() {
        return sheyingCount;
    }

    public void setSheyingCount(String sheyingCount) {
        this.sheyingCount = sheyingCount;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public PageUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(PageUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(String focusCount) {
        this.focusCount = focusCount;
    }

    public String getMiyouquanCount() {
        return miyouquanCount;
    }

    public void setMiyouquanCount(String miyouquanCount) {
        this.miyouquanCount = miyouquanCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }
}
