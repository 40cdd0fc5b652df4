/*
 * Binds LiveBroadcastActivity's fl container to the view with id fl and nulls it in unbind.
 * Binding throws if that view is missing or is not a FrameLayout, and unbind throws if it is
 * called again.
 */
package com.ixvera.startmall.ui.live.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class LiveBroadcastActivity_ViewBinding implements Unbinder {
  private LiveBroadcastActivity target;

  public LiveBroadcastActivity_ViewBinding(LiveBroadcastActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveBroadcastActivity_ViewBinding(LiveBroadcastActivity target, View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveBroadcastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
  }
}
