/*
 * Adapter for string items that inflates item_scan_recv. convert binds nothing, so each row shows
 * only the layout's static content.
 */
package com.ixvera.startmall.ui.home.adapter;

import com.ixvera.startmall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ScanAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ScanAdapter() {
        super(R.layout.item_scan_recv);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {


    }

}
