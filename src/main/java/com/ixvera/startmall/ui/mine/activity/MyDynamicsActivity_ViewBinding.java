/*
 * Sets up MyDynamicsActivity's eight view fields from one root and hooks img_back's tap to the
 * activity's handler. Only img_back gets a listener, so viewImgBack is the one view unbind must
 * detach. The activity's fields are nulled first, which is why the binding keeps its own
 * reference.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MyDynamicsActivity's title bar, post list, empty view and refresh layout, and routes the
 * back tap to onViewClicked; unbind clears them once.
 */
public class MyDynamicsActivity_ViewBinding implements Unbinder {
  private MyDynamicsActivity target;

  private View viewImgBack;

  @UiThread
  public MyDynamicsActivity_ViewBinding(MyDynamicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicsActivity_ViewBinding(final MyDynamicsActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped and then cast, so one failure message can name both the field and the
    // method it serves.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Debounced, so a second tap that arrives before the first is handled is ignored and
    // onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rlvDynamics = Utils.findRequiredViewAsType(source, R.id.rlv_dynamics, "field 'rlvDynamics'", RecyclerView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.rlBack = null;
    target.rlvDynamics = null;
    target.llytNo = null;
    target.sml = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
