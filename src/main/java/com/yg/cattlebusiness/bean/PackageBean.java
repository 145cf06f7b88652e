/*
 * Adds one typed data payload to the fields it inherits from BaseBean, with a plain getter and
 * setter.
 */
package com.yg.cattlebusiness.bean;

/**
 * 带数据的接口返回
 */
public class PackageBean<T> extends BaseBean {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
