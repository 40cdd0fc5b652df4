/*
 * Binds each ShopCollectBean to an item_collect_goods_recv card showing image, title, price, sales
 * count, a favorite star and a live badge. Taps on the star go to the host through the child click
 * listener registered in the constructor. A tap anywhere else on the card opens WebActivity with
 * the goods URL.
 */
package com.ixvera.startmall.ui.mine.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.ShopCollectBean;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.widget.CustomImageView1;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyCollectGoodsAdapter extends BaseQuickAdapter<ShopCollectBean, BaseViewHolder> {


    public MyCollectGoodsAdapter() {
        super(R.layout.item_collect_goods_recv);

        addChildClickViewIds(R.id.iv_collect);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCollectBean item) {
        CustomImageView1 mCishopPic = helper.getView(R.id.civ_img);
        ImageView iv_lineing = helper.getView(R.id.iv_lineing);  // 直播中
        // The star icon is red only when getIsFav equals 1. The live badge is hidden only when
        // getIsLiveNow equals 0, so any other value shows it.
        ImageView iv_collect = helper.findView(R.id.iv_collect);

        //是否收藏 0 未收藏 1 已收藏
        if (item.getIsFav()==1){
            iv_collect.setImageResource(R.mipmap.ic_start_red_collection);

        }else {
            iv_collect.setImageResource(R.mipmap.ic_start_colection);

        }


        //是否直播中
        if (item.getIsLiveNow()==0){
            iv_lineing.setVisibility(View.GONE);
        }else {
            iv_lineing.setVisibility(View.VISIBLE);

        }
        //商品名称
        helper.setText(R.id.tv_home_name, "" + item.getTitle());
        TextView tv_money_price = helper.findView(R.id.tv_money_price);
        // Builds the price text as a small ￥ sign at 10sp followed by the activity price at 17sp;
        // the true flag makes SpanUtils treat the sizes as sp.
        SpanUtils.with(tv_money_price).append("￥").setFontSize(10, true)
                .append("" + item.getActivity_price()).setFontSize(17, true).create();
        //销量
        helper.setText(R.id.tv_xiaoliang, "销量" + item.getTotal_sold_num());
        ImageUtils.getPic(item.getImage_url(), mCishopPic, getContext(), R.mipmap.banner_default);


        // The listener is replaced on every bind so it captures this row's item; the URL is passed
        // to WebActivity under the key url.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url",item.getGoodsURL());
                MyApplication.openActivity(getContext(),WebActivity.class,bundle);
            }
        });



    }
}
