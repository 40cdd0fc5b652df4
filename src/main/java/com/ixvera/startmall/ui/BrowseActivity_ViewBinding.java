/*
 * Connects BrowseActivity to its layout. The constructor fills the activity's view fields and sets
 * a debouncing listener on three views. Each listener forwards to onViewClicked, which picks the
 * action by view id. The three clickable views are kept here so that unbind can detach their
 * listeners after clearing the fields.
 */
package com.ixvera.startmall.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

/**
 * Binds BrowseActivity's title bar, WebView and VR bar, and routes the clicks on back, comment and
 * contact to onViewClicked; unbind clears them once.
 */
public class BrowseActivity_ViewBinding implements Unbinder {
  private BrowseActivity target;

  private View rlBackView;

  private View tvCommentView;

  private View tvContactView;

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseActivity_ViewBinding(final BrowseActivity target, View source) {
    this.target = target;

    View view;
    // rl_back is both a bound field and a click target, so it is found once and then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener passes one click and drops further clicks until it has
    // re-enabled itself, so a double tap gives one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    // The comment and contact views are click targets only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind sees null and fails at the check above.
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.webView = null;
    target.llytBottom = null;

    // The listeners are removed so the detached views no longer call into the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
  }
}
