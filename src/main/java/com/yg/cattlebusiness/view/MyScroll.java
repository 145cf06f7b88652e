/*
 * RecyclerView subclass that adds no behaviour: each constructor passes straight to RecyclerView.
 * The two-argument one is the form layout inflation calls.
 */
package com.yg.cattlebusiness.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 分类页顶部横向滚动的属性栏（RecyclerView）
 */
public class MyScroll extends RecyclerView {

    public MyScroll(Context context) {
        super(context);
    }

    public MyScroll(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScroll(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
