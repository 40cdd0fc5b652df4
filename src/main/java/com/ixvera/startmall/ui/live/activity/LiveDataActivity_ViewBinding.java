/*
 * Binds LiveDataActivity's three count TextViews to their ids and nulls them in unbind. Each
 * lookup throws at bind time when the id is absent or is not a TextView. The one-argument
 * constructor searches the window's decor view, so the layout must be set first.
 */
package com.ixvera.startmall.ui.live.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class LiveDataActivity_ViewBinding implements Unbinder {
  private LiveDataActivity target;

  public LiveDataActivity_ViewBinding(LiveDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveDataActivity_ViewBinding(LiveDataActivity target, View source) {
    this.target = target;

    target.tvLiveDataMoney = Utils.findRequiredViewAsType(source, R.id.tv_live_data_money, "field 'tvLiveDataMoney'", TextView.class);
    target.tvLiveDataOrder = Utils.findRequiredViewAsType(source, R.id.tv_live_data_order, "field 'tvLiveDataOrder'", TextView.class);
    target.tvLiveDataFans = Utils.findRequiredViewAsType(source, R.id.tv_live_data_fans, "field 'tvLiveDataFans'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveDataActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveDataMoney = null;
    target.tvLiveDataOrder = null;
    target.tvLiveDataFans = null;
  }
}
