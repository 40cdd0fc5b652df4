/*
 * A list adapter that shows each stored search-history string in tv_key, with the delete icon and
 * the keyword text handled as child clicks.
 */
package com.ixvera.startmall.adapter;

import com.ixvera.startmall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchHistoryAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public SearchHistoryAdapter() {
        super(R.layout.item_search_history);
        // Taps on these two views go to the item-child-click listener.
        addChildClickViewIds(R.id.iv_delete, R.id.tv_key);
    }

    /**
     * This constructor registers no child clicks.
     */
    public SearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_key, item);
    }
}
