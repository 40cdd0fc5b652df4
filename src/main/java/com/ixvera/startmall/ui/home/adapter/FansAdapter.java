/*
 * Binds follower rows with the avatar, the name, a "days | posts" line and a follow button whose
 * label and background come from isFollow. The delete button is registered for child clicks, so
 * the host handles those taps.
 */
package com.ixvera.startmall.ui.home.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.FansBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 粉丝列表
 */
public class FansAdapter extends BaseQuickAdapter<FansBean.LsListBean, BaseViewHolder> {
    public FansAdapter() {
        super(R.layout.item_fans_recv);
        addChildClickViewIds(R.id.btn_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansBean.LsListBean item) {
        RoundedImageView headView = holder.getView(R.id.riv_header);
        TextView tvState = holder.getView(R.id.tv_follow);
        RelativeLayout rlytBg = holder.getView(R.id.rlyt_bg);

        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), headView, getContext(), R.mipmap.ic_default_header);

        Integer status = item.getIsFollow();

        holder.setText(R.id.tv_fans_title, "" + item.getName());
        // For example, days 12 and forumCount 3 give "12天 | 3条动态".
        holder.setText(R.id.fans_message, item.getDays() + "天 | " + item.getForumCount() + "条动态");

        // An isFollow value of 0 shows the already-followed label on shape_btn_bg. Any other value
        // shows the follow label on shape_blue_circle_76abff. The text is white in both cases.
        if (status == 0) {
            holder.setText(R.id.tv_follow, "已关注");
            rlytBg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_bg));
            tvState.setTextColor(getContext().getResources().getColor(R.color.ColorWhite));
        } else {
            holder.setText(R.id.tv_follow, "关注");
            rlytBg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
            tvState.setTextColor(getContext().getResources().getColor(R.color.ColorWhite));
        }
    }
}
