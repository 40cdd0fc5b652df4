/*
 * Binds the three views that LikeVideoListFragment marks with @BindView from the inflated layout,
 * and clears them again on unbind.
 */
package com.ixvera.startmall.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LikeVideoListFragment_ViewBinding implements Unbinder {
  private LikeVideoListFragment target;

  @UiThread
  public LikeVideoListFragment_ViewBinding(LikeVideoListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.rlvVideoList = Utils.findRequiredViewAsType(source, R.id.rlv_video_list, "field 'rlvVideoList'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeVideoListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvVideoList = null;
    target.sml = null;
    target.llytNo = null;
  }
}
