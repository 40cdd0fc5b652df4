/*
 * ButterKnife binding for MineRechargeActivity: it fills each @BindView field from the given root
 * view. It attaches debounced click listeners to img_back, rl_alipay, rl_wechat and
 * tv_queren_type, and all four call the activity's single onViewClicked. Each clickable view is
 * kept in its own field so unbind can remove its listener. unbind nulls the activity's fields and
 * listeners once, and a second call throws.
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

public class MineRechargeActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; its null check is what rejects a repeated unbind.
     */
    private MineRechargeActivity target;

    /**
     * Clickable views are held only so that unbind can detach their listeners.
     */
    private View imgBackView;
    private View rlAlipayView;
    private View rlWechatView;
    private View tvQuerenTypeView;

    public MineRechargeActivity_ViewBinding(MineRechargeActivity mineRechargeActivity) {
        // Without an explicit root, lookup starts at the window's decor view, so the layout must
        // already be set on the window.
        this(mineRechargeActivity, mineRechargeActivity.getWindow().getDecorView());
    }

    public MineRechargeActivity_ViewBinding(final MineRechargeActivity mineRechargeActivity, View view) {
        this.target = mineRechargeActivity;

        // Clickable views are fetched once with findRequiredView and then cast, so one instance
        // serves as the typed field and as the listener target. The description string appears in
        // the error thrown when the id is absent.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        mineRechargeActivity.imgBack = (ImageView) Utils.castView(findRequiredView, R.id.img_back, "field 'imgBack'", ImageView.class);
        this.imgBackView = findRequiredView;
        // Debounced so a rapid double tap triggers onViewClicked once; onViewClicked tells the
        // four sources apart by view id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View view) {
                mineRechargeActivity.onViewClicked(view);
            }
        });
        // Views that are not clickable use findRequiredViewAsType, which fails on a missing view
        // or a wrong type instead of leaving the field null.
        mineRechargeActivity.rlBack = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        mineRechargeActivity.centerTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.center_title, "field 'centerTitle'", TextView.class);
        mineRechargeActivity.rightTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        // viewLine needs no cast because the field is a plain View.
        mineRechargeActivity.viewLine = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
        mineRechargeActivity.tvRmb = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
        mineRechargeActivity.ivAlipay = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);

        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
        mineRechargeActivity.rlAlipay = (RelativeLayout) Utils.castView(findRequiredView2, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
        this.rlAlipayView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                mineRechargeActivity.onViewClicked(view);
            }
        });
        mineRechargeActivity.ivWechat = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);

        View findRequiredView3 = Utils.findRequiredView(view, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
        mineRechargeActivity.rlWechat = (RelativeLayout) Utils.castView(findRequiredView3, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        this.rlWechatView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                mineRechargeActivity.onViewClicked(view);
            }
        });

        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_queren_type, "field 'tvQuerenType' and method 'onViewClicked'");
        mineRechargeActivity.tvQuerenType = (TextView) Utils.castView(findRequiredView4, R.id.tv_queren_type, "field 'tvQuerenType'", TextView.class);
        this.tvQuerenTypeView = findRequiredView4;
        // Tapping confirm makes onViewClicked open the status screen; like the others, this
        // listener is debounced, which limits duplicate launches from a double tap.
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                mineRechargeActivity.onViewClicked(view);
            }
        });
    }


    @Override
    public void unbind() {
        MineRechargeActivity mineRechargeActivity = this.target;
        // Order: the target reference is cleared first, then every field is nulled, then the
        // listeners are removed from the retained views.
        if (mineRechargeActivity != null) {
            this.target = null;
            mineRechargeActivity.imgBack = null;
            mineRechargeActivity.rlBack = null;
            mineRechargeActivity.centerTitle = null;
            mineRechargeActivity.rightTitle = null;
            mineRechargeActivity.viewLine = null;
            mineRechargeActivity.tvRmb = null;
            mineRechargeActivity.ivAlipay = null;

            mineRechargeActivity.rlAlipay = null;
            mineRechargeActivity.ivWechat = null;
            mineRechargeActivity.rlWechat = null;
            mineRechargeActivity.tvQuerenType = null;
            this.imgBackView.setOnClickListener(null);
            this.imgBackView = null;
            this.rlAlipayView.setOnClickListener(null);
            this.rlAlipayView = null;

            this.rlWechatView.setOnClickListener(null);
            this.rlWechatView = null;

            this.tvQuerenTypeView.setOnClickListener(null);
            this.tvQuerenTypeView = null;
            return;
        }
        // Reached only when target was already null, that is, when unbind has run before.
        throw new IllegalStateException("Bindings already cleared.");

    }
}
