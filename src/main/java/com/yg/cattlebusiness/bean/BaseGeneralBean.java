/*
 * Holds GeneralBean entries, which add a publisher nickname to CheckBean's fields.
 */
package com.yg.cattlebusiness.bean;

import java.util.List;

/**
 * 商城商品列表
 */
public class BaseGeneralBean {
    private List<GeneralBean> list;

    public List<GeneralBean> getList() {
        return list;
    }

    public void setList(List<GeneralBean> list) {
        this.list = list;
    }
}
