/*
 * Adapter for string items that inflates item_online_of_people_recve. convert binds nothing, so
 * each row shows only static layout content.
 */
package com.ixvera.startmall.ui.home.adapter;

import com.ixvera.startmall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NumberOfPeopleOnlineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NumberOfPeopleOnlineAdapter() {
        super(R.layout.item_online_of_people_recve);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {


    }

}
