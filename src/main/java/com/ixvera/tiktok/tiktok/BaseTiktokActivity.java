/*
 * Base for full-screen player activities: onCreate sets the layout from getLayoutResId and then
 * calls initView, which sets the title. The subclass assigns mVideoView, and onResume, onPause and
 * onDestroy resume, pause and release it whenever it is not null.
 */
package com.ixvera.tiktok.tiktok;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.tiktok.videoplayer.player.VideoView;

/**
 * Base of the full-screen players. It sets the layout from {@link #getLayoutResId()}, then calls
 * {@link #initView()}; the subclass makes {@link #mVideoView}, which this class pauses, resumes and
 * releases with the screen.
 */
public abstract class BaseTiktokActivity<T extends VideoView> extends AppCompatActivity {

    /**
     * Stays null until the subclass sets it; each lifecycle call below skips it while null.
     */
    protected T mVideoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView, so views can be looked up there.
        setContentView(getLayoutResId());
        initView();
    }

    protected abstract int getLayoutResId();

    /**
     * String resource of the screen's title.
     */
    protected abstract int getTitleResId();

    /**
     * A subclass that overrides this must call super to keep the title, or set the title itself.
     */
    protected void initView() {
        setTitle(getTitleResId());
    }

    /**
     * Lays the content out under a transparent status bar.
     */
    protected void setStatusBarTransparent() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // LAYOUT_FULLSCREEN lets the content run under the status bar and LAYOUT_STABLE keeps the
        // insets steady as bars show or hide; the colour below takes effect only with the
        // translucent flag cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }
}
