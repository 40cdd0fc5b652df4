/*
 * Connects PersonDataActivity to its layout. The constructor fills every view field by id and
 * sends taps on six of the views to the activity's single onViewClicked, which must tell them
 * apart by the view it receives. Each clickable view is also kept here so unbind can remove its
 * listener after the activity's fields are nulled. unbind may run only once.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;

/**
 * Binds PersonDataActivity's view fields and its clicks (back, save, nickname, avatar, signature, homepage) from the layout, and clears them again on unbind.
 */
public class PersonDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null marks the bindings as cleared.
   */
  private PersonDataActivity target;

  /**
   * These six views are the clickable ones, held separately from the activity's fields for unbind
   * to detach. There are six of them, one more than the field list of clickable views would
   * suggest, because the header row is clickable too.
   */
  private View viewImgBack;
  private View viewRightTitle;
  private View viewLlMineNickname;
  private View viewLlNicknameHeader;
  private View viewLlMineMineSign;
  private View viewRlHeader;

  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target, so one lookup feeds the cast, the stored
    // view and the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Every listener forwards to the same onViewClicked, and the debouncing base class drops a tap
    // that comes before the main thread has run again after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // Tapping the right-hand title also goes to onViewClicked, so the activity tells it apart by
    // its view id.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTit' and method 'onViewClicked'");
    target.rightTit = Utils.castView(view, R.id.right_title, "field 'rightTit'", TextView.class);
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are looked up only as fields and get no listener from this class.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    // viewLine is stored as a plain View, since no narrower type is asked for.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The nickname row is clickable, unlike the sex row found just below it.
    view = Utils.findRequiredView(source, R.id.ll_mine_nickname, "field 'llMineNickname' and method 'onViewClicked'");
    target.llMineNickname = Utils.castView(view, R.id.ll_mine_nickname, "field 'llMineNickname'", LinearLayout.class);
    viewLlMineNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llMineSex is bound as a field only; a tap on it does not reach onViewClicked through this
    // class.
    target.llMineSex = Utils.findRequiredViewAsType(source, R.id.ll_mine_sex, "field 'llMineSex'", LinearLayout.class);
    // The signature row is clickable too.
    view = Utils.findRequiredView(source, R.id.ll_mine_mine_sign, "field 'llMineMineSign' and method 'onViewClicked'");
    target.llMineMineSign = Utils.castView(view, R.id.ll_mine_mine_sign, "field 'llMineMineSign'", LinearLayout.class);
    viewLlMineMineSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar and its label are bound as fields only; taps on the header reach the activity
    // through the rl_header and ll_nickname_header views.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvMineHeader = Utils.findRequiredViewAsType(source, R.id.tv_mine_header, "field 'tvMineHeader'", TextView.class);
    // ll_nickname_header and rl_header are both wired to onViewClicked, so the activity receives
    // both of these taps.
    view = Utils.findRequiredView(source, R.id.ll_nickname_header, "field 'llNicknameHeader' and method 'onViewClicked'");
    target.llNicknameHeader = Utils.castView(view, R.id.ll_nickname_header, "field 'llNicknameHeader'", LinearLayout.class);
    viewLlNicknameHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    viewRlHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonDataActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed; this order works because the stored
    // views below are separate references.
    target.imgBack = null;
    target.centerTitle = null;
    target.rightTit = null;
    target.rlBack = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvReceiverAddress = null;
    target.viewLine = null;
    target.llMineNickname = null;
    target.llMineSex = null;
    target.llMineMineSign = null;
    target.ivHeader = null;
    target.tvMineHeader = null;
    target.llNicknameHeader = null;
    target.rlHeader = null;

    // Removing each listener breaks the link from the view back to the activity through its
    // anonymous click handler.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewLlMineNickname.setOnClickListener(null);
    viewLlMineNickname = null;
    viewLlNicknameHeader.setOnClickListener(null);
    viewLlNicknameHeader = null;
    viewLlMineMineSign.setOnClickListener(null);
    viewLlMineMineSign = null;
    viewRlHeader.setOnClickListener(null);
    viewRlHeader = null;
  }
}
