/*
 * Butterknife binding for BindPhoneActivity: the constructor fills its six @BindView fields from
 * the inflated layout, and unbind clears them again.
 */
package com.ixvera.startmall.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong class, and
        // puts the quoted field name in the message.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.edt_login_verification, "field 'etCode'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvCode'", TextView.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btn'", Button.class);
        target.cenTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'cenTit'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind fails at once, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding keeps no reference to the activity
        // afterwards.
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.btn = null;
        target.cenTit = null;
        target.rlBack = null;
    }
}
