/*
 * Connects RechargeStatusActivity to its layout: it binds the status text as a field and the
 * finish view as a click target only. unbind clears both and throws if called twice.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

/**
 * Binds RechargeStatusActivity's status text and its finish click from the layout, and clears them again on unbind.
 */
public class RechargeStatusActivity_ViewBinding implements Unbinder {
  private RechargeStatusActivity target;

  /**
   * The finish view has no field in the activity, so this stored reference is the only way unbind
   * can reach it to remove the listener.
   */
  private View viewTvFinish;

  public RechargeStatusActivity_ViewBinding(RechargeStatusActivity target) {
    // The search starts from the decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeStatusActivity_ViewBinding(final RechargeStatusActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The finish view is looked up only for its click, and a tap on it reaches onViewClicked,
    // which closes the screen.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeStatusActivity target = this.target;
    // A repeated unbind throws IllegalStateException because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;

    // Removing the listener stops the released view from calling back into the closed activity.
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
  }
}
