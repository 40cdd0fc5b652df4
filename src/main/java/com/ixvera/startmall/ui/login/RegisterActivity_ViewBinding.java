/*
 * Binds RegisterActivity's seven view fields by id and clears them again. The constructor looks
 * each view up under the given root and assigns it to the matching field. unbind first drops its
 * own reference to the activity, then nulls every field, so it can run only once; a second call
 * throws IllegalStateException.
 */
package com.ixvera.startmall.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.widget.VerifyCodeButton;
import com.ixvera.startmall.R;

/**
 * Connects the annotated fields of RegisterActivity to their views and clears them again.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind; the null check in unbind relies on this.
     */
    private RegisterActivity target;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With no root given, the activity's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. A layout that
        // drops or changes one of these views therefore fails here, at bind time.
        target.cenTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'cenTit'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.edt_login_verification, "field 'etCode'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvCode'", VerifyCodeButton.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'etPassword'", EditText.class);
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind meets the check above instead of nulling
        // fields again.
        this.target = null;

        target.cenTit = null;
        target.rlBack = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.etPassword = null;
        target.btnRegister = null;
    }
}
