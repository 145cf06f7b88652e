/*
 * One listed item in a category page: publisher avatar, nickname and an is_real flag, plus title,
 * update time, view count and photos.
 */
package com.yg.cattlebusiness.bean;

import java.util.List;

/**
 * 分类页商品
 */
public class ItemClassificatonDetailBean {
    private int id;
    /**
     * An int flag, 0 until set; nothing in this class interprets it.
     */
    private int is_real;
    private String avatar;
    private String user_nickname;
    private String update_time;
    private String title;
    /**
     * An int counter, 0 until set.
     */
    private int view_count;
    /**
     * The PhotoBean list that ItemDetailImgAdapter draws; a null list there gives zero images.
     */
    private List<PhotoBean> photos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_real() {
        return is_real;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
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

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public List<PhotoBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoBean> photos) {
        this.photos = photos;
    }
}
