/*
 * Holds the home article list under post; null until set.
 */
package com.yg.cattlebusiness.bean;

import java.util.List;

/**
 * 首页文章列表
 */
public class HomeListBean {
    private List<HomeItemBean> post;

    public List<HomeItemBean> getPost() {
        return post;
    }

    public void setPost(List<HomeItemBean> post) {
        this.post = post;
    }
}
