/*
 * Sets the title and a fixed status message from the "type" extra, then closes when "完成" is
 * tapped.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;

/**
 * The end of the top-up ("type" "1") or withdrawal (any other type) screen. No payment backend exists and nothing
 * is sent: it tells that the service is not open yet; "完成" closes it.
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
        // Putting the constant first keeps the comparison safe when the extra is missing: a null
        // type falls to the withdrawal branch, so any value other than "1" shows the withdrawal
        // texts.
        if ("1".equals(type)) {
            initTitle("充值");
            tvStatus.setText("充值功能暂未开通，本次未充值");
        } else {
            initTitle("提现");
            tvStatus.setText("提现功能暂未开通，本次未提现");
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
