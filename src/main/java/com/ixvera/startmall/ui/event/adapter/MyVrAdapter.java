/*
 * Binds a list of the user's own VR items: cover, title, watch count and a contact count label.
 * Taps on the count text and the rank icon are delivered as child clicks.
 */
package com.ixvera.startmall.ui.event.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VrBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyVrAdapter extends BaseQuickAdapter<VrBean.LsListBean, BaseViewHolder> {
    public MyVrAdapter() {
        super(R.layout.item_my_vr);
        addChildClickViewIds(R.id.tv_count);
        addChildClickViewIds(R.id.iv_rank);
        addChildClickViewIds(R.id.tv_count);
    }

    @Override
    protected void convert(BaseViewHolder helper, VrBean.LsListBean item) {
        RoundedImageView ivImage = helper.getView(R.id.iv_image);
        ImageView ivRank = helper.getView(R.id.iv_rank);
        TextView tvRank = helper.getView(R.id.tv_count);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getCoverPic()), ivImage, getContext(), R.mipmap.banner_default);

        // Any count of zero or below renders as "0人联系方式"; e.g. 5 renders "5人联系方式".
        if (item.getReserveCount() > 0) {
            helper.setText(R.id.tv_count, item.getReserveCount()+"人联系方式");
        }else {
            helper.setText(R.id.tv_count, "0人联系方式");
        }
        helper.setText(R.id.tv_home_name, item.getTitle()+"");
        // Appending "" makes the watch count a String for setText.
        helper.setText(R.id.tv_reading_quantity, item.getWatchCount() + "");
    }
}
