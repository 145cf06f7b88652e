/*
 * Carries four text fields for an order's details (image, amount, name and day), each with a plain
 * getter and setter and no checks.
 */
package com.yg.cattlebusiness.bean;

/**
 * 订单详情
 */
public class PayDataBean {
    private String image;
    /**
     * Amount is held as text, so any arithmetic on it needs parsing first.
     */
    private String amount;
    private String name;
    private String day;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
