/*
 * Login response holding the token string and the UserBean user.
 */
package com.yg.cattlebusiness.bean;

/**
 * 登录返回
 */
public class LoginBean {
    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
