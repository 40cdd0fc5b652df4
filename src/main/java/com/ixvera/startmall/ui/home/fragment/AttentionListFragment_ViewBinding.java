/*
 * Fills the fragment's three annotated view fields with views found by id in source, and sets them
 * back to null on unbind.
 */
package com.ixvera.startmall.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AttentionListFragment_ViewBinding implements Unbinder {
    private AttentionListFragment target;

    public AttentionListFragment_ViewBinding(AttentionListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the string names
        // the field in that error.
        target.rlvVideoList = Utils.findRequiredViewAsType(source, R.id.rlv_video_list, "field 'rlvVideoList'", RecyclerView.class);
        target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
        target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AttentionListFragment target = this.target;
        // A second unbind throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvVideoList = null;
        target.sml = null;
        target.llytNo = null;
    }
}
