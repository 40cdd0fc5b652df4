/*
 * Connects IssueActivity's annotated fields to views in its layout, wires four of them to the
 * activity's onClick, and undoes all of it in unbind. The clickable views are also kept in fields
 * of their own. unbind nulls the activity's fields first and still needs those views to remove
 * their listeners. Each click passes through a DebouncingOnClickListener into target.onClick,
 * which then branches on the view id.
 */
package com.ixvera.startmall.ui.recomment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class IssueActivity_ViewBinding implements Unbinder {
  private IssueActivity target;

  /**
   * Held only so that unbind can detach the click listener; the same holds for the three fields
   * below.
   */
  private View rlBackView;

  private View ivAddPicView;

  private View ivDeleteLocationView;

  private View btnIssueView;

  @UiThread
  public IssueActivity_ViewBinding(IssueActivity target) {
    // Uses the window's decor view as the root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueActivity_ViewBinding(final IssueActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field and given a
    // listener.
    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Throws if rl_back is missing from the layout, with a message naming both the field and the
    // onClick method bound to it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores further clicks until its re-enable is posted back on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // viewLine is a plain View, so it is found without a type cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.etCotent = Utils.findRequiredViewAsType(source, R.id.et_cotent, "field 'etCotent'", EditText.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onClick'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llyt = Utils.findRequiredViewAsType(source, R.id.llyt, "field 'llyt'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_location, "field 'ivDeleteLocation' and method 'onClick'");
    target.ivDeleteLocation = Utils.castView(view, R.id.iv_delete_location, "field 'ivDeleteLocation'", ImageView.class);
    ivDeleteLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_issue, "field 'btnIssue' and method 'onClick'");
    target.btnIssue = Utils.castView(view, R.id.btn_issue, "field 'btnIssue'", Button.class);
    btnIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.etCotent = null;
    target.rlPrice = null;
    target.ivAddPic = null;
    target.llyt = null;
    target.tvLocation = null;
    target.ivDeleteLocation = null;
    target.btnIssue = null;
    target.tvNum = null;

    // Listeners are removed through the saved view references, because the matching activity
    // fields were set to null just above.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    ivDeleteLocationView.setOnClickListener(null);
    ivDeleteLocationView = null;
    btnIssueView.setOnClickListener(null);
    btnIssueView = null;
  }
}
