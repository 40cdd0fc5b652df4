/*
 * Binds the view fields and click handlers of OpenLiveActivity to views found under a root view,
 * and undoes that binding on unbind. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it to the activity. Five views get debounced click listeners
 * that all forward to the same target.onClick, so the activity must tell them apart by view id.
 * Those five views are also kept in this object's fields so unbind can detach their listeners.
 * unbind may run only once per binding, since a second call throws IllegalStateException.
 */
package com.ixvera.startmall.ui.live;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;
import com.ixvera.startmall.widget.RollAdsLayout;
import com.kaisengao.likeview.like.KsgLikeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.limlee.hiframeanimationlib.FrameAnimationView;

public class OpenLiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and a null value marks the bindings
   * as already released.
   */
  private OpenLiveActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove the listeners. rlyt_close and
   * llyt_root are also activity fields, while the camera, yinliang and beautiful views are bound
   * only for clicks.
   */
  private View rlytCloseClick;
  private View llytRootClick;
  private View rlytCameraClick;
  private View rlytYinliangClick;
  private View rlytLiveBeautifulClick;

  public OpenLiveActivity_ViewBinding(OpenLiveActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public OpenLiveActivity_ViewBinding(final OpenLiveActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an error whose text names the field,
    // so any layout change that drops one of these ids breaks construction.
    target.mCaptureView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mCaptureView'", TXCloudVideoView.class);
    target.civUserPhoto = Utils.findRequiredViewAsType(source, R.id.civ_user_photo, "field 'civUserPhoto'", CircleImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    target.llytUserInfo = Utils.findRequiredViewAsType(source, R.id.llyt_user_info, "field 'llytUserInfo'", LinearLayout.class);

    // The view is found once and then cast, so the same object backs both the activity field and
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.rlyt_close, "field 'rlytClose' and method 'onClick'");
    target.rlytClose = Utils.castView(view, R.id.rlyt_close, "field 'rlytClose'", RelativeLayout.class);
    rlytCloseClick = view;
    // DebouncingOnClickListener ignores clicks that arrive just after an accepted one, so doClick
    // runs only for accepted clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlvChatInfo = Utils.findRequiredViewAsType(source, R.id.rlv_chat_info, "field 'rlvChatInfo'", RecyclerView.class);

    target.ivYinliang = Utils.findRequiredViewAsType(source, R.id.iv_yinliang, "field 'ivYinliang'", ImageView.class);
    target.llytOptions = Utils.findRequiredViewAsType(source, R.id.llyt_options, "field 'llytOptions'", LinearLayout.class);
    View view1 = Utils.findRequiredView(source, R.id.llyt_root, "field 'llytRoot' and method 'onClick'");
    target.llytRoot = Utils.castView(view1, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    llytRootClick = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.frameAnimation = Utils.findRequiredViewAsType(source, R.id.frame_animation, "field 'frameAnimation'", FrameAnimationView.class);
    target.flytLive = Utils.findRequiredViewAsType(source, R.id.flyt_live, "field 'flytLive'", FrameLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.rlyt_live_share, "field 'layout'", RelativeLayout.class);
    target.rollAdsMsg = Utils.findRequiredViewAsType(source, R.id.roll_ads_msg, "field 'rollAdsMsg'", RollAdsLayout.class);
    target.rlvUserPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_user_photo, "field 'rlvUserPhoto'", RecyclerView.class);
    target.tvHeartCount = Utils.findRequiredViewAsType(source, R.id.tv_heart_count, "field 'tvHeartCount'", TextView.class);
    target.chronometerTimer = Utils.findRequiredViewAsType(source, R.id.chronometer_timer, "field 'chronometerTimer'", Chronometer.class);
    target.liveView = Utils.findRequiredViewAsType(source, R.id.live_view, "field 'liveView'", KsgLikeView.class);

    // Only the click handler is bound here; the activity has no field for this view.
    View view2 = Utils.findRequiredView(source, R.id.rlyt_camera, "method 'onClick'");
    rlytCameraClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    View view3 = Utils.findRequiredView(source, R.id.rlyt_yinliang, "method 'onClick'");
    rlytYinliangClick = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    View view4 = Utils.findRequiredView(source, R.id.rlyt_live_beautiful, "method 'onClick'");
    rlytLiveBeautifulClick = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenLiveActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.mCaptureView = null;
    target.civUserPhoto = null;
    target.tvUserNickname = null;
    target.tvOtherInfo = null;
    target.llytUserInfo = null;
    target.rlytClose = null;
    target.rlvChatInfo = null;
    target.ivYinliang = null;
    target.llytOptions = null;
    target.llytRoot = null;

    target.frameAnimation = null;
    target.flytLive = null;
    target.layout = null;
    target.rollAdsMsg = null;
    target.rlvUserPhoto = null;
    target.tvHeartCount = null;
    target.chronometerTimer = null;
    target.liveView = null;

    // Removing the listeners drops the anonymous classes that capture target, so views that
    // outlive the activity no longer reference it.
    rlytCloseClick.setOnClickListener(null);
    rlytCloseClick = null;
    llytRootClick.setOnClickListener(null);
    llytRootClick = null;
    rlytCameraClick.setOnClickListener(null);
    rlytCameraClick = null;
    rlytYinliangClick.setOnClickListener(null);
    rlytYinliangClick = null;
    rlytLiveBeautifulClick.setOnClickListener(null);
    rlytLiveBeautifulClick = null;
  }
}
