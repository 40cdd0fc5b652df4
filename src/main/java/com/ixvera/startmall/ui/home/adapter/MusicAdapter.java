/*
 * Adapter for string items that inflates item_music_recv. convert binds nothing, so each row shows
 * only the layout's static content.
 */
package com.ixvera.startmall.ui.home.adapter;

import com.ixvera.startmall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MusicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MusicAdapter() {
        super(R.layout.item_music_recv);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {


    }

}
