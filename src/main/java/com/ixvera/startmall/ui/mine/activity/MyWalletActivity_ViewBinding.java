/*
 * Connects MyWalletActivity to its layout. Each bound view is found under a root view and assigned
 * to the activity field. Each of the four clickable IDs gets a DebouncingOnClickListener that
 * forwards to onViewClicked. The clickable views are also kept in fields of this class so unbind
 * can detach their listeners; unbind then nulls every activity field and listener reference. The
 * one-argument constructor roots all lookups at the window's decor view.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, and the same holds for the three
   * view fields below.
   */
  private View ivWalleteBackView;

  private View tvChongzhiView;

  private View tvTixianView;

  private View tvBangdingZhanghuView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // Found as a plain View first because it serves both as the listener host and, after castView,
    // as the typed field. The description names both field and method for any failure message.
    view = Utils.findRequiredView(source, R.id.iv_wallete_back, "field 'iv_wallete_back' and method 'onViewClicked'");
    target.iv_wallete_back = Utils.castView(view, R.id.iv_wallete_back, "field 'iv_wallete_back'", ImageView.class);
    ivWalleteBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSwitchBg = Utils.findRequiredViewAsType(source, R.id.tv_switch_bg, "field 'tvSwitchBg'", TextView.class);
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money, "field 'tvWalletMoney'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    tvChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHaveInHando = Utils.findRequiredViewAsType(source, R.id.ll_have_in_hando, "field 'llHaveInHando'", LinearLayout.class);
    target.rlvWalletes = Utils.findRequiredViewAsType(source, R.id.rlv_walletes, "field 'rlvWalletes'", RecyclerView.class);
    // This ID has no field, only a click binding, so the message names just the method.
    view = Utils.findRequiredView(source, R.id.tv_bangding_zhanghu, "method 'onViewClicked'");
    tvBangdingZhanghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.iv_wallete_back = null;
    target.tvSwitchBg = null;
    target.tvWalletMoney = null;
    target.llytTop = null;
    target.tvChongzhi = null;
    target.tvTixian = null;
    target.llHaveInHando = null;
    target.rlvWalletes = null;

    // Removing the listeners and dropping the view references means the views no longer reach the
    // activity through the anonymous listeners.
    ivWalleteBackView.setOnClickListener(null);
    ivWalleteBackView = null;
    tvChongzhiView.setOnClickListener(null);
    tvChongzhiView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvBangdingZhanghuView.setOnClickListener(null);
    tvBangdingZhanghuView = null;
  }
}
