/*
 * Fills each row of a ranked list from one EventRankBean.LsListBean entry. The row's adapter
 * position decides its rank badge: medal images for the top three, and a generic badge with a
 * number for the rest. The row also shows the like state, like count, title, name, avatar and
 * cover. The like icon and avatar are registered as child-click views, so the host gets their taps
 * through the adapter's child-click listener rather than through row clicks.
 */
package com.ixvera.startmall.ui.event.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.EventRankBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class VrRankAdapter extends BaseQuickAdapter<EventRankBean.LsListBean, BaseViewHolder> {

    public VrRankAdapter() {
        super(R.layout.item_vr_rank);
        addChildClickViewIds(R.id.iv_home_like);
        addChildClickViewIds(R.id.riv_home_header);
    }

    @Override
    protected void convert(BaseViewHolder holder, EventRankBean.LsListBean bean) {
        RoundedImageView iv_image = holder.getView(R.id.iv_image);
        RoundedImageView riv_home_header = holder.getView(R.id.riv_home_header);
        ImageView iv_home_like = holder.getView(R.id.iv_home_like);
        ImageView iv_rank = holder.getView(R.id.iv_rank);
        TextView tv_rank = holder.getView(R.id.tv_rank);
        TextView tv_home_like = holder.getView(R.id.tv_home_like);

        // The rank comes from the row's place in the list, so the data must already be sorted by
        // rank before it reaches the adapter.
        int position = holder.getPosition();

        // In the first three branches the rank number is hidden because the medal image shows it.
        if (position == 0) {
            tv_rank.setVisibility(View.GONE);
            iv_rank.setImageResource(R.mipmap.iv_rank_one);
        } else if (position == 1) {
            tv_rank.setVisibility(View.GONE);
            iv_rank.setImageResource(R.mipmap.iv_rank_two);
        } else if (position == 2) {
            tv_rank.setVisibility(View.GONE);
            iv_rank.setImageResource(R.mipmap.iv_rank_three);
        } else {
            // This is set back to VISIBLE explicitly because rows are recycled, and a reused
            // top-three row would still have the number hidden.
            tv_rank.setVisibility(View.VISIBLE);
            iv_rank.setImageResource(R.mipmap.iv_rank_else);
            // The position is zero-based, so position 3 shows "4".
            tv_rank.setText((position + 1) + "");
        }

        // If isLike is any value other than 1 or 0, the icon keeps whatever image the row had
        // before.
        if (bean.getIsLike() == 1){
            iv_home_like.setImageResource(R.mipmap.video_dianzan);
        }else if (bean.getIsLike() == 0){
            iv_home_like.setImageResource(R.mipmap.video_dianzan_no);
        }

        holder.setText(R.id.tv_home_like, "" + bean.getLikeCount());
        holder.setText(R.id.tv_home_name, bean.getTitle());
        holder.setText(R.id.tv_name, bean.getName());
        // Each stored path is turned into a full URL first, and each image view gets its own
        // default resource.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), riv_home_header, getContext(), R.mipmap.ic_default_header);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getCoverPic()), iv_image, getContext(), R.mipmap.banner_default);
    }
}
