/*
 * Binds top-level VR comment rows from VrCommentBean.LsListBean into item_comment_parent, reading
 * getVrReplyContent for the text and getIsPrivate for the privacy badge. The user id passed to the
 * constructor marks the poster's comments with tv_tie. The id from
 * MyApplication.mPreferenceProvider decides whether the delete icon and tv_del show. Only the like
 * count and the delete icon are handled as child clicks.
 */
package com.ixvera.startmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VrCommentBean;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VROneCommnetAdapter extends BaseQuickAdapter<VrCommentBean.LsListBean, BaseViewHolder> {
    /**
     * Compared with each comment's user id to decide whether the tv_tie badge shows.
     */
    private String userId;

    public VROneCommnetAdapter(String userId) {
        super(R.layout.item_comment_parent);
        this.userId = userId;
        // Routes taps on the like count and the delete icon to the item-child-click listener.
        addChildClickViewIds(R.id.tv_like_num);
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VrCommentBean.LsListBean commentBean) {


        CircleImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvPrivacy = helper.getView(R.id.tv_privacy);
        TextView tvTie = helper.getView(R.id.tv_tie);
        TextView tvLikeNum = helper.getView(R.id.tv_like_num);
        ImageView ivDel = helper.getView(R.id.iv_del);
        TextView tvContent = helper.getView(R.id.tv_content);

        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(commentBean.getAvatar()), ivHead, getContext(), R.mipmap.ic_default_header);
        helper.setText(R.id.tv_name, "" + commentBean.getUserName());
        helper.setText(R.id.tv_time, "" + commentBean.getAddTime());
        helper.setText(R.id.tv_like_num, "" + commentBean.getLikeCount());
        // For a reply, SpanUtils colors only the last appended piece, so the replied-to name plus
        // its space gets color_999999. The content after it keeps the default color, and create()
        // applies the result to tvContent.
        if (commentBean.getRepUId()!=null){
            SpanUtils.with(tvContent)
                    .append("回复 ")
                    .append(commentBean.getRepUName() + " ")
                    .setForegroundColor(getContext().getResources().getColor(R.color.color_999999))
                    .append("" + commentBean.getVrReplyContent())
                    .create();
        }else {
            helper.setText(R.id.tv_content, "" + commentBean.getVrReplyContent());
        }

        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The privacy badge shows only when the value is 1. Both branches set visibility because
        // recycled rows keep their last state.
        if (commentBean.getIsPrivate() == 1) {
            tvPrivacy.setVisibility(View.VISIBLE);
        } else {
            tvPrivacy.setVisibility(View.GONE);
        }
        if (commentBean.getUserId().equals(userId)) {
            tvTie.setVisibility(View.VISIBLE);
        } else {
            tvTie.setVisibility(View.GONE);
        }

        // A value of 1 gives the red like icon and ColorRed text; any other value gives the
        // default icon and color_666666.
        if (commentBean.getIsLike() == 1) {
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
            tvLikeNum.setTextColor(getContext().getResources().getColor(R.color.ColorRed));
        } else {
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dianzan_icon), null, null, null);
            tvLikeNum.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        }

        // The delete icon shows only on comments written by the id stored in the preferences
        // provider.
        if (commentBean.getUserId().equals(MyApplication.mPreferenceProvider.getId())) {
            ivDel.setVisibility(View.VISIBLE);
        } else {
            ivDel.setVisibility(View.GONE);
        }
        // tv_del follows the delete icon and is hidden whenever ivDel is not VISIBLE.
        helper.setGone(R.id.tv_del, ivDel.getVisibility() != View.VISIBLE);
    }
}
