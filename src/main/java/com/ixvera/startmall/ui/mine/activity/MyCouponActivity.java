package com.ixvera.startmall.ui.mine.activity;

/**
 * My coupons: the shop's coupon page (the "url" extra MineFragment passes) in the shop browser, with the
 * same shop login sync as the order lists.
 */
public class MyCouponActivity extends MineOrderListActivity {
}
