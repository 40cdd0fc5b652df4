/*
 * Keeps a full-screen activity's content above the soft keyboard: assistActivity attaches a
 * global-layout listener to the first child of the content frame, and each layout compares the
 * visible window bottom with the last one seen. A change resizes that child's layout params and
 * asks for a new layout. Call it after setContentView, since the child must already exist.
 */
package com.ixvera.startmall.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * For a full-screen activity whose window does not resize for the soft keyboard: shrinks the
 * content to the part of the window the keyboard leaves visible, and gives it back its height when
 * the keyboard goes.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    /**
     * The new object needs no reference: the listener it registers keeps it reachable as long as
     * the view tree holds that listener.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout always runs the check.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // A loss of more than a quarter of the root height is taken as the keyboard: with a 2000
        // px root and a visible bottom of 1200, the difference 800 exceeds 500 and the content
        // gets height 1200; a bottom of 1900 (difference 100) restores MATCH_PARENT.
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // the keyboard is showing
            frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    /**
     * Height of the window's visible part, from the top of the screen.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
