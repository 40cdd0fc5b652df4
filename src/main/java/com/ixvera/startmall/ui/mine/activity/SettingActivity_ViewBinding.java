/*
 * Fills SettingActivity's four TextView fields by looking up their ids in a source view, and nulls
 * them again on unbind. Without an explicit view, the activity's window decor view is searched, so
 * the content view has to be set first.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

/**
 * Connects the annotated fields of SettingActivity to their views and clears them again.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, and names the
        // field in the message.
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_setting_password, "field 'tvPassword'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tvPhone'", TextView.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_setting_feedback, "field 'tvFeedback'", TextView.class);
        target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tv_setting_black, "field 'tvBlack'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // unbind works once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPassword = null;
        target.tvPhone = null;
        target.tvFeedback = null;
        target.tvBlack = null;
    }
}
