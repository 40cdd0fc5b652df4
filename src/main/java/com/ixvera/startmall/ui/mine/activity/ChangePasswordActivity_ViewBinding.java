/*
 * Binds ChangePasswordActivity's seven view fields by id and clears them again. The constructor
 * assigns each required view found under the root. unbind drops the activity reference first and
 * then nulls the fields, so a second unbind throws IllegalStateException.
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
 * Connects the annotated fields of ChangePasswordActivity to their views and clears them again.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind relies on this to detect a repeated call.
     */
    private ChangePasswordActivity target;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Searches the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        // Every lookup throws on a missing id or a wrong view type, so layout mismatches fail at
        // bind time.
        target.cenTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'cenTit'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        // The phone field reuses the login screen's account id.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'etPhone'", EditText.class);
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_change_password, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above stops any repeated unbind.
        this.target = null;

        target.cenTit = null;
        target.rlBack = null;
        target.etPhone = null;
        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.btnSubmit = null;
    }
}
