/*
 * Binds MyVrActivity's five view fields by finding each ID under a root view, and sets them back
 * to null in unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType fails when an ID is missing or the view has another type, so the layout
 * and the field types must match.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyVrActivity_ViewBinding implements Unbinder {
  private MyVrActivity target;

  public MyVrActivity_ViewBinding(MyVrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVrActivity_ViewBinding(MyVrActivity target, View source) {
    this.target = target;

    target.centerTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTit'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rcvMyVR = Utils.findRequiredViewAsType(source, R.id.rcv_my_vr, "field 'rcvMyVR'", RecyclerView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyVrActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTit = null;
    target.rlBack = null;
    target.sml = null;
    target.rcvMyVR = null;
    target.llytNo = null;
  }
}
