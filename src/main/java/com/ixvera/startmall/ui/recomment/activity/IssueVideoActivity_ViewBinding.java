/*
 * Binds IssueVideoActivity's views by id to its fields and sends clicks on the back image, the
 * issue button and the add-picture image to the activity's onViewClicked. The constructor looks up
 * each view under a root view and fails if a required one is missing. It keeps the three clickable
 * views so that unbind can detach their listeners; unbind then nulls the fields and may run only
 * once.
 */
package com.ixvera.startmall.ui.recomment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class IssueVideoActivity_ViewBinding implements Unbinder {
  private IssueVideoActivity target;

  private View imgBackView;

  private View btnIssueView;

  private View ivAddPicView;

  public IssueVideoActivity_ViewBinding(IssueVideoActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IssueVideoActivity_ViewBinding(final IssueVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.img_back, "field 'ivBack'", ImageView.class);
    imgBackView = view;
    // All three clickable views share onViewClicked, which must tell them apart by the view it is
    // passed; the debouncing listener drops a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_issue, "field 'btnIssue' and method 'onViewClicked'");
    target.btnIssue = Utils.castView(view, R.id.btn_issue, "field 'btnIssue'", Button.class);
    btnIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCotent = Utils.findRequiredViewAsType(source, R.id.et_cotent, "field 'etCotent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    IssueVideoActivity target = this.target;
    // A second unbind fails here, after the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnIssue = null;
    target.etCotent = null;
    target.ivAddPic = null;
    target.centerTitle = null;
    target.tvNum = null;

    // Clearing the listeners drops the anonymous listeners, which keep a reference to the activity
    // through target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnIssueView.setOnClickListener(null);
    btnIssueView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
  }
}
