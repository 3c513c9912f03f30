/*
 * Holds one reply record with four int ids, a type, the reply text, an add time, a tie title and
 * the reply user's nickname and head image. Each field has a plain getter and setter and there is
 * no other logic. Unlike most beans in this package, it does not extend BaseBean.
 */
package com.xd.miyun360.bean;

public class PinglunBean {

    /**
     * id, userid, replyUserid and tieid are ints, so an unset one reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int id;
    /**
     * type is a free string; no allowed values are enforced here, so any check on it belongs to
     * the caller.
     */
    private String type;
    private int userid;
    private int replyUserid;
    private int tieid;
    private String replyContent;
    /**
     * The add time is kept as text, so sorting replies by it compares characters, not dates.
     */
    private String addtime;
    private String replyUserNickName;
    private String replyUserHeadImage;
    private String tieTitle;

    public void setReplyUserid(int replyUserid) {
        this.replyUserid = replyUserid;
    }

    public int getReplyUserid() {
        return replyUserid;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setTieid(int tieid) {
        this.tieid = tieid;
    }

    public int getTieid() {
        return tieid;
    }

    public void setTieTitle(String tieTitle) {
        this.tieTitle = tieTitle;
    }

    public String getTieTitle() {
        return tieTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setReplyUserHeadImage(String replyUserHeadImage) {
        this.replyUserHeadImage = replyUserHeadImage;
    }

    public String getReplyUserHeadImage() {
        return replyUserHeadImage;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getUserid() {
        return userid;
    }

    public void setReplyUserNickName(String replyUserNickName) {
        this.replyUserNickName = replyUserNickName;
    }

    public String getReplyUserNickName() {
        return replyUserNickName;
    }
}
