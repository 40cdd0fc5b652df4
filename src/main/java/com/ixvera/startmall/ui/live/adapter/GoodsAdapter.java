/*
 * Renders SeekShopBean products in item_goods_recv rows: picture, title, a price with a small
 * currency sign and a larger amount, a favourite icon chosen from isFav and a live indicator
 * chosen from isLiveNow. Tapping a whole row opens WebActivity with the product's goods URL in a
 * Bundle under the key "url". Taps on tv_xiaoliang and iv_collect are only registered here and are
 * left to the owner's child-click listener.
 */
package com.ixvera.startmall.ui.live.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.SeekShopBean;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.widget.CustomImageView1;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodsAdapter extends BaseQuickAdapter<SeekShopBean, BaseViewHolder> {
    public GoodsAdapter() {
        super(R.layout.item_goods_recv);
      addChildClickViewIds(R.id.tv_xiaoliang);
        addChildClickViewIds(R.id.iv_collect);

    }

    @Override
    protected void convert(BaseViewHolder holder, SeekShopBean item) {


        CustomImageView1 img = holder.getView(R.id.civ_img);

        ImageView lineing = holder.getView(R.id.iv_lineing);


        ImageView imgCollcet = holder.findView(R.id.iv_collect);
        // Only isFav equal to 1 shows the red icon; any other value, including 0, shows the plain
        // one. Both branches set an image because holders are recycled and would otherwise keep
        // the previous row's icon.
        if (item.getIsFav() == 1) {
            imgCollcet.setImageResource(R.mipmap.ic_start_red_collection);
        } else {
            imgCollcet.setImageResource(R.mipmap.ic_start_colection);
        }

        // isLiveNow 0 hides the indicator and any other value shows it; both cases are set so a
        // reused holder is always reset.
        if (item.getIsLiveNow()==0){
            lineing.setVisibility(View.GONE);
        }else{
            lineing.setVisibility(View.VISIBLE);
        }

        // Concatenating with "" makes a null title show as the text "null" instead of passing null
        // to setText.
        holder.setText(R.id.tv_home_name, item.getTitle() + "");


        TextView priceTv = holder.findView(R.id.tv_money_price);
        // The price is built as two spans: the currency sign at size 10 and the amount at 17. For
        // example, a price of 59 shows a small ￥ followed by a large 59.
        SpanUtils.with(priceTv)
                .append("￥")
                .setFontSize(10, true)
                .append(item.getActivity_price() + "")
                .setFontSize(17, true)
                .create();

        ImageUtils.getPic(item.getImage_url(), img, getContext(), R.mipmap.banner_default);

        // A fresh listener is set on every bind and captures this row's item, so a recycled holder
        // opens the URL of the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url",item.getGoodsURL());
                MyApplication.openActivity(getContext(), WebActivity.class,bundle);
            }
        });


    }

}
