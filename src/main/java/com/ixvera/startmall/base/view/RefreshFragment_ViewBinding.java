/*
 * Binds a RefreshFragment's list and refresh layout by id from the given root view into its
 * fields; unbind nulls both fields and throws if it was already called.
 */
package com.ixvera.startmall.base.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshFragment_ViewBinding implements Unbinder {
  private RefreshFragment target;

  public RefreshFragment_ViewBinding(RefreshFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or holds another view type, and the quoted name labels that
    // error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RefreshFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.viewRefresh = null;
  }
}
