/*
 * Draws an ImageView's image clipped to a circle. The circle is centred in the content area inside
 * the padding, with a diameter equal to the shorter side. The clip path is rebuilt on every draw,
 * so a size or padding change is picked up without extra hooks.
 */
package com.ixvera.tiktok.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image cut to the largest circle that fits the view.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * One path reused for every frame, so drawing allocates nothing.
     */
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Without the reset, every frame would add another circle to the same path.
        mClipPath.reset();
        // Content of 100x80 with no padding gives centre 50,40 and radius 40.
        mClipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, Path.Direction.CW);
        // The clip is saved and restored around the image, so it does not stay on the canvas for
        // whatever is drawn after this view's content.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
