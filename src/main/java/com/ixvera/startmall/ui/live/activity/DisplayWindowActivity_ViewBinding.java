/*
 * Binds DisplayWindowActivity's fields to views of its layout by id and sends clicks on five of
 * those views to the activity's one onViewClicked method. The constructor looks up each view and
 * casts it to the field's type. For the clickable ones it also keeps the view in view6 to view10
 * and attaches a debounced listener. unbind undoes this by nulling every bound field and detaching
 * those five listeners, and it may run only once.
 */
package com.ixvera.startmall.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DisplayWindowActivity_ViewBinding implements Unbinder {
  private DisplayWindowActivity target;

  /**
   * Kept only so unbind can remove their click listeners: view6 is tv_guanzhu, then view7 to
   * view10 are rlyt_all, rlyt_hot, rlyt_price and rlyt_classification in that order.
   */
  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  /**
   * Searches the window's decor view, so ids are found anywhere in the activity's layout; it must
   * run after the content view is set, or the required lookups throw.
   */
  public DisplayWindowActivity_ViewBinding(DisplayWindowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequired call throws IllegalStateException naming the quoted field when the id is
   * absent. The AsType and castView forms also throw when the view has another class, so removing
   * or retyping one of these layout views fails here at bind time.
   */
  public DisplayWindowActivity_ViewBinding(final DisplayWindowActivity target, View source) {
    this.target = target;

    View view;
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.civShopHead = Utils.findRequiredViewAsType(source, R.id.civ_shop_head, "field 'civShopHead'", CircleImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    view6 = view;
    // The debounce drops a repeat click that comes before it resets, so a quick double tap calls
    // onViewClicked once; all five listeners pass the clicked view, so the handler has to tell
    // them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDisplayAll = Utils.findRequiredViewAsType(source, R.id.tv_display_all, "field 'tvDisplayAll'", TextView.class);
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.rlyt_all, "field 'rlytAll' and method 'onViewClicked'");
    target.rlytAll = Utils.castView(view, R.id.rlyt_all, "field 'rlytAll'", RelativeLayout.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDisplayHot = Utils.findRequiredViewAsType(source, R.id.tv_display_hot, "field 'tvDisplayHot'", TextView.class);
    target.viewHot = Utils.findRequiredView(source, R.id.view_hot, "field 'viewHot'");
    view = Utils.findRequiredView(source, R.id.rlyt_hot, "field 'rlytHot' and method 'onViewClicked'");
    target.rlytHot = Utils.castView(view, R.id.rlyt_hot, "field 'rlytHot'", RelativeLayout.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDisplayPrice = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tvDisplayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_price, "field 'rlytPrice' and method 'onViewClicked'");
    target.rlytPrice = Utils.castView(view, R.id.rlyt_price, "field 'rlytPrice'", RelativeLayout.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_classification, "field 'rlytClassification' and method 'onViewClicked'");
    target.rlytClassification = Utils.castView(view, R.id.rlyt_classification, "field 'rlytClassification'", RelativeLayout.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvView = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcvView'", RecyclerView.class);
    target.srfView = Utils.findRequiredViewAsType(source, R.id.srf_view, "field 'srfView'", SmartRefreshLayout.class);
    // Here field names differ from ids (dl to drawerLayout, rcl_classify to rcl, center_title to
    // cen), so search by id when changing the layout.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl, "field 'drawerLayout'", DrawerLayout.class);
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl_classify, "field 'rcl'", RecyclerView.class);
    target.cen = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'cen'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // tv_top and tv_botton must be ImageView instances in the layout, because these two fields are
    // bound as ImageView.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", ImageView.class);
    target.tvBotton = Utils.findRequiredViewAsType(source, R.id.tv_botton, "field 'tvBotton'", ImageView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DisplayWindowActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.civShopHead = null;
    target.tvUserNickname = null;
    target.tvOtherInfo = null;
    target.tvGuanzhu = null;
    target.tvDisplayAll = null;
    target.viewAll = null;
    target.rlytAll = null;
    target.tvDisplayHot = null;
    target.viewHot = null;
    target.rlytHot = null;
    target.tvDisplayPrice = null;
    target.rlytPrice = null;
    target.tvClassification = null;
    target.rlytClassification = null;
    target.rcvView = null;
    target.srfView = null;
    target.drawerLayout = null;
    target.rcl = null;
    target.cen = null;
    target.rl_back = null;
    target.tvTop = null;
    target.tvBotton = null;
    target.llytNo = null;

    // Removing the listeners releases the anonymous listener objects, which hold the activity, so
    // the views stop referencing it after unbind.
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
  }
}
