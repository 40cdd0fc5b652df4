/*
 * A static page: BaseActivity shows the account-binding layout, initData sets the title, and
 * needStatusBarDarkText returns true to ask for dark status-bar text.
 */
package com.ixvera.startmall.ui.mine.activity;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;

/**
 * 绑定账户: the withdrawal accounts page of the wallet. No endpoint exists for it, so it only lists the account
 * kinds, as MineRechargeActivity does.
 */
public class BindingPageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_page;
    }

    @Override
    protected void initData() {
        initTitle("绑定账户");
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }
}
