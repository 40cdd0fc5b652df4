/*
 * Wires six views of an inflated layout into fields of a VideoRankActivity and later clears them.
 * Each lookup uses R.id values and throws at bind time if a view is missing or of the wrong type,
 * naming the field in the message.
 */
package com.ixvera.startmall.ui.event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoRankActivity_ViewBinding implements Unbinder {
  private VideoRankActivity target;

  public VideoRankActivity_ViewBinding(VideoRankActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoRankActivity_ViewBinding(VideoRankActivity target, View source) {
    this.target = target;

    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rcvEvent = Utils.findRequiredViewAsType(source, R.id.rcv_vr_rank, "field 'rcvEvent'", RecyclerView.class);
    target.centerTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTit'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rightTit = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTit'", TextView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.sml = null;
    target.rcvEvent = null;
    target.centerTit = null;
    target.rlBack = null;
    target.rightTit = null;
    target.llytNo = null;
  }
}
