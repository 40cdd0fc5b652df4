/*
 * Binds BlackListActivity's title, back area, refresh layout and list by id and clears them again.
 * Construction looks up each required view under the root and assigns it. unbind nulls the
 * activity reference before the fields, so only one unbind is possible.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixvera.startmall.R;

/**
 * Connects the annotated fields of BlackListActivity to their views and clears them again.
 */
public class BlackListActivity_ViewBinding implements Unbinder {
    private BlackListActivity target;

    public BlackListActivity_ViewBinding(BlackListActivity target) {
        // With no root given, the decor view is searched, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
        this.target = target;

        target.cenTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'cenTit'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        // Each lookup throws if the id is absent or the view is of another type.
        target.srltView = Utils.findRequiredViewAsType(source, R.id.srlt_view, "field 'srltView'", SmartRefreshLayout.class);
        target.rcvView = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcvView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BlackListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind throws IllegalStateException.
        this.target = null;

        target.cenTit = null;
        target.rlBack = null;
        target.srltView = null;
        target.rcvView = null;
    }
}
