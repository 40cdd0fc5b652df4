/*
 * Binds the three view fields of SeekDynamicFragment to views looked up by resource id in a given
 * root view, and clears them again. The constructor finds and casts each view into the target's
 * fields; unbind drops the target and nulls those fields.
 */
package com.ixvera.startmall.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SeekDynamicFragment_ViewBinding implements Unbinder {
  private SeekDynamicFragment target;

  public SeekDynamicFragment_ViewBinding(SeekDynamicFragment target, View source) {
    this.target = target;

    target.rlvRecommment = Utils.findRequiredViewAsType(source, R.id.rlv_recommment, "field 'rlvRecommment'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeekDynamicFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvRecommment = null;
    target.sml = null;
    target.llytNo = null;
  }
}
