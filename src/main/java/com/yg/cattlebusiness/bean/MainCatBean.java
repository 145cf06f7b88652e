/*
 * One home category tile: int id, name, cat string and icon.
 */
package com.yg.cattlebusiness.bean;

/**
 * 首页分类模块，cat 为 post（资讯）或 mall（商城）
 */
public class MainCatBean {
    private int id;
    private String name;
    /**
     * Stored as given; nothing in this class checks it against either expected value.
     */
    private String cat;
    /**
     * A null or empty icon makes MoudleAdapter load the cattle drawable instead of a URL.
     */
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
