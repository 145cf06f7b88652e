/*
 * One home article: int id, title, excerpt and thumbnail.
 */
package com.yg.cattlebusiness.bean;

/**
 * 首页文章
 */
public class HomeItemBean {
    private int id;
    /**
     * Names keep the snake_case style, post_title and post_excerpt, the same getter names
     * SearchResultAdapter reads from SearchResultBean.
     */
    private String post_title;
    private String post_excerpt;
    private String thumbnail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getPost_excerpt() {
        return post_excerpt;
    }

    public void setPost_excerpt(String post_excerpt) {
        this.post_excerpt = post_excerpt;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
