/*
 * Wires HomeFragment's RecyclerView and SmartRefreshLayout fields to views found in the given root
 * view, and unbind() clears those fields again so the fragment stops holding the views.
 */
package com.ixvera.startmall.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // If the id is missing or the view has the wrong type, this throws instead of leaving the
        // field null.
        target.rlvLayout = Utils.findRequiredViewAsType(source, R.id.rlv_layout, "field 'rlvLayout'", RecyclerView.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call to unbind() fails the check
        // above.
        this.target = null;

        target.rlvLayout = null;
        target.srfLayout = null;
    }
}
