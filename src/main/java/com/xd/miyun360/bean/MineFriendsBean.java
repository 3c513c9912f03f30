/*
 * Holds one friend or friend-request record: three int ids, a status, an add time, the requesting
 * user's name, sign, head image and request content, and a sortLetters value. Each field has a
 * plain getter and setter with no checks. Field declarations are mixed in among the accessors, so
 * their order in the file says nothing about how the fields group.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

/**
 * @Description: 我的好友
 */
public class MineFriendsBean extends BaseBean {

    /**
     * status is free text; the bean keeps no set of allowed values, so any check on it happens in
     * the caller.
     */
    private String status;
    private String addtime;
    private String requestUserHeadImage;
    private String requestUserSign;
    private String requestUserName;    //昵称
    public String getRequestUserName() {
        return requestUserName;
    }
    public void setRequestUserName(String requestUserName) {
        this.requestUserName = requestUserName;
    }
    /**
     * Nothing here derives sortLetters from requestUserName; it stays null until a caller sets it
     * separately.
     */
    private String sortLetters;   //显示数据拼音的首字母



    /**
     * The three ids are ints, so an unset id reads as 0 rather than null and cannot be told apart
     * from a real id of 0.
     */
    private int requestUserid;
    private int id;
    private int userid;
    private String requestContent;


    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }


    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setRequestUserHeadImage(String requestUserHeadImage) {
        this.requestUserHeadImage = requestUserHeadImage;
    }

    public String getRequestUserHeadImage() {
        return requestUserHeadImage;
    }

    public void setRequestUserSign(String requestUserSign) {
        this.requestUserSign = requestUserSign;
    }

    public String getRequestUserSign() {
        return requestUserSign;
    }

    public void setRequestUserid(int requestUserid) {
        this.requestUserid = requestUserid;
    }

    public int getRequestUserid() {
        return requestUserid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getUserid() {
        return userid;
    }

    public void setRequestContent(String requestContent) {
        this.requestContent = requestContent;
    }

    public String getRequestContent() {
        return requestContent;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }



}
