/*
 * Binds fifteen views of MyCollectActivity into its fields and gives three of them a shared click
 * handler. The lookups run in a fixed order against one root. The clickable views are found once
 * as plain views, cast into the activity's typed fields, and also kept here. That lets unbind
 * detach their listeners after the activity's fields are already null. unbind may run only once.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MyCollectActivity's view fields and its clicks (back, goods tab, dynamics tab) from the layout, and clears them again on unbind.
 */
public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  /**
   * Plain-View references to the three clickable views. They are owned by this binding and read
   * only in unbind.
   */
  private View viewImgBack;
  private View viewLlGoodsLayout;
  private View viewLlDynamic;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. Each is found untyped first, so a failure message names both
    // the field and the method, and is then cast to the field's type.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked and pass the tapped view through. That
        // view is the only thing that tells the back, goods and dynamic taps apart.
        target.onViewClicked(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_layout, "field 'llGoodsLayout' and method 'onViewClicked'");
    target.llGoodsLayout = Utils.castView(view, R.id.ll_goods_layout, "field 'llGoodsLayout'", LinearLayout.class);
    viewLlGoodsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewGoodsLayout, viewDynamic and viewLine are kept as plain View with no type check, so any
    // view type at these ids is accepted.
    target.viewGoodsLayout = Utils.findRequiredView(source, R.id.view_goods_layout, "field 'viewGoodsLayout'");
    target.tvGoodsLayout = Utils.findRequiredViewAsType(source, R.id.tv_goods_layout, "field 'tvGoodsLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "field 'llDynamic' and method 'onViewClicked'");
    target.llDynamic = Utils.castView(view, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    viewLlDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewDynamic = Utils.findRequiredView(source, R.id.view_dynamic, "field 'viewDynamic'");
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // A missing or wrongly typed view here throws during construction, and the fields assigned
    // earlier stay set on the activity.
    target.rlvMineCollect = Utils.findRequiredViewAsType(source, R.id.rlv_mine_collect, "field 'rlvMineCollect'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
    target.tvNoDataTip = Utils.findRequiredViewAsType(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.rlBack = null;
    target.llGoodsLayout = null;
    target.viewGoodsLayout = null;
    target.tvGoodsLayout = null;
    target.llDynamic = null;
    target.viewDynamic = null;
    target.tvDynamic = null;
    target.viewLine = null;
    target.rlvMineCollect = null;
    target.sml = null;
    target.llytNo = null;
    target.tvNoDataTip = null;

    // Listeners are removed last. The anonymous listeners hold the activity, so leaving them
    // attached would keep it reachable from the views.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlGoodsLayout.setOnClickListener(null);
    viewLlGoodsLayout = null;
    viewLlDynamic.setOnClickListener(null);
    viewLlDynamic = null;
  }
}
