/*
 * Binds goods cards with a favourite star taken from isFav, a live badge, the title, a price in
 * two font sizes, the sold count and the product image. The star is registered as a child click
 * for the host. Tapping the card opens WebActivity with the goods URL in a bundle under "url".
 */
package com.ixvera.startmall.ui.mine.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.ShopListBean;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.widget.CustomImageView1;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ShopGoodsAdapter extends BaseQuickAdapter<ShopListBean, BaseViewHolder> {

    public ShopGoodsAdapter() {
        super(R.layout.item_collect_goods_recv);
        addChildClickViewIds(R.id.iv_collect);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopListBean item) {
        CustomImageView1 civ_img = holder.getView(R.id.civ_img);
        ImageView iv_lineing = holder.getView(R.id.iv_lineing);
        ImageView iv_collect = holder.findView(R.id.iv_collect);
        // Only an isFav of 1 shows the red star; any other value shows the plain one.
        if (item.getIsFav()==1){
            iv_collect.setImageResource(R.mipmap.ic_start_red_collection);
        }else{
            iv_collect.setImageResource(R.mipmap.ic_start_colection);
        }
        // The live badge is hidden only when isLiveNow is 0, and any other value shows it.
        if (item.getIsLiveNow()==0){
            iv_lineing.setVisibility(View.GONE);
        }else {
            iv_lineing.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_home_name, "" + item.getTitle());
        TextView tv_money_price = holder.findView(R.id.tv_money_price);
        // The currency sign is drawn at 10 and the price at 17, where true marks both sizes as sp.
        SpanUtils.with(tv_money_price)
                .append("￥").setFontSize(10, true)
                .append(""+item.getActivity_price()).setFontSize(17, true)
                .create();
        holder.setText(R.id.tv_xiaoliang, "销量"+item.getTotal_sold_num());
        ImageUtils.getPic(item.getImage_url(), civ_img, getContext(), R.mipmap.banner_default);

        // The listener is set again on every bind, so a recycled row always opens the goods URL of
        // the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("url",item.getGoodsURL());
                MyApplication.openActivity(getContext(), WebActivity.class,bundle);
            }
        });
    }

}
