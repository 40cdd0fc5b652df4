/*
 * Fills CompletedLiveFragment's three view fields from the inflated view by id; unbind sets them
 * back to null so that callbacks arriving late can tell that the view is gone.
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

public class CompletedLiveFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private CompletedLiveFragment target;

    @UiThread
    public CompletedLiveFragment_ViewBinding(CompletedLiveFragment target, View source) {
        this.target = target;

        // Butterknife throws if the id is missing or has another type; the quoted text names the
        // field.
        target.rcvView = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcvView'", RecyclerView.class);
        target.smvView = Utils.findRequiredViewAsType(source, R.id.smv_view, "field 'smvView'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompletedLiveFragment target = this.target;
        // Calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any repeat call is caught by the check above.
        this.target = null;

        target.rcvView = null;
        target.smvView = null;
        target.llytNoData = null;
    }
}
