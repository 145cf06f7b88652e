/*
 * Holds the CheckBean entries of a publish list; null until set.
 */
package com.yg.cattlebusiness.bean;

import java.util.List;

/**
 * 我的发布列表
 */
public class BaseCheckBean {
    private List<CheckBean> list;

    public List<CheckBean> getList() {
        return list;
    }

    public void setList(List<CheckBean> list) {
        this.list = list;
    }
}
