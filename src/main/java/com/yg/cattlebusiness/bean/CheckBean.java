/*
 * One published item: int id, thumbnail, title and update time, all settable for parsing.
 */
package com.yg.cattlebusiness.bean;

/**
 * 我的发布列表中的商品
 */
public class CheckBean {
    private int id;
    private String thumbnail;
    private String title;
    /**
     * Kept as a string; no method here parses it into a time.
     */
    private String update_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
