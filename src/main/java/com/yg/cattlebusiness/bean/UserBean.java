/*
 * Extends BasePersonalCenterBean with an id-card number, an address text and three int region
 * codes. Each has a plain getter and setter.
 */
package com.yg.cattlebusiness.bean;

/**
 * 登录返回的用户信息
 */
public class UserBean extends BasePersonalCenterBean {
    private String idcard;
    private String address;
    /**
     * Province, city and district are ints, so each reads as 0 when it was never set rather than
     * null.
     */
    private int province;
    private int city;
    private int district;

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }
}
