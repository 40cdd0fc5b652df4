/*
 * Shows browsing history grouped by time. Each BrowseBean row sets its time label and fills a
 * nested two-column grid with that group's goods through a new BrowsingAdapter.
 */
package com.ixvera.startmall.ui.mine.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.BrowseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyBrowsingAdapter extends BaseQuickAdapter<BrowseBean, BaseViewHolder> {


    public MyBrowsingAdapter() {
        super(R.layout.item_browsing);


    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseBean item) {
        RecyclerView rlv_brownsing = helper.getView(R.id.rlv_brownsing);  //用于存放商品数据
        helper.setText(R.id.tv_time, "" + item.getTime());
        List<BrowseBean.GoodsListBean> goodsList = item.getGoodsList(); //拿到商品列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rlv_brownsing.setLayoutManager(gridLayoutManager);

        // A new child adapter is made on each bind and given the goods with replaceData; for a
        // null or empty list no adapter is set here.
        if (goodsList!=null&&goodsList.size()>0){
            BrowsingAdapter browsingAdapter = new BrowsingAdapter();
            rlv_brownsing.setAdapter(browsingAdapter);
            browsingAdapter.replaceData(goodsList);
        }

    }
}
