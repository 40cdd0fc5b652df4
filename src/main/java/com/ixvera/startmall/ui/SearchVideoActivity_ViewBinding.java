/*
 * Connects SearchVideoActivity to its layout. The constructor fills the activity's view fields and
 * sets a debouncing listener on each of seven click targets. Every listener forwards the clicked
 * view to onViewClicked, which decides by id. The click targets are kept in their own fields so
 * unbind can detach them after clearing the activity's fields. Construction has to happen after
 * the activity's content view is set, because every view is required.
 */
package com.ixvera.startmall.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

/**
 * Binds SearchVideoActivity's search field, history, hot words and result tabs, and routes the back, search,
 * clear-history and tab clicks to onViewClicked.
 */
public class SearchVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that are already cleared.
   */
  private SearchVideoActivity target;
  /**
   * The seven click targets are kept only so unbind can remove their listeners.
   */
  private View viewRlBack;
  private View viewTvSearch;
  private View viewIvClearHistory;
  private View viewTvTabVideo;
  private View viewTvTabDynamic;
  private View viewTvTabLive;
  private View viewTvTabGoods;

  @UiThread
  public SearchVideoActivity_ViewBinding(SearchVideoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchVideoActivity_ViewBinding(final SearchVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if an id is missing or has another type, so a layout
    // change shows up here and not later as a null field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llytSearchStart = Utils.findRequiredViewAsType(source, R.id.llyt_search_start, "field 'llytSearchStart'", LinearLayout.class);
    target.llytHistory = Utils.findRequiredViewAsType(source, R.id.llyt_history, "field 'llytHistory'", LinearLayout.class);
    target.rlvHistory = Utils.findRequiredViewAsType(source, R.id.rlv_history, "field 'rlvHistory'", RecyclerView.class);
    target.rlvHot = Utils.findRequiredViewAsType(source, R.id.rlv_hot, "field 'rlvHot'", RecyclerView.class);
    target.llytSearchResult = Utils.findRequiredViewAsType(source, R.id.llyt_search_result, "field 'llytSearchResult'", LinearLayout.class);
    target.flSearchResult = Utils.findRequiredViewAsType(source, R.id.fl_search_result, "field 'flSearchResult'", FrameLayout.class);
    // Back, search and clear-history are click targets only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    // Each debouncing listener passes one click and drops repeats until it re-enables, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "method 'onViewClicked'");
    viewIvClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tab view is both a field and a click target; the activity later gathers these four
    // fields into its tabs array in this order.
    view = Utils.findRequiredView(source, R.id.tv_tab_video, "field 'tvTabVideo' and method 'onViewClicked'");
    target.tvTabVideo = Utils.castView(view, R.id.tv_tab_video, "field 'tvTabVideo'", TextView.class);
    viewTvTabVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_dynamic, "field 'tvTabDynamic' and method 'onViewClicked'");
    target.tvTabDynamic = Utils.castView(view, R.id.tv_tab_dynamic, "field 'tvTabDynamic'", TextView.class);
    viewTvTabDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_live, "field 'tvTabLive' and method 'onViewClicked'");
    target.tvTabLive = Utils.castView(view, R.id.tv_tab_live, "field 'tvTabLive'", TextView.class);
    viewTvTabLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_goods, "field 'tvTabGoods' and method 'onViewClicked'");
    target.tvTabGoods = Utils.castView(view, R.id.tv_tab_goods, "field 'tvTabGoods'", TextView.class);
    viewTvTabGoods = view;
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
    SearchVideoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind sees null and stops at the check above.
    this.target = null;

    // The fields are nulled; the activity's methods that touch views must not run after this.
    target.etSearch = null;
    target.llytSearchStart = null;
    target.llytHistory = null;
    target.rlvHistory = null;
    target.rlvHot = null;
    target.llytSearchResult = null;
    target.tvTabVideo = null;
    target.tvTabDynamic = null;
    target.tvTabLive = null;
    target.tvTabGoods = null;
    target.flSearchResult = null;

    // Listeners are removed so the views no longer hold a path back to the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvClearHistory.setOnClickListener(null);
    viewIvClearHistory = null;
    viewTvTabVideo.setOnClickListener(null);
    viewTvTabVideo = null;
    viewTvTabDynamic.setOnClickListener(null);
    viewTvTabDynamic = null;
    viewTvTabLive.setOnClickListener(null);
    viewTvTabLive = null;
    viewTvTabGoods.setOnClickListener(null);
    viewTvTabGoods = null;
  }
}
