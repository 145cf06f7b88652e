/*
 * Holds an upload response: an int status code and a list of string addresses, each with a plain
 * getter and setter.
 */
package com.yg.cattlebusiness.bean;

import java.util.List;

/**
 * 上传图片返回，errno 为 0 表示成功，data 为图片地址
 */
public class UpPicBean {
    private int errno;
    /**
     * Starts null until setData is called, so read it only after checking for null.
     */
    private List<String> data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
