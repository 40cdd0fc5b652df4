/*
 * Shows a popup that lists a live room's goods, with a count line, a no-data view when the list is
 * empty, and a button for more goods. Tapping a row's buy button passes that bean to a listener
 * set by the caller. Tapping a row's star posts the goods id to the add-shop endpoint; on success
 * the bean's isFav flips between 1 and 0, the visible star icon changes and a toast appears. The
 * list given to the constructor is read once in init. While the popup is shown, the host window is
 * set to 0.7 alpha.
 */
package com.ixvera.startmall.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.ui.live.adapter.ShoppingLivePopAdapter;
import com.ixvera.startmall.ui.live.bean.LiveGoodsBean;
import com.ixvera.startmall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * @description : 直播间商品列表
 */
public class LiveShoppingPopWindow extends PopupWindow {

    Activity mActivity;

    /**
     * Used only in init: once for the count text and once as the adapter's data.
     */
    private List<LiveGoodsBean> liveGoodsList;
    private OnButtonClickListener mOnButtonClickListener;
    private View mView;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    public LiveShoppingPopWindow(Activity activity, List<LiveGoodsBean> liveGoodsList) {
        super(activity);
        mActivity = activity;
        this.liveGoodsList = liveGoodsList;
        init();
    }

    private void init() {
        LayoutInflater mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.pop_live_shopping, null);

        TextView tvCount = mView.findViewById(R.id.tv_live_shop_pop_count);

        LinearLayout llytNoData = mView.findViewById(R.id.llyt_no_data);

        // Both branches give the same text as the size alone would; for example, 3 items read
        // "共3件商品" and an empty list reads "共0件商品". liveGoodsList must not be null.
        if (liveGoodsList.size() > 0) {
            tvCount.setText("共" + liveGoodsList.size() + "件商品");
        } else {
            tvCount.setText("共0件商品");
        }

        RecyclerView rcvShop = mView.findViewById(R.id.rcv_live_shop);

        // The same size test as above, here choosing between the list and the no-data view.
        if (liveGoodsList.size() > 0) {
            llytNoData.setVisibility(View.GONE);
            rcvShop.setVisibility(View.VISIBLE);
        } else {
            llytNoData.setVisibility(View.VISIBLE);
            rcvShop.setVisibility(View.GONE);
        }

        ShoppingLivePopAdapter adapter = new ShoppingLivePopAdapter(mActivity);
        rcvShop.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvShop.setAdapter(adapter);
        adapter.setNewInstance(liveGoodsList);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the buy button and the star are handled; any other child id matches no case
                // and does nothing.
                switch (view.getId()) {
                    case R.id.tv_live_buy:
                        // The listener is called directly, so it must be set before rows can be
                        // tapped.
                        mOnButtonClickListener.OnClickBuy((LiveGoodsBean) adapter.getData().get(position));
                        break;
                    case R.id.iv_collect:

                        // The request is the same whatever state the star is in and carries only
                        // the goods id. The favourite flag changes locally only after the server
                        // reports success.
                        BaseOkHttpClient.newBuilder()
                                .url(NetUrlUtils.ADD_SHOP)
                                .addParam("goodsId", ((LiveGoodsBean) adapter.getData().get(position)).getId())
                                .post().json()
                                .build().enqueueNoDialog(mActivity, new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String bean, String msg) {
                                // position is the one captured at click time. It is looked up
                                // again in the adapter's data when the reply arrives, so the bean
                                // read here is whatever is at that index at that moment.
                                LiveGoodsBean liveGoodsBean = (LiveGoodsBean) adapter.getData().get(position);
                                Integer isFav = liveGoodsBean.getIsFav();
                                // Null when the row is scrolled off screen; then only the flag is
                                // flipped.
                                ImageView iv = (ImageView) adapter.getViewByPosition(position, R.id.iv_collect);
                                // isFav is an Integer; a null value or values other than 0 or 1
                                // change nothing.
                                if (isFav != null && isFav == 1) {
                                    if (iv != null) {
                                        iv.setImageResource(R.mipmap.star);
                                    }
                                    // A favourite (1) becomes 0 and gets the plain star icon; in
                                    // the branch below, 0 becomes 1 and gets the red star icon.
                                    liveGoodsBean.setIsFav(0);
                                    ToastUtils.show(mActivity, "取消成功");
                                } else if (isFav != null && isFav == 0) {
                                    if (iv != null) {
                                        iv.setImageResource(R.mipmap.icon_star_red);
                                    }
                                    liveGoodsBean.setIsFav(1);
                                    ToastUtils.show(mActivity, "收藏成功");
                                }

                            }

                            @Override
                            public void onError(int code, String msg) {
                                // Server errors show their message; a null msg is shown as "null"
                                // because of the string concatenation.
                                ToastUtil.show("" + msg);
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                // A network failure shows a fixed connection-failed text and
                                // leaves the flag unchanged.
                                ToastUtil.show("连接服务器失败");

                            }
                        });

                        break;

                }
            }
        });
        // The listener is notified before the popup is dismissed.
        mView.findViewById(R.id.tv_live_shop_more).setOnClickListener((View) -> {
            mOnButtonClickListener.OnClickMore();
            dismiss();
        });


        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 70% of the decor view height, measured when the popup is constructed.
        setHeight((int) (mActivity.getWindow().getDecorView().getHeight() * 0.7));
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
            // Restores alpha only.
            params.alpha = 1f;
            mActivity.getWindow().setAttributes(params);
        }
    }

    /**
     * @description : 自定义点击事件
     */
    public interface OnButtonClickListener {
        /**
         * 立即购买
         */
        void OnClickBuy(LiveGoodsBean liveGoodsBean);

        /**
         * 点击更多商品
         */
        void OnClickMore();

    }

}
