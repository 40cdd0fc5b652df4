/*
 * Binds product items (ShopBean.ItemsBean) to item_commodity_recv rows, showing the image, title,
 * price and a favourite star, with the header avatar hidden. Only the star is registered for child
 * clicks, so the host handles favouriting.
 */
package com.ixvera.startmall.ui.recomment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.ShopBean;
import com.ixvera.startmall.widget.CustomImageView1;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 商品
 */
public class SeekCommodityAdapter extends BaseQuickAdapter<ShopBean.ItemsBean, BaseViewHolder> {
    private PhotoAndVideoOnClicke photoAndVideoOnClicke;

    public void setPhotoAndVideoOnClicke(PhotoAndVideoOnClicke photoAndVideoOnClicke) {
        this.photoAndVideoOnClicke = photoAndVideoOnClicke;
    }

    public SeekCommodityAdapter() {
        super(R.layout.item_commodity_recv);
        addChildClickViewIds(R.id.iv_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.ItemsBean item) {
        CustomImageView1 civ_img = helper.getView(R.id.civ_img);
        RoundedImageView riv_home_header = helper.getView(R.id.riv_home_header);
        // Hidden on every bind, so a recycled row never shows the header image.
        riv_home_header.setVisibility(View.GONE);
        ImageView iv_collect = helper.getView(R.id.iv_collect);

        // The product image URL is used as-is, with banner_default as the placeholder.
        ImageUtils.getPic(item.getImage(), civ_img, getContext(), R.mipmap.banner_default);
        helper.setText(R.id.tv_home_name, item.getTitle() + "");
        TextView tv_live_shop_money = helper.findView(R.id.tv_live_shop_money);
        // The price is a small bold currency sign at 10 followed by the number at 20; the true
        // flag makes both sizes sp.
        SpanUtils.with(tv_live_shop_money)
                .append("￥")
                .setFontSize(10, true)
                .setBold()
                .append(item.getPrice() + "")
                .setFontSize(20, true)
                .create();
        // isFav 1 shows the red star, and any other value shows the outlined star.
        if (item.getIsFav() == 1) {
            iv_collect.setImageResource(R.mipmap.ic_start_red_collection);
        } else {
            iv_collect.setImageResource(R.mipmap.ic_start_colection);
        }
    }


    public interface PhotoAndVideoOnClicke {
        void photoOnClicke(ShopBean.ItemsBean item, int currentPosition, List<View> mImageViews);

        void videoOnClicke(ShopBean.ItemsBean item);
    }
}
