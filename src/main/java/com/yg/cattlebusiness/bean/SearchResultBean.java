package com.yg.cattlebusiness.bean;

/**
 * 搜索结果文章，字段与首页文章相同
 */
public class SearchResultBean extends HomeItemBean {
}
