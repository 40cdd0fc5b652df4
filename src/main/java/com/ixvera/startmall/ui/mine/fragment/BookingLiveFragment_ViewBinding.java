/*
 * Fills BookingLiveFragment's four view fields from the inflated view by id. unbind sets them back
 * to null; the fragment's callbacks read a null smvView as a sign that the view is gone.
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

public class BookingLiveFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private BookingLiveFragment target;

    @UiThread
    public BookingLiveFragment_ViewBinding(BookingLiveFragment target, View source) {
        this.target = target;

        // Butterknife throws if a view with this id is missing or has another type; the quoted
        // text names the field in that message.
        target.rcvView = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcvView'", RecyclerView.class);
        target.rcvViewTime = Utils.findRequiredViewAsType(source, R.id.rcv_view_time, "field 'rcvViewTime'", RecyclerView.class);
        target.smvView = Utils.findRequiredViewAsType(source, R.id.smv_view, "field 'smvView'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookingLiveFragment target = this.target;
        // A second unbind call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call is caught by the check above.
        this.target = null;

        // After this the fragment holds no views, so callbacks that arrive late must check for
        // null.
        target.rcvView = null;
        target.rcvViewTime = null;
        target.smvView = null;
        target.llytNoData = null;
    }
}
