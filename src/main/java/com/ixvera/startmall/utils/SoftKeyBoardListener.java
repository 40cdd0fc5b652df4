/*
 * Tells a listener when the soft keyboard shows or hides, and by how much. It works from the
 * activity window's decor view: on each global layout it measures the visible frame and compares
 * it with the height remembered from the last counted change. A drop of more than
 * MIN_KEYBOARD_HEIGHT counts as a show and a rise of more than it counts as a hide, and only these
 * update the remembered height. When no activity can be found behind the context, nothing is
 * registered and the listener is never called.
 */
package com.ixvera.startmall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard showing and hiding on the activity behind the given context, read
 * from changes of the window's visible height.
 */
public class SoftKeyBoardListener {

    /**
     * Height changes smaller than this (px) are taken as bars, not the keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private View rootView;
    /**
     * Visible height of the window at the last layout; 0 before the first.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        rootView = activity.getWindow().getDecorView();
        // The layout listener stays on the view tree for the life of the window; there is no call
        // here that removes it.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the starting height, since nothing has changed
                // yet.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: starting at 1920 and falling to 1100 is a drop of 820 > 200, so
                // keyBoardShow(820) fires and 1100 is remembered; rising back to 1920 later gives
                // keyBoardHide(820).
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // A change of 200 px or less, e.g. 1920 to 1850, matches neither branch and leaves
                // the remembered height as it was, so the next layout is still compared against
                // 1920.
                if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public void setListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * Walks down the chain of wrapped base contexts until an Activity appears; returns null for an
     * application context or any non-wrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
