/*
 * ButterKnife binding for SelectEventActivity. The constructor finds the refresh layout, list,
 * back layout, title and no-data views in a source view and assigns them to the activity's fields,
 * and unbind nulls them. No click handling is bound here, because the activity sets its own back
 * listener.
 */
package com.ixvera.startmall.ui.vr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectEventActivity_ViewBinding implements Unbinder {
  private SelectEventActivity target;

  @UiThread
  public SelectEventActivity_ViewBinding(SelectEventActivity target) {
    // With no explicit source, the window's decor view is the search root, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectEventActivity_ViewBinding(SelectEventActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description if an id is missing or has a
    // different view type.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rcvEvent = Utils.findRequiredViewAsType(source, R.id.rcv_select_event, "field 'rcvEvent'", RecyclerView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTit'", TextView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectEventActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sml = null;
    target.rcvEvent = null;
    target.rlBack = null;
    target.centerTit = null;
    target.llytNo = null;
  }
}
