/*
 * Binds a list of strings to rows inflated from layout_item_news; BaseQuickAdapter inflates a row
 * per item and calls convert on each bind.
 */
package com.ixvera.startmall.ui.home.adapter;

import com.ixvera.startmall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SystemNotificationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SystemNotificationAdapter() {
        super(R.layout.layout_item_news);
    }

    /**
     * No view is set here, so every row shows the layout as inflated, whatever its string.
     */
    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }
}
