/*
 * Screen that only gives its layout, activity_data, to BaseActivity and loads no data of its own.
 */
package com.ixvera.startmall.ui.home.activity;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;

public class DataActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data;
    }

    @Override
    protected void initData() {

    }
}
