/*
 * The contract between a BaseVideoController and the views it drives. The controller calls attach
 * once when the component is added, asks for its view to decide what to lay out, and then calls
 * onPlayStateChanged with the current state and with every later change.
 */
package com.ixvera.tiktok.videoplayer.controller;

import android.view.View;

/**
 * A view that a {@link BaseVideoController} keeps informed of the play state, such as the
 * overlay of a page in the full-screen pager.
 */
public interface IControlComponent {

    /**
     * Called when the component is added to a controller; the controller is the way back to the
     * player (pause, resume).
     */
    void attach(BaseVideoController controller);

    /**
     * For a component that is not private, this view is added to the controller when it has no
     * parent yet. Null adds nothing.
     */
    View getView();

    /**
     * @param playState one of the VideoView.STATE_* values
     */
    void onPlayStateChanged(int playState);
}
