/*
 * Holds the order id string, read and written through a plain getter and setter.
 */
package com.yg.cattlebusiness.bean;

/**
 * 订单
 */
public class OrderBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
