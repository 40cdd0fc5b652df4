/*
 * Shows first-level video comments, each with a collapsible area that holds its second-level
 * replies. convert binds a row collapsed and shows an unfold link when replies exist. A tap on
 * that link reaches the item-child-click listener. The host then passes the loaded replies to
 * setLsList with the row position. setLsList finds that row's inner RecyclerView and fills it
 * through a fresh VideoTwoCommnetAdapter. The pack link collapses the area inside the row.
 */
package com.ixvera.startmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoOneCommnetAdapter extends BaseQuickAdapter<VideoCommentBean.FirstReplyListDtosBean.LsListBean, BaseViewHolder> {
    /**
     * Holds the child adapter most recently created by setLsList.
     */
    private VideoTwoCommnetAdapter adapter;
    private String userId;

    /**
     * The reply list last passed to setLsList, shared across all rows.
     */
    public List<VideoChildBean.LsListBean> lsList=new ArrayList<>();

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * A row index kept only for callers through getPos and setPos; the adapter itself does not
     * read it.
     */
    private int pos=0;

    public List<VideoChildBean.LsListBean> getLsList() {
        return lsList;
    }

    /**
     * getViewByPosition returns null when the row at position is not currently laid out. In that
     * case the list is stored but nothing is shown. Otherwise each call installs a new layout
     * manager and child adapter, then loads lsList into it.
     */
    public void setLsList(List<VideoChildBean.LsListBean> lsList,int position) {
        this.lsList = lsList;
        RecyclerView rlTwo= (RecyclerView) getViewByPosition(position, R.id.rl_two);
        if (rlTwo!=null){
            rlTwo.setLayoutManager(new LinearLayoutManager(getContext()));
            rlTwo.setAdapter(adapter = new VideoTwoCommnetAdapter(userId));
            adapter.replaceData(lsList);
            adapter.notifyDataSetChanged();
        }
    }

    public VideoOneCommnetAdapter( String userId) {
        super(R.layout.item_video_comment_parent);
        this.userId = userId;
        // Taps on the unfold link reach the item-child-click listener, which is expected to load
        // replies and call setLsList.
        addChildClickViewIds(R.id.tv_unfold);

    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoCommentBean.FirstReplyListDtosBean.LsListBean commentBean) {
        CircleImageView ivHead =helper.getView(R.id.iv_head);
        TextView tvUnfold=helper. getView(R.id.tv_unfold);
        LinearLayout llytTwo=helper. getView(R.id.llyt_two);
        TextView tvPack=helper. getView(R.id.tv_pack);
        TextView tvAuthor=helper. getView(R.id.tv_author);
        SmartRefreshLayout smlTwoX=helper. getView(R.id.sml_two);
        RecyclerView rlTwo=helper. getView(R.id.rl_two);

        // Collapses the reply area on every bind, so a recycled row never shows replies that
        // belong to another comment.
        llytTwo.setVisibility(View.GONE);

        //头像
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(commentBean.getAvatar()), ivHead, getContext(), R.mipmap.ic_default_header);
        helper.setText(R.id.tv_name, "" + commentBean.getUserName());
        helper.setText(R.id.tv_time, "" + commentBean.getAddTime());
        helper.setText(R.id.tv_content, "" + commentBean.getContent());
        helper.setText(R.id.tv_unfold, "展开" + commentBean.getReplyL2Count() + "条回复");
        // The unfold link shows only when the reply count is positive. For example, a count of 3
        // shows the link with 3 in its text, while 0 hides it.
        if (commentBean.getReplyL2Count() > 0) {
            tvUnfold.setVisibility(View.VISIBLE);
        } else {
            tvUnfold.setVisibility(View.GONE);
        }
        // userId must be non-null, since equals is called on it. Matching the comment's adding
        // user shows tv_author.
        if (userId.equals(commentBean.getAddUserId())) {
            tvAuthor.setVisibility(View.VISIBLE);
        } else {
            tvAuthor.setVisibility(View.GONE);
        }
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentBean.getReplyL1Id();
            }
        });
        // Collapses the row by hiding the reply area and bringing back the unfold link.
        tvPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvUnfold.setVisibility(View.VISIBLE);
                llytTwo.setVisibility(View.GONE);
            }
        });

    }
}
