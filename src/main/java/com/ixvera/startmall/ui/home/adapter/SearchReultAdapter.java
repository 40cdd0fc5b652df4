/*
 * Binds a list of strings to rows inflated from item_search_recv; BaseQuickAdapter inflates a row
 * per item and calls convert on each bind.
 */
package com.ixvera.startmall.ui.home.adapter;

import com.ixvera.startmall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchReultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchReultAdapter() {
        super(R.layout.item_search_recv);
    }

    /**
     * No view is set here, so every row shows the layout as inflated, whatever its string.
     */
    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }
}
