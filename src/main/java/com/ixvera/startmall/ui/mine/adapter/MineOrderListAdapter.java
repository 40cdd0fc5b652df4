/*
 * Shows one item_order_list_recv row per string, each holding a vertical nested list. Every bind
 * builds a fresh MineOrderChidAdapter and LinearLayoutManager for the row's RecyclerView. All of
 * these child adapters are given the same childList instance, so the item string itself is not
 * used when filling a row.
 */
package com.ixvera.startmall.ui.mine.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MineOrderListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> childList = new ArrayList<>();
    public MineOrderListAdapter() {
        super(R.layout.item_order_list_recv);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RecyclerView rvOrderRecyler = helper.getView(R.id.rv_order_recyler);

        MineOrderChidAdapter mineOrderChidAdapter = new MineOrderChidAdapter(R.layout.item_order_child_list_recv, childList);
        //设置布局管理器
        rvOrderRecyler.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderRecyler.setAdapter(mineOrderChidAdapter);

    }

    /**
     * Child adapter for item_order_child_list_recv rows; its convert writes no data into the row.
     */
    static class MineOrderChidAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public MineOrderChidAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }
}
