/*
 * Live page overlay: it inflates the same layout as TikTokView but keeps only the cover view,
 * shows it while the player is idle and hides it in every other state. It handles no touches
 * itself.
 */
package com.ixvera.tiktok.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvera.tiktok.R;
import com.ixvera.tiktok.videoplayer.controller.BaseVideoController;
import com.ixvera.tiktok.videoplayer.controller.IControlComponent;
import com.ixvera.tiktok.videoplayer.player.VideoView;

/**
 * Overlay of a live page in the mixed pager, with the same views as {@link TikTokView}
 * (layout_tiktok_view). A live stream is not paused by a tap.
 */
public class TikLiveView extends FrameLayout implements IControlComponent {

    private ImageView mThumb;

    public TikLiveView(Context context) {
        this(context, null);
    }

    public TikLiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated straight into this view, so the layout's views become its children.
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_view, this, true);
        mThumb = findViewById(R.id.iv_thumb);
    }

    /**
     * The controller is not kept, so a tap on a live page never reaches togglePlay.
     */
    @Override
    public void attach(BaseVideoController controller) {
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The cover shows while no playback is set up on this page. Once one starts it is hidden: the
     * live picture is drawn by the live player that the page puts into the VideoView, whatever
     * the VideoView's own player makes of the stream URL.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // STATE_IDLE shows the cover and every other state hides it, unlike TikTokView, which
        // keeps it up while preparing and after an error.
        mThumb.setVisibility(playState == VideoView.STATE_IDLE ? VISIBLE : GONE);
    }
}
