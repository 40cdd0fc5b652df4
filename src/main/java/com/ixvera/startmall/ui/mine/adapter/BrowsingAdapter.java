/*
 * Binds each goods entry of a browsing-history group to item_browsing_goods, showing picture,
 * title, price and sales count. A tap on the row opens WebActivity with the goods link under the
 * key url. The listener is attached again on every bind, so a recycled row always opens the goods
 * it currently shows.
 */
package com.ixvera.startmall.ui.mine.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.BrowseBean;
import com.ixvera.startmall.ui.WebActivity;

/**
 * The goods of one browsing-history group: picture, title, price and sales;
 * a tap on a row opens the goods page in WebActivity.
 */
public class BrowsingAdapter extends BaseQuickAdapter<BrowseBean.GoodsListBean, BaseViewHolder> {

    public BrowsingAdapter() {
        super(R.layout.item_browsing_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseBean.GoodsListBean item) {
        ImageView civImg = helper.getView(R.id.civ_img);
        ImageUtils.getPic(item.getImage_url(), civImg, getContext(), R.mipmap.banner_default);
        // The "" + turns a null title into the text null instead of passing null to setText.
        helper.setText(R.id.tv_home_name, "" + item.getTitle());
        TextView tvMoneyPrice = helper.getView(R.id.tv_money_price);
        // The price is drawn as a small ￥ at 10 followed by the amount at 17, both in sp because
        // the second argument is true. For example, a price of 9.9 shows as ￥9.9 with the number
        // larger.
        SpanUtils.with(tvMoneyPrice).append("￥").setFontSize(10, true)
                .append("" + item.getActivity_price()).setFontSize(17, true).create();
        helper.setText(R.id.tv_xiaoliang, "销量" + item.getTotal_sold_num());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The listener captures this bind's item, so the link is read when the row is
                // tapped.
                bundle.putString("url", item.getGoodsURL());
                MyApplication.openActivity(getContext(), WebActivity.class, bundle);
            }
        });
    }
}
