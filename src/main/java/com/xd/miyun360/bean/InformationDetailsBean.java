/*
 * Pairs one InfoDetailsBean, kept under news, with a collectState string, and exposes both only
 * through plain getters and setters.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

/**
 * @Description: 资讯详情
 */
public class InformationDetailsBean extends BaseBean{

    private InfoDetailsBean news;
    private String collectState;


    public String getCollectState() {
        return collectState;
    }

    public void setCollectState(String collectState) {
        this.collectState = collectState;
    }

    public InfoDetailsBean getNews() {
        return news;
    }

    public void setNews(InfoDetailsBean news) {
        this.news = news;
    }

}
