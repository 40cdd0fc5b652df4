// Stand-in for HiFrameAnimation's FrameAnimationView (not served here): a frame-animation view; the callers start none, so nothing plays.
package org.limlee.hiframeanimationlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The callers load no frames and never start it, so nothing plays: it keeps the one-shot setting
 * and the listener, and {@link #stop()} has nothing to stop.
 */
public class FrameAnimationView extends View {

    private boolean mOneShot;
    private OnFrameListener mOnFrameListener;

    public FrameAnimationView(Context context) {
        this(context, null);
    }

    public FrameAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true: a started animation plays once; false: it repeats.
     */
    public void setOneShot(boolean oneShot) {
        mOneShot = oneShot;
    }

    /**
     * Told when an animation starts and ends; null removes it.
     */
    public void setOnFrameListener(OnFrameListener onFrameListener) {
        // This stub only stores the listener and never calls onFrameStart or onFrameEnd, whereas
        // the library calls them as an animation starts and ends.
        mOnFrameListener = onFrameListener;
    }

    public void stop() {
    }

    public interface OnFrameListener {
        void onFrameStart();

        void onFrameEnd();
    }
}
