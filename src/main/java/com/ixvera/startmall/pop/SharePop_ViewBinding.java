/*
 * ButterKnife view binding for SharePop: it looks up the four share and cancel views in the
 * inflated layout and forwards their clicks to SharePop.onViewClicked. The views are kept in
 * fields so unbind can detach the listeners and drop the references.
 */
package com.ixvera.startmall.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class SharePop_ViewBinding implements Unbinder {
  private SharePop target;

  private View shareWchatView;
  private View shareSpaceView;
  private View shareQqView;
  private View cancelView;

  /**
   * Each lookup throws if the id is missing from the layout, and the message names the
   * onViewClicked method that needed it.
   */
  public SharePop_ViewBinding(final SharePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_share_wchat, "method 'onViewClicked'");
    shareWchatView = view;
    // The debouncing listener suppresses a click arriving while another is still being handled, so
    // a quick double tap does not forward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_space, "method 'onViewClicked'");
    shareSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClicked'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice is rejected; target is cleared first, so a second call fails before touching
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shareWchatView.setOnClickListener(null);
    shareWchatView = null;
    shareSpaceView.setOnClickListener(null);
    shareSpaceView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
