/*
 * Renders VideoShopBean products with the same adapter_shop_live layout and the same child-click
 * views as ShoppingLivePopAdapter, adding a favourite icon chosen from isFav. Picture, title and
 * two-size price are bound as in that adapter.
 */
package com.ixvera.startmall.ui.live.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.VideoShopBean;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShoppingVideoPopAdapter extends BaseQuickAdapter<VideoShopBean, BaseViewHolder> {
    private Context mContext;

    public ShoppingVideoPopAdapter(Context context) {
        // Sharing the layout with ShoppingLivePopAdapter means both adapters depend on the same
        // view ids, so renaming one in the layout affects both.
        super(R.layout.adapter_shop_live);
        this.mContext = context;
        addChildClickViewIds(R.id.tv_live_buy);
        addChildClickViewIds(R.id.iv_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoShopBean item) {

        RoundedImageView imgPic = helper.findView(R.id.riv_shop_live_picture);
        ImageView imgCollect = helper.findView(R.id.iv_collect);


        // The image URL is used as given, with banner_default passed as the extra resource
        // argument.
        ImageUtils.getPic(item.getImage_url(), imgPic, mContext, R.mipmap.banner_default);

        helper.setText(R.id.tv_shop_live_name, item.getTitle());

        TextView tvMoney = helper.findView(R.id.tv_live_shop_money);
        SpanUtils.with(tvMoney)
                .append("￥")
                .setFontSize(10, true)
                .append(item.getPrice() + "")
                .setFontSize(20, true)
                .create();


        // isFav 1 shows the red icon and any other value shows the plain one; setting an image in
        // both branches keeps a recycled holder from keeping the previous row's icon.
        if (item.getIsFav() ==  1) {
            imgCollect.setImageResource(R.mipmap.ic_start_red_collection);
        } else {
            imgCollect.setImageResource(R.mipmap.ic_start_colection);
        }

    }

}
