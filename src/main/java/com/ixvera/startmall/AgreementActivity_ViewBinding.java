/*
 * Binds AgreementActivity's WebView field from a view tree when constructed and sets it back to
 * null on unbind. Unbind also clears the stored target, so a second call throws.
 */
package com.ixvera.startmall;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Connects the annotated fields of AgreementActivity to their views and clears them again.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    public AgreementActivity_ViewBinding(AgreementActivity target) {
        // With no source view, the window's decor view is searched, so the activity's layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_agreement, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
