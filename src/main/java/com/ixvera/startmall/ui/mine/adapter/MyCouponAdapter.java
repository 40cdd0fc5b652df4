/*
 * Inflates one item_compon_recv row per string in the data list; convert sets no views, so rows
 * show the layout's own content.
 */
package com.ixvera.startmall.ui.mine.adapter;

import com.ixvera.startmall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyCouponAdapter() {
        super(R.layout.item_compon_recv);


    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {



    }
}
