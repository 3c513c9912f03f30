/*
 * Holds one comment on an article as seven private text fields, with a plain getter and setter for
 * each and no other logic. Every field is null until set, and the add time is kept as an unparsed
 * string.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

/**
 * @Description: 资讯评论
 */
public class InformationCommentBean extends BaseBean {
    private String id;//评论的id
    private String newsid;//文章的id
    private String userid;//用户的id
    private String nickName;
    /**
     * The field and its accessors are all spelled commenContent, so any code that fills this bean
     * by name must use that exact spelling.
     */
    private String    commenContent;
    private String addtime;
    private String headImage;

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommenContent() {
        return commenContent;
    }

    public void setCommenContent(String commenContent) {
        this.commenContent = commenContent;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
