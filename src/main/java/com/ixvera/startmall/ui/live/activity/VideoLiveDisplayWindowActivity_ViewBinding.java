/*
 * Connects every @BindView field of the shop window activity to its view in the layout and routes
 * the five clickable ids to onViewClicked through debounced listeners. The constructor looks up
 * views that must already be in the layout, and each lookup fails at once when an id is absent
 * instead of leaving a null field. unbind reverses the work in order: it clears its own target
 * reference, nulls the activity's fields, then detaches the listeners from the click views it
 * kept, and it may run only once.
 */
package com.ixvera.startmall.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the screen's views and click targets by id and releases them in unbind.
 */
public class VideoLiveDisplayWindowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null is the marker that the bindings are already
   * cleared.
   */
  private VideoLiveDisplayWindowActivity target;

  /**
   * These keep the clickable views so unbind can detach their listeners after the target fields
   * are nulled.
   */
  private View viewGuanzhu;
  private View viewRlytAll;
  private View viewRlytHot;
  private View viewRlytPrice;
  private View viewRlytClassification;

  @UiThread
  public VideoLiveDisplayWindowActivity_ViewBinding(VideoLiveDisplayWindowActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoLiveDisplayWindowActivity_ViewBinding(final VideoLiveDisplayWindowActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a field assignment and a listener from the
    // same lookup.
    View view;
    // Each findRequiredView call throws if the id is missing from the layout, naming the field in
    // the message.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // findRequiredViewAsType also casts the view to the given class and fails, naming the field,
    // when the layout holds a view of another type.
    target.civShopHead = Utils.findRequiredViewAsType(source, R.id.civ_shop_head, "field 'civShopHead'", CircleImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    // The description names both the field and the method, because this view also receives clicks.
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    // castView checks the type of the view already found above, so one lookup serves both the
    // field and the listener.
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    viewGuanzhu = view;
    // The debounced listener drops rapid repeat taps before they reach onViewClicked. This limits
    // double follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view on, and onViewClicked tells the tabs apart by its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvDisplayAll = Utils.findRequiredViewAsType(source, R.id.tv_display_all, "field 'tvDisplayAll'", TextView.class);
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    // The All tab and the three tabs below are wired the same way as the follow button, each with
    // its own debounced listener and kept view.
    view = Utils.findRequiredView(source, R.id.rlyt_all, "field 'rlytAll' and method 'onViewClicked'");
    target.rlytAll = Utils.castView(view, R.id.rlyt_all, "field 'rlytAll'", RelativeLayout.class);
    viewRlytAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDisplayHot = Utils.findRequiredViewAsType(source, R.id.tv_display_hot, "field 'tvDisplayHot'", TextView.class);
    target.viewHot = Utils.findRequiredView(source, R.id.view_hot, "field 'viewHot'");
    view = Utils.findRequiredView(source, R.id.rlyt_hot, "field 'rlytHot' and method 'onViewClicked'");
    target.rlytHot = Utils.castView(view, R.id.rlyt_hot, "field 'rlytHot'", RelativeLayout.class);
    viewRlytHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDisplayPrice = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tvDisplayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_price, "field 'rlytPrice' and method 'onViewClicked'");
    target.rlytPrice = Utils.castView(view, R.id.rlyt_price, "field 'rlytPrice'", RelativeLayout.class);
    viewRlytPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_classification, "field 'rlytClassification' and method 'onViewClicked'");
    target.rlytClassification = Utils.castView(view, R.id.rlyt_classification, "field 'rlytClassification'", RelativeLayout.class);
    viewRlytClassification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcvView = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcvView'", RecyclerView.class);
    target.srfView = Utils.findRequiredViewAsType(source, R.id.srf_view, "field 'srfView'", SmartRefreshLayout.class);
    // The drawer that the classification tab opens and a category tap closes; both use
    // Gravity.RIGHT.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl, "field 'drawerLayout'", DrawerLayout.class);
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl_classify, "field 'rcl'", RecyclerView.class);
    target.cen = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'cen'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", ImageView.class);
    target.tvBotton = Utils.findRequiredViewAsType(source, R.id.tv_botton, "field 'tvBotton'", ImageView.class);
    // shopList switches this view between visible and gone, depending on whether a goods list
    // arrived.
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy stays usable for nulling the fields after this.target is cleared.
    VideoLiveDisplayWindowActivity target = this.target;
    // A second unbind call fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    // From here on every bound field of the activity is null, so activity code that runs after
    // unbind, such as a late presenter callback, must not touch them.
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

    // Detaching the listeners drops the inner classes' reference to the activity, so clicks after
    // unbind cannot reach it.
    viewGuanzhu.setOnClickListener(null);
    viewGuanzhu = null;
    viewRlytAll.setOnClickListener(null);
    viewRlytAll = null;
    viewRlytHot.setOnClickListener(null);
    viewRlytHot = null;
    viewRlytPrice.setOnClickListener(null);
    viewRlytPrice = null;
    viewRlytClassification.setOnClickListener(null);
    viewRlytClassification = null;
  }
}
