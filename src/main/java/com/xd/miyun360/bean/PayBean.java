/*
 * Holds an order id and an order price as two private strings, with no methods.
 */
package com.xd.miyun360.bean;

import com.jalrevo.core.bean.BaseBean;

/**
 * Description: 支付bean
 */

public class PayBean extends BaseBean {

    private String orderid;
    private String orderPrice;
}
