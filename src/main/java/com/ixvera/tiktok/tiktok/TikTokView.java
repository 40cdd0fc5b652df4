/*
 * Video page overlay: the constructor inflates layout_tiktok_view and builds a gesture detector
 * that receives every touch. A confirmed single tap toggles play through the attached controller
 * and then reports oneClick; a double tap reports only doubleClick. onPlayStateChanged keeps the
 * cover up until playback starts.
 */
package com.ixvera.tiktok.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvera.tiktok.R;
import com.ixvera.tiktok.videoplayer.controller.BaseVideoController;
import com.ixvera.tiktok.videoplayer.controller.IControlComponent;
import com.ixvera.tiktok.videoplayer.player.VideoView;

/**
 * Overlay of a video page: cover, texts, avatar with follow button and the action column
 * (layout_tiktok_view). It shows the cover until the video plays; a tap pauses or resumes the
 * video, a double tap is passed to the {@link MyClickCallBack}.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    /**
     * Taps on the overlay, reported once the detector has told single and double taps apart.
     */
    public interface MyClickCallBack {
        void doubleClick();

        void oneClick();
    }

    /**
     * Follow button beside the avatar.
     */
    public Button imgAdd;

    private ImageView mThumb;
    private BaseVideoController mController;
    /**
     * Null until setCallback; taps still toggle play without it.
     */
    private MyClickCallBack mCallback;
    private GestureDetector mGestureDetector;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_view, this, true);
        mThumb = findViewById(R.id.iv_thumb);
        imgAdd = findViewById(R.id.img_add);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture; without
                // it no tap would be recognised.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mController != null) {
                    mController.togglePlay();
                }
                if (mCallback != null) {
                    mCallback.oneClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mCallback != null) {
                    mCallback.doubleClick();
                }
                return true;
            }
        });
    }

    public void setCallback(MyClickCallBack callback) {
        mCallback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector, and its answer for the down event decides whether this
        // view gets the rest.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public void attach(BaseVideoController controller) {
        // Before attach, taps reach only the callback.
        mController = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The cover returns for idle, preparing and error; other states leave it as it is, so a
        // pause after playing keeps it hidden.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_ERROR:
                mThumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                mThumb.setVisibility(GONE);
                break;
            default:
                break;
        }
    }
}
