/*
 * Holds one shop item as seventeen text fields and one int flag, each reached only through a plain
 * getter and setter. Prices, stock and sales are strings, so arithmetic or numeric sorting needs
 * parsing first, and a null or non-numeric value has to be handled by the caller. No method
 * computes one field from another.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

/**
 * @Description: 商城
 */
public class Shopbean extends BaseBean {
    /**
     * The three image fields are independent strings; setting one leaves the others as they were.
     */
    private String mediumImage;//商品列表图
    private String smallImage;
    private String kucun;//库存
    private String qixian;//期限
    /**
     * oldPrice and nowPrice are independent; no discount is derived here, and as text "10" sorts
     * before "9.9".
     */
    private String oldPrice;//原价
    private String xiaoliang;//销量
    private String content;//商品详情
    private String catid;//类别
    private String nowPrice;//现价
    private String catName; //类别名称
    private String pinpai; //品牌
    private String goodsImage1;
    private String id;
    private String guige;
    private String goodsName;
    private String isHot;
    /**
     * desc is separate from content; neither is filled from the other.
     */
    private String desc;
    /**
     * isRecommend is an int that reads 0 when never set, while isHot is a string that reads null,
     * so the two flags need different checks.
     */
    private int isRecommend;

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getMediumImage() {
        return mediumImage;
    }

    public void setMediumImage(String mediumImage) {
        this.mediumImage = mediumImage;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }

    public String getQixian() {
        return qixian;
    }

    public void setQixian(String qixian) {
        this.qixian = qixian;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getXiaoliang() {
        return xiaoliang;
    }

    public void setXiaoliang(String xiaoliang) {
        this.xiaoliang = xiaoliang;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getPinpai() {
        return pinpai;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }

    public String getGoodsImage1() {
        return goodsImage1;
    }

    /**
     * The parameter is named goodsImage, but it writes goodsImage1; no other image field is
     * touched.
     */
    public void setGoodsImage1(String goodsImage) {
        this.goodsImage1 = goodsImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
