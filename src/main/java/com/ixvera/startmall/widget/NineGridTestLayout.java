/*
 * Supplies NineGridLayout's hooks: displayImage loads each url into its cell with Glide, and
 * onClickImage collects the picture views now in the grid and hands them, with the tapped index
 * and the url list, to the listener from setOnImageLoaderListener.
 */
package com.ixvera.startmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixvera.startmall.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of a post: pictures load through Glide, a single picture takes one cell, and a
 * tap on a picture is reported with its index, the urls and the grid's picture views in order.
 */
public class NineGridTestLayout extends NineGridLayout {

    /**
     * Null until set; taps are then ignored.
     */
    private ImageLoaderListener mImageLoaderListener;

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageLoaderListener(ImageLoaderListener listener) {
        this.mImageLoaderListener = listener;
    }

    @Override
    protected void displayImage(RoundedImageView imageView, String url) {
        // banner_default fills the cell while loading and stays in place when loading fails.
        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.banner_default)
                .error(R.mipmap.banner_default)
                .into(imageView);
    }

    @Override
    protected boolean displayOneImage(RoundedImageView imageView, String url, int maxWidth) {
        return true;
    }

    @Override
    protected void onClickImage(int i, String url, List<String> urlList, RoundedImageView imageView) {
        if (mImageLoaderListener == null) {
            return;
        }
        // The pictures now in the grid, in url order (the "+N" cover is not one of them).
        List<View> imgList = new ArrayList<>();
        // Children are walked in layout order and any view that is not a RoundedImageView is
        // skipped, so the list keeps the grid's order.
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child instanceof RoundedImageView) {
                imgList.add(child);
            }
        }
        // Only the index, the url list and the views go on; the tapped url and view are not passed
        // separately.
        mImageLoaderListener.onLoadImgList(i, urlList, imgList);
    }

    public interface ImageLoaderListener {
        void onLoadImgList(int pos, List<String> urlList, List<View> imgList);
    }
}
