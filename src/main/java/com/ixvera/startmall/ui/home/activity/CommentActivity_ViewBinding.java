/*
 * Binds CommentActivity's eight view fields to views in its layout by id and clears them again on
 * unbind. It attaches no listeners.
 */
package com.ixvera.startmall.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // For an activity, the window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout missing any of these ids, or holding the wrong view
   * class, fails at bind time with the quoted field name.
   */
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment_list, "field 'rlvComment'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // repeating the work.
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.rlvComment = null;
    target.sml = null;
    target.llytNo = null;
  }
}
