/*
 * A full-width bottom popup offering three share targets and a cancel row. Its views are bound by
 * ButterKnife, whose generated binding sends every tap to onViewClicked, which forwards the choice
 * to the registered listener and closes the popup. While it is shown through showAtLocation, the
 * host activity's window is dimmed to 70% opacity, and dismiss restores full opacity.
 */
package com.ixvera.startmall.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.startmall.R;

public class SharePop extends PopupWindow {

    private Activity mContext;

    public SharePop(Activity mContext) {
        // The activity is kept for inflating the layout, reading the display width and changing
        // its window's alpha.
        this.mContext = mContext;

        initView();
    }

    private OnButtonClickListener mOnButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    private void initView() {
        View alertView = LayoutInflater.from(mContext).inflate(R.layout.pop_share_app, null);

        // Routes clicks on the four share rows to onViewClicked through the generated binding.
        ButterKnife.bind(this, alertView);

        setContentView(alertView);

        setAnimationStyle(R.style.popwindow_anim_style);
        setFocusable(true);
        // Width is the full display width in pixels taken from the activity's default display.
        setWidth(mContext.getWindowManager().getDefaultDisplay().getWidth());
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Together with setFocusable(true), the popup takes focus, and touches outside it do not
        // close it.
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
        params.alpha = 1.0f;
        mContext.getWindow().setAttributes(params);
    }

    @OnClick({R.id.tv_share_wchat, R.id.tv_share_space, R.id.tv_share_qq, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_wchat:
                mOnButtonClickListener.OnClickWXchat();
                dismiss();
                break;
            case R.id.tv_share_space:
                mOnButtonClickListener.OnClickWXCircle();
                dismiss();
                break;
            case R.id.tv_share_qq:
                mOnButtonClickListener.OnClickQQ();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnButtonClickListener {
        void OnClickWXchat();

        void OnClickWXCircle();

        void OnClickQQ();
    }
}
