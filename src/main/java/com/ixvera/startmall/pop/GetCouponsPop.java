/*
 * Shows the coupon layout as a full-width popup and dims the host activity's window while it is
 * open. showAtLocation lowers the window alpha to 0.7 after showing, and dismiss sets it back to
 * 1. The two calls therefore have to come in pairs for the activity to return to full opacity.
 */
package com.ixvera.startmall.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.ixvera.startmall.R;

/**
 * 领取优惠券的弹窗
 */
public class GetCouponsPop extends PopupWindow {

    private Activity mContext;

    public GetCouponsPop(final Activity context) {
        this.mContext = context;
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_get_coupone_app, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setAnimationStyle(R.style.popwindow_anim_style);
        setFocusable(true);
        // The width is the display width in pixels, and the height follows the content.
        setWidth(mContext.getWindowManager().getDefaultDisplay().getWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup do not close it, and being focusable lets it take key input.
        setOutsideTouchable(false);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1f;
        mContext.getWindow().setAttributes(params);
    }
}
