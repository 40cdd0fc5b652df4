/*
 * Binds a list of strings to item_wallet_recv rows; convert sets nothing, so every row shows only
 * the layout's own content.
 */
package com.ixvera.startmall.ui.mine.adapter;

import com.ixvera.startmall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyWalletAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public MyWalletAdapter() {
        super(R.layout.item_wallet_recv);

    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }
}
