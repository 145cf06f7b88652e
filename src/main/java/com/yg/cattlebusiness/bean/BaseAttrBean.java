/*
 * Holds the attr list that BaseAttrCodeBean carries as its data.
 */
package com.yg.cattlebusiness.bean;

import java.util.List;

/**
 * 商品属性列表
 */
public class BaseAttrBean {
    private List<AttrBean> attr;

    public List<AttrBean> getAttr() {
        return attr;
    }

    public void setAttr(List<AttrBean> attr) {
        this.attr = attr;
    }
}
