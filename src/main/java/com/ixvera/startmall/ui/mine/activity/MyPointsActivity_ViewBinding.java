/*
 * Connects MyPointsActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and sends taps on the sign-in text to onViewClicked. unbind
 * does the reverse and may be called only once. The activity's fields are non-null only between
 * construction and unbind.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MyPointsActivity's view fields and its sign-in click from the layout, and clears them again on unbind.
 */
public class MyPointsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a second call.
   */
  private MyPointsActivity target;

  /**
   * The sign-in view is also kept here, because unbind nulls the activity's field first and still
   * needs the view to remove its listener.
   */
  private View viewTvSign;

  public MyPointsActivity_ViewBinding(MyPointsActivity target) {
    // The search starts from the window's decor view, so the activity's content must already be
    // set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyPointsActivity_ViewBinding(final MyPointsActivity target, View source) {
    this.target = target;

    View view;
    target.centerTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTit'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    // One lookup serves both the tvSign field and the click handler, so they always refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    viewTvSign = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive before the main thread has
    // run again after an accepted tap, so a fast double tap starts a single sign-in request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvSignDay = Utils.findRequiredViewAsType(source, R.id.rcv_sign_day, "field 'rcvSignDay'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rcvPoints = Utils.findRequiredViewAsType(source, R.id.rcv_points, "field 'rcvPoints'", RecyclerView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPointsActivity target = this.target;
    // A second unbind throws instead of quietly touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTit = null;
    target.rlBack = null;
    target.tvPoints = null;
    target.tvSign = null;
    target.rcvSignDay = null;
    target.sml = null;
    target.rcvPoints = null;
    target.llytNo = null;

    // Removing the listener breaks the link from the view back to the activity through the
    // anonymous click handler.
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
  }
}
