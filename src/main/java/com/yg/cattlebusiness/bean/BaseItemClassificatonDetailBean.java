/*
 * Holds ItemClassificatonDetailBean entries, each carrying its own photos list; null until set.
 */
package com.yg.cattlebusiness.bean;

import java.util.List;

/**
 * 分类页商品列表
 */
public class BaseItemClassificatonDetailBean {
    private List<ItemClassificatonDetailBean> list;

    public List<ItemClassificatonDetailBean> getList() {
        return list;
    }

    public void setList(List<ItemClassificatonDetailBean> list) {
        this.list = list;
    }
}
