/*
 * Connects LiveBroadcastFragment's bound view fields to views found in a source view, and routes
 * clicks on the switch icon to onViewClicked through ButterKnife's DebouncingOnClickListener. The
 * constructor does all lookups. unbind nulls each field and removes the click listener, and a
 * second unbind throws IllegalStateException.
 */
package com.ixvera.startmall.ui.broad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.google.android.material.tabs.TabLayout;

public class LiveBroadcastFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LiveBroadcastFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewSwitchButton;

  public LiveBroadcastFragment_ViewBinding(final LiveBroadcastFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing, and the description string names the field
    // involved.
    target.viewHeight = Utils.findRequiredView(source, R.id.view_height, "field 'viewHeight'");
    target.tvTabName = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tvTabName'", TextView.class);
    // A single lookup serves both the ivSwitchButton field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_switch_button, "field 'ivSwitchButton' and method 'onViewClicked'");
    target.ivSwitchButton = Utils.castView(view, R.id.iv_switch_button, "field 'ivSwitchButton'", ImageView.class);
    viewSwitchButton = view;
    // The debouncing listener passes the click to onViewClicked, which toggles the live type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLiveTitle = Utils.findRequiredViewAsType(source, R.id.rl_live_title, "field 'rlLiveTitle'", RelativeLayout.class);
    target.tbyLive = Utils.findRequiredViewAsType(source, R.id.tby_live, "field 'tbyLive'", TabLayout.class);
    target.vpLiceInfo = Utils.findRequiredViewAsType(source, R.id.vp_lice_info, "field 'vpLiceInfo'", ViewPager.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivTheme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'ivTheme'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveBroadcastFragment target = this.target;
    // Read before clearing, so a repeated unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeight = null;
    target.tvTabName = null;
    target.ivSwitchButton = null;
    target.rlLiveTitle = null;
    target.tbyLive = null;
    target.vpLiceInfo = null;
    target.llLayout = null;
    target.tvSearch = null;
    target.ivTheme = null;

    // Removing the listener leaves the view with no reference back to the fragment through the
    // click handler.
    viewSwitchButton.setOnClickListener(null);
    viewSwitchButton = null;
  }
}
