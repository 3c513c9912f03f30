/*
 * Combines in one record the same seventeen product text fields as HomeGoodBean with seven news
 * fields and a general type string, twenty-five fields in all. Every field is a string that is
 * null until set, with one getter and one setter each and no logic. No method looks at type, fills
 * one group of fields from the other or clears either group, so a reader of this bean must expect
 * nulls in whichever group was not filled.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

public class ProductsRecommendedBean extends BaseBean {

    /**
     * The id is text and is compared as a string, so "07" and "7" are different ids.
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
     * As in HomeGoodBean, the three prices are independent strings; sorting them as text puts
     * "100" before "20", so numeric ordering needs parsing first.
     */
    private String product_old_price;
    private String product_qs_price;
    private String product_sales;
    private String product_sketch;
    private String product_store;
    /**
     * imgs is a single string rather than a list; any splitting is up to the reader.
     */
    private String imgs;
    private String discuss;
    private String product_now_price;
    private String news_title;
    private String news_descr;
    /**
     * The content is kept exactly as it was set; the bean does not trim, escape or parse it.
     */
    private String news_content;
    private String news_type;
    private String news_from;
    /**
     * read_number is text, so incrementing it needs a parse first, and sorting it as strings puts
     * "10" before "9".
     */
    private String read_number;
    /**
     * type and news_type are separate fields; setting one leaves the other unchanged, and neither
     * is checked against a fixed set of values.
     */
    private String type;

    private String news_node;//新闻标签

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNews_content() {
        return news_content;
    }

    public void setNews_content(String news_content) {
        this.news_content = news_content;
    }

    public String getNews_descr() {
        return news_descr;
    }

    public void setNews_descr(String news_descr) {
        this.news_descr = news_descr;
    }

    public String getNews_from() {
        return news_from;
    }

    public void setNews_from(String news_from) {
        this.news_from = news_from;
    }

    public String getNews_node() {
        return news_node;
    }

    public void setNews_node(String news_node) {
        this.news_node = news_node;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public String getRead_number() {
        return read_number;
    }

    public void setRead_number(String read_number) {
        this.read_number = read_number;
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

    public void setProduct_now_price(String product_now_price) {
        this.product_now_price = product_now_price;
    }
}
