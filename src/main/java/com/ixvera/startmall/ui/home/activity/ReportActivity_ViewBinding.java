/*
 * Binds each ReportActivity field by id. If a view is missing or has the wrong type, binding fails
 * with a message that names the field. For the three clickable views it also keeps the view, so
 * unbind can remove the listener. The stored target shows whether the binding is still live.
 */
package com.ixvera.startmall.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

/**
 * Binds the report screen's views by id and sends the back, add-picture and submit taps to
 * onClick through debounced listeners.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View backView;
  private View addPicView;
  private View reportView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // The ids are looked up in the activity's decor view, so this can only run once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the same view can both be kept for unbinding and be
    // assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap on
    // submit does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rgReport = Utils.findRequiredViewAsType(source, R.id.rg_report, "field 'rgReport'", RadioGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'etContent'", EditText.class);
    target.llPics = Utils.findRequiredViewAsType(source, R.id.ll_report_pics, "field 'llPics'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onClick'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onClick'");
    target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", Button.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.rgReport = null;
    target.etContent = null;
    target.llPics = null;
    target.ivAddPic = null;
    target.btnReport = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
