/*
 * Extends CheckBean with user_nickname, so it also carries id, thumbnail, title and update_time.
 */
package com.yg.cattlebusiness.bean;

/**
 * 商城列表商品
 */
public class GeneralBean extends CheckBean {
    private String user_nickname;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
