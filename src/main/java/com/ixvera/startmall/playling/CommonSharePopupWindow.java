/*
 * Builds the sheet's view once in the constructor and wires four buttons; showing it is left to
 * the caller. The listener can be set at any time before a tap, because each handler reads the
 * field only when clicked.
 */
package com.ixvera.startmall.playling;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvera.startmall.R;

/**
 * Bottom share sheet for a picture: WeChat Moments, WeChat or Weibo. The picture given at
 * construction is handed to the listener of the chosen button; the sheet then closes.
 */
public class CommonSharePopupWindow extends PopupWindow {

    private final Bitmap mBitmap;
    /**
     * Null until set; a tap with no listener still closes the sheet.
     */
    private OnButtonClickListener mOnButtonClickListener;

    public interface OnButtonClickListener {
        void OnClickPengYouQuan(Bitmap bitmap);

        void OnClickWeiXin(Bitmap bitmap);

        void OnClickXinLang(Bitmap bitmap);
    }

    public CommonSharePopupWindow(Activity context, Bitmap bitmap) {
        super(context);
        mBitmap = bitmap;
        // Inflated without a parent, so the size given on the layout's root is not applied; width
        // and height are set below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_common_share, null);
        view.findViewById(R.id.tv_common_share_pengyouquan).setOnClickListener(v -> {
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.OnClickPengYouQuan(mBitmap);
            }
            dismiss();
        });
        view.findViewById(R.id.tv_common_share_weixin).setOnClickListener(v -> {
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.OnClickWeiXin(mBitmap);
            }
            dismiss();
        });
        view.findViewById(R.id.tv_common_share_xinlang).setOnClickListener(v -> {
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.OnClickXinLang(mBitmap);
            }
            dismiss();
        });
        view.findViewById(R.id.tv_common_share_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the window takes key events and the back key can reach it.
        setFocusable(true);
        // A fully transparent background leaves the sheet's own layout visible while giving the
        // window a background, which older platform versions need before an outside touch or the
        // back key dismisses it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }
}
