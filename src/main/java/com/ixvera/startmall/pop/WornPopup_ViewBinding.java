/*
 * Binds WornPopup's title, cancel, submit and container views from the source view into the
 * target's fields, and unbind clears them so the target stops holding the views.
 */
package com.ixvera.startmall.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class WornPopup_ViewBinding implements Unbinder {
  private WornPopup target;

  public WornPopup_ViewBinding(WornPopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type; the quoted
    // field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WornPopup target = this.target;
    // Unbinding works once; the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.llytPop = null;
  }
}
