/*
 * Binds the fragment's views: the constructor looks up each view by id under the given root and
 * writes it into the matching field, and unbind later clears those fields. Because unbind sets
 * banner and smvView to null, the fragment's network callbacks check those fields before touching
 * views.
 */
package com.ixvera.startmall.ui.broad.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * ClassificationLiveFragment 的视图绑定
 */
public class ClassificationLiveFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ClassificationLiveFragment target;

  public ClassificationLiveFragment_ViewBinding(ClassificationLiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so the layout must hold all six views.
    target.banner = Utils.findRequiredViewAsType(source, R.id.live_banner, "field 'banner'", Banner.class);
    target.cvLive = Utils.findRequiredViewAsType(source, R.id.cv_live, "field 'cvLive'", CardView.class);
    target.rlvLive = Utils.findRequiredViewAsType(source, R.id.rlv_live, "field 'rlvLive'", RecyclerView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.smvView = Utils.findRequiredViewAsType(source, R.id.srlt_view, "field 'smvView'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassificationLiveFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.cvLive = null;
    target.rlvLive = null;
    target.llLayout = null;
    target.smvView = null;
    target.llytNoData = null;
  }
}
