/*
 * ViewPager with just the code and XML constructors; paging, the offscreen page limit and
 * listeners behave exactly as in ViewPager.
 */
package com.ixvera.startmall.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the video and "my videos" tabs. Its pages load their own data when they are
 * created; {@code LazyViewPager.OnPageChangeListener} is the pager's page listener.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
