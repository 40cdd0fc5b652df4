/*
 * Preview item holding a url fixed at creation and thumbnail bounds that can be set later; getUrl
 * hands the url to the preview library.
 */
package com.ixvera.startmall.widget;

import android.graphics.Rect;

import com.previewlibrary.ThumbViewInfo;

/**
 * A picture handed to the image preview: its address and the on-screen bounds of its thumbnail.
 */
public class UserViewInfo implements ThumbViewInfo {

    private final String url;
    /**
     * Null until setBounds is called.
     */
    private Rect mBounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }
}
