/*
 * Base for MVP screens. onCreate sets the layout, binds the fields and calls init, in that order.
 * Unlike BaseActivity, setStatusBar is not called from onCreate; a subclass calls it after
 * setContentView, when the content's root view exists. Unbinding happens after super.onDestroy.
 * The class also provides keyboard-hiding and toast helpers.
 */
package com.ixvera.startmall.base.view;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvera.startmall.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base of the MVP screens: sets the content view from getLayoutId(), binds the ButterKnife fields, then
 * calls init(). setStatusBar() applies getStatusBarColor(), needStatusBarDarkText() and needFitsSystemWindows().
 */
public abstract class BaseMvpActivity extends AppCompatActivity {

    /**
     * mContext and context both refer to this activity.
     */
    protected Activity mContext;

    protected Activity context;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    /**
     * Status bar colour: a colour resource, or a colour value.
     */
    protected int getStatusBarColor() {
        return R.color.theme;
    }

    protected boolean needFitsSystemWindows() {
        return true;
    }

    protected boolean needStatusBarDarkText() {
        return false;
    }

    protected void setStatusBar() {
        Window window = getWindow();
        // setStatusBarColor only takes effect with the translucent status flag cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(resolveColor(getStatusBarColor()));
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Clearing the layout flags makes the content start below the status bar instead of under
        // it.
        if (needFitsSystemWindows()) {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // The content is drawn under the status bar.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(flags);
        ViewGroup content = findViewById(android.R.id.content);
        // The layout's root view, the content frame's first child, gets the same choice so that
        // its padding clears the bar.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(needFitsSystemWindows());
        }
        // Runs after the layout flags are written and re-reads them, so the text-colour change
        // keeps the bits just set.
        setStatusBarTextColor(needStatusBarDarkText());
    }

    /**
     * Dark status bar text and icons when dark is true, light ones otherwise.
     */
    protected void setStatusBarTextColor(boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; below that the call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Subclasses return either a colour resource (R.color.x) or a colour already read from the resources.
     */
    private int resolveColor(int color) {
        try {
            // R.color.theme resolves to its colour. A colour value such as 0xFFFFFFFF is not a
            // resource id, so the lookup throws and the value itself is returned.
            return ContextCompat.getColor(this, color);
        } catch (Resources.NotFoundException e) {
            return color;
        }
    }

    /**
     * Takes the focus off the focused field and hides the soft keyboard.
     */
    protected void clearFocus() {
        View focused = getCurrentFocus();
        // When no view has focus nothing happens, and the keyboard is left as it is.
        if (focused != null) {
            focused.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The focused view's window token identifies the window whose keyboard is hidden;
                // flags 0 means no special hide conditions.
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }

    public void showToast(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
