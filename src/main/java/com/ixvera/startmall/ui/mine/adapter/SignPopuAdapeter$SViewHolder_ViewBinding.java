/*
 * Fills the four view fields of the sign-in day holder from the inflated row and clears them again
 * on unbind. Each lookup requires a view with that id and type, and the field description is used
 * in the error raised when it is missing.
 */
package com.ixvera.startmall.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class SignPopuAdapeter$SViewHolder_ViewBinding implements Unbinder {
  private SignPopuAdapeter.SViewHolder target;

  public SignPopuAdapeter$SViewHolder_ViewBinding(SignPopuAdapeter.SViewHolder target, View source) {
    this.target = target;

    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignPopuAdapeter.SViewHolder target = this.target;
    // unbind may run once only; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.rel = null;
    target.tvDay = null;
    target.tvCount = null;
    target.ivBg = null;
  }
}
