/*
 * Turns the horizontal ViewPager into a vertical one in two steps. A page transformer moves every
 * page from its horizontal slot to a slot below the previous page. Touch events are mirrored
 * across the diagonal before the pager sees them, so a vertical drag reads as a horizontal one.
 * Interception puts the coordinates back afterwards, so children still get true positions.
 */
package com.ixvera.tiktok.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages vertically: each page is drawn below the previous one, and vertical
 * drags are handed to the pager as if they were horizontal.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The transformer draws in reverse order. LAYER_TYPE_NONE keeps the pages off hardware
        // layers while they move.
        setPageTransformer(true, new VerticalPageTransformer(), View.LAYER_TYPE_NONE);
    }

    /**
     * Moves each page from its horizontal slot back to x 0 and down by its offset in pages.
     */
    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // Position 0 is the page in view and 1 is the next page. For a 1080x1920 page at
            // position 1, x becomes -1080, which cancels the pager's own offset, and y becomes
            // 1920, one page height down.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        }
    }

    /**
     * Swaps the event's x and y, scaled to the other axis.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is 0 and the scaling would divide by zero, so the event is left
        // untouched.
        if (width == 0 || height == 0) {
            return ev;
        }
        // For a 1080x1920 pager, a touch at y 960 becomes x 540: halfway down turns into halfway
        // across. Swapping twice gives back the original x and y.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The same MotionEvent object is changed in place. The second swap undoes the first, so
        // children that the pager does not intercept for see unchanged coordinates.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Gives the event its own coordinates back for the children.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
