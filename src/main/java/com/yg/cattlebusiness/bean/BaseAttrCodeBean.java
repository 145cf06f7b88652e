/*
 * Adds a BaseAttrBean data field to the code and msg inherited from BaseBean.
 */
package com.yg.cattlebusiness.bean;

/**
 * 商品属性接口返回（手动解析）
 */
public class BaseAttrCodeBean extends BaseBean {
    private BaseAttrBean data;

    public BaseAttrBean getData() {
        return data;
    }

    public void setData(BaseAttrBean data) {
        this.data = data;
    }
}
