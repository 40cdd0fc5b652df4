/*
 * Binds the four views ShopPopActivity reads. It looks each id up under a source view, which is
 * the window's decor view by default, and stores the result in the matching activity field.
 * Butterknife's findRequiredViewAsType fails when a view is missing or has the wrong type. unbind
 * clears those fields and the target.
 */
package com.ixvera.startmall.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class ShopPopActivity_ViewBinding implements Unbinder {
  private ShopPopActivity target;

  public ShopPopActivity_ViewBinding(ShopPopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopPopActivity_ViewBinding(ShopPopActivity target, View source) {
    this.target = target;

    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopPopActivity target = this.target;
    // target is nulled on the first unbind, so this guard turns a repeated call into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcl = null;
    target.llytNo = null;
    target.rlBack = null;
    target.centerTitle = null;
  }
}
