/*
 * Binds like notification rows with the liker's name, a fixed "liked your post" line, the time,
 * the avatar and the liked post's image. The avatar is registered for child clicks.
 */
package com.ixvera.startmall.ui.home.adapter;

import android.view.View;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.LikeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class LikeAdapter extends BaseQuickAdapter<LikeBean.LsListBean, BaseViewHolder> {
    public LikeAdapter() {
        super(R.layout.item_like_recv);
        addChildClickViewIds(R.id.riv_like_header);
    }

    @Override
    protected void convert(BaseViewHolder holder, LikeBean.LsListBean item) {
        RoundedImageView headView = holder.getView(R.id.riv_like_header);
        RoundedImageView imageView = holder.getView(R.id.iv_image);

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_introduce, "赞了你的动态");
        holder.setText(R.id.tv_time, "" + item.getAddTime());

        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), headView, getContext(), R.mipmap.ic_default_header);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getPic()), imageView, getContext(), R.mipmap.banner_default);

        // The post image is hidden when pic is null, and shown otherwise. Both cases are set
        // because rows are reused.
        if (item.getPic() == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

    }

}
