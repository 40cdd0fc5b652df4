/*
 * Assigns the six views that VrRankingActivity marks with @BindView, each found by its id under a
 * root view and cast to the field's type; a missing or mistyped view fails at bind time. unbind
 * releases them and can run once per instance.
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

public class VrRankingActivity_ViewBinding implements Unbinder {
  private VrRankingActivity target;

  public VrRankingActivity_ViewBinding(VrRankingActivity target) {
    // Searching from the decor view needs the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public VrRankingActivity_ViewBinding(VrRankingActivity target, View source) {
    this.target = target;

    // sml is the view that receives the refresh and load-more listeners the activity installs in
    // init.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rcvEvent = Utils.findRequiredViewAsType(source, R.id.rcv_vr_rank, "field 'rcvEvent'", RecyclerView.class);
    target.centerTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTit'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rightTit = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTit'", TextView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VrRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is dropped, a repeat unbind hits the IllegalStateException above.
    this.target = null;

    target.sml = null;
    target.rcvEvent = null;
    target.centerTit = null;
    target.rlBack = null;
    target.rightTit = null;
    target.llytNo = null;
  }
}
