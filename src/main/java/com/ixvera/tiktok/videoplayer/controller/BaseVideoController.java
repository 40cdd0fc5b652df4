/*
 * Connects a VideoView to its control components. The player pushes each state change here, and
 * the controller keeps the last state and replays it to every component, including one added
 * later. Components are held in the order they were added. Private ones are dropped once the
 * player returns to idle. Components reach the player again through togglePlay.
 */
package com.ixvera.tiktok.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvera.tiktok.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sits on top of the picture inside a {@link VideoView} and passes the player's state on to its
 * control components. A controller belongs to one VideoView at a time.
 */
public class BaseVideoController extends FrameLayout {

    /**
     * Null until setMediaPlayer runs; until then togglePlay does nothing.
     */
    protected VideoView mVideoView;

    /**
     * Component to its isPrivate flag, in the order they were added.
     */
    private final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();

    /**
     * Last state seen, replayed to each component as it is added.
     */
    private int mPlayState = VideoView.STATE_IDLE;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a component that will be told of every play state, starting with the current one.
     *
     * @param isPrivate true when the component's view lives elsewhere (for example in a pager
     *                  page) and must not be put into this controller's own views. A private
     *                  component serves the playback it was added for: once the player is
     *                  released (back to idle) the controller lets go of it.
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        // Adding the same component again only updates its flag. It keeps its first place in the
        // order.
        mControlComponents.put(component, isPrivate);
        component.attach(this);
        View view = component.getView();
        // The parent check stops a view that is already here from being added a second time.
        if (!isPrivate && view != null && view.getParent() != this) {
            addView(view);
        }
        component.onPlayStateChanged(mPlayState);
    }

    /**
     * Called by {@link VideoView#setVideoController}: takes over the player's current state.
     */
    public void setMediaPlayer(VideoView videoView) {
        mVideoView = videoView;
        // This goes through notifyPlayState, not setPlayState. So taking over an idle player does
        // not drop private components that were added just before.
        notifyPlayState(videoView.getCurrentPlayState());
    }

    /**
     * Called by the player on each state change.
     */
    public void setPlayState(int playState) {
        // Components hear about idle first, and only then are the private ones dropped.
        notifyPlayState(playState);
        if (playState == VideoView.STATE_IDLE) {
            // Removal is collected first and done after the loop, because removing while iterating
            // the entry set would break the iteration.
            List<IControlComponent> released = new ArrayList<>();
            for (Map.Entry<IControlComponent, Boolean> entry : mControlComponents.entrySet()) {
                if (entry.getValue()) {
                    released.add(entry.getKey());
                }
            }
            for (IControlComponent component : released) {
                mControlComponents.remove(component);
            }
        }
    }

    private void notifyPlayState(int playState) {
        mPlayState = playState;
        // A copy is iterated, so a component may add components from inside its callback.
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayStateChanged(playState);
        }
    }

    /**
     * Pauses a playing video, otherwise starts or resumes it.
     */
    public void togglePlay() {
        if (mVideoView == null) {
            return;
        }
        // Only STATE_PLAYING counts as playing. While preparing, start() just sets the target to
        // playing again.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
    }
}
