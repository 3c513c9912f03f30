/*
 * Holds a single private string id and declares no methods.
 */
package com.xd.miyun360.bean;

/**
 * Description: 我的订单
 */

public class Ordergoods {

    private String id;
}
