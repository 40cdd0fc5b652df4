/*
 * Shows CouponBean rows in adapter_live_coupon with the face value, the spending threshold, a
 * description and a button whose label depends on whether the coupon has been taken. Taps on that
 * button go to the owner's child-click listener.
 */
package com.ixvera.startmall.ui.live.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.ui.live.bean.CouponBean;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LiveCouponPopAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {


    private Context mContext;

    public LiveCouponPopAdapter(Context context) {
        super(R.layout.adapter_live_coupon);
        this.mContext = context;
        addChildClickViewIds(R.id.tv_coupon_receive);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean couponBean) {
        TextView tvMoney = holder.findView(R.id.tv_coupon_price);
        TextView tvGet = holder.findView(R.id.tv_coupon_receive);
        // Denominations and condition are divided by 100 using integer division, so a stored 1050
        // shows as 10 and the remainder is dropped; the same division feeds the tip and name lines
        // below.
        SpanUtils.with(tvMoney).append("￥").setFontSize(13, true).append(couponBean.getDenominations() / 100 + "").setFontSize(18, true).create();
        holder.setText(R.id.tv_coupon_tip, "满" + couponBean.getCondition() / 100 + "元可用");
        holder.setText(R.id.tv_show_description, couponBean.getDescription());
        //满xx减xx
        holder.setText(R.id.tv_live_coupon_name, "满" + couponBean.getCondition() / 100 + "减" + couponBean.getDenominations() / 100);
        //按钮是领取  在领取之后 需要 进行判断。使用
        if (couponBean.getIsTake() == 0) {
            tvGet.setText("领取");
        } else {
            tvGet.setText("使用");
        }
    }
}
