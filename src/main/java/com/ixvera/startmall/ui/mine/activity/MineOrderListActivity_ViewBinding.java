/*
 * ButterKnife view binding for MineOrderListActivity: the constructor looks up the back bar, close
 * button and YouzanBrowser in the given root and routes img_back clicks to onViewClicked. unbind
 * releases them. The one-argument constructor uses the window's decor view as the root.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.youzan.androidsdk.basic.YouzanBrowser;

public class MineOrderListActivity_ViewBinding implements Unbinder {
    private MineOrderListActivity target;

    /**
     * Kept only so that unbind can detach its click listener.
     */
    private View imgBackView;

    public MineOrderListActivity_ViewBinding(MineOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineOrderListActivity_ViewBinding(final MineOrderListActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.mView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mView'", YouzanBrowser.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineOrderListActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.ivClose = null;
        target.mView = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
