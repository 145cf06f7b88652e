/*
 * Stand-in for the ViewPagerIndicator library (com.lwj.widget.viewpagerindicator), which no
 * registry here serves: a row of dots, one per page, centred in the view; the dot of the current
 * page is drawn in another colour. setViewPager(pager, count) makes it follow that pager (pages
 * past count, as in a looping pager, map to position % count).
 */
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerIndicator extends View {
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float distance;
    private int count;
    private int selected;
    private ViewPager viewPager;
    /**
     * Only onPageSelected is handled, so the dot jumps once a page settles instead of following
     * onPageScrolled as the library can.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (count > 0) {
                selected = position % count;
                invalidate();
            }
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius (3dp), spacing (12dp) and both colours are fixed here; the library reads them
        // from the view's XML attributes, which this stub only passes to View.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        distance = 12 * density;
        normalPaint.setColor(Color.parseColor("#CCCCCC"));
        selectedPaint.setColor(Color.parseColor("#1fab7a"));
    }

    public void setViewPager(ViewPager viewPager, int count) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        this.count = count;
        this.selected = count > 0 ? viewPager.getCurrentItem() % count : 0;
        viewPager.addOnPageChangeListener(pageListener);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(count > 0 ? (count - 1) * distance + 2 * radius : 0)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float rowWidth = (count - 1) * distance;
        float startX = (getWidth() - rowWidth) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * distance, cy, radius, i == selected ? selectedPaint : normalPaint);
        }
    }
}
