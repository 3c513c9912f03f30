/*
 * Holds a private list of Ordergoods entries and declares no methods.
 */
package com.xd.miyun360.bean;

import java.util.List;

/**
 * Description: 我的订单
 */

public class MyOrderBean {

    private List<Ordergoods> ordergoods;
}
