/*
 * Connects the fragment's three bound fields to the views with matching ids in the given root
 * view, failing if any is missing or of the wrong type. unbind clears them again.
 */
package com.ixvera.startmall.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SeekVideoListFragment_ViewBinding implements Unbinder {
  private SeekVideoListFragment target;

  public SeekVideoListFragment_ViewBinding(SeekVideoListFragment target, View source) {
    this.target = target;

    target.rlvVideoList = Utils.findRequiredViewAsType(source, R.id.rlv_video_list, "field 'rlvVideoList'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeekVideoListFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvVideoList = null;
    target.sml = null;
    target.llytNo = null;
  }
}
