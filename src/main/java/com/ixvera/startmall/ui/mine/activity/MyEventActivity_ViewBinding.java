/*
 * Connects MyEventActivity's title, back button, refresh layout, list and empty view to their
 * fields by id, and sets them back to null on unbind. The one-argument constructor searches the
 * activity's window decor view. Any missing id or mismatched view type throws while binding.
 * unbind throws if called a second time, because it forgets the activity on the first call.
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

/**
 * Binds MyEventActivity's view fields from the layout and clears them again on unbind.
 */
public class MyEventActivity_ViewBinding implements Unbinder {
  private MyEventActivity target;

  public MyEventActivity_ViewBinding(MyEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * No listeners are attached here, because MyEventActivity sets its own click and refresh
   * listeners in init.
   */
  public MyEventActivity_ViewBinding(MyEventActivity target, View source) {
    this.target = target;

    target.centerTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTit'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rcvMyEvent = Utils.findRequiredViewAsType(source, R.id.rcv_my_event, "field 'rcvMyEvent'", RecyclerView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTit = null;
    target.rlBack = null;
    target.sml = null;
    target.rcvMyEvent = null;
    target.llytNo = null;
  }
}
