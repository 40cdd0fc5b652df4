/*
 * Connects MineFragment to its inflated views and sends clicks on 22 of them to the fragment's
 * single onViewClicked method. The constructor finds each view by id under source, casts it to the
 * type of the fragment's field and assigns it. Every clickable view is also kept in this object's
 * own fields, because unbind needs them to detach listeners and twelve of them have no field on
 * the fragment. Calls must run as the constructor followed by one unbind. After that, the
 * fragment's view fields are null, the clickable views have no listener, and a second unbind
 * throws IllegalStateException.
 */
package com.ixvera.startmall.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;

/**
 * Holds one fragment reference and 22 view references, and unbind releases all of them.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects a repeated
     * call.
     */
    private MineFragment target;

    /**
     * Each of these fields keeps one view that was given a click listener, in the order the views
     * were bound. Their only use is in unbind, which calls setOnClickListener(null) on each of
     * them.
     */
    private View view7f09069b;
    private View view7f09093c;
    private View view7f090998;
    private View view7f090871;
    private View view7f090885;
    private View view7f09080d;
    private View view7f090805;
    private View view7f090917;
    private View view7f0908fe;
    private View view7f0903ad;
    private View view7f090913;
    private View view7f090909;
    private View view7f0908fd;
    private View view7f090916;
    private View view7f090918;
    private View view7f090906;
    private View view7f090818;
    private View view7f090911;
    private View view7f09090f;
    private View view7f0908fb;
    private View view7f0908fa;
    private View view7f090905;

    /**
     * Binding runs in one pass, in the order below. If an id is missing under source, or a view
     * has the wrong type, Utils throws IllegalStateException. The fragment fields assigned before
     * that point stay set, and no binding object is produced.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the error message thrown when no view under
        // source has this id. viewTop is kept as a plain View, so no cast is done.
        view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.viewTop = view;
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting'");
        // castView checks the found view against TextView and throws with the same description if
        // it is of another type.
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mine_nickname, "field 'tvMineNickname'");
        target.tvMineNickname = Utils.castView(view, R.id.tv_mine_nickname, "field 'tvMineNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.membership_level, "field 'membershipLevel'");
        target.membershipLevel = Utils.castView(view, R.id.membership_level, "field 'membershipLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mine_growth_value, "field 'tvMineGrowthValue'");
        target.tvMineGrowthValue = Utils.castView(view, R.id.tv_mine_growth_value, "field 'tvMineGrowthValue'", TextView.class);
        // For a view that also takes a click, the description names both the field and
        // onViewClicked, so a missing id reports both bindings in one message.
        view = Utils.findRequiredView(source, R.id.rl_title_top, "field 'rlTitleTop' and method 'onViewClicked'");
        target.rlTitleTop = Utils.castView(view, R.id.rl_title_top, "field 'rlTitleTop'", RelativeLayout.class);
        // This copy is kept as well as rlTitleTop because unbind nulls the fragment field first
        // and then removes the listener through this reference.
        view7f09069b = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending, until the main thread runs again. A fast double tap
        // therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view to the same method, so which action runs
                // depends on how onViewClicked reads the id of v.
                target.onViewClicked(v);
            }
        });
        // llytTop is bound without a listener, so unbind only nulls its field and has no entry for
        // it among this class's own fields.
        view = Utils.findRequiredView(source, R.id.llyt_top, "field 'llytTop'");
        target.llytTop = Utils.castView(view, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_obligation, "field 'tvObligation' and method 'onViewClicked'");
        target.tvObligation = Utils.castView(view, R.id.tv_obligation, "field 'tvObligation'", TextView.class);
        view7f09093c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shipments, "field 'tvShipments' and method 'onViewClicked'");
        target.tvShipments = Utils.castView(view, R.id.tv_shipments, "field 'tvShipments'", TextView.class);
        view7f090998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery' and method 'onViewClicked'");
        target.tvDelivery = Utils.castView(view, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
        view7f090871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
        target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        view7f090885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_after_sale, "field 'tvAfterSale' and method 'onViewClicked'");
        target.tvAfterSale = Utils.castView(view, R.id.tv_after_sale, "field 'tvAfterSale'", TextView.class);
        view7f09080d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gion, "field 'tvGion'");
        target.tvGion = Utils.castView(view, R.id.tv_gion, "field 'tvGion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
        target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
        view7f090805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvUser, like tvGion, is a display-only binding with no click handling.
        view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
        target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mine_vr, "field 'tvVr' and method 'onViewClicked'");
        target.tvVr = Utils.castView(view, R.id.tv_mine_vr, "field 'tvVr'", TextView.class);
        view7f090917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_event, "field 'tvEvent' and method 'onViewClicked'");
        target.tvEvent = Utils.castView(view, R.id.tv_mine_event, "field 'tvEvent'", TextView.class);
        view7f0908fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // view_vr, like viewTop, is stored as a plain View, so any view type under that id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.view_vr, "field 'view_vr'");
        target.view_vr = view;
        view = Utils.findRequiredView(source, R.id.iv_theme, "field 'ivTheme'");
        target.ivTheme = Utils.castView(view, R.id.iv_theme, "field 'ivTheme'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onViewClicked'");
        target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        view7f0903ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, ids are bound only for clicks. The fragment has no field for these views,
        // so the field set here is the only reference this class keeps and the only way unbind can
        // reach the view.
        view = Utils.findRequiredView(source, R.id.tv_mine_setting, "method 'onViewClicked'");
        view7f090913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_news, "method 'onViewClicked'");
        view7f090909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_dynamic, "method 'onViewClicked'");
        view7f0908fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_video, "method 'onViewClicked'");
        view7f090916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_wallete, "method 'onViewClicked'");
        view7f090918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_live, "method 'onViewClicked'");
        view7f090906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onViewClicked'");
        view7f090818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_scan, "method 'onViewClicked'");
        view7f090911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_point, "method 'onViewClicked'");
        view7f09090f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_compon, "method 'onViewClicked'");
        view7f0908fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_collect, "method 'onViewClicked'");
        view7f0908fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_liulan, "method 'onViewClicked'");
        view7f090905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases every view reference this binding made, so neither the fragment nor this object
     * keeps views after the hierarchy is gone. It must run once, after the constructor has
     * finished.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Any call after the first throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so a repeated call fails at the check above.
        this.target = null;

        // Only the 21 fragment fields set in the constructor are nulled; the twelve click-only
        // views have no fragment field to clear.
        target.viewTop = null;
        target.ivSetting = null;
        target.tvMineNickname = null;
        target.ivHeader = null;
        target.membershipLevel = null;
        target.tvMineGrowthValue = null;
        target.rlTitleTop = null;
        target.llytTop = null;
        target.tvObligation = null;
        target.tvShipments = null;
        target.tvDelivery = null;
        target.tvEvaluate = null;
        target.tvAfterSale = null;
        target.tvGion = null;
        target.tvAbout = null;
        target.tvUser = null;
        target.tvVr = null;
        target.tvEvent = null;
        target.view_vr = null;
        target.ivTheme = null;
        target.ivQrcode = null;

        // All 22 listener fields are non-null here, since the constructor either set every one or
        // threw before this object existed. Each listener is removed before its reference is
        // dropped.
        view7f09069b.setOnClickListener(null);
        view7f09069b = null;
        view7f09093c.setOnClickListener(null);
        view7f09093c = null;
        view7f090998.setOnClickListener(null);
        view7f090998 = null;
        view7f090871.setOnClickListener(null);
        view7f090871 = null;
        view7f090885.setOnClickListener(null);
        view7f090885 = null;
        view7f09080d.setOnClickListener(null);
        view7f09080d = null;
        view7f090805.setOnClickListener(null);
        view7f090805 = null;
        view7f090917.setOnClickListener(null);
        view7f090917 = null;
        view7f0908fe.setOnClickListener(null);
        view7f0908fe = null;
        view7f0903ad.setOnClickListener(null);
        view7f0903ad = null;
        view7f090913.setOnClickListener(null);
        view7f090913 = null;
        view7f090909.setOnClickListener(null);
        view7f090909 = null;
        view7f0908fd.setOnClickListener(null);
        view7f0908fd = null;
        view7f090916.setOnClickListener(null);
        view7f090916 = null;
        view7f090918.setOnClickListener(null);
        view7f090918 = null;
        view7f090906.setOnClickListener(null);
        view7f090906 = null;
        view7f090818.setOnClickListener(null);
        view7f090818 = null;
        view7f090911.setOnClickListener(null);
        view7f090911 = null;
        view7f09090f.setOnClickListener(null);
        view7f09090f = null;
        view7f0908fb.setOnClickListener(null);
        view7f0908fb = null;
        view7f0908fa.setOnClickListener(null);
        view7f0908fa = null;
        view7f090905.setOnClickListener(null);
        view7f090905 = null;
    }
}
