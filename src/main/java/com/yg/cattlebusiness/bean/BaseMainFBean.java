/*
 * Carries the banner list and the cat list whose MainCatBean entries MoudleAdapter draws as tiles;
 * each list is null until set.
 */
package com.yg.cattlebusiness.bean;

import java.util.List;

/**
 * 首页轮播图和分类模块
 */
public class BaseMainFBean {
    private List<BannerBean> banner;
    private List<MainCatBean> cat;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<MainCatBean> getCat() {
        return cat;
    }

    public void setCat(List<MainCatBean> cat) {
        this.cat = cat;
    }
}
