/*
 * Full-screen player for one video path taken from the intent. initData wires the back arrow and a
 * tap that toggles between pause and play, sets the URL and starts playback at once. The lifecycle
 * methods keep the player in step with the screen: resume on resume, pause on pause, and release
 * when the activity is destroyed.
 */
package com.ixvera.startmall.ui.recomment.activity;


import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.tiktok.videoplayer.player.VideoView;

/**
 * Plays one video file (a post's video, a live replay) full screen from the path in the extra
 * "vieopath": it starts at once, a tap pauses or plays on, and the arrow closes the screen.
 */
public class VideoActivity extends BaseActivity {

    private VideoView mVideoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected void initData() {
        mVideoView = findViewById(R.id.vv_video_play);
        findViewById(R.id.iv_video_back).setOnClickListener(v -> finish());
        // The choice is made from isPlaying at the moment of the tap: a playing video pauses,
        // anything else starts.
        mVideoView.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.start();
            }
        });
        // The path is read under the extra key vieopath, which every caller must use.
        mVideoView.setUrl(getIntent().getStringExtra("vieopath"));
        mVideoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Frees the player when the screen is destroyed; mVideoView must not be used after this.
        mVideoView.release();
        super.onDestroy();
    }
}
