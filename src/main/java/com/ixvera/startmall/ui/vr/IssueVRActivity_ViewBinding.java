/*
 * ButterKnife binding for IssueVRActivity. It finds the activity's views in a source view and
 * assigns them to its fields. It also routes clicks on the back, event, add-picture and publish
 * views to the activity's single onClick, which switches on the view id. unbind reverses both
 * steps and can run only once.
 */
package com.ixvera.startmall.ui.vr;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class IssueVRActivity_ViewBinding implements Unbinder {
  private IssueVRActivity target;

  /**
   * The four clickable views are kept here as well as in the activity fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View rlBackView;

  private View llytEventView;

  private View ivAddPicView;

  private View btnIssueView;

  @UiThread
  public IssueVRActivity_ViewBinding(IssueVRActivity target) {
    // Searches the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueVRActivity_ViewBinding(final IssueVRActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // and castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable it
    // posts, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are found and cast in one step.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_event, "field 'llytEvent' and method 'onClick'");
    target.llytEvent = Utils.castView(view, R.id.llyt_event, "field 'llytEvent'", LinearLayout.class);
    llytEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onClick'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_issue, "field 'btnIssue' and method 'onClick'");
    target.btnIssue = Utils.castView(view, R.id.btn_issue, "field 'btnIssue'", Button.class);
    btnIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etTit = Utils.findRequiredViewAsType(source, R.id.et_tit, "field 'etTit'", EditText.class);
    target.etVr = Utils.findRequiredViewAsType(source, R.id.et_vr, "field 'etVr'", EditText.class);
  }

  @Override
  public void unbind() {
    IssueVRActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.tvEvent = null;
    target.llytEvent = null;
    target.ivAddPic = null;
    target.btnIssue = null;
    target.etTit = null;
    target.etVr = null;

    // The listeners are removed so these views no longer reach the activity through their click
    // handlers.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llytEventView.setOnClickListener(null);
    llytEventView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    btnIssueView.setOnClickListener(null);
    btnIssueView = null;
  }
}
