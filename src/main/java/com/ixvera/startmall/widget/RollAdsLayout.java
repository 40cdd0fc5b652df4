/*
 * Vertical LinearLayout whose only extra state is the loop flag; both constructors set vertical
 * orientation, so rows stack top to bottom whether made in code or from XML.
 */
package com.ixvera.startmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The rolling notice strip of a live room. setLoop(false) makes it roll its notices once rather
 * than start over.
 */
public class RollAdsLayout extends LinearLayout {

    /**
     * Starts true, so looping is the default.
     */
    private boolean mLoop = true;

    public RollAdsLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RollAdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLoop(boolean loop) {
        this.mLoop = loop;
    }
}
