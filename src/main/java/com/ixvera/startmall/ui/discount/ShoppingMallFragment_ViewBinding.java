/*
 * ButterKnife binder that fills the fragment's rlBack and ivClose fields by looking up their ids
 * inside the given source view. unbind nulls them and clears its target, so a second unbind throws
 * IllegalStateException.
 */
package com.ixvera.startmall.ui.discount;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class ShoppingMallFragment_ViewBinding implements Unbinder {
  private ShoppingMallFragment target;

  @UiThread
  public ShoppingMallFragment_ViewBinding(ShoppingMallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or if the view has a
    // different type.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.ivClose = null;
  }
}
