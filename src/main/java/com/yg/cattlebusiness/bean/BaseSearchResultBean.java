/*
 * Holds SearchResultBean entries, the type SearchResultAdapter casts each list element to.
 */
package com.yg.cattlebusiness.bean;

import java.util.List;

/**
 * 搜索结果列表
 */
public class BaseSearchResultBean {
    private List<SearchResultBean> list;

    public List<SearchResultBean> getList() {
        return list;
    }

    public void setList(List<SearchResultBean> list) {
        this.list = list;
    }
}
