/*
 * Puts the seven views ChangePhoneActivity works with into its fields by id and later sets those
 * fields back to null. The one-argument constructor searches the activity's window decor view, and
 * the two-argument one searches any given root. Binding must come first, and unbind may run only
 * once, because the first call drops the reference to the activity.
 */
package com.ixvera.startmall.ui.mine.activity;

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
 * Connects the annotated fields of ChangePhoneActivity to their views and clears them again.
 */
public class ChangePhoneActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private ChangePhoneActivity target;

    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type, so the layout must hold all seven views with these types.
        target.cenTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'cenTit'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'etOldPhone'", EditText.class);
        target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'etNewPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.edt_login_verification, "field 'etCode'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvCode'", VerifyCodeButton.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_change_phone, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cenTit = null;
        target.rlBack = null;
        target.etOldPhone = null;
        target.etNewPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.btnSubmit = null;
    }
}
