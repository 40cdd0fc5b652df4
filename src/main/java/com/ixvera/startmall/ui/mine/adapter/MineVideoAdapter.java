/*
 * Inflates one item_video_recv row per string through BaseQuickAdapter; convert sets no views, so
 * each row shows the layout as inflated.
 */
package com.ixvera.startmall.ui.mine.adapter;

import com.ixvera.startmall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MineVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> childList = new ArrayList<>();

    public MineVideoAdapter() {
        super(R.layout.item_video_recv);


    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
