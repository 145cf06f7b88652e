/*
 * An attribute with id, name and a list of AttrValueBean; the adapters read the list's click flags
 * for selection and treat a null list as having no values.
 */
package com.yg.cattlebusiness.bean;

import java.util.List;

/**
 * 商品属性及其取值
 */
public class AttrBean {
    private String id;
    private String name;
    private List<AttrValueBean> attr_value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the held list itself, so click flags set through it are what the adapters see.
     */
    public List<AttrValueBean> getAttr_value() {
        return attr_value;
    }

    public void setAttr_value(List<AttrValueBean> attr_value) {
        this.attr_value = attr_value;
    }
}
