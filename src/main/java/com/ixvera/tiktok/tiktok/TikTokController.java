/*
 * BaseVideoController subclass with only constructors; all state handling, including togglePlay
 * and passing play states to the overlays, is the base class's.
 */
package com.ixvera.tiktok.tiktok;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvera.tiktok.videoplayer.controller.BaseVideoController;

/**
 * Controller of the full-screen pager: it shows nothing of its own; the page overlays
 * ({@link TikTokView}, {@link TikLiveView}) are added to it as private components and follow the
 * play state.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
