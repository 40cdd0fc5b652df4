package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;

/**
 * The end of the top-up ("type" "1") or withdrawal (any other type) screen. No payment backend exists: it only
 * tells that the request was handed in; "完成" closes it.
 */
public class RechargeStatusActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_status;
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            initTitle("充值");
            tvStatus.setText("充值申请已提交");
        } else {
            initTitle("提现");
            tvStatus.setText("提现申请已提交");
        }
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }
}
