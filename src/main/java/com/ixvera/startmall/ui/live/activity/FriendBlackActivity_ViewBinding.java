/*
 * Binds FriendBlackActivity's four view fields to its layout by id and clears them again in
 * unbind; no click listeners are registered here. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set.
 */
package com.ixvera.startmall.ui.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FriendBlackActivity_ViewBinding implements Unbinder {
  private FriendBlackActivity target;

  public FriendBlackActivity_ViewBinding(FriendBlackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the id is missing or the view has another type, and the message names
   * the quoted field.
   */
  public FriendBlackActivity_ViewBinding(FriendBlackActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rcvView = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcvView'", RecyclerView.class);
    target.srltView = Utils.findRequiredViewAsType(source, R.id.srlt_view, "field 'srltView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FriendBlackActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etSearch = null;
    target.rcvView = null;
    target.srltView = null;
  }
}
