/*
 * Row-layout adapter for the live list built on BaseQuickAdapter; convert binds nothing, so every
 * row shows the layout exactly as inflated.
 */
package com.ixvera.startmall.ui.broad.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.startmall.R;

/**
 * The live list as rows (placeholder rows: each item is an empty string); a tap on a row's
 * rl_hori_yout goes to the child click listener.
 */
public class LiveBroadcastFragmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiveBroadcastFragmentAdapter() {
        super(R.layout.item_live_broadcast_row);
        // Registering this id is what makes the adapter send taps on that view to its item-child
        // click listener.
        addChildClickViewIds(R.id.rl_hori_yout);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
    }
}
