/*
 * Adapter for string items that inflates item_news_recv and registers rl_chat_layout for child
 * clicks. convert binds no item data.
 */
package com.ixvera.startmall.ui.home.adapter;

import com.ixvera.startmall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NewsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NewsAdapter() {
        super(R.layout.item_news_recv);
        addChildClickViewIds(R.id.rl_chat_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {


    }

}
