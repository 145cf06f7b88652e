/*
 * Profile fields for the personal center: avatar, nickname, mobile and two int flags.
 */
package com.yg.cattlebusiness.bean;

/**
 * 个人中心信息
 */
public class BasePersonalCenterBean {
    private String avatar;
    private String user_nickname;
    private String mobile;
    /**
     * Both flags are plain ints that are 0 when never set; nothing in this class interprets them.
     */
    private int is_vip;
    private int is_real;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_real() {
        return is_real;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }
}
