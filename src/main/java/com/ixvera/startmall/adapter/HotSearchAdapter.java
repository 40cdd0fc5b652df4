/*
 * Shows each string of the list in the tv_key view of an item_hot_search row, or of any layout
 * with a tv_key view passed to the second constructor.
 */
package com.ixvera.startmall.adapter;

import com.ixvera.startmall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HotSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotSearchAdapter() {
        super(R.layout.item_hot_search);
    }

    public HotSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_key, item);
    }
}
