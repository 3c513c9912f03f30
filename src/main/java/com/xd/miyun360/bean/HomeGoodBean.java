/*
 * Holds one product record as seventeen private text fields, each read and written only through
 * its own getter and setter pair. No method computes, parses or checks anything: a getter hands
 * back exactly the reference its setter last stored, and every field is null until it is set.
 * Prices, freight, sales and stock are all kept as strings, so a caller that needs arithmetic must
 * parse them itself and handle null, empty or non-numeric text. Unlike most beans in this package,
 * it does not extend BaseBean.
 */
package com.xd.miyun360.bean;

/**
 * Description: 首页商品bean
 */

public class HomeGoodBean {
    /**
     * The id is text, so two records match only by string equality, and "07" and "7" count as
     * different ids.
     */
    private String id;
    private String create_by;
    private String create_time;
    private String isqg;
    private String product_brand;
    private String product_detail;
    private String product_freight;
    private String product_name;
    private String product_norms;
    /**
     * The old, qs and now prices are three separate strings with no link between them; setting one
     * never changes the others, and comparing them as text puts "100" before "20".
     */
    private String product_old_price;
    private String product_qs_price;
    private String product_sales;
    private String product_sketch;
    private String product_store;
    /**
     * imgs is a single string, not a list; splitting it into several image references is left to
     * whoever reads it.
     */
    private String imgs;
    private String discuss;
    private String product_now_price;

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

    public String getIsqg() {
        return isqg;
    }

    public void setIsqg(String isqg) {
        this.isqg = isqg;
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

    public String getProduct_norms() {
        return product_norms;
    }

    public void setProduct_norms(String product_norms) {
        this.product_norms = product_norms;
    }

    public String getProduct_old_price() {
        return product_old_price;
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

    public String getDiscuss() {
        return discuss;
    }

    public void setDiscuss(String discuss) {
        this.discuss = discuss;
    }

    public String getProduct_now_price() {
        return product_now_price;
    }

    /**
     * The value is stored exactly as given, so null and an empty string stay two different states
     * that a display must both handle.
     */
    public void setProduct_now_price(String product_now_price) {
        this.product_now_price = product_now_price;
    }
}
