/*
 * Wires a VideoFragment to its inflated layout. The constructor looks up each view by id, casts it
 * to the field's declared type and stores it in the fragment. Ten of those views also get a click
 * listener that forwards to the fragment's single onViewClicked handler, and each is kept in a
 * field here so unbind can detach its listener. unbind may run at most once; afterwards the
 * fragment's view fields are null and no view calls back into it.
 */
package com.ixvera.startmall.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.ixvera.startmall.widget.LazyViewPager;
import com.google.android.material.tabs.TabLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private VideoFragment target;

  /**
   * These ten references exist so unbind can remove each click listener; ivScanClickView is the
   * only reference to the scan view, since the fragment has no field for it.
   */
  private View llVideoFollowClickView;

  private View llVideoRecommentClickView;

  private View rlNewsClickView;

  private View ivSearchClickView;

  private View tvVideoShotClickView;

  private View shopClickView;

  private View issueClickView;

  private View eventClickView;

  private View liveClickView;

  private View ivScanClickView;

  /**
   * source is the root of the fragment's layout. Every lookup is required: findRequiredView fails
   * with the quoted description when an id is absent, and castView fails when the view is not the
   * expected class, so a bad layout fails here instead of leaving a null field.
   */
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, unlike the typed lookups that follow.
    target.viewHeight = Utils.findRequiredView(source, R.id.view_height, "field 'viewHeight'");
    target.ivVideoNews = Utils.findRequiredViewAsType(source, R.id.iv_video_news, "field 'ivVideoNews'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tbyHome = Utils.findRequiredViewAsType(source, R.id.tby_home, "field 'tbyHome'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", LazyViewPager.class);
    target.tvVideoFollow = Utils.findRequiredViewAsType(source, R.id.tv_video_follow, "field 'tvVideoFollow'", TextView.class);
    target.ivVideoFollow = Utils.findRequiredViewAsType(source, R.id.iv_video_follow, "field 'ivVideoFollow'", ImageView.class);
    // A view that needs both a field and a listener is found once as a plain View, then cast. The
    // description names both uses so that a missing id reports both.
    view = Utils.findRequiredView(source, R.id.ll_video_follow, "field 'llVideoFollow' and method 'onViewClicked'");
    target.llVideoFollow = Utils.castView(view, R.id.ll_video_follow, "field 'llVideoFollow'", LinearLayout.class);
    llVideoFollowClickView = view;
    // Every listener below calls the same onViewClicked, so the fragment must branch on p0's id.
    // The debouncing base class drops any tap that arrives before the main thread has run the
    // re-enable step queued by the previous tap, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoRecomment = Utils.findRequiredViewAsType(source, R.id.tv_video_recomment, "field 'tvVideoRecomment'", TextView.class);
    target.ivVideoRecomment = Utils.findRequiredViewAsType(source, R.id.iv_video_recomment, "field 'ivVideoRecomment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_recomment, "field 'llVideoRecomment' and method 'onViewClicked'");
    target.llVideoRecomment = Utils.castView(view, R.id.ll_video_recomment, "field 'llVideoRecomment'", LinearLayout.class);
    llVideoRecommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "field 'rlNews' and method 'onViewClicked'");
    target.rlNews = Utils.castView(view, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
    rlNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_shot, "field 'tvVideoShot' and method 'onViewClicked'");
    target.tvVideoShot = Utils.castView(view, R.id.tv_video_shot, "field 'tvVideoShot'", TextView.class);
    tvVideoShotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names and ids differ here: frameLayout comes from id fl, and tvMessageNum from id
    // tv_count.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'frameLayout'", FrameLayout.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvMessageNum'", TextView.class);
    target.ivTheme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'ivTheme'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop, "field 'shop' and method 'onViewClicked'");
    target.shop = Utils.castView(view, R.id.shop, "field 'shop'", ImageView.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issue, "field 'issue' and method 'onViewClicked'");
    target.issue = Utils.castView(view, R.id.issue, "field 'issue'", ImageView.class);
    issueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event, "field 'event' and method 'onViewClicked'");
    target.event = Utils.castView(view, R.id.event, "field 'event'", ImageView.class);
    eventClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live, "field 'live' and method 'onViewClicked'");
    target.live = Utils.castView(view, R.id.live, "field 'live'", ImageView.class);
    liveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_scan gets a listener but no fragment field, so its description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is copied to a local and the field is nulled first, so a second call finds null and
   * throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeight = null;
    target.ivVideoNews = null;
    target.rlTitle = null;
    target.tbyHome = null;
    target.vpPager = null;
    target.tvVideoFollow = null;
    target.ivVideoFollow = null;
    target.llVideoFollow = null;
    target.tvVideoRecomment = null;
    target.ivVideoRecomment = null;
    target.llVideoRecomment = null;
    target.rlNews = null;
    target.ivSearch = null;
    target.tvVideoShot = null;
    target.frameLayout = null;
    target.tvMessageNum = null;
    target.ivTheme = null;
    target.shop = null;
    target.issue = null;
    target.event = null;
    target.live = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks that capture the fragment. All ten are non-null here because the constructor
    // assigns every one or throws.
    llVideoFollowClickView.setOnClickListener(null);
    llVideoFollowClickView = null;
    llVideoRecommentClickView.setOnClickListener(null);
    llVideoRecommentClickView = null;
    rlNewsClickView.setOnClickListener(null);
    rlNewsClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    tvVideoShotClickView.setOnClickListener(null);
    tvVideoShotClickView = null;
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    issueClickView.setOnClickListener(null);
    issueClickView = null;
    eventClickView.setOnClickListener(null);
    eventClickView = null;
    liveClickView.setOnClickListener(null);
    liveClickView = null;
    ivScanClickView.setOnClickListener(null);
    ivScanClickView = null;
  }
}
