/*
 * Looks up the fragment's grid, refresh layout and no-data view in the inflated layout and assigns
 * them to its fields, failing if any of them is missing. unbind sets those fields back to null, so
 * the fragment holds no views afterwards.
 */
package com.ixvera.startmall.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    target.rlvVideoList = Utils.findRequiredViewAsType(source, R.id.rlv_video_list, "field 'rlvVideoList'", RecyclerView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvVideoList = null;
    target.sml = null;
    target.llytNo = null;
  }
}
