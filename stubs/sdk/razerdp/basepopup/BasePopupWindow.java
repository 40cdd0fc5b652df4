// Stand-in for razerdp BasePopup 2.x (not served here; 3.x lacks onCreateContentView): a popup on android.widget.PopupWindow.
package razerdp.basepopup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * The popup covers the whole window: a background mask fills it and the content view from
 * {@link #onCreateContentView()} sits in it at the popup gravity, or just below an anchor view when
 * shown with one. A tap on the mask outside the content, or the back key, dismisses the popup.
 * <p>
 * The content view is created in the constructor, so a subclass can call {@link #findViewById(int)}
 * right after {@code super(context)}.
 */
public abstract class BasePopupWindow {

    private static final int DEFAULT_MASK_COLOR = Color.parseColor("#80000000");

    private final Context mContext;
    private final View mContentView;
    private final MaskLayout mMaskLayout;
    private final PopupWindow mPopupWindow;
    private int mPopupGravity = Gravity.CENTER;
    private View mAnchorView;
    private boolean mDestroyed;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mMaskLayout = new MaskLayout(context);
        mMaskLayout.setBackgroundColor(DEFAULT_MASK_COLOR);
        if (mContentView != null) {
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            FrameLayout.LayoutParams lp = params == null
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(params);
            lp.gravity = mPopupGravity;
            mMaskLayout.addView(mContentView, lp);
        }
        mPopupWindow = new PopupWindow(mMaskLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(0);
        Activity activity = findActivity(context);
        if (activity != null) {
            activity.registerActivityLifecycleCallbacks(new HostCallbacks());
        }
    }

    /**
     * The popup's content; called once, from the constructor.
     */
    public abstract View onCreateContentView();

    /**
     * Inflates a layout for {@link #onCreateContentView()}, keeping the layout's own width and height.
     */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public <T extends View> T findViewById(int id) {
        if (mContentView == null) {
            return null;
        }
        return mContentView.findViewById(id);
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Shows the popup over the whole window, the content placed by the popup gravity.
     */
    public void showPopupWindow() {
        mAnchorView = null;
        showAt(null);
    }

    /**
     * Shows the popup with its content just below the view of this id in the host activity.
     */
    public void showPopupWindow(int anchorViewResid) {
        Activity activity = findActivity(mContext);
        showPopupWindow(activity == null ? null : activity.findViewById(anchorViewResid));
    }

    /**
     * Shows the popup with its content just below the anchor; with a null anchor it is shown as by
     * {@link #showPopupWindow()}.
     */
    public void showPopupWindow(View anchorView) {
        mAnchorView = anchorView;
        showAt(anchorView);
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        mPopupGravity = popupGravity;
        if (mContentView != null && mContentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = popupGravity;
            mContentView.requestLayout();
        }
        return this;
    }

    /**
     * Colour of the mask that fills the window around the content.
     */
    public BasePopupWindow setBackgroundColor(int color) {
        mMaskLayout.setBackgroundColor(color);
        return this;
    }

    /**
     * Drawable resource of the mask around the content; 0 leaves no mask (fully transparent).
     */
    public BasePopupWindow setBackground(int drawableResId) {
        if (drawableResId == 0) {
            mMaskLayout.setBackground(null);
        } else {
            mMaskLayout.setBackgroundResource(drawableResId);
        }
        return this;
    }

    /**
     * With fade enabled the popup fades in and out; otherwise it shows and hides at once.
     */
    public BasePopupWindow setPopupFadeEnable(boolean fadeEnable) {
        mPopupWindow.setAnimationStyle(fadeEnable ? android.R.style.Animation_Toast : 0);
        return this;
    }

    /**
     * Sets the listener on each given view; null views are skipped.
     */
    public void setViewClickListener(View.OnClickListener listener, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * Called when the host activity is destroyed; the popup is closed then and is not shown again.
     */
    public void onDestroy() {
        mDestroyed = true;
        dismiss();
    }

    private void showAt(View anchorView) {
        if (mDestroyed) {
            return;
        }
        final View parent;
        if (anchorView != null) {
            parent = anchorView.getRootView();
        } else {
            Activity activity = findActivity(mContext);
            if (activity == null) {
                return;
            }
            parent = activity.getWindow().getDecorView();
        }
        if (parent.getWindowToken() == null) {
            // Not attached yet: show once the window is there.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    if (!mDestroyed && parent.getWindowToken() != null && !mPopupWindow.isShowing()) {
                        mMaskLayout.requestLayout();
                        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
                    }
                }
            });
            return;
        }
        mMaskLayout.requestLayout();
        if (mPopupWindow.isShowing()) {
            mPopupWindow.update();
        } else {
            mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Fills the window; places the content below the anchor when there is one, and dismisses the
     * popup on a tap outside the content.
     */
    private class MaskLayout extends FrameLayout {

        private final Rect mContentRect = new Rect();
        private boolean mDownOutside;

        MaskLayout(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (mAnchorView == null || mContentView == null || mAnchorView.getWindowToken() == null) {
                return;
            }
            int[] anchor = new int[2];
            mAnchorView.getLocationOnScreen(anchor);
            int[] self = new int[2];
            getLocationOnScreen(self);
            int width = mContentView.getMeasuredWidth();
            int height = mContentView.getMeasuredHeight();
            int x = anchor[0] - self[0];
            int y = anchor[1] - self[1] + mAnchorView.getHeight();
            x = Math.max(0, Math.min(x, getWidth() - width));
            if (y + height > getHeight()) {
                // No room below the anchor: put the content above it.
                y = Math.max(0, anchor[1] - self[1] - height);
            }
            mContentView.layout(x, y, x + width, y + height);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean outside = true;
            if (mContentView != null) {
                mContentView.getHitRect(mContentRect);
                outside = !mContentRect.contains((int) event.getX(), (int) event.getY());
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownOutside = outside;
                    return true;
                case MotionEvent.ACTION_UP:
                    if (mDownOutside && outside) {
                        dismiss();
                    }
                    mDownOutside = false;
                    return true;
                default:
                    return true;
            }
        }
    }

    /**
     * Ends the popup with its host activity.
     */
    private class HostCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activity.unregisterActivityLifecycleCallbacks(this);
            onDestroy();
        }
    }
}
