/*
 * Bundles three string fields for a search. They can be filled all at once through the
 * three-argument constructor or one at a time through setters.
 */
package com.yg.cattlebusiness.bean;

/**
 * 文章搜索条件：分类 id、关键字和页面标题
 */
public class SearchConditionBean {
    private String cat_id;
    private String post_keywords;
    private String title;

    /**
     * Leaves every field null until its setter is called.
     */
    public SearchConditionBean() {
    }

    /**
     * Stores the arguments in the order given, with no null or empty checks, so a null keyword
     * stays null.
     */
    public SearchConditionBean(String cat_id, String post_keywords, String title) {
        this.cat_id = cat_id;
        this.post_keywords = post_keywords;
        this.title = title;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getPost_keywords() {
        return post_keywords;
    }

    public void setPost_keywords(String post_keywords) {
        this.post_keywords = post_keywords;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
