/*
 * Binds each collected post of type CollectBean.LsListBean to an item_recomment_recv row. A row
 * holds the author avatar and name, the post text, and counters for replies, favorites, likes and
 * shares. It also shows the follow, favorite and like states, up to three reply previews, and
 * either an image grid or a video cover. convert runs once per visible row and sets every view,
 * choosing each visibility in both directions so that recycled rows keep no state from earlier
 * items. Taps on counters, header, follow button and video cover reach the host through
 * BaseQuickAdapter's child click listener, while image taps go through the PhotoAndVideoOnClicke
 * callback set with setPhotoAndVideoOnClicke.
 */
package com.ixvera.startmall.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.CollectBean;
import com.ixvera.startmall.widget.NineGridTestLayout;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MineCollectDynamicAdapter extends BaseQuickAdapter<CollectBean.LsListBean, BaseViewHolder> {
    /**
     * Host callback for image taps; it stays null until setPhotoAndVideoOnClicke is called and is
     * read at tap time, not at bind time.
     */
    private PhotoAndVideoOnClicke photoAndVideoOnClicke;

    /**
     * Registers these view ids with BaseQuickAdapter so that taps on them are delivered to the
     * item child click listener with the row position, instead of being handled here.
     */
    public MineCollectDynamicAdapter() {
        super(R.layout.item_recomment_recv);
        //评论 转发 喜欢等等 也是每个条目的点击事件
        addChildClickViewIds(R.id.tv_comment,R.id.tv_collect,R.id.tv_like,R.id.tv_share,R.id.et_input,R.id.tv_comment_count,R.id.iv_looke_more,R.id.riv_header,R.id.tv_follow,R.id.iv_video);

    }
    @Override
    protected void convert(BaseViewHolder helper, final CollectBean.LsListBean item) {
        RoundedImageView riv_header = helper.getView(R.id.riv_header);
        LinearLayout ll_one = helper.getView(R.id.ll_one);
        LinearLayout llyt_two = helper.getView(R.id.llyt_two);
        LinearLayout llyt_three = helper.getView(R.id.llyt_three);
        LinearLayout llyt = helper.getView(R.id.llyt);
        TextView tv_comment_count = helper.getView(R.id.tv_comment_count);  //全部评论
        TextView tv_comment = helper.getView(R.id.tv_comment);  //评论数
        TextView tv_collect = helper.getView(R.id.tv_collect);  //收藏
        TextView tv_like = helper.getView(R.id.tv_like);  //喜欢
        TextView tv_share = helper.getView(R.id.tv_share); //分享
        TextView tv_follow = helper.getView(R.id.tv_follow);   //关注
        NineGridTestLayout nineGrid = helper.getView(R.id.ninegridview); // 图集
        RelativeLayout rl_video = helper.getView(R.id.rl_video);   // 点击播放按钮
        ImageView iv_video = helper.getView(R.id.iv_video); //视频封面
        TextView tv_content_one = helper.getView(R.id.tv_content_one); //回复内容一
        TextView tv_content_two = helper.getView(R.id.tv_content_two);  //回复内容二
        TextView tv_content_three = helper.getView(R.id.tv_content_three);  //回复内容三

        //加载头像
        ImageUtils.getPic("" + NetUrlUtils.createPhotoUrl(item.getAvatar()), riv_header, getContext(), R.mipmap.ic_default_header);
        // Prefixing with an empty string turns numbers into text; a null value is shown as the
        // word null.
        helper.setText(R.id.tv_content, "" + item.getForumContent());   //帖子内容
        helper.setText(R.id.tv_comment, "" +item.getReplyCount());   //评论数
        helper.setText(R.id.tv_collect, "" + item.getFavCount());  //收藏
        helper.setText(R.id.tv_like, "" + item.getLikeCount());  //喜欢
        helper.setText(R.id.tv_share, "" + item.getShareCount()); //分享
        helper.setText(R.id.tv_time, "" + item.getAddTime()); //时间
        helper.setText(R.id.tv_title_name, "" + item.getUserName()); //用户名

         // These flags are compared with 1 below: exactly 1 selects the active look (已关注 with
         // shape_btn_bg, red star, red thumb), and any other value, such as 0, selects the
         // inactive one.
         Integer isFans = item.getIsFans(); // 0 未关注  1 已关注
        Integer isFav = item.getIsFav();   //是否收藏 0 未收藏 1 已收藏
        Integer isLike = item.getIsLike(); //是否喜欢 0 未喜欢 1 已喜欢
        Integer isOwn = item.getIsOwn(); //是否自己 0 否 1 是
        Integer isShare = item.getIsShare(); //	是否可以分享 0 否 1 是


        //关注 未关注就显示关注 否则显示 已关注
        if (isFans ==1){
            tv_follow.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_bg));
            tv_follow.setText("已关注");
        }else {
            tv_follow.setBackground(getContext().getResources().getDrawable(R.drawable.shape_follow));
            tv_follow.setText("关注");

        }



        //收藏 1 代表被收藏 0 是没有被收藏
        if (isFav == 1) {
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_star_red), null, null, null);

        } else {
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.star), null, null, null);

        }
      //点赞 1 代表被点赞 0 是没有被被点赞
        if (isLike ==1){
            tv_like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        }else {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dianzan_icon), null, null, null);
        }

        // 评论 根据条目显示 显示是条数 最多三条
        if (item.getReply()!=null&&item.getReply().size()>0){

            // Up to three reply rows are shown, filled from reply indexes 0, 1 and 2, and rows
            // beyond the list size are set GONE. For example, a list of five replies fills all
            // three rows and leaves replies 3 and 4 unshown.
            llyt.setVisibility(View.VISIBLE);
            if (item.getReply().size()>2){ //大于两条的显示
                ll_one.setVisibility(View.VISIBLE);
                llyt_two.setVisibility(View.VISIBLE);
                llyt_three.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_name_one,""+item.getReply().get(0).getUserName());
                helper.setText(R.id.tv_name_two,""+item.getReply().get(1).getUserName());
                helper.setText(R.id.tv_name_three,""+item.getReply().get(2).getUserName());

                // A non-null getRepUId marks a reply to another user. SpanUtils then builds 回复,
                // the replied-to name and a space, then the content, with the gray color applying
                // only to the name segment appended just before it. Otherwise the content is set
                // as plain text.
                if (item.getReply().get(0).getRepUId()!=null){

                    SpanUtils.with(tv_content_one).append("回复 ").append(item.getReply().get(0).getRepUName()+" ").setForegroundColor(getContext().getResources().getColor(R.color.color_999999)).append(""+item.getReply().get(0).getfReplyContent()).create();

                }else {
                    helper.setText(R.id.tv_content_one,""+item.getReply().get(0).getfReplyContent());

                }

                if (item.getReply().get(1).getRepUId()!=null){
                    SpanUtils.with(tv_content_two).append("回复 ").append(item.getReply().get(1).getRepUName()+" ").setForegroundColor(getContext().getResources().getColor(R.color.color_999999)).append(""+item.getReply().get(1).getfReplyContent()).create();

                }else {
                    helper.setText(R.id.tv_content_two,""+item.getReply().get(1).getfReplyContent());

                }
                if (item.getReply().get(2).getRepUId()!=null){
                    SpanUtils.with(tv_content_three).append("回复 ").append(item.getReply().get(2).getRepUName()+" ").setForegroundColor(getContext().getResources().getColor(R.color.color_999999)).append(""+item.getReply().get(2).getfReplyContent()).create();

                }else {
                    helper.setText(R.id.tv_content_three,""+item.getReply().get(2).getfReplyContent());

                }



            }else if (item.getReply().size()==2){
                // With exactly two replies the third row is hidden, so a recycled row that last
                // showed three replies does not keep stale text.
                ll_one.setVisibility(View.VISIBLE);
                llyt_two.setVisibility(View.VISIBLE);
                llyt_three.setVisibility(View.GONE);

                helper.setText(R.id.tv_name_one,""+item.getReply().get(0).getUserName());
                helper.setText(R.id.tv_name_two,""+item.getReply().get(1).getUserName());

                if (item.getReply().get(0).getRepUId()!=null){
                    SpanUtils.with(tv_content_one).append("回复 ").append(item.getReply().get(0).getRepUName()+" ").setForegroundColor(getContext().getResources().getColor(R.color.color_999999)).append(""+item.getReply().get(0).getfReplyContent()).create();

                }else {
                    helper.setText(R.id.tv_content_one,""+item.getReply().get(0).getfReplyContent());

                }
                if (item.getReply().get(1).getRepUId()!=null){
                    SpanUtils.with(tv_content_two).append("回复 ").append(item.getReply().get(1).getRepUName()+" ").setForegroundColor(getContext().getResources().getColor(R.color.color_999999)).append(""+item.getReply().get(1).getfReplyContent()).create();

                }else {
                    helper.setText(R.id.tv_content_two,""+item.getReply().get(1).getfReplyContent());

                }

            }else if (item.getReply().size()==1){  //等于一条的显示
                // A single reply shows only the first row and hides the other two.
                ll_one.setVisibility(View.VISIBLE);
                llyt_two.setVisibility(View.GONE);
                llyt_three.setVisibility(View.GONE);
                helper.setText(R.id.tv_name_one,""+item.getReply().get(0).getUserName());
                if (item.getReply().get(0).getRepUId()!=null){

                    SpanUtils.with(tv_content_one).append("回复 ").append(item.getReply().get(0).getRepUName()+" ").setForegroundColor(getContext().getResources().getColor(R.color.color_999999)).append(""+item.getReply().get(0).getfReplyContent()).create();

                }else {
                    helper.setText(R.id.tv_content_one,""+item.getReply().get(0).getfReplyContent());

                }

            }
            //评论总数
            tv_comment_count.setVisibility(View.VISIBLE);

            // The label uses getReplyCount, not the list size, so a post with 12 replies of which
            // 3 are previewed reads 12条评论.
            tv_comment_count.setText(item.getReplyCount() + "条评论");


        }else {
            // No replies (null or empty list): both the preview block and the total label are
            // hidden.
            llyt.setVisibility(View.GONE);
            tv_comment_count.setVisibility(View.GONE);


        }

      //如果pic有数据的就为图集
        String pic = item.getPic();
        // A non-empty pic string makes this an image post; otherwise the row is treated as a video
        // post.
        if (pic != null && !pic.isEmpty()) {
            nineGrid.setVisibility(View.VISIBLE);
            // Entries are comma separated and each is turned into a full URL by createPhotoUrl, so
            // a.jpg,b.jpg gives two URLs. Java's split drops trailing empty strings, so a pic made
            // only of commas gives no entries and the grid is hidden below.
            String[] split = pic.split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                String pic_path = split[i];
                list.add(NetUrlUtils.createPhotoUrl(pic_path));
            }
            nineGrid.setUrlList(list);

            //加载图集 回调接口
            nineGrid.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                // Set again on each bind so the captured item matches this row. It forwards the
                // position and views passed by the grid to the host, and does nothing while no
                // host callback is set.
                @Override
                public void onLoadImgList(int position, List<String> urlList, List<View> mViews) {
                    if (photoAndVideoOnClicke ==null){
                        return;
                    }
                    photoAndVideoOnClicke.photoOnClicke(item,position,mViews);
                }
            });


            // The play overlay belongs to video posts, so it is hidden for an image post.
            rl_video.setVisibility(View.GONE); //隐藏播放按钮
            if (list.size() > 0) { //图集
                nineGrid.setVisibility(View.VISIBLE);
            } else {
                nineGrid.setVisibility(View.GONE);
            }


        } else {  //视频
            nineGrid.setVisibility(View.GONE);
            rl_video.setVisibility(View.VISIBLE); //显示播放按钮

            // The overlay and cover image are shown only when getMediaUrl is non-empty. The cover
            // comes from getCoverUrl with banner_default as placeholder, and without a media URL
            // the row shows neither grid nor video.
            if (item.getMediaUrl()!=null&&!item.getMediaUrl().isEmpty()){

                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getCoverUrl()), iv_video, getContext(), R.mipmap.banner_default);
            }else {
                rl_video.setVisibility(View.GONE);

            }

        }

    }
    /**
     * 图片视频点击接口
     */
    public void setPhotoAndVideoOnClicke(PhotoAndVideoOnClicke photoAndVideoOnClicke) {
        // Also takes effect for later image taps on rows already bound, since the grid callback
        // reads this field when tapped.
        this.photoAndVideoOnClicke = photoAndVideoOnClicke;
    }

    /**
     * Host callbacks for media taps; photoOnClicke receives the post together with the position
     * and image views handed over by the grid.
     */
    public interface PhotoAndVideoOnClicke {
        void videoOnClicke(CollectBean.LsListBean item);

        void photoOnClicke(CollectBean.LsListBean item, int postion, List<View> mViews);
    }

}
