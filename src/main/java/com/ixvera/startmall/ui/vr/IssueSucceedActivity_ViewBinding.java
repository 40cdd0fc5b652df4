/*
 * ButterKnife binding for IssueSucceedActivity. The constructor finds the cancel text, back layout
 * and title views in a source view and assigns them to the activity's fields, and unbind nulls
 * those fields again.
 */
package com.ixvera.startmall.ui.vr;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class IssueSucceedActivity_ViewBinding implements Unbinder {
  private IssueSucceedActivity target;

  @UiThread
  public IssueSucceedActivity_ViewBinding(IssueSucceedActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's layout must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueSucceedActivity_ViewBinding(IssueSucceedActivity target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IssueSucceedActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.rlBack = null;
    target.centerTitle = null;
  }
}
