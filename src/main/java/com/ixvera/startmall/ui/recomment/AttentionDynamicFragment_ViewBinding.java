/*
 * Looks up the fragment's list, no-data layout and refresh layout by id in a given view, assigns
 * them to its fields, and clears them again on unbind.
 */
package com.ixvera.startmall.ui.recomment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AttentionDynamicFragment_ViewBinding implements Unbinder {
  private AttentionDynamicFragment target;

  public AttentionDynamicFragment_ViewBinding(AttentionDynamicFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the named type, and the quoted field name is used
    // in the error when it does not.
    target.rlvRecommment = Utils.findRequiredViewAsType(source, R.id.rlv_recommment, "field 'rlvRecommment'", RecyclerView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds the target already null and throws, so unbind must run only once per
    // binding.
    AttentionDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvRecommment = null;
    target.llytNo = null;
    target.sml = null;
  }
}
