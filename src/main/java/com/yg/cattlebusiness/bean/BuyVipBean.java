/*
 * A membership package with an int id, 0 until set, and an image string.
 */
package com.yg.cattlebusiness.bean;

/**
 * 会员套餐
 */
public class BuyVipBean {
    private int id;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
