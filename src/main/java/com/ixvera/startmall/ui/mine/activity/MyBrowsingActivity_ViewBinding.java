/*
 * Fills MyBrowsingActivity's four view fields from a root view by id and nulls them in unbind.
 * @UiThread marks both constructors for the main thread. @CallSuper on unbind means any override
 * has to call this version so the target and the fields are still cleared.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MyBrowsingActivity's back button, no-data view, refresh layout and list; unbind clears them once.
 */
public class MyBrowsingActivity_ViewBinding implements Unbinder {
  private MyBrowsingActivity target;

  @UiThread
  public MyBrowsingActivity_ViewBinding(MyBrowsingActivity target) {
    // Uses the activity's window decor view as the root, so the content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBrowsingActivity_ViewBinding(MyBrowsingActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rlvBrowsing = Utils.findRequiredViewAsType(source, R.id.rlv_browsing, "field 'rlvBrowsing'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBrowsingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above rather
    // than clearing a second time.
    this.target = null;

    target.rlBack = null;
    target.llytNo = null;
    target.sml = null;
    target.rlvBrowsing = null;
  }
}
