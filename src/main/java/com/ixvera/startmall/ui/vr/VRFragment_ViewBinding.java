/*
 * Connects VRFragment's view fields to views looked up by id under the given root view, and sets
 * them back to null on unbind. The constructor must run before the fragment uses the fields.
 * unbind works only once, because it drops its target reference and throws if called again.
 */
package com.ixvera.startmall.ui.vr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VRFragment_ViewBinding implements Unbinder {
  private VRFragment target;

  public VRFragment_ViewBinding(VRFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, and the typed lookups also check
    // the view's class.
    target.viewHeight = Utils.findRequiredView(source, R.id.view_height, "field 'viewHeight'");
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rcvVR = Utils.findRequiredViewAsType(source, R.id.rcv_vr, "field 'rcvVR'", RecyclerView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTit'", TextView.class);
    target.rightTit = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTit'", TextView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VRFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the views.
    target.viewHeight = null;
    target.sml = null;
    target.rcvVR = null;
    target.rlBack = null;
    target.centerTit = null;
    target.rightTit = null;
    target.llytNo = null;
  }
}
