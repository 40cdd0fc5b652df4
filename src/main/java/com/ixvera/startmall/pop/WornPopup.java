/*
 * Builds a full-width prompt from the pop_worn layout: a title with cancel and submit views.
 * ButterKnife fills the four view fields from that layout. Callers then set the texts and attach
 * their own click handling to those fields.
 */
package com.ixvera.startmall.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.startmall.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 提示弹窗: a title with cancel and submit.
 */
public class WornPopup extends PopupWindow {

    /**
     * Filled only by ButterKnife.bind in the constructor; no listener is attached here.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;

    public WornPopup(Activity context) {
        View view = View.inflate(context, R.layout.pop_worn, null);
        setContentView(view);
        // Must follow setContentView and inflation, because bind looks the ids up inside the
        // inflated view.
        ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus together with a non-null background lets a touch outside, or back, dismiss the
        // popup; colour 0 keeps that background transparent.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
