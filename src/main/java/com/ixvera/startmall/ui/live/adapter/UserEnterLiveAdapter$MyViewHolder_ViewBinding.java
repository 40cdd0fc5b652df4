/*
 * Connects the six views of one goods row to the matching fields of a
 * UserEnterLiveAdapter.MyViewHolder and later clears them. The constructor looks each view up by
 * id inside source and casts it to the field's type. unbind sets every field back to null and can
 * run only once per binding.
 */
package com.ixvera.startmall.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class UserEnterLiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; after that it is null, which marks the bindings as
   * cleared.
   */
  private UserEnterLiveAdapter.MyViewHolder target;

  public UserEnterLiveAdapter$MyViewHolder_ViewBinding(UserEnterLiveAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted text names the field in that error.
    target.iv_looklivegoods_image = Utils.findRequiredViewAsType(source, R.id.iv_looklivegoods_image, "field 'iv_looklivegoods_image'", ImageView.class);
    target.tv_looklivegoods_name = Utils.findRequiredViewAsType(source, R.id.tv_looklivegoods_name, "field 'tv_looklivegoods_name'", TextView.class);
    target.tv_looklivegoods_commoditynumber = Utils.findRequiredViewAsType(source, R.id.tv_looklivegoods_commoditynumber, "field 'tv_looklivegoods_commoditynumber'", TextView.class);
    target.tv_looklivegoods_price = Utils.findRequiredViewAsType(source, R.id.tv_looklivegoods_price, "field 'tv_looklivegoods_price'", TextView.class);
    target.tv_show_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_show_goods_count, "field 'tv_show_goods_count'", TextView.class);
    target.tv_my_back = Utils.findRequiredViewAsType(source, R.id.tv_my_back, "field 'tv_my_back'", TextView.class);
  }

  @Override
  public void unbind() {
    UserEnterLiveAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a second unbind fails the check
    // above instead of clearing the fields again.
    this.target = null;

    target.iv_looklivegoods_image = null;
    target.tv_looklivegoods_name = null;
    target.tv_looklivegoods_commoditynumber = null;
    target.tv_looklivegoods_price = null;
    target.tv_show_goods_count = null;
    target.tv_my_back = null;
  }
}
