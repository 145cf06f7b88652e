/*
 * Scales pages on both axes and fades them by their distance from the centre, clamped at one page.
 * The centred page has scale 1 and alpha 1; one page or more away gives 0.8 and 0.5.
 */
package com.yg.cattlebusiness.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * VIP 卡片画廊：两边的卡片缩小并变淡
 */
public class ScaleGallerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // For example, position 0.5 gives offset 0.5, scale 0.9 and alpha 0.75.
        float offset = Math.min(1, Math.abs(position));
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - offset);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - offset));
    }
}
