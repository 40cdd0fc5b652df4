/*
 * Butter Knife binding for LookLiveFragment, built from the fragment's inflated root view. Each
 * field is found by resource id with findRequiredView or findRequiredViewAsType, which throw when
 * the id is absent or the view has another type, so the layout must contain every id used here.
 * Thirteen views also get a DebouncingOnClickListener that forwards the tapped view to the
 * fragment's single onClick(View). Those views are kept in private fields so that unbind can
 * remove their listeners. unbind nulls the fragment's view fields first, then detaches the
 * listeners and drops the saved views, and it may run only once.
 */
package com.ixvera.startmall.ui.live;

import android.view.View;
import android.widget.EditText;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.limlee.hiframeanimationlib.FrameAnimationView;

public class LookLiveFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. The null check in unbind relies on this to
   * reject a second call.
   */
  private LookLiveFragment target;

  /**
   * These saved views exist only so that unbind can detach click listeners. rtlyLiveStoreView and
   * llytHeartView have no matching field in the fragment; they are bound for clicks alone.
   */
  private View civUserPhotoView;
  private View rlytGuanzhuView;
  private View rlytCloseView;
  private View ivDisconnectShowView;
  private View loveLytView;
  private View llytHelpView;
  private View rtlyLiveShopMoreView;
  private View ivLuckDrawLiveView;
  private View llytJinbiInfoView;
  private View ivShareView;
  private View rtlyLiveStoreView;
  private View llytHeartView;
  private View tvLiveCouponView;

  public LookLiveFragment_ViewBinding(LookLiveFragment target, View source) {
    this.target = target;

    // Plain lookup plus type check. Views without a click handler need no saved reference, because
    // unbind only has to null the fragment field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    // A scratch variable reused for every click-bound lookup. It is needed because the raw View is
    // used three times: for the cast, for the saved field and for the listener.
    View view;
    // Binding a field and a listener takes two steps: the view is found untyped first, then cast.
    // The description text names both the field and onClick, so a missing id reports both in its
    // exception message.
    view = Utils.findRequiredView(source, R.id.civ_user_photo, "field 'civUserPhoto' and method 'onClick'");
    target.civUserPhoto = Utils.castView(view, R.id.civ_user_photo, "field 'civUserPhoto'", CircleImageView.class);
    civUserPhotoView = view;
    // Butter Knife's debouncing listener ignores extra taps that arrive before the main thread
    // handles its next posted message, so a quick double tap reaches onClick once. The anonymous
    // class captures target, which keeps the fragment reachable from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    target.llytUserInfo = Utils.findRequiredViewAsType(source, R.id.llyt_user_info, "field 'llytUserInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlyt_guanzhu, "field 'rlytGuanzhu' and method 'onClick'");
    target.rlytGuanzhu = Utils.castView(view, R.id.rlyt_guanzhu, "field 'rlytGuanzhu'", RelativeLayout.class);
    rlytGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_close, "field 'rlytClose' and method 'onClick'");
    target.rlytClose = Utils.castView(view, R.id.rlyt_close, "field 'rlytClose'", RelativeLayout.class);
    rlytCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The chat list and input box are bound as plain fields with no click handling here. Any
    // behaviour attached to them belongs to the fragment.
    target.rlvChatInfo = Utils.findRequiredViewAsType(source, R.id.rlv_chat_info, "field 'rlvChatInfo'", RecyclerView.class);
    target.edtInputContent = Utils.findRequiredViewAsType(source, R.id.edt_input_content, "field 'edtInputContent'", EditText.class);
    target.ivGouwuche = Utils.findRequiredViewAsType(source, R.id.iv_gouwuche, "field 'ivGouwuche'", ImageView.class);
    target.llytOptions = Utils.findRequiredViewAsType(source, R.id.llyt_options, "field 'llytOptions'", LinearLayout.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    target.frameAnimation = Utils.findRequiredViewAsType(source, R.id.frame_animation, "field 'frameAnimation'", FrameAnimationView.class);
    view = Utils.findRequiredView(source, R.id.iv_disconnect_show, "field 'ivDisconnectShow' and method 'onClick'");
    target.ivDisconnectShow = Utils.castView(view, R.id.iv_disconnect_show, "field 'ivDisconnectShow'", ImageView.class);
    ivDisconnectShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rollAdsMsg = Utils.findRequiredViewAsType(source, R.id.roll_ads_msg, "field 'rollAdsMsg'", RollAdsLayout.class);
    // Unlike the other click-bound views, loveLyt is assigned without castView, so whatever view
    // type the layout declares at love_lyt is accepted.
    view = Utils.findRequiredView(source, R.id.love_lyt, "field 'loveLyt' and method 'onClick'");
    target.loveLyt = view;
    loveLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_help, "field 'llytHelp' and method 'onClick'");
    target.llytHelp = Utils.castView(view, R.id.llyt_help, "field 'llytHelp'", LinearLayout.class);
    llytHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Three fixed product slots, each with a picture and a container. Only slot 1 also gets the
    // live and qiang labels. The three price labels are bound further down, after ivShare.
    target.rivShop1Picture = Utils.findRequiredViewAsType(source, R.id.riv_shop1_picture, "field 'rivShop1Picture'", RoundedImageView.class);
    target.tvShop1Live = Utils.findRequiredViewAsType(source, R.id.tv_shop1_live, "field 'tvShop1Live'", TextView.class);
    target.tvLiveQiang = Utils.findRequiredViewAsType(source, R.id.tv_live_qiang, "field 'tvLiveQiang'", TextView.class);
    target.rtlyShop1 = Utils.findRequiredViewAsType(source, R.id.rtly_shop1, "field 'rtlyShop1'", RelativeLayout.class);
    target.rivShop2Picture = Utils.findRequiredViewAsType(source, R.id.riv_shop2_picture, "field 'rivShop2Picture'", RoundedImageView.class);
    target.rtlyShop2 = Utils.findRequiredViewAsType(source, R.id.rtly_shop2, "field 'rtlyShop2'", RelativeLayout.class);
    target.rivShop3Picture = Utils.findRequiredViewAsType(source, R.id.riv_shop3_picture, "field 'rivShop3Picture'", RoundedImageView.class);
    target.rtlyShop3 = Utils.findRequiredViewAsType(source, R.id.rtly_shop3, "field 'rtlyShop3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rtly_live_shop_more, "field 'rtlyLiveShopMore' and method 'onClick'");
    target.rtlyLiveShopMore = Utils.castView(view, R.id.rtly_live_shop_more, "field 'rtlyLiveShopMore'", RelativeLayout.class);
    rtlyLiveShopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llytShop = Utils.findRequiredViewAsType(source, R.id.llyt_shop, "field 'llytShop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_luck_draw_live, "field 'ivLuckDrawLive' and method 'onClick'");
    target.ivLuckDrawLive = Utils.castView(view, R.id.iv_luck_draw_live, "field 'ivLuckDrawLive'", ImageView.class);
    ivLuckDrawLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_jinbi_info, "field 'llytJinbiInfo' and method 'onClick'");
    target.llytJinbiInfo = Utils.castView(view, R.id.llyt_jinbi_info, "field 'llytJinbiInfo'", LinearLayout.class);
    llytJinbiInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShop1Money = Utils.findRequiredViewAsType(source, R.id.tv_shop1_money, "field 'tvShop1Money'", TextView.class);
    target.tvShop2Money = Utils.findRequiredViewAsType(source, R.id.tv_shop2_money, "field 'tvShop2Money'", TextView.class);
    target.tvShop3Money = Utils.findRequiredViewAsType(source, R.id.tv_shop3_money, "field 'tvShop3Money'", TextView.class);
    target.tvMoreCount = Utils.findRequiredViewAsType(source, R.id.tv_more_count, "field 'tvMoreCount'", TextView.class);
    target.tvLiveShopCount = Utils.findRequiredViewAsType(source, R.id.tv_live_shop_count, "field 'tvLiveShopCount'", TextView.class);
    // The coupon label is both a TextView field and a click target, so it goes through the
    // find-then-cast path like the layouts above.
    view = Utils.findRequiredView(source, R.id.tv_live_coupon, "field 'tvLiveCoupon' and method 'onClick'");
    target.tvLiveCoupon = Utils.castView(view, R.id.tv_live_coupon, "field 'tvLiveCoupon'", TextView.class);
    tvLiveCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLiveHeartCount = Utils.findRequiredViewAsType(source, R.id.tv_live_heart_count, "field 'tvLiveHeartCount'", TextView.class);
    target.tvShowRankCount = Utils.findRequiredViewAsType(source, R.id.tv_show_rank_count, "field 'tvShowRankCount'", TextView.class);
    target.liveView = Utils.findRequiredViewAsType(source, R.id.live_view, "field 'liveView'", KsgLikeView.class);
    // A method-only binding: nothing is written into the fragment, and the error text mentions
    // only onClick, so a missing id reports just the method.
    view = Utils.findRequiredView(source, R.id.rtly_live_store, "method 'onClick'");
    rtlyLiveStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same method-only pattern as rtly_live_store. Taps on this container reach onClick, but
    // the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.llyt_heart, "method 'onClick'");
    llytHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases in two passes. The fragment's fields are nulled first, then every saved view's
   * listener is removed. Fragment code that runs after unbind and touches these fields will see
   * null.
   */
  @Override
  public void unbind() {
    LookLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's references to views from a torn-down layout, so the old
    // hierarchy is not kept alive through the fragment.
    target.videoView = null;
    target.civUserPhoto = null;
    target.tvUserNickname = null;
    target.tvOtherInfo = null;
    target.llytUserInfo = null;
    target.rlytGuanzhu = null;
    target.rlytClose = null;
    target.rlvChatInfo = null;
    target.edtInputContent = null;
    target.ivGouwuche = null;
    target.llytOptions = null;
    target.tvGuanzhu = null;
    target.llytRoot = null;
    target.frameAnimation = null;
    target.ivDisconnectShow = null;
    target.rollAdsMsg = null;
    target.loveLyt = null;
    target.llytHelp = null;
    target.rivShop1Picture = null;
    target.tvShop1Live = null;
    target.tvLiveQiang = null;
    target.rtlyShop1 = null;
    target.rivShop2Picture = null;
    target.rtlyShop2 = null;
    target.rivShop3Picture = null;
    target.rtlyShop3 = null;
    target.rtlyLiveShopMore = null;
    target.llytShop = null;
    target.ivLuckDrawLive = null;
    target.llytJinbiInfo = null;
    target.ivShare = null;
    target.tvShop1Money = null;
    target.tvShop2Money = null;
    target.tvShop3Money = null;
    target.tvMoreCount = null;
    target.tvLiveShopCount = null;
    target.tvLiveCoupon = null;
    target.tvLiveHeartCount = null;
    target.tvShowRankCount = null;
    target.liveView = null;

    // Removing the listeners also drops each anonymous listener's captured target. Otherwise a
    // view that outlives the fragment would still reach it through its click handler. Each saved
    // view is then nulled so this binding releases it too.
    civUserPhotoView.setOnClickListener(null);
    civUserPhotoView = null;
    rlytGuanzhuView.setOnClickListener(null);
    rlytGuanzhuView = null;
    rlytCloseView.setOnClickListener(null);
    rlytCloseView = null;
    ivDisconnectShowView.setOnClickListener(null);
    ivDisconnectShowView = null;
    loveLytView.setOnClickListener(null);
    loveLytView = null;
    llytHelpView.setOnClickListener(null);
    llytHelpView = null;
    rtlyLiveShopMoreView.setOnClickListener(null);
    rtlyLiveShopMoreView = null;
    ivLuckDrawLiveView.setOnClickListener(null);
    ivLuckDrawLiveView = null;
    llytJinbiInfoView.setOnClickListener(null);
    llytJinbiInfoView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rtlyLiveStoreView.setOnClickListener(null);
    rtlyLiveStoreView = null;
    llytHeartView.setOnClickListener(null);
    llytHeartView = null;
    tvLiveCouponView.setOnClickListener(null);
    tvLiveCouponView = null;
  }
}
