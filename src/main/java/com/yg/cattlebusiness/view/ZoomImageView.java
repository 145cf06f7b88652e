/*
 * ImageView that draws through its own Matrix to fit, zoom and pan the picture. fitImage resets
 * the matrix so the drawable is centred at fit size with scale 1. Pinch and double-tap go through
 * zoomTo, which clamps the zoom to 1 to 4 times the fit size and post-scales around the gesture's
 * focus. A drag while zoomed translates the matrix. The field scale mirrors the zoom already in
 * the matrix, and each step multiplies by newScale / scale to keep the two equal.
 */
package com.yg.cattlebusiness.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放、双击放大/还原、放大后拖动
 */
public class ZoomImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private Matrix matrix;
    private float scale = 1f; // 相对适配屏幕时的缩放倍数
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        // With MATRIX, ImageView draws with whatever setImageMatrix sets; other scale types would
        // ignore it.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the change since the previous event, so multiplying it into
                // scale gives the running zoom.
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: any zoom above fit returns to fit, otherwise the image
                // zooms to 2x around the tap point.
                if (scale > 1f) {
                    fitImage();
                } else {
                    zoomTo(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // The distances are the previous position minus the new one, so they are
                    // negated to move the image with the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
        // The view has no size yet, so this only sets the identity matrix; onSizeChanged fits
        // again later.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时也会调用，那时 matrix 还没创建
        if (matrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change refits, which drops any zoom and pan.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event, and the gesture detector is skipped during a pinch
        // so two-finger moves do not also pan.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Consuming every event keeps both detectors receiving the whole gesture.
        return true;
    }

    /**
     * 图片按比例居中放进控件
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        scale = 1f;
        matrix.reset();
        // Skipped when the view is unmeasured or the drawable has no intrinsic size, which leaves
        // the identity matrix.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float dw = drawable.getIntrinsicWidth();
            float dh = drawable.getIntrinsicHeight();
            // For example, a 1000x500 image in a 500x500 view gives fit 0.5 and draws at 500x250,
            // shifted down by 125 and not at all sideways.
            float fit = Math.min(getWidth() / dw, getHeight() / dh);
            matrix.postScale(fit, fit);
            matrix.postTranslate((getWidth() - dw * fit) / 2, (getHeight() - dh * fit) / 2);
        }
        setImageMatrix(matrix);
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        // Clamps to [1, 4]. Reaching 1 refits instead of scaling, which also undoes any pan.
        newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        if (newScale == 1f) {
            fitImage();
            return;
        }
        // The factor is relative to the current matrix: going from 2 to 3 post-scales by 1.5
        // around the focus.
        float factor = newScale / scale;
        scale = newScale;
        matrix.postScale(factor, factor, focusX, focusY);
        setImageMatrix(matrix);
    }
}
