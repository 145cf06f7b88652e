/*
 * Publisher of an item: mobile, avatar and nickname, all strings that stay null when unset.
 */
package com.yg.cattlebusiness.bean;

/**
 * 商品发布人
 */
public class MallUserBean {
    private String mobile;
    private String avatar;
    private String user_nickname;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
