/*
 * Binds each comment notification row with the commenter's name, the comment text, a time line,
 * the avatar and the image of the commented post. The avatar is registered for child clicks, so
 * the host receives avatar taps through the adapter's child-click listener.
 */
package com.ixvera.startmall.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.CommentMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentAdapter extends BaseQuickAdapter<CommentMessageBean.LsListBean, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_comment_recv);
        addChildClickViewIds(R.id.riv_like_header);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentMessageBean.LsListBean item) {
        RoundedImageView headView = holder.getView(R.id.riv_like_header);
        RoundedImageView imageView = holder.getView(R.id.iv_image);
        TextView tvParive = holder.getView(R.id.tv_parive);

        holder.setText(R.id.tv_name, "" + item.getName());
        holder.setText(R.id.tv_introduce, "" + item.getContent());
        holder.setText(R.id.tv_news_comment, "评论了你的动态  " + item.getAddTime());
        // Both image URLs are built with NetUrlUtils.createPhotoUrl and fall back to placeholder
        // drawables.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), headView, getContext(), R.mipmap.ic_default_header);
        ImageUtils.getPic("" + NetUrlUtils.createPhotoUrl(item.getPic()), imageView, getContext(), R.mipmap.banner_default);

        // The image view is hidden when pic is null. The load above runs regardless, and
        // visibility decides what shows.
        if (item.getPic() == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

    }

}
