/*
 * Hosts the mall storefront fragment in fl_shop, adding it only when the container is empty.
 */
package com.ixvera.startmall.ui;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.startmall.ui.discount.ShoppingMallFragment;

/**
 * The mall opened from the video home's shop button: the same storefront as the mall tab
 * (ShoppingMallFragment) on a screen of its own.
 */
public class ShopActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initData() {
        // After recreation the fragment manager restores the earlier fragment, so this check keeps
        // a second copy from being stacked on it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_shop) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_shop, new ShoppingMallFragment())
                    .commitNowAllowingStateLoss();
        }
    }
}
