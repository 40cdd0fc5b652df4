/*
 * ButterKnife binder that assigns EventActivity's five view fields from the given source view and
 * nulls them on unbind. A second unbind throws IllegalStateException because the target is already
 * cleared.
 */
package com.ixvera.startmall.ui.event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    // The window's decor view holds the whole view tree, so this form finds the ids only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(EventActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rcvEvent = Utils.findRequiredViewAsType(source, R.id.rcv_event, "field 'rcvEvent'", RecyclerView.class);
    target.centerTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTit'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sml = null;
    target.rcvEvent = null;
    target.centerTit = null;
    target.rlBack = null;
    target.llytNo = null;
  }
}
