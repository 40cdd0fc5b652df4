/*
 * Grid-cell adapter for the live list built on BaseQuickAdapter, which only chooses the cell
 * layout.
 */
package com.ixvera.startmall.ui.broad.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.startmall.R;

/**
 * The live list as a grid of cells (placeholder cells: each item is an empty string).
 */
public class LiveFragmentVriticalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiveFragmentVriticalAdapter() {
        super(R.layout.item_live_broadcast_cell);
    }

    /**
     * Nothing is bound, so each cell shows the layout exactly as inflated.
     */
    @Override
    protected void convert(BaseViewHolder holder, String item) {
    }
}
