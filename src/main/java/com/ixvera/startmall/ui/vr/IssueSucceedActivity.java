/*
 * A screen shown after publishing. It lays out activity_issue_succeed and hands the title "发布成功"
 * to the base activity's initTitle; the bound views are filled by ButterKnife from that layout.
 */
package com.ixvera.startmall.ui.vr;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;

import butterknife.BindView;

/**
 * 发布成功
 */
public class IssueSucceedActivity extends BaseActivity {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_succeed;
    }

    @Override
    protected void initData() {
        initTitle("发布成功");
    }
}
