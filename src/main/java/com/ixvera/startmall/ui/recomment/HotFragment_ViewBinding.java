/*
 * Connects HotFragment's three annotated view fields to views found by id under a source view, and
 * fails if a view is absent or has the wrong type. unbind clears the fields again; a binding can
 * be unbound only once, and a second call throws.
 */
package com.ixvera.startmall.ui.recomment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HotFragment_ViewBinding implements Unbinder {
  private HotFragment target;

  @UiThread
  public HotFragment_ViewBinding(HotFragment target, View source) {
    this.target = target;

    // Throws when the id is not found, naming the field in the message.
    target.rlvRecommment = Utils.findRequiredViewAsType(source, R.id.rlv_recommment, "field 'rlvRecommment'", RecyclerView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind reaches the exception
    // above.
    this.target = null;

    target.rlvRecommment = null;
    target.llytNo = null;
    target.sml = null;
  }
}
