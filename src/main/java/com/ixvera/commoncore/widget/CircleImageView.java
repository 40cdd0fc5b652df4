/*
 * Image view that clips its drawing to the largest centred circle. onSizeChanged rebuilds the clip
 * path on every size change, and onDraw applies it around the normal drawing. Without a scaleType
 * in the layout it centre-crops, so the picture fills the circle.
 */
package com.ixvera.commoncore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose content is drawn inside the largest circle that fits the view.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Rebuilt in place on each size change, so no new Path is made per draw.
     */
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
        init(null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Pictures fill the circle (centre-cropped) unless the layout sets a scale type.
     */
    private void init(AttributeSet attrs) {
        // Only the android-namespace layout attribute is checked.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // The radius is half the shorter side, e.g. 200×120 gives a circle of radius 60 centred at
        // (100, 60).
        float radius = Math.min(w, h) / 2f;
        mClipPath.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restoreToCount keep the clip from affecting whatever draws on the canvas after
        // this view.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
