/*
 * Shows a focusable, wrap-sized popup for a lucky draw. Tapping its button calls the registered
 * listener and closes the popup, while setContent switches it to show a winner's name and avatar
 * instead. Opening it fades the host activity's window to 0.7 alpha with dimming behind it.
 * Dismissing it sets the alpha back to 1.0, so the two overrides are paired through the activity
 * kept at construction.
 */
package com.ixvera.startmall.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.ui.live.bean.LookLuckDrawBean;

import java.util.List;

public class LuckDrawPopupWindow extends PopupWindow {

    private View mView;
    private Activity mActivity;
    private ImageView ivLuckDraw;
    private TextView tvLuckTip, tvShowLuckDraw;
    /**
     * Receives the button tap; it must be set before the button can be tapped, since the click
     * handler calls it directly.
     */
    private OnButtonClickListener mOnButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener mOnButtonClickListener) {
        this.mOnButtonClickListener = mOnButtonClickListener;
    }

    public LuckDrawPopupWindow(Activity activity) {
        super(activity);
        this.mActivity = activity;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_luck_draw, null);
        tvShowLuckDraw = mView.findViewById(R.id.tv_show_luck_draw);
        ivLuckDraw = mView.findViewById(R.id.iv_luck_draw);
        tvLuckTip = mView.findViewById(R.id.tv_luck_tip);
        tvShowLuckDraw.setOnClickListener(v -> {
            mOnButtonClickListener.OnClickLuckDraw();
            // Goes through the overridden dismiss, which also restores the activity's alpha.
            dismiss();
        });
        setContentView(mView);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow可获得焦点
        setFocusable(true);
        //设置PopupWindow外部区域不可触摸
        setOutsideTouchable(false);
        //设置透明背景
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setContent(List<LookLuckDrawBean.LuckyUserBean> luckyUserBeanList) {
        // Hides the draw button, leaving only the winner's picture and name.
        tvShowLuckDraw.setVisibility(View.GONE);
        // Only the first entry is shown, and the list must hold at least one or get(0) throws.
        tvLuckTip.setText(luckyUserBeanList.get(0).getUserName());
        //加载中奖用户头像
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(luckyUserBeanList.get(0).getAvatar()), ivLuckDraw, mActivity);

    }

    @Override
    public void showAtLocation(View view, int gravity, int x, int y) {
        super.showAtLocation(view, gravity, x, y);
        // Dimming is applied once the popup is on screen, and the matching reset is done in
        // dismiss.
        if (mActivity != null) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 0.7f;
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mActivity != null) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            mActivity.getWindow().setAttributes(lp);
        }
    }

    public interface OnButtonClickListener {
        void OnClickLuckDraw();
    }
}
