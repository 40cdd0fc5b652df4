/*
 * Binder that copies the popup's two TextViews out of the inflated layout into its fields, and
 * clears them again on unbind.
 */
package com.ixvera.startmall.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class LivePopop_ViewBinding implements Unbinder {
  private LivePopop target;

  public LivePopop_ViewBinding(LivePopop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field in its message.
    target.tvComlain = Utils.findRequiredViewAsType(source, R.id.tv_comlain, "field 'tvComlain'", TextView.class);
    target.tvCanselEnter = Utils.findRequiredViewAsType(source, R.id.tv_cansel_enter, "field 'tvCanselEnter'", TextView.class);
  }

  @Override
  public void unbind() {
    LivePopop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComlain = null;
    target.tvCanselEnter = null;
  }
}
