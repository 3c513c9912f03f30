/*
 * Holds one cart line: a cart id and quantity plus the product's own fields, each with a getter
 * and setter. Every value is a string except product_now_price, a float that reads 0.0 until set,
 * so arithmetic can use it directly while quantity, old price and freight must be parsed first. No
 * method multiplies price by quantity. The getter and setter pairs for product_norms,
 * product_old_price and product_now_price are not kept next to each other.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

/**
 * 购物车商品
 */
public class TeChanCarBean extends BaseBean{
    /**
     * cartId and id are separate fields; setting one never sets the other.
     */
    private String cartId;//商品明细的ID
    /**
     * The quantity is text, so a line total needs a parse, for example Integer.parseInt("3") *
     * 12.5f gives 37.5; parseInt throws NumberFormatException on null, empty or non-numeric text.
     */
    private String cart_number;//购物车商品数量
    private String id;
    private String create_by;
    private String create_time;
    private String product_brand;//品牌
    private String product_detail;
    private String product_freight;//运费
    private String product_name;
    private String product_norms;//商品规格
    private String product_old_price;
    private String product_qs_price;//优惠价格
    private String product_sales;//销售量
    private String product_sketch;
    private String product_store;//库存
    private String imgs;//商品图片
    private String discuss;
    /**
     * float values are binary approximations, so summing many prices can drift by small amounts;
     * rounding for display is left to the caller.
     */
    private float product_now_price;//真实价格

    /**
     * This returns a primitive, so it is never null, and a price that was never set reads as 0.0.
     */
    public float getProduct_now_price() {
        return product_now_price;
    }


    public void setProduct_norms(String product_norms) {
        this.product_norms = product_norms;
    }


    public String getProduct_old_price() {
        return product_old_price;
    }

    /**
     * The setter takes a float, so a price held as text must be parsed before the call, for
     * example Float.parseFloat("12.5") gives 12.5.
     */
    public void setProduct_now_price(float product_now_price) {
        this.product_now_price = product_now_price;
    }


    public String getDiscuss() {
        return discuss;
    }

    public void setDiscuss(String discuss) {
        this.discuss = discuss;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCart_number() {
        return cart_number;
    }

    public void setCart_number(String cart_number) {
        this.cart_number = cart_number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getProduct_brand() {
        return product_brand;
    }

    public void setProduct_brand(String product_brand) {
        this.product_brand = product_brand;
    }

    public String getProduct_detail() {
        return product_detail;
    }

    public void setProduct_detail(String product_detail) {
        this.product_detail = product_detail;
    }

    public String getProduct_freight() {
        return product_freight;
    }

    public void setProduct_freight(String product_freight) {
        this.product_freight = product_freight;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * This getter sits far from setProduct_norms, but the two read and write the same field.
     */
    public String getProduct_norms() {
        return product_norms;
    }

    public void setProduct_old_price(String product_old_price) {
        this.product_old_price = product_old_price;
    }

    public String getProduct_qs_price() {
        return product_qs_price;
    }

    public void setProduct_qs_price(String product_qs_price) {
        this.product_qs_price = product_qs_price;
    }

    public String getProduct_sales() {
        return product_sales;
    }

    public void setProduct_sales(String product_sales) {
        this.product_sales = product_sales;
    }

    public String getProduct_sketch() {
        return product_sketch;
    }

    public void setProduct_sketch(String product_sketch) {
        this.product_sketch = product_sketch;
    }

    public String getProduct_store() {
        return product_store;
    }

    public void setProduct_store(String product_store) {
        this.product_store = product_store;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
