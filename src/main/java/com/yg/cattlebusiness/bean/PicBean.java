/*
 * Pairs two plain string properties, url and name, each exposed through a getter and setter with
 * no validation or defaults.
 */
package com.yg.cattlebusiness.bean;

/**
 * 已上传的图片（url、name），提交时也用来放属性（name 为属性 id，url 为取值 id）
 */
public class PicBean {
    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
