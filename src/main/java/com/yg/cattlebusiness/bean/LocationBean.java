/*
 * One region with an int region_code and its title.
 */
package com.yg.cattlebusiness.bean;

/**
 * 省市县
 */
public class LocationBean {
    private int region_code;
    private String title;

    public int getRegion_code() {
        return region_code;
    }

    public void setRegion_code(int region_code) {
        this.region_code = region_code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
