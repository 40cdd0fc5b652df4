/*
 * Shows a full-width popup with three seek bars and reports all three levels to one listener every
 * time any bar moves. Each bar's callback first stores its own value in a shared int field and
 * then passes the whole triple on, so the listener always gets the current values of the other two
 * bars as well. The view is built once in the constructor; showing the popup changes the host
 * activity window's alpha, and dismissing sets it back.
 */
package com.ixvera.startmall.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.ixvera.startmall.R;

/**
 * @description : 直播间美颜设置（滑动美颜）
 */
public class LiveBeautifulPopWindow extends PopupWindow {
    private Activity mActivity;
    private OnButtonClickListener mOnButtonClickListener;

    /**
     * Last known progress of the whitening, dermabrasion and ruddy bars, in that order. They start
     * at 0 and are the only record of the levels between callbacks.
     */
    private int seekBarPro1, seekBarPro2, seekBarPro3;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    public LiveBeautifulPopWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        init();

    }

    private void init() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_live_beautiful, null);

        SeekBar skinWhiteningBar = contentView.findViewById(R.id.seek_bar_skin_whitening);
        SeekBar dermabrasionBar = contentView.findViewById(R.id.seek_bar_dermabrasion);
        SeekBar ruddyBar = contentView.findViewById(R.id.seek_bar_ruddy);

        // These calls run during construction, when all three fields are still 0, so every bar
        // opens at 0. The listeners are attached afterwards, so these calls trigger no callback.
        skinWhiteningBar.setProgress(seekBarPro1);
        dermabrasionBar.setProgress(seekBarPro2);
        ruddyBar.setProgress(seekBarPro3);

        skinWhiteningBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar's own value is stored before all three are sent. For example, with
                // whitening at 25 and ruddy at 0, dragging dermabrasion to 40 sends (25, 40, 0).
                // The listener is called directly, so it must be set before the user can drag a
                // bar.
                seekBarPro1 = progress;
                mOnButtonClickListener.OnClickLuckBeautiful(seekBarPro1, seekBarPro2, seekBarPro3);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        dermabrasionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBarPro2 = progress;
                mOnButtonClickListener.OnClickLuckBeautiful(seekBarPro1, seekBarPro2, seekBarPro3);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ruddyBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBarPro3 = progress;
                mOnButtonClickListener.OnClickLuckBeautiful(seekBarPro1, seekBarPro2, seekBarPro3);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //设置背景半透明
        if (mActivity != null) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            // The activity's own window is made 90% opaque and flagged to dim what lies behind it
            // while the popup is up.
            params.alpha = 0.9f;
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(params);
        }
    }

    public void dismiss() {
        super.dismiss();
        if (mActivity != null) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            // Only alpha is set back to 1; the dim-behind flag added in showAtLocation stays set
            // on the activity window.
            params.alpha = 1f;
            mActivity.getWindow().setAttributes(params);
        }
    }

    /**
     * @description : 自定义点击事件
     */
    public interface OnButtonClickListener {

        /**
         * 美颜
         */
        void OnClickLuckBeautiful(int skinWhitening, int dermabrasion, int ruddy);


    }
}
