/*
 * Shows a full-width bottom popup with audio, video and cancel choices over an Activity and
 * reports the choice through OnAudioVideoListener. initAudioVideoPopPop must run before
 * showAudioVideoPopxPop, because it builds the PopupWindow that the show method displays. Showing
 * the popup lowers the Activity window's alpha to 0.6, and the dismiss listener sets it back to 1,
 * so any way of closing the popup restores the window.
 */
package com.ixvera.video.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.video.R;

public class AudioVideoPop {

    /**
     * Static, so it holds a reference to the last Activity passed until a call with another
     * Activity replaces it.
     */
    private static AudioVideoPop mInstance;
    private Activity mContext;

    public AudioVideoPop(Activity activity) {
        this.mContext = activity;
    }

    /**
     * Built by initAudioVideoPopPop and null until then, so the show method and the click handlers
     * need that call to have run first.
     */
    private PopupWindow popupBigPhoto;

    public OnAudioVideoListener getmOnAudioVideoListener() {
        return mOnAudioVideoListener;
    }

    public void setOnAudioVideoListener(OnAudioVideoListener onAudioVideoListener) {
        this.mOnAudioVideoListener = onAudioVideoListener;
    }

    /**
     * Optional. Each click handler checks it for null, so with no listener set a choice only
     * closes the popup.
     */
    private OnAudioVideoListener mOnAudioVideoListener;

    public interface OnAudioVideoListener {
        void onAudioClick();

        void onVideoClick();
    }

    /**
     * The instance is kept while the same Activity is passed; a different Activity gets a new
     * instance, so the popup and window dimming act on the Activity last passed.
     */
    public static synchronized AudioVideoPop getInstance(Activity activity) {
        if (mInstance == null || mInstance.mContext != activity) {
            mInstance = new AudioVideoPop(activity);
        }
        return mInstance;
    }

    /**
     * 音视频聊天 pop
     */
    public void initAudioVideoPopPop() {
        View popupView = mContext.getLayoutInflater().inflate(R.layout.pop_audio_and_video,
                null);
        TextView tvAudio = (TextView) popupView.findViewById(R.id.tv_audio);
        TextView tvVideo = (TextView) popupView.findViewById(R.id.tv_video);
        TextView tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel);
        tvAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup first, which triggers the alpha restore, and only then hands
                // the choice to the listener.
                popupBigPhoto.dismiss();
                if (mOnAudioVideoListener != null) {
                    mOnAudioVideoListener.onAudioClick();
                }

            }
        });
        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupBigPhoto.dismiss();
                if (mOnAudioVideoListener != null) {
                    mOnAudioVideoListener.onVideoClick();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupBigPhoto.dismiss();
            }
        });

        // MATCH_PARENT width with WRAP_CONTENT height gives a full-width bar sized to its rows.
        // The true argument makes it focusable, and with outside touches enabled a tap elsewhere
        // dismisses it.
        popupBigPhoto = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupBigPhoto.setFocusable(true);
        popupBigPhoto.setOutsideTouchable(true);
        // 监听popupWindow的关闭事件，关闭后将背景色恢复1
        popupBigPhoto.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = mContext.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });
    }

    /**
     * 音视频聊天 pop
     * 展示
     */
    public void showAudioVideoPopxPop(View view) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // An alpha of 0.6 makes the whole Activity window translucent while the popup is shown;
        // the dismiss listener set up in init restores 1.
        lp.alpha = 0.6f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        // The view serves only as an anchor for its window. Gravity.BOTTOM with zero offsets
        // places the popup at the bottom edge of that window.
        popupBigPhoto.setAnimationStyle(R.style.pop_animation_bottom);
        popupBigPhoto.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

}
