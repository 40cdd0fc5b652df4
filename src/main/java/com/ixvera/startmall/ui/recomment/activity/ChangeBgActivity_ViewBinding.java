/*
 * Binds ChangeBgActivity's ivBg and btn fields to views from its layout, and clears them again in
 * unbind.
 */
package com.ixvera.startmall.ui.recomment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class ChangeBgActivity_ViewBinding implements Unbinder {
  private ChangeBgActivity target;

  @UiThread
  public ChangeBgActivity_ViewBinding(ChangeBgActivity target) {
    // Looks the views up in the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBgActivity_ViewBinding(ChangeBgActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBgActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.btn = null;
  }
}
