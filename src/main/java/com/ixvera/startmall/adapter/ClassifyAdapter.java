/*
 * Shows each LiveClassificationBean's class name in the tv_key view of a row. The default layout
 * is item_classify, and the second constructor accepts any layout that contains a tv_key view.
 */
package com.ixvera.startmall.adapter;

import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.LiveClassificationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ClassifyAdapter extends BaseQuickAdapter<LiveClassificationBean, BaseViewHolder> {

    public ClassifyAdapter() {
        super(R.layout.item_classify);
    }

    public ClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveClassificationBean item) {
        helper.setText(R.id.tv_key, item.getClassName());
    }
}
