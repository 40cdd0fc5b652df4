/*
 * Connects MyQRActivity to its layout: the constructor fills the four view fields by id, and
 * unbind clears them. It binds no click handlers, so no views are kept here.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;

/**
 * Binds MyQRActivity's view fields from the layout and clears them again on unbind.
 */
public class MyQRActivity_ViewBinding implements Unbinder {
  private MyQRActivity target;

  public MyQRActivity_ViewBinding(MyQRActivity target) {
    // The lookup starts from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyQRActivity_ViewBinding(MyQRActivity target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyQRActivity target = this.target;
    // A second unbind throws IllegalStateException, because the target was set to null by the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvRole = null;
    target.ivQr = null;
  }
}
