/*
 * Binds LiveGoodsBean products into adapter_shop_live rows with picture, title and a price in two
 * font sizes. The buy button and the collect icon are registered as child-click views, so taps on
 * them reach the owner's listener instead of being handled here.
 */
package com.ixvera.startmall.ui.live.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.ui.live.bean.LiveGoodsBean;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShoppingLivePopAdapter extends BaseQuickAdapter<LiveGoodsBean, BaseViewHolder> {
    private Context mContext;

    public ShoppingLivePopAdapter(Context context) {
        super(R.layout.adapter_shop_live);
        this.mContext = context;
        // These two ids must exist in adapter_shop_live for their taps to be forwarded.
        addChildClickViewIds(R.id.tv_live_buy);
        addChildClickViewIds(R.id.iv_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGoodsBean item) {
        RoundedImageView imgPic = helper.findView(R.id.riv_shop_live_picture);

        ImageView imgCollect = helper.findView(R.id.iv_collect);

        // The image URL is used as given, without createPhotoUrl, and no extra resource is passed
        // to getPic.
        ImageUtils.getPic(item.getImage_url(), imgPic, mContext);

        helper.setText(R.id.tv_shop_live_name, item.getTitle());

        TextView tvMoney = helper.findView(R.id.tv_live_shop_money);
        // The currency sign is set at size 10 and the price at 20; the price is turned into text
        // by concatenation, so 12.5 shows as a large 12.5 after a small ￥.
        SpanUtils.with(tvMoney)
                .append("￥")
                .setFontSize(10, true)
                .append(item.getPrice() + "")
                .setFontSize(20, true)
                .create();

    }
}
