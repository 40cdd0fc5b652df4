/*
 * Binds HomeVideoComment items as ranking rows in the layout given to the constructor, showing the
 * place, the avatar (via NetUrlUtils.createPhotoUrl), the nickname and the content. A tap on a row
 * calls listener.goRank with that row's item.
 */
package com.ixvera.startmall.ui.recomment.adapter;

import android.view.View;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.playling.bean.HomeVideoComment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Rows of the older live ranking dialog: place, avatar, name and text of each entry; a tap on a
 * row goes to the listener's goRank.
 */
public class BottomRankAdapter extends BaseQuickAdapter<HomeVideoComment, BaseViewHolder> {

    /**
     * Host callbacks; this adapter calls goRank with the tapped entry.
     */
    public interface VideoDetailCommentListener {
        void secondComment(HomeVideoComment item, int position);

        void goRank(HomeVideoComment baseModel);
    }

    private VideoDetailCommentListener listener;

    /**
     * The layout must contain tv_rank, iv_avatar, tv_name and tv_content, and listener must not be
     * null, because each row tap calls it.
     */
    public BottomRankAdapter(int layoutResId, List<HomeVideoComment> data, VideoDetailCommentListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomeVideoComment bean) {
        // The place comes from looking bean up in the adapter's data, not from the holder, plus
        // one; for example, the third item shows 3.
        baseViewHolder.setText(R.id.tv_rank, String.valueOf(getItemPosition(bean) + 1));
        RoundedImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivAvatar, getContext(), R.mipmap.ava_default);
        baseViewHolder.setText(R.id.tv_name, bean.getNickname());
        baseViewHolder.setText(R.id.tv_content, bean.getContent());
        // Attached again on every bind, so a recycled row passes its current bean to goRank.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.goRank(bean);
            }
        });
    }
}
