/*
 * Shows a wrap-content popup that lists coupons in a RecyclerView and passes taps on a coupon's
 * receive button to a listener set by the caller. The caller fills the list with setCouponData
 * and, after changing beans in place, redraws it with setCouponNotify; both work on the one
 * adapter. A close icon dismisses the popup. While the popup is shown, the host activity window is
 * set to 0.7 alpha, and dismiss restores it to 1.
 */
package com.ixvera.startmall.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.ui.live.adapter.LiveCouponPopAdapter;
import com.ixvera.startmall.ui.live.bean.CouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

/**
 * @description : 直播间优惠券
 */
public class LiveCouponPopupWindow extends PopupWindow {

    private Activity mActivity;
    /**
     * Created once in init and kept so that setCouponData and setCouponNotify reach the same list
     * later.
     */
    private LiveCouponPopAdapter adapter;
    private OnButtonClickListener mOnButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    public LiveCouponPopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        init();
    }

    private void init() {
        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        View contentView = mInflater.inflate(R.layout.pop_live_coupon, null);

        RecyclerView rcvView = contentView.findViewById(R.id.rcv_view);

        adapter = new LiveCouponPopAdapter(mActivity);
        rcvView.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the receive button is handled; clicks on any other child view are ignored.
                // The bean is read from the adapter's current data at the clicked position. The
                // listener is called directly, so it must be set before rows can be tapped.
                if (view.getId() == R.id.tv_coupon_receive) {
                    mOnButtonClickListener.OnClickCoupon((CouponBean) adapter.getData().get(position), position);
                }
            }
        });

        contentView.findViewById(R.id.iv_live_close).setOnClickListener((View) -> {
            dismiss();

        });


        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCouponData(List<CouponBean> data) {
        // Makes the given list the adapter's data, replacing whatever was shown before.
        adapter.setNewInstance(data);
    }

    public void setCouponNotify() {
        // Redraws every row from the adapter's current data; use it after changing coupon beans in
        // place.
        adapter.notifyDataSetChanged();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //设置背景半透明
        if (mActivity != null) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = 0.7f;
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(params);
        }
    }

    public void dismiss() {
        super.dismiss();
        if (mActivity != null) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            // Only alpha is restored; the dim flag added on show stays on the window.
            params.alpha = 1f;
            mActivity.getWindow().setAttributes(params);
        }
    }

    /**
     * @description : 自定义点击事件
     */
    public interface OnButtonClickListener {

        /**
         * 点击领取
         */
        void OnClickCoupon(CouponBean bean, int position);


    }
}
