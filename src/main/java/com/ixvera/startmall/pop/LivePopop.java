/*
 * Inflates item_popu_live into a PopupWindow tied to the given Activity, with two text actions:
 * one opens ComplainActivity, the other closes the window. ButterKnife fills the two view fields
 * from the inflated layout, so the click listeners can only be set after binding.
 */
package com.ixvera.startmall.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.ui.broad.activity.ComplainActivity;

/**
 * 直播弹窗
 */
public class LivePopop extends PopupWindow {

    /**
     * Package-private so the generated binding class can assign it; null until ButterKnife.bind
     * runs in initView.
     */
    @BindView(R.id.tv_comlain)
    TextView tvComlain;
    @BindView(R.id.tv_cansel_enter)
    TextView tvCanselEnter;
    private Activity mContext;

    public LivePopop(Activity context) {
        this.mContext = context;
        initView();
    }


    private void initView() {
        View view = View.inflate(mContext, R.layout.item_popu_live, null);
        setContentView(view);
        // Must come after setContentView and before the listeners below, which dereference the
        // bound fields.
        ButterKnife.bind(this, view);

        //设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //窗口背景
        this.setBackgroundDrawable(new ColorDrawable(0));

        //投诉
        tvComlain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the complaint screen from the stored Activity and leaves this window
                // showing.
                MyApplication.openActivity(mContext, ComplainActivity.class);
            }
        });

        //取消
        tvCanselEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface onClickListener {
        void onClicks(View view);
    }
}
