/*
 * Goods picture view that adds nothing to AppCompatImageView: its three constructors pass straight
 * through, so it can be made in code or inflated from XML, with or without a default style.
 */
package com.ixvera.startmall.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of a goods item in the goods lists.
 */
public class CustomImageView1 extends AppCompatImageView {

    public CustomImageView1(Context context) {
        super(context);
    }

    public CustomImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
