/*
 * Holds one image url string behind a plain getter and setter.
 */
package com.yg.cattlebusiness.bean;

/**
 * 商品图片
 */
public class PhotoBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
