/*
 * ButterKnife binding for MineVideoActivity: it assigns the title-bar views, the tab layout and
 * the LazyViewPager from the root view and sends debounced img_back clicks to onViewClicked.
 * unbind clears them again.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.ixvera.startmall.widget.LazyViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class MineVideoActivity_ViewBinding implements Unbinder {
    private MineVideoActivity target;

    private View imgBackView;

    public MineVideoActivity_ViewBinding(MineVideoActivity target) {
        // Without an explicit root, lookup starts at the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MineVideoActivity_ViewBinding(final MineVideoActivity target, View source) {
        this.target = target;

        View view;
        // Fetched, then cast, so one instance is both the imgBack field and the click source kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Debounced, so rapid repeat taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tlLayout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'tlLayout'", CommonTabLayout.class);
        // The field vpLottery is bound to R.id.vp_pager; these lookups fail at once if the id is
        // missing or the view has another type.
        target.vpLottery = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpLottery'", LazyViewPager.class);
    }

    @Override
    public void unbind() {
        MineVideoActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.viewLine = null;
        target.tlLayout = null;
        target.vpLottery = null;

        // Detaching the listener drops the view's reference to the activity, which the anonymous
        // listener captured.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
