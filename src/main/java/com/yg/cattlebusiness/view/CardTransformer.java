/*
 * Scales each ViewPager page vertically by its distance from the centre. The centred page keeps
 * full height, and pages one or more positions away shrink to 0.85.
 */
package com.yg.cattlebusiness.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 首页轮播卡片：当前页正常大小，两边的卡片高度缩小
 */
public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale;
        if (position < -1 || position > 1) {
            scale = MIN_SCALE;
        } else {
            // The scale falls linearly: position 0 gives 1.0, ±0.5 gives 0.925, and ±1 gives 0.85.
            scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        }
        page.setScaleY(scale);
    }
}
