/*
 * Fills OngoingLiveFragment's list, refresh-layout and empty-view fields from source in the
 * constructor and nulls them in unbind. A missing id or a view of the wrong type makes the
 * constructor throw, and a second unbind throws IllegalStateException.
 */
package com.ixvera.startmall.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OngoingLiveFragment_ViewBinding implements Unbinder {
    private OngoingLiveFragment target;

    /**
     * Each lookup first checks that the id exists under source, then casts the view to the field's
     * declared type.
     */
    public OngoingLiveFragment_ViewBinding(OngoingLiveFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rcv_view, "field 'rcvView'");
        target.rcvView = Utils.castView(view, R.id.rcv_view, "field 'rcvView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.smv_view, "field 'smvView'");
        target.smvView = Utils.castView(view, R.id.smv_view, "field 'smvView'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.llyt_no_data, "field 'llytNoData'");
        target.llytNoData = Utils.castView(view, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OngoingLiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvView = null;
        // With smvView null, the fragment's list callbacks return before touching any view.
        target.smvView = null;
        target.llytNoData = null;
    }
}
