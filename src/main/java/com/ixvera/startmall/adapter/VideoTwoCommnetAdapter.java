/*
 * Renders second-level replies to a video comment from VideoChildBean.LsListBean into
 * item_video_comment_child. For each reply it loads the avatar and shows tv_author when the
 * reply's adding user matches the user id given at construction. VideoOneCommnetAdapter creates
 * one instance per expanded row and loads it through replaceData.
 */
package com.ixvera.startmall.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VideoChildBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoTwoCommnetAdapter extends BaseQuickAdapter<VideoChildBean.LsListBean, BaseViewHolder> {

    private String userId;

    /**
     * Stored only through setLsList and returned by getLsList. What the adapter displays comes
     * from its own data, not from this field.
     */
    public List<VideoChildBean.LsListBean> lsList=new ArrayList<>();

    public List<VideoChildBean.LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<VideoChildBean.LsListBean> lsList) {
        this.lsList = lsList;
    }


    public VideoTwoCommnetAdapter(String userId) {
        super(R.layout.item_video_comment_child);
        this.userId = userId;
        // Routes taps on tv_unfold within child rows to the item-child-click listener.
        addChildClickViewIds(R.id.tv_unfold);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoChildBean.LsListBean bean) {
        CircleImageView ivHead=helper. getView(R.id.iv_head);

        TextView tvAuthor=helper. getView(R.id.tv_author);
        //头像
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivHead, getContext(), R.mipmap.ic_default_header);
        helper.setText(R.id.tv_name, "" + bean.getContent());
        // userId must be non-null here. The author badge shows only when it equals the reply's
        // adding user id.
        if (userId.equals(bean.getAddUserId())) {
            tvAuthor.setVisibility(View.VISIBLE);
        } else {
            tvAuthor.setVisibility(View.GONE);
        }
    }


}
