/*
 * Binds VR ranking cards: cover, title, author name and avatar, like count and a like icon that
 * reflects the viewer's state. The avatar and the like icon are child-click views, matching the
 * ids that VrRankingActivity's child-click switch handles.
 */
package com.ixvera.startmall.ui.event.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VrBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class VrAdapter extends BaseQuickAdapter<VrBean.LsListBean, BaseViewHolder> {
    public VrAdapter() {
        super(R.layout.item_vr_rank);
        addChildClickViewIds(R.id.riv_home_header);
        addChildClickViewIds(R.id.iv_home_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, VrBean.LsListBean item) {
        RoundedImageView ivImage = helper.getView(R.id.iv_image);
        RoundedImageView riv_home_header = helper.getView(R.id.riv_home_header);
        ImageView ivHomeLike = helper.getView(R.id.iv_home_like);
        ImageView signRank = helper.getView(R.id.iv_rank);
        TextView tvRank = helper.getView(R.id.tv_rank);
        // The rank text and badge are hidden for every row in this adapter.
        tvRank.setVisibility(View.GONE);
        signRank.setVisibility(View.GONE);
        helper.setText(R.id.tv_home_name, item.getTitle());
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_home_like, item.getLikeCount() + "");
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getCoverPic()), ivImage, getContext(), R.mipmap.banner_default);
        // The author avatar also uses banner_default as its default image.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getUserAvatar()), riv_home_header, getContext(), R.mipmap.banner_default);

        // isLike 1 shows the filled icon and 0 the empty one; other values keep the icon the view
        // already had.
        if (item.getIsLike() == 1) {
            ivHomeLike.setImageResource(R.mipmap.video_dianzan);
        } else if (item.getIsLike() == 0) {
            ivHomeLike.setImageResource(R.mipmap.video_dianzan_no);
        }
    }
}
