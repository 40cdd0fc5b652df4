/*
 * Connects MyVideoDisplayWindowActivity's annotated fields to views in a layout and sends clicks
 * on its five clickable views to onViewClicked. The constructor looks up each id under the given
 * root view and fails if a view is missing or of the wrong type. It keeps the clickable views so
 * unbind can later detach their listeners. unbind works once: it nulls the activity's view fields
 * and the listeners, and a second call throws.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyVideoDisplayWindowActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already released.
     */
    private MyVideoDisplayWindowActivity target;

    /**
     * These are kept only so unbind can remove the click listeners from the tv_guanzhu, rlyt_all,
     * rlyt_hot, rlyt_price and rlyt_classification views.
     */
    private View view11b1, view11b7, view11ba, view11ad, view11a7;

    public MyVideoDisplayWindowActivity_ViewBinding(MyVideoDisplayWindowActivity target) {
        // Searches from the window's decor view, so every bound id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public MyVideoDisplayWindowActivity_ViewBinding(final MyVideoDisplayWindowActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing, and the message names the field. The typed
        // variants also check the view's class.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.civShopHead = Utils.findRequiredViewAsType(source, R.id.civ_shop_head, "field 'civShopHead'", CircleImageView.class);
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
        // Each clickable view is found once, kept in a field, cast for the activity's field and
        // then given a listener.
        view11b1 = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
        target.tvGuanzhu = Utils.castView(view11b1, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
        // DebouncingOnClickListener ignores a repeat click that arrives before the first has been
        // handled, so a quick double tap on follow calls onViewClicked once.
        view11b1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDisplayAll = Utils.findRequiredViewAsType(source, R.id.tv_display_all, "field 'tvDisplayAll'", TextView.class);
        target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
        view11ba = Utils.findRequiredView(source, R.id.rlyt_all, "field 'rlytAll' and method 'onViewClicked'");
        target.rlytAll = Utils.castView(view11ba, R.id.rlyt_all, "field 'rlytAll'", RelativeLayout.class);
        view11ba.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDisplayHot = Utils.findRequiredViewAsType(source, R.id.tv_display_hot, "field 'tvDisplayHot'", TextView.class);
        target.viewHot = Utils.findRequiredView(source, R.id.view_hot, "field 'viewHot'");
        view11b7 = Utils.findRequiredView(source, R.id.rlyt_hot, "field 'rlytHot' and method 'onViewClicked'");
        target.rlytHot = Utils.castView(view11b7, R.id.rlyt_hot, "field 'rlytHot'", RelativeLayout.class);
        view11b7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDisplayPrice = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tvDisplayPrice'", TextView.class);
        view11ad = Utils.findRequiredView(source, R.id.rlyt_price, "field 'rlytPrice' and method 'onViewClicked'");
        target.rlytPrice = Utils.castView(view11ad, R.id.rlyt_price, "field 'rlytPrice'", RelativeLayout.class);
        view11ad.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);
        view11a7 = Utils.findRequiredView(source, R.id.rlyt_classification, "field 'rlytClassification' and method 'onViewClicked'");
        target.rlytClassification = Utils.castView(view11a7, R.id.rlyt_classification, "field 'rlytClassification'", RelativeLayout.class);
        view11a7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener here. The activity sets its own where needed, for example on
        // rl_back in initClick.
        target.rcvView = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcvView'", RecyclerView.class);
        target.srfView = Utils.findRequiredViewAsType(source, R.id.srf_view, "field 'srfView'", SmartRefreshLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl, "field 'drawerLayout'", DrawerLayout.class);
        target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl_classify, "field 'rcl'", RecyclerView.class);
        target.cen = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'cen'", TextView.class);
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", ImageView.class);
        target.tvBotton = Utils.findRequiredViewAsType(source, R.id.tv_botton, "field 'tvBotton'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyVideoDisplayWindowActivity target = this.target;
        // A second unbind is rejected with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing these drops the activity's references to the view tree.
        target.viewLine = null;
        target.civShopHead = null;
        target.tvUserNickname = null;
        target.tvOtherInfo = null;
        target.tvGuanzhu = null;
        target.tvDisplayAll = null;
        target.viewAll = null;
        target.rlytAll = null;
        target.tvDisplayHot = null;
        target.viewHot = null;
        target.rlytHot = null;
        target.tvDisplayPrice = null;
        target.rlytPrice = null;
        target.tvClassification = null;
        target.rlytClassification = null;
        target.rcvView = null;
        target.srfView = null;
        target.drawerLayout = null;
        target.rcl = null;
        target.cen = null;
        target.rl_back = null;
        target.tvTop = null;
        target.tvBotton = null;

        // Each listener is removed before its field is dropped, because the listener holds target.
        view11b1.setOnClickListener(null);
        view11b1 = null;
        view11ba.setOnClickListener(null);
        view11ba = null;
        view11b7.setOnClickListener(null);
        view11b7 = null;
        view11ad.setOnClickListener(null);
        view11ad = null;
        view11a7.setOnClickListener(null);
        view11a7 = null;
    }
}
