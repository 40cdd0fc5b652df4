/*
 * Shows a recharge or a withdrawal screen, chosen by the "type" intent extra, and on confirm opens
 * RechargeStatusActivity with the same type. ButterKnife injects the views in onCreate, and
 * onViewClicked dispatches on the id of the clicked view.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;

public class MineRechargeActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_queren_type)
    TextView tvQuerenType;

    /**
     * Holds the "type" extra: "1" selects recharge, any other value selects withdrawal, and the
     * value is passed on unchanged to the status screen.
     */
    private String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_recharge;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // Compared as a string, so only exactly "1" means recharge; for example "01" or "2" both
        // show the withdrawal title and button text.
        if (type.equals("1")) {
            initTitle("充值");
            tvQuerenType.setText("确认充值");
        } else {
            initTitle("提现");
            tvQuerenType.setText("确认提现");
        }

    }

    @OnClick({R.id.img_back, R.id.rl_alipay, R.id.rl_wechat, R.id.tv_queren_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_alipay:
                break;
            case R.id.rl_wechat:
                break;
            case R.id.tv_queren_type:
                // The status screen receives the type under the same "type" key this screen read
                // it from.
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                MyApplication.openActivity(mContext, RechargeStatusActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the @BindView fields stay null
        // until then.
        ButterKnife.bind(this);
    }
}
