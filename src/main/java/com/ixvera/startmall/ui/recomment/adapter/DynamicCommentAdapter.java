/*
 * Binds each top-level comment of a post to a row showing the avatar, nickname, time (formatted by
 * TimeHelper.getShowTime) and text, then fills llyt_all with one inflated view_second_comment per
 * reply. Taps on the comment text go to listener.firstComment with the comment. Taps on a reply's
 * text go to listener.secondComment with the parent comment and the reply's index in getReplys, so
 * the host looks the reply up itself.
 */
package com.ixvera.startmall.ui.recomment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.playling.bean.HomeVideoComment;
import com.ixvera.startmall.utils.TimeHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Comments of a post for the older comment dialog: each row shows the comment and, below it, its
 * replies. A tap on the comment or on a reply goes to the listener.
 */
public class DynamicCommentAdapter extends BaseQuickAdapter<HomeVideoComment, BaseViewHolder> {

    /**
     * Host callbacks. In secondComment, pos is the index into bean.getReplys() of the tapped
     * reply.
     */
    public interface VideoDetailCommentListener {
        void firstComment(HomeVideoComment bean);

        void secondComment(HomeVideoComment bean, int pos);
    }

    private VideoDetailCommentListener listener;

    /**
     * The layout must contain the ids that convert looks up, and listener must not be null,
     * because comment and reply taps call it.
     */
    public DynamicCommentAdapter(int layoutResId, List<HomeVideoComment> data, VideoDetailCommentListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomeVideoComment bean) {
        RoundedImageView imgHead = baseViewHolder.getView(R.id.image_video_details_head);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), imgHead, getContext(), R.mipmap.ava_default);
        baseViewHolder.setText(R.id.tv_name, bean.getNickname());
        baseViewHolder.setText(R.id.tv_date, TimeHelper.getShowTime(bean.getCreate_time()));
        TextView tvComment = baseViewHolder.getView(R.id.tv_comment);
        tvComment.setText(bean.getContent());
        // Only the comment text is clickable, not the whole row.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.firstComment(bean);
            }
        });

        // Cleared first so a recycled row does not keep the replies of the row it showed before.
        LinearLayout llytAll = baseViewHolder.getView(R.id.llyt_all);
        llytAll.removeAllViews();
        // With no replies the container stays hidden and the method ends here, the rest of the row
        // being already bound.
        if (bean.getReplys() == null || bean.getReplys().isEmpty()) {
            llytAll.setVisibility(View.GONE);
            return;
        }
        llytAll.setVisibility(View.VISIBLE);
        for (int i = 0; i < bean.getReplys().size(); i++) {
            HomeVideoComment.ReplysBean reply = bean.getReplys().get(i);
            // Inflated with the container as parent so that its layout params apply, but not
            // attached yet; addView attaches it once it is filled.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_second_comment, llytAll, false);
            RoundedImageView ivAvatar = view.findViewById(R.id.iv_avatar);
            TextView tvCommentName = view.findViewById(R.id.tv_comment_name);
            TextView tvSecondComment = view.findViewById(R.id.tv_second_comment);
            // Each reply shows its own avatar, its p_nickname and its content.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(reply.getAvatar()), ivAvatar, getContext(), R.mipmap.ava_default);
            tvCommentName.setText(reply.getP_nickname());
            tvSecondComment.setText(reply.getContent());
            // pos copies i because the loop variable cannot be captured by the listener; for
            // example, tapping the second reply reports pos 1.
            final int pos = i;
            tvSecondComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.secondComment(bean, pos);
                }
            });
            // Replies are added in list order, so their order on screen matches their indexes.
            llytAll.addView(view);
        }
    }
}
