/*
 * ViewPager that can page vertically: setVertical installs VerticalPageTransformer, which draws
 * the horizontal scroll as vertical, and the touch overrides feed ViewPager events with x and y
 * swapped, so a vertical drag reads as a horizontal one. With vertical off, every call goes
 * straight to ViewPager.
 */
package com.ixvera.startmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that, once setVertical(true), pages up and down instead of sideways: the pages are
 * laid over each other by a transformer and the touch axes are swapped.
 */
public class VerticalViewPager extends ViewPager {

    private boolean mVertical;

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVertical(boolean vertical) {
        mVertical = vertical;
        if (vertical) {
            // true draws the pages from last to first, so earlier pages lie on top of later ones.
            setPageTransformer(true, new VerticalPageTransformer());
            // The overscroll glow would show on the side edges, which no longer match the paging
            // direction.
            setOverScrollMode(OVER_SCROLL_NEVER);
        } else {
            setPageTransformer(false, null);
        }
    }

    /**
     * Moves each page back against the horizontal scroll and down by its position, so the
     * horizontal paging shows as vertical.
     */
    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View view, float position) {
            // Pages more than one page away are hidden.
            if (position < -1 || position > 1) {
                view.setAlpha(0);
            } else {
                view.setAlpha(1);
                // At position 0.5, half a page away, translationX of minus half a width cancels
                // the pager's sideways offset and translationY puts the page half a height down.
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(position * view.getHeight());
            }
        }
    }

    /**
     * The event with x and y swapped, scaled to the view's sides.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Each coordinate is scaled to the other axis: in a 1080 by 1920 view, a touch at y 960
        // becomes x 540.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mVertical) {
            return super.onInterceptTouchEvent(ev);
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping twice restores the original coordinates, since the two scalings invert each
        // other; the event then goes on to the pages with its real position.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mVertical) {
            return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(swapXY(ev));
    }
}
