/*
 * Binds the four views of a SignPopop from a given root view into its fields by resource id,
 * failing at bind time when a required view is missing or has the wrong type, and sets those
 * fields back to null on unbind.
 */
package com.ixvera.startmall.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class SignPopop_ViewBinding implements Unbinder {
  private SignPopop target;

  public SignPopop_ViewBinding(SignPopop target, View source) {
    this.target = target;

    target.rlvJifen = Utils.findRequiredViewAsType(source, R.id.rlv_jifen, "field 'rlvJifen'", RecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SignPopop target = this.target;
    // The target is set to null on the first unbind, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvJifen = null;
    target.ivBg = null;
    target.ivDelete = null;
    target.tvConfirm = null;
  }
}
