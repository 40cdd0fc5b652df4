/*
 * Connects PersonalHomepageActivity to its layout. The constructor looks up each required view by
 * id, stores the typed views in the activity's fields and attaches a debounced click handler to
 * seven of them. All seven handlers forward to the same onViewClicked, so the activity must tell
 * them apart by the view it is given. Each clickable view is also kept in a field here, because
 * unbind nulls the activity's fields first and still has to remove those listeners. unbind may run
 * only once; a second call throws.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the profile screen's views by id and sends taps on back, message, follow, the two tabs,
 * the background switch and the "more" view (fixed id 2131297147) to onViewClicked through
 * debounced listeners.
 */
public class PersonalHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind reads it to detect a repeated call.
   */
  private PersonalHomepageActivity target;

  /**
   * The seven views that have click handlers, held so unbind can detach them. moreView has no
   * matching field in the activity.
   */
  private View backView;
  private View sendMessageView;
  private View followView;
  private View videoTabView;
  private View dongtaiTabView;
  private View switchBgView;
  private View moreView;

  public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target) {
    // The one-argument form searches the window's decor view, so it needs the activity's content
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalHomepageActivity_ViewBinding(final PersonalHomepageActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup provides the field, the stored view and the listener, so all three refer to
    // the same back image.
    view = Utils.findRequiredView(source, R.id.iv_homepage_back, "field 'ivHomepageBack' and method 'onViewClicked'");
    target.ivHomepageBack = Utils.castView(view, R.id.iv_homepage_back, "field 'ivHomepageBack'", ImageView.class);
    backView = view;
    // The debouncing base class ignores a tap that comes before the main thread has run again
    // after an accepted one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tab has a text label and a separate indicator view, both stored as fields; the tap is
    // taken on the enclosing layout that follows.
    target.tvHomepageDongtai = Utils.findRequiredViewAsType(source, R.id.tv_homepage_dongtai, "field 'tvHomepageDongtai'", TextView.class);
    target.viewHomepageDongtai = Utils.findRequiredView(source, R.id.view_homepage_dongtai, "field 'viewHomepageDongtai'");
    // The dongtai tab layout is clickable and is stored as dongtaiTabView.
    view = Utils.findRequiredView(source, R.id.ll_homepage_dongtai, "field 'llHomepageDongtai' and method 'onViewClicked'");
    target.llHomepageDongtai = Utils.castView(view, R.id.ll_homepage_dongtai, "field 'llHomepageDongtai'", LinearLayout.class);
    dongtaiTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video tab follows the same pattern: a label, an indicator and a clickable layout stored
    // as videoTabView.
    target.tvHomepageVideo = Utils.findRequiredViewAsType(source, R.id.tv_homepage_video, "field 'tvHomepageVideo'", TextView.class);
    target.viewHomepageVideo = Utils.findRequiredView(source, R.id.view_homepage_video, "field 'viewHomepageVideo'");
    view = Utils.findRequiredView(source, R.id.ll_homepage_video, "field 'llHomepageVideo' and method 'onViewClicked'");
    target.llHomepageVideo = Utils.castView(view, R.id.ll_homepage_video, "field 'llHomepageVideo'", LinearLayout.class);
    videoTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists, the no-data layout and, further down, the refresh layout are bound as fields
    // only, with no click handler here.
    target.rlvPersonHomepage = Utils.findRequiredViewAsType(source, R.id.rlv_person_homepage, "field 'rlvPersonHomepage'", RecyclerView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
    target.rlvSort = Utils.findRequiredViewAsType(source, R.id.rlv_sort, "field 'rlvSort'", RecyclerView.class);
    // Follow and send-message are both text views that are also click targets, stored as
    // followView and sendMessageView.
    view = Utils.findRequiredView(source, R.id.tv_mine_follow, "field 'tvMineFollow' and method 'onViewClicked'");
    target.tvMineFollow = Utils.castView(view, R.id.tv_mine_follow, "field 'tvMineFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_sendMessage, "field 'tvMineSendMessage' and method 'onViewClicked'");
    target.tvMineSendMessage = Utils.castView(view, R.id.tv_mine_sendMessage, "field 'tvMineSendMessage'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The background, avatar and profile texts from here down are bound as fields only.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", RelativeLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.membershipLevel = Utils.findRequiredViewAsType(source, R.id.membership_level, "field 'membershipLevel'", TextView.class);
    target.tvMineNickname = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'tvMineNickname'", TextView.class);
    // The field tvSign is filled from the id tv_signature; the field name and the id differ.
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSign'", TextView.class);
    target.tvMineGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_mine_growth_value, "field 'tvMineGrowthValue'", TextView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    // The switch-background text is the last view that has both a field and a click handler.
    view = Utils.findRequiredView(source, R.id.tv_switch_bg, "field 'tvSwitchBg' and method 'onViewClicked'");
    target.tvSwitchBg = Utils.castView(view, R.id.tv_switch_bg, "field 'tvSwitchBg'", TextView.class);
    switchBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is found by a numeric id instead of an R.id name and has no field in the activity;
    // it only receives a click handler. The layout must contain it, or the required lookup throws.
    view = Utils.findRequiredView(source, 2131297147, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalHomepageActivity target = this.target;
    // A repeated unbind throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The typed fields are nulled first; the listeners are removed afterwards through the views
    // stored in this class.
    target.ivHomepageBack = null;
    target.tvHomepageDongtai = null;
    target.viewHomepageDongtai = null;
    target.llHomepageDongtai = null;
    target.tvHomepageVideo = null;
    target.viewHomepageVideo = null;
    target.llHomepageVideo = null;
    target.rlvPersonHomepage = null;
    target.llytNo = null;
    target.rlvSort = null;
    target.tvMineFollow = null;
    target.tvMineSendMessage = null;
    target.ivBg = null;
    target.ivHeader = null;
    target.sml = null;
    target.llytTop = null;
    target.viewTop = null;
    target.membershipLevel = null;
    target.tvMineNickname = null;
    target.tvSign = null;
    target.tvMineGrowthValue = null;
    target.tvAttentionCount = null;
    target.tvFansCount = null;
    target.tvPraiseCount = null;
    target.tvSwitchBg = null;

    // The listeners are removed in the same order the views are declared, ending with the view
    // found by the numeric id.
    backView.setOnClickListener(null);
    backView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    followView.setOnClickListener(null);
    followView = null;
    videoTabView.setOnClickListener(null);
    videoTabView = null;
    dongtaiTabView.setOnClickListener(null);
    dongtaiTabView = null;
    switchBgView.setOnClickListener(null);
    switchBgView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
