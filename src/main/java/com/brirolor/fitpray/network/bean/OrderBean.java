/*
 * Result of Request.postCreateOrder: the fee to pay as a double and the order id as a string.
 */
package com.brirolor.fitpray.network.bean;

/**
 * 下单返回: 应付金额和订单号
 */
public class OrderBean {
    private double pay_fee;
    private String order_id;

    public double getPay_fee() {
        return pay_fee;
    }

    public String getOrder_id() {
        return order_id;
    }
}
