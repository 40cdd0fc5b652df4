/*
 * Binds AboutActivity's title, back area and WebView by id and clears them again. The constructor
 * searches the given root, or the decor view, and unbind nulls the activity reference before the
 * fields, so only one unbind is allowed.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

/**
 * Connects the annotated fields of AboutActivity to their views and clears them again.
 */
public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // Searching the decor view only works after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // Missing or mistyped views throw at bind time, not at first use.
        target.cenTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'cenTit'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_about, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind throws instead of running twice.
        this.target = null;

        target.cenTit = null;
        target.rlBack = null;
        target.webView = null;
    }
}
