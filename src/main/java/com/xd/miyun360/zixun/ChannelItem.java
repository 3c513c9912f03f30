/*
 * Serializable value object for one channel entry: an id, a name, a sort order and a selected
 * flag, plus description, image URL, creation time and node order. Fields are public, so callers
 * may read them directly or through the accessors.
 */
package com.xd.miyun360.zixun;

import java.io.Serializable;

public class ChannelItem implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -6465237897027410019L;

    /**
     * 新闻id
     */
    public Integer id;

    /**
     * 新闻名字
     */
    public String nodeName;

    /**
     * 排序id
     */
    public Integer orderId;

    /**
     * 是否选择
     */
    public Integer selected;

    public String nodeDescr;
    public String imgUrl;
    public String createTime;
    public Integer nodeOrder;

    public Integer getNodeOrder() {
        return nodeOrder;
    }

    public void setNodeOrder(Integer nodeOrder) {
        this.nodeOrder = nodeOrder;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNodeDescr() {
        return nodeDescr;
    }

    public void setNodeDescr(String nodeDescr) {
        this.nodeDescr = nodeDescr;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    /**
     * Leaves every field null, so getId and getOrderId throw NullPointerException until id and
     * orderId are set.
     */
    public ChannelItem() {
        super();
    }

    /**
     * @param id
     * @param nodeName
     * @param orderId
     * @param selected
     */
    public ChannelItem(int id, String nodeName,
                       int orderId, int selected) {
        super();
        this.id = id;
        this.nodeName = nodeName;
        this.orderId = orderId;
        this.selected = selected;
    }

    /**
     * Unboxes the Integer field, so a null id throws here.
     */
    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public Integer getSelected() {
        return selected;
    }


    /**
     * A call with an int argument picks this overload over setId(Integer); passing null picks the
     * Integer one.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Only id, name and selected appear; orderId and the other fields are left out.
        return "ChannelItem [id=" + id + ", nodeName=" + nodeName
                + ", selected=" + selected + "]";
    }

}
