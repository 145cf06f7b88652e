/*
 * Holds a submit result as an int type, an int id and a string price, each with a plain getter and
 * setter.
 */
package com.yg.cattlebusiness.bean;

/**
 * 发布结果，type 1 发布成功，type 2 需支付发布费用（id、price）
 */
public class SubmitResultBean {
    /**
     * Defaults to 0 when never set, which matches neither of the values the class comment lists.
     */
    private int type;
    private int id;
    private String price;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
