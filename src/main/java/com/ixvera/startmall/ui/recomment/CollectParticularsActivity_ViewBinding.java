/*
 * Each clickable view (follow, collect, like, share, more) is looked up as a plain View, cast to
 * its field type, and given a DebouncingOnClickListener that passes the tapped view to
 * target.onViewClicked. The other views are found and cast in one call. This class keeps its own
 * reference to each clickable view, because unbind nulls the activity's fields first and still
 * needs those views to detach their listeners.
 */
package com.ixvera.startmall.ui.recomment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.ixvera.startmall.widget.NineGridTestLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the collected post's detail views into CollectParticularsActivity's fields and routes the
 * taps on follow, collect, like, share and more to onViewClicked; unbind clears them once.
 */
public class CollectParticularsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  private CollectParticularsActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still reach this view to remove its
   * listener after the activity field is nulled; the other view fields below serve the same
   * purpose.
   */
  private View viewTvFollow;

  private View viewTvCollect;

  private View viewTvLike;

  private View viewTvShare;

  private View viewIvLookeMore;

  @UiThread
  public CollectParticularsActivity_ViewBinding(CollectParticularsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectParticularsActivity_ViewBinding(final CollectParticularsActivity target, View source) {
    this.target = target;

    // Holds each clickable view from its lookup through the cast to setting its listener.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvName'", TextView.class);
    // Found untyped first, so that the same object can be stored for unbind, cast for the field
    // and given a listener. The message names both the field and the method if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a fast double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the tapped view, so that method must tell
        // the buttons apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    viewTvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no tap handler are found and cast in a single call.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.centerTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTit'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'ivHead'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_looke_more, "field 'ivLookerMore' and method 'onViewClicked'");
    target.ivLookerMore = Utils.castView(view, R.id.iv_looke_more, "field 'ivLookerMore'", ImageView.class);
    viewIvLookeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", RoundedImageView.class);
    target.rcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcvComment'", RecyclerView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ninegridview = Utils.findRequiredViewAsType(source, R.id.ninegridview, "field 'ninegridview'", NineGridTestLayout.class);
    // Here the field names differ from the ids (smartRefreshLayout is bound from sml, and
    // ivLookerMore from iv_looke_more), so renaming an id in the layout means changing the id used
    // here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sml, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectParticularsActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the listeners are removed afterwards through this
    // class's own view references.
    target.tvName = null;
    target.tvFollow = null;
    target.tvCollect = null;
    target.tvLike = null;
    target.tvShare = null;
    target.tvCount = null;
    target.centerTit = null;
    target.ivHead = null;
    target.ivLookerMore = null;
    target.ivVideo = null;
    target.rcvComment = null;
    target.rlVideo = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ninegridview = null;
    target.smartRefreshLayout = null;
    target.rlBack = null;
    target.etInput = null;

    // Removing each listener drops the reference to the activity that it captured, and the view
    // field is then released.
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewIvLookeMore.setOnClickListener(null);
    viewIvLookeMore = null;
  }
}
