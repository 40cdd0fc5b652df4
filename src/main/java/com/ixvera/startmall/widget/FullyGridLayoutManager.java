/*
 * GridLayoutManager with only the four-argument constructor, so span count, orientation and
 * reversal are fixed at creation and all measuring is the grid's own.
 */
package com.ixvera.startmall.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid of picked pictures; it measures all of its rows (the grid's auto-measure), so a
 * wrap_content list shows every item.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
