/*
 * Fills FeedbackActivity's five view fields by id from a root view and nulls them again in unbind.
 * The one-argument constructor uses the activity's window decor view as that root. Each lookup
 * throws if its id is absent or the view's type differs, so a layout change must keep all five ids
 * and types.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

/**
 * Connects the annotated fields of FeedbackActivity to their views and clears them again.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        target.cenTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'cenTit'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etContent'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.et_feedback_contact, "field 'etContact'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_feedback, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // target is nulled on the first unbind, so a second call reaches this check and throws
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cenTit = null;
        target.rlBack = null;
        target.etContent = null;
        target.etContact = null;
        target.btnSubmit = null;
    }
}
