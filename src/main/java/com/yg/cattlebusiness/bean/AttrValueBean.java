/*
 * One selectable value of an attribute, with id, name and an int selection flag.
 */
package com.yg.cattlebusiness.bean;

/**
 * 属性取值，click 为 1 表示已选中
 */
public class AttrValueBean {
    private String id;
    private String name;
    /**
     * An int, so it is 0 until set; adapters compare with 1 exactly, so 2 also counts as
     * unselected.
     */
    private int click;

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

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }
}
