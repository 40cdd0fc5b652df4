/*
 * Binds comment rows in a BaseQuickAdapter: each row shows the commenter's avatar, name, relative
 * time and text, then the first reply in a fixed slot and any further replies as inflated views
 * inside an ExpandableLayout. Taps on a comment or reply text go to a VideoDetailCommentListener
 * with the bean and, for replies, the reply's index in getReplys(). On bind a row opens only when
 * its index in the list equals the value given to setIndexExpand; the mid bar toggles a row by
 * hand until it is bound again.
 */
package com.ixvera.startmall.playling.adapter;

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

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class VideoDetailsPingAdapter extends BaseQuickAdapter<HomeVideoComment, BaseViewHolder> {

    /**
     * Points at the list passed to the constructor, replacing the empty initial list; convert
     * finds rows in it by equality.
     */
    private List<HomeVideoComment> list = new ArrayList<>();

    /**
     * Index of the row to open on bind; it starts at -1 and is changed only by setIndexExpand.
     */
    private int currentPosition = -1;
    /**
     * firstComment gets the top-level comment; secondComment also gets the reply index, 0 for the
     * reply in the fixed slot and 1 and up for those in the expandable list.
     */
    public interface VideoDetailCommentListener{
         void firstComment(HomeVideoComment bean);
         void secondComment(HomeVideoComment bean, int pos);
    }

    private VideoDetailCommentListener listener;

    public VideoDetailsPingAdapter(int layoutResId, List<HomeVideoComment> data, VideoDetailCommentListener listener) {
        super(layoutResId, data);
        this.list = data;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeVideoComment bean) {
        RoundedImageView imgHead = baseViewHolder.getView(R.id.image_video_details_head);
        baseViewHolder.setText(R.id.tv_name,bean.getNickname());
        baseViewHolder.setText(R.id.tv_date,TimeHelper.getShowTime(bean.getCreate_time()));
        TextView tvComment =  baseViewHolder.getView(R.id.tv_comment);
        baseViewHolder.setText(R.id.tv_comment,bean.getContent());
        LinearLayout llytSecondComment =  baseViewHolder.getView(R.id.llyt_second_comment);
        LinearLayout llytMid =  baseViewHolder.getView(R.id.llyt_mid);
        TextView tvMidNum = baseViewHolder.getView(R.id.tv_show_all_num);
        ExpandableLayout expandComment = baseViewHolder.getView(R.id.comment_expand);
        LinearLayout llytAll = baseViewHolder.getView(R.id.llyt_all);
        RoundedImageView ivAvatar =  baseViewHolder.getView(R.id.iv_avatar);
        TextView tvCommentName = baseViewHolder.getView(R.id.tv_comment_name);
        TextView tvSecondComment = baseViewHolder.getView(R.id.tv_second_comment);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), imgHead, getContext(), R.mipmap.ava_default);
        // Listeners are set again on every bind, so a recycled row reports its current bean.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.firstComment(bean);
            }
        });

        tvSecondComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fixed slot always shows reply 0, hence the constant index.
                listener.secondComment(bean,0);
            }
        });

        // indexOf is linear and finds the first equal entry, so duplicate or equal beans can match
        // the wrong row. The row at currentPosition opens here and every other row is closed, so
        // a recycled row does not keep its earlier state.
        if(list.indexOf(bean) == currentPosition){
            expandComment.expand();
            // The count leaves out reply 0, which sits outside the expandable part: with 4 replies
            // the label counts 3.
            tvMidNum.setText("折叠余下"+(bean.getReplys().size()-1)+"条评论");
        }else{
            expandComment.setExpanded(false);
        }

        // Toggling here does not change currentPosition, so when the row is bound again its state
        // comes from currentPosition, not from this tap.
        llytMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandComment.isExpanded()) {
                    expandComment.setExpanded(false);
                    tvMidNum.setText("展开余下" + (bean.getReplys().size() - 1) + "条评论");
                } else {
                    expandComment.setExpanded(true);
                    tvMidNum.setText("折叠余下" + (bean.getReplys().size() - 1) + "条评论");
                }
            }
        });
        if(bean.getReplys() != null && bean.getReplys().size() != 0){
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getReplys().get(0).getAvatar()), ivAvatar, getContext(), R.mipmap.ava_default);
            tvCommentName.setText(bean.getReplys().get(0).getP_nickname());
            tvSecondComment.setText(bean.getReplys().get(0).getContent());
            llytSecondComment.setVisibility(View.VISIBLE);
            // A single reply fits in the fixed slot, leaving nothing to expand.
            if(bean.getReplys().size() == 1) {
                llytMid.setVisibility(View.GONE);
                expandComment.setVisibility(View.GONE);
            }else{
                // The label is chosen from the layout's current expanded state as set above for
                // this bind.
                if (expandComment.isExpanded()) {
                    tvMidNum.setText("折叠余下" + (bean.getReplys().size() - 1) + "条评论");
                } else {
                    tvMidNum.setText("展开余下" + (bean.getReplys().size() - 1) + "条评论");
                }
                llytMid.setVisibility(View.VISIBLE);
                expandComment.setVisibility(View.VISIBLE);
                // A recycled row may still hold reply views from an earlier bind; clearing first
                // stops them from piling up.
                llytAll.removeAllViews();
                // Starts at 1 because reply 0 is shown in the fixed slot; with 4 replies this adds
                // views for indices 1 to 3.
                for(int i = 1;i<bean.getReplys().size();i++){
                    // Inflated without a parent, so layout params set on the root in that XML are
                    // not applied when it is added to llytAll.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_second_comment,null);
                    RoundedImageView iv_avatar = view.findViewById(R.id.iv_avatar);
                    TextView tv_comment_name = view.findViewById(R.id.tv_comment_name);
                    TextView tv_second_comment = view.findViewById(R.id.tv_second_comment);
                    // Copied into a final local so each click reports its own reply index.
                    final int finalI = i;
                    tv_second_comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.secondComment(bean, finalI);
                        }
                    });
                    tv_comment_name.setText(bean.getReplys().get(i).getP_nickname());
                    tv_second_comment.setText(bean.getReplys().get(i).getContent());
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getReplys().get(i).getAvatar()), iv_avatar, getContext(), R.mipmap.ava_default);
                    llytAll.addView(view);
                }
            }
        }else{
            // With no replies the second-comment block is hidden.
            llytSecondComment.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the index; nothing is refreshed here, so rows change only when they are bound
     * again.
     */
    public void setIndexExpand(int index){
        this.currentPosition = index;
    }
}
