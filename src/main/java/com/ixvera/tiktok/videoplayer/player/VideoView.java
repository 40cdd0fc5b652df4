/*
 * Wraps one MediaPlayer behind a small state machine that runs from idle through preparing,
 * prepared, playing and paused to completed, with error as a side state. start() creates and
 * prepares a player lazily and starts it when preparation ends, provided the last request was to
 * play. Every change of state goes through setPlayState, which also keeps the screen on and tells
 * the controller. The TextureView's surface and the player can appear in either order, and
 * whichever comes second connects them.
 */
package com.ixvera.tiktok.videoplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ixvera.tiktok.videoplayer.controller.BaseVideoController;
import com.ixvera.tiktok.videoplayer.util.L;

/**
 * Plays one URL at a time on Android's {@link MediaPlayer}, drawing into a TextureView, with an
 * optional controller laid over the picture. One instance is moved from page to page: release()
 * it, take it out of its parent, setUrl() and start() it in the new place.
 *
 * @param <P> the player the view plays through
 */
public class VideoView<P extends MediaPlayer> extends FrameLayout implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        TextureView.SurfaceTextureListener {

    /**
     * Error is below idle. start() treats idle and error alike and prepares from scratch.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Null before the first start and after release; a new one is made for each preparation.
     */
    protected P mMediaPlayer;
    protected BaseVideoController mVideoController;
    protected String mUrl;
    protected boolean mIsLooping;

    /**
     * Changed only through setPlayState, so the controller never misses a change.
     */
    protected int mCurrentPlayState = STATE_IDLE;
    /**
     * What the caller asked for last (STATE_PLAYING or STATE_PAUSED), so a player that gets
     * prepared while the screen is paused does not start by itself.
     */
    private int mTargetState = STATE_IDLE;

    private final TextureView mTextureView;
    /**
     * Exists only while the TextureView's texture is available.
     */
    private Surface mSurface;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        // Index 0 keeps the picture under the controller, which is added later.
        addView(mTextureView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        // A new URL is only used the next time a player is prepared, from idle or error.
        mUrl = url;
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
        // The flag is stored for players made later and also applied to the current one.
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    /**
     * Lays the controller over the picture and tells it of this player. A controller can sit in
     * one VideoView only, so it is taken out of any other first.
     */
    public void setVideoController(BaseVideoController controller) {
        // The controller being replaced is only taken out of the layout. It is not told about
        // anything.
        if (mVideoController != null && mVideoController != controller) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller == null) {
            return;
        }
        ViewParent parent = controller.getParent();
        // Reparenting happens only when needed, so setting the same controller again does not
        // re-add it.
        if (parent != this) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(controller);
            }
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // This comes after the controller is in place, so it starts from this player's current
        // state.
        controller.setMediaPlayer(this);
    }

    /**
     * From idle (or after an error) prepares the URL and plays it once prepared; from prepared,
     * paused or completed plays on.
     */
    public void start() {
        // The target is set before preparing, so onPrepared knows to start.
        mTargetState = STATE_PLAYING;
        // While preparing, no branch runs, and playback begins from onPrepared instead.
        if (mMediaPlayer == null || mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_ERROR) {
            startPrepare();
        } else if (mCurrentPlayState == STATE_PREPARED
                || mCurrentPlayState == STATE_PAUSED
                || mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        // Pausing while preparing only changes the target, so onPrepared will not start.
        mTargetState = STATE_PAUSED;
        if (mMediaPlayer != null && mCurrentPlayState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    /**
     * Plays on after {@link #pause()}; does nothing to a player that was never started.
     */
    public void resume() {
        if (mMediaPlayer == null) {
            return;
        }
        // From preparing, only the target changes. From idle, error or completed, resume does
        // nothing.
        if (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PREPARED) {
            mTargetState = STATE_PLAYING;
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        } else if (mCurrentPlayState == STATE_PREPARING) {
            mTargetState = STATE_PLAYING;
        }
    }

    /**
     * Stops and frees the player and goes back to idle; the URL and the controller stay set.
     */
    public void release() {
        if (mMediaPlayer != null) {
            // The listeners are cleared first, so a late callback from the released player cannot
            // change this view's state.
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mTargetState = STATE_IDLE;
        // Idle makes the controller drop its private components.
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mCurrentPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    @SuppressWarnings("unchecked")
    protected P createPlayer() {
        // The cast holds only when P is MediaPlayer itself. Any other P needs this method
        // overridden.
        return (P) new MediaPlayer();
    }

    private void startPrepare() {
        // Any earlier player, including one that failed, is freed before a new one is made.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (TextUtils.isEmpty(mUrl)) {
            L.i("no url to play");
            // Error, not idle, so a later start() tries again once a URL is set.
            setPlayState(STATE_ERROR);
            return;
        }
        mMediaPlayer = createPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setLooping(mIsLooping);
        // Without a surface yet, onSurfaceTextureAvailable attaches it later.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        try {
            // setDataSource can throw for a bad URI or an I/O failure. The catch turns any such
            // failure into STATE_ERROR.
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl));
            mMediaPlayer.prepareAsync();
            setPlayState(STATE_PREPARING);
        } catch (Exception e) {
            L.i("cannot play " + mUrl + ": " + e);
            setPlayState(STATE_ERROR);
        }
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        // The screen stays on only while playing, so pausing or an error lets it sleep again.
        setKeepScreenOn(playState == STATE_PLAYING);
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        setPlayState(STATE_PREPARED);
        // The player is started only when the last request was to play. After pause() it stays
        // prepared until start() or resume().
        if (mTargetState == STATE_PLAYING) {
            mp.start();
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A looping player does not reach this. From completed, start() calls the player's start()
        // again.
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        L.i("play error " + what + "/" + extra + ": " + mUrl);
        setPlayState(STATE_ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            // The player lets go of the surface before the surface is released.
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // True lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
