/*
 * Butter Knife binding for LookLiveActivity. It looks up the pager and the refresh layout by id
 * under a root view and writes them into the activity's fields; a missing id or a wrong view type
 * throws. unbind later clears both fields.
 */
package com.ixvera.startmall.ui.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.ixvera.startmall.widget.VerticalViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LookLiveActivity_ViewBinding implements Unbinder {
  private LookLiveActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public LookLiveActivity_ViewBinding(LookLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookLiveActivity_ViewBinding(LookLiveActivity target, View source) {
    this.target = target;

    target.vvpContent = Utils.findRequiredViewAsType(source, R.id.vvp_content, "field 'vvpContent'", VerticalViewPager.class);
    target.stlLayout = Utils.findRequiredViewAsType(source, R.id.stl_layout, "field 'stlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LookLiveActivity target = this.target;
    // unbind can run only once, because target is cleared on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvpContent = null;
    target.stlLayout = null;
  }
}
