// Stand-in for FlycoDialog's BaseDialog (not served here): a dialog on android.app.Dialog whose view comes from onCreateView().
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A centred dialog without a title. The subclass builds the view in {@link #onCreateView()} when the
 * dialog is first shown, and wires it up in {@link #setUiBeforShow()} each time the dialog shows.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    private float mWidthScale = 1f;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The dialog's view, built once when the dialog is first shown.
     */
    public abstract View onCreateView();

    /**
     * Called after the view is built, each time before the dialog shows.
     */
    public abstract void setUiBeforShow();

    /**
     * Width of the dialog as a share of the screen width (1 = full width).
     */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        applyWindowLayout();
        return (T) this;
    }

    protected int dp2px(float dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Where the dialog sits on the screen.
     */
    int gravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        applyWindowLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int width = mWidthScale >= 1f ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (metrics.widthPixels * mWidthScale);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity());
    }
}
