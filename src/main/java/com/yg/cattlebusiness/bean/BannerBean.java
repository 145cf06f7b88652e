/*
 * Holds only the image string of one home banner.
 */
package com.yg.cattlebusiness.bean;

/**
 * 首页轮播图
 */
public class BannerBean {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
