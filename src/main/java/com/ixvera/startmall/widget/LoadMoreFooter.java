/*
 * Provides a footer for the refresh layout that shows an animated picture from layout_refresh in
 * place of the classic arrow and progress views. The animation starts as soon as the footer is
 * built. Only the one-argument constructor adds this view; the other constructors just pass
 * through to the classic base class.
 */
package com.ixvera.startmall.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.classics.ClassicsAbstract;

/**
 * @description : 自定义底部刷新样式
 */
public class LoadMoreFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {
    protected boolean mNoMoreData = false;
    private RelativeLayout inflate;

    public LoadMoreFooter(Context context) {
        this(context, null);
        // Runs after the chained constructors have finished, so the base class is fully set up
        // before the custom view is added.
        inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_refresh, null);
        ImageView ivGif = inflate.findViewById(R.id.iv_gif);
        Drawable toTwoLineHorGradientDrawable = context.getResources().getDrawable(R.drawable.refresh_red);
        ivGif.setImageDrawable(toTwoLineHorGradientDrawable);
        // The drawable must be an AnimationDrawable; any other type fails this cast.
        AnimationDrawable drawable = (AnimationDrawable) ivGif.getDrawable();
        drawable.start();
        // The classic footer's animations run on these views: here the animated picture is both.
        mProgressView = mArrowView = ivGif;
        addView(inflate);
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Always returns true and stores nothing, so the footer looks the same whether or not more
        // data remains.
        return true;
    }
}
