/*
 * Base for activities. onCreate sets the layout, binds fields, applies the status bar and calls
 * initData in that order, so initData sees bound views and the finished window. onDestroy clears
 * the bindings only after super.onDestroy. Subclasses that touch views in their own onDestroy must
 * do so before calling super. Subclasses shape the status bar by overriding its three hooks.
 */
package com.ixvera.startmall.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvera.startmall.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base of the plain screens: sets the content view from getLayoutId(), binds the ButterKnife fields,
 * applies the status bar (getStatusBarColor(), needStatusBarDarkText(), needFitsSystemWindows()), then calls
 * initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Refers to this activity; it is set before setContentView, so it is available in every hook.
     */
    protected Activity mContext;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setStatusBar();
        initData();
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

    protected abstract void initData();

    /**
     * Sets the title bar's centre text, and makes its back button close the screen.
     */
    protected void initTitle(String title) {
        // Both views are optional; a layout without a title bar simply skips them.
        TextView centerTitle = findViewById(R.id.center_title);
        if (centerTitle != null) {
            centerTitle.setText(title);
        }
        View back = findViewById(R.id.rl_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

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
        // Starts from the current flags so that unrelated bits are kept.
        int flags = decorView.getSystemUiVisibility();
        if (needFitsSystemWindows()) {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // The content is drawn under the status bar.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; below that the status bar text
        // colour is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (needStatusBarDarkText()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
        ViewGroup content = findViewById(android.R.id.content);
        // The flag goes on the layout's root view, the content frame's first child, so that its
        // padding clears the status bar. Without it the content is drawn under the bar.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(needFitsSystemWindows());
        }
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

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
