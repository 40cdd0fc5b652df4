/*
 * Binds four views of a WornPopup from a source view into its fields and clears those fields again
 * on unbind, following ButterKnife's Unbinder contract.
 */
package com.ixvera.startmall.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class WornPopup_ViewBinding implements Unbinder {
    private WornPopup target;

    /**
     * Each lookup throws, naming the field, if the id is missing or the view has another type.
     */
    public WornPopup_ViewBinding(WornPopup target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WornPopup target = this.target;
        // unbind works only once; the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops WornPopup's references to the bound views.
        target.tvTitle = null;
        target.tvCancel = null;
        target.tvSubmit = null;
        target.llytPop = null;
    }
}
