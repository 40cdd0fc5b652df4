/*
 * Shows one live session's totals for money, orders and new fans. initData titles the screen,
 * reads the liveId extra and requests the session overview. On success the JSON is parsed into
 * MyLiveInfoBean and each count is written as text into its TextView. Server errors and network
 * failures only show a toast.
 */
package com.ixvera.startmall.ui.live.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.startmall.bean.MyLiveInfoBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

public class LiveDataActivity extends BaseActivity {
    @BindView(R.id.tv_live_data_money)
    TextView tvLiveDataMoney;
    @BindView(R.id.tv_live_data_order)
    TextView tvLiveDataOrder;
    @BindView(R.id.tv_live_data_fans)
    TextView tvLiveDataFans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_data;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected void initData() {
        initTitle("数据");
        getLiveData(getIntent().getStringExtra("liveId"));
    }

    /**
     * Runs asynchronously through enqueue with mContext, so the three views keep their layout text
     * until the response arrives.
     */
    private void getLiveData(String liveId) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QRY_LIVE_OVERVIEW_INFO)
                .addParam("liveId", liveId)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                MyLiveInfoBean myLiveInfoBean = JSONUtils.jsonString2Bean(data, MyLiveInfoBean.class);
                // Concatenating with an empty string converts each count to text via
                // String.valueOf, so 12 shows as "12", with no grouping or currency formatting.
                tvLiveDataMoney.setText(myLiveInfoBean.getMoneyCount()+"");
                tvLiveDataOrder.setText(myLiveInfoBean.getOrderCount()+"");
                tvLiveDataFans.setText(myLiveInfoBean.getNewFansCount()+"");
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "服务器异常");
            }
        });
    }
}
