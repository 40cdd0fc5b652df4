/*
 * Binds rows of followed users with the avatar, the name, the fan count, a one-way or mutual label
 * from isHG and a live icon from isLiveNow. The delete button is registered for child clicks.
 */
package com.ixvera.startmall.ui.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.FollowBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 关注
 */
public class FollowAdapter extends BaseQuickAdapter<FollowBean.LsListBean, BaseViewHolder> {
    public FollowAdapter() {
        super(R.layout.item_folow_recv);
        addChildClickViewIds(R.id.btn_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowBean.LsListBean item) {
        RoundedImageView headView = holder.getView(R.id.riv_header);
        TextView tvState = holder.getView(R.id.tv_follow);
        RelativeLayout rlytBg = holder.getView(R.id.rlyt_bg);


        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), headView, getContext(), R.mipmap.ic_default_header);

        Integer status = item.getIsHG();
        Integer is_live = item.getIsLiveNow();

        holder.setText(R.id.tv_follow_title, item.getName());
        // For example, a fan count of 25 shows "25粉丝".
        holder.setText(R.id.fans_count, item.getFansCount() + "粉丝");
        // An isHG value of 0 gives the plain followed label, and any other value gives the mutual
        // label. Background and text color are the same in both branches, so only the text
        // differs.
        if (status == 0) {
            tvState.setText("已关注");
            rlytBg.setBackgroundResource(R.drawable.shape_btn_bg);
            tvState.setTextColor(getContext().getResources().getColor(R.color.ColorWhite));
        } else {
            tvState.setText("互相关注");
            rlytBg.setBackgroundResource(R.drawable.shape_btn_bg);
            tvState.setTextColor(getContext().getResources().getColor(R.color.ColorWhite));
        }
        // The live icon shows only when isLiveNow is 1. It is set in both branches because
        // recycled rows keep their previous visibility.
        if (is_live==1){
            holder.getView(R.id.iv_icon_live).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_icon_live).setVisibility(View.GONE);
        }

    }
}
