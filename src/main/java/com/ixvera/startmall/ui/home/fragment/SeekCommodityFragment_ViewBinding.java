/*
 * Binds the three views of SeekCommodityFragment by id from the given root and clears them again.
 * The constructor looks up each id and fails if a view is missing or of the wrong type. unbind
 * nulls those fields and may run only once; a second call throws IllegalStateException.
 */
package com.ixvera.startmall.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SeekCommodityFragment_ViewBinding implements Unbinder {
    private SeekCommodityFragment target;

    public SeekCommodityFragment_ViewBinding(SeekCommodityFragment target, View source) {
        this.target = target;

        target.rlvRecommment = Utils.findRequiredViewAsType(source, R.id.rlv_recommment, "field 'rlvRecommment'", RecyclerView.class);
        target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
        target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SeekCommodityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat call fails the null check above.
        this.target = null;

        target.rlvRecommment = null;
        target.sml = null;
        target.llytNo = null;
    }
}
