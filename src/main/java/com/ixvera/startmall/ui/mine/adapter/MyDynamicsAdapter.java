/*
 * Binds each post in a user's dynamics feed into a recycled row. Each row gets the author's avatar
 * and name, the post text, counters, follow/collect/like states, up to three reply previews, and
 * either a picture grid or a video cover. BaseQuickAdapter calls convert for each bound position,
 * and most branches set both the shown and the hidden state of their views, so a previous item's
 * values don't carry over. Taps on the registered child views go to the item-child listener that
 * the owner sets on the adapter. Picture taps go through the listener stored by
 * setPhotoAndVideoOnClicke, and links in the post text are re-bound to open BrowseActivity.
 */
package com.ixvera.startmall.ui.mine.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.HotBean;
import com.ixvera.startmall.ui.BrowseActivity;
import com.ixvera.startmall.ui.recomment.adapter.RecommendFragmentAdapter;
import com.ixvera.startmall.widget.NineGridTestLayout;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicsAdapter extends BaseQuickAdapter<HotBean.LsListBean, BaseViewHolder> {
    /**
     * Receives picture taps from the nine-grid. It stays null until setPhotoAndVideoOnClicke is
     * called, and until then those taps are ignored.
     */
    private RecommendFragmentAdapter.PhotoAndVideoOnClicke photoAndVideoOnClicke;

    /**
     * Registers each clickable child id so BaseQuickAdapter sends taps on it, with the row
     * position, to the item-child click listener. A new clickable view in the row layout must be
     * added to this list to be routed the same way.
     */
    public MyDynamicsAdapter() {
        super(R.layout.item_dynamics_recv);
        addChildClickViewIds(R.id.tv_comment);
        addChildClickViewIds(R.id.tv_look);
        addChildClickViewIds(R.id.tv_collect);
        addChildClickViewIds(R.id.tv_like);
        addChildClickViewIds(R.id.tv_share);
        addChildClickViewIds(R.id.et_input);
        addChildClickViewIds(R.id.tv_comment_count);
        addChildClickViewIds(R.id.iv_looke_more);
        addChildClickViewIds(R.id.riv_header);
        addChildClickViewIds(R.id.tv_follow);
        addChildClickViewIds(R.id.iv_video);
    }

    /**
     * Looks up the row views, then fills in text, toggled icons, replies and media, and re-binds
     * links last. The link pass must stay at the end because it reads back the text already set on
     * tv_content.
     */
    @Override
    protected void convert(BaseViewHolder helper, HotBean.LsListBean item) {
        RoundedImageView circleImageview = helper.getView(R.id.riv_header);
        LinearLayout llOne = helper.getView(R.id.ll_one);
        LinearLayout llytTwo = helper.getView(R.id.llyt_two);
        LinearLayout llytThree = helper.getView(R.id.llyt_three);
        LinearLayout llyt = helper.getView(R.id.llyt);//评论
        TextView tvCommentCount = helper.getView(R.id.tv_comment_count);//条评论
        TextView tvComment = helper.getView(R.id.tv_comment);//评论
        TextView tvCollect = helper.getView(R.id.tv_collect);//收藏
        TextView tvLike = helper.getView(R.id.tv_like);//点赞
        TextView tvShare = helper.getView(R.id.tv_share);//分享
        TextView tvFollow = helper.getView(R.id.tv_follow);//关注
        NineGridTestLayout nineGridLayout = helper.getView(R.id.ninegridview);
        RelativeLayout rlVideo = helper.getView(R.id.rl_video);
        ImageView ivVideo = helper.getView(R.id.iv_video);
        //回复
        TextView tvContentOne = helper.getView(R.id.tv_content_one);
        TextView tvContentTwo = helper.getView(R.id.tv_content_two);
        TextView tvContentThree = helper.getView(R.id.tv_content_three);
        // The avatar path is turned into a full URL by createPhotoUrl, and ic_default_header is
        // the placeholder while it loads.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()) + "", circleImageview, getContext(), R.mipmap.ic_default_header);
        //信息内容
        TextView tv_content = helper.getView(R.id.tv_content);
        // Appending "" turns each value into a String, so numeric counts show in decimal and a
        // null field shows as the text "null".
        helper.setText(R.id.tv_content, item.getForumContent()+"");
        helper.setText(R.id.tv_content_one, item.getForumContent()+"");
        helper.setText(R.id.tv_comment, item.getReplyCount() + "");
        helper.setText(R.id.tv_collect, item.getFavCount() + "");
        helper.setText(R.id.tv_like, item.getLikeCount() + "");
        helper.setText(R.id.tv_share, item.getShareCount() + "");
        helper.setText(R.id.tv_time, item.getAddTime() + "");
        helper.setText(R.id.tv_title_name, item.getUserName() + "");
        helper.setText(R.id.tv_look, item.getWatchCount() + "");
        // For these flags, 1 means active; any other value, such as 0, takes the inactive branch
        // below.
        Integer isFaDong = item.getIsFans();//0未关注1已关注
        Integer isFav = item.getIsFav();//0未收藏1已收藏
        Integer isLike = item.getIsLike();//0未点赞1已点赞
        Integer isOwn = item.getIsOwn();
        Integer isShare = item.getIsShare();
        if (isFaDong == 1) {
            tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_bg));
            tvFollow.setText("已关注");
        } else {
            tvFollow.setBackground(getContext().getResources().getDrawable(R.drawable.shape_follow));
            tvFollow.setText("关注");
        }

        // Hides the follow button on the viewer's own posts by comparing the post author's id,
        // using equals, with the id held by MyApplication.mPreferenceProvider.
        if (item.getAddUserId().equals(MyApplication.mPreferenceProvider.getId())) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
        }

        // Sets only the left compound drawable. Passing null for the other three sides removes any
        // top, right or bottom drawable.
        if (isFav == 1) {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_star_red), null, null, null);//左边添加图片
        } else {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.star), null, null, null);//左边添加图片
        }
        if (isLike == 1) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);//左边添加图片
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dianzan_icon), null, null, null);//左边添加图片
        }
        // Shows at most three reply previews and sets unused rows GONE, so a recycled row keeps no
        // earlier replies. For example, a list of five fills rows one to three, and a list of two
        // hides row three.
        if (item.getReply() != null && item.getReply().size() > 0) {
            llyt.setVisibility(View.VISIBLE);
            if (item.getReply().size() > 2) {
                llOne.setVisibility(View.VISIBLE);
                llytTwo.setVisibility(View.VISIBLE);
                llytThree.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_name_one, item.getReply().get(0).getUserName() + "");
                helper.setText(R.id.tv_name_two, item.getReply().get(1).getUserName() + "");
                helper.setText(R.id.tv_name_three, item.getReply().get(2).getUserName() + "");
                // A non-null getRepUId marks a reply to another user. The text becomes "回复 " plus
                // that user's name plus the reply, and setForegroundColor colors only the name
                // segment appended just before it. SpanUtils.create writes this into the TextView
                // after the plain helper.setText above, so the spanned version is what shows.
                if (item.getReply().get(0).getRepUId() != null) {
                    helper.setText(R.id.tv_content_one, "回复 " + item.getReply().get(0).getRepUName() + "  " + item.getReply().get(0).getfReplyContent());
                    SpanUtils.with(tvContentOne)
                            .append("回复 ")
                            .append(item.getReply().get(0).getRepUName() + " ")
                            .setForegroundColor(getContext().getResources().getColor(R.color.color_999999))
                            .append(item.getReply().get(0).getfReplyContent() + "").create();
                } else {
                    // Without a target user, only the reply content is shown.
                    helper.setText(R.id.tv_content_one, item.getReply().get(0).getfReplyContent() + "");
                }
                if (item.getReply().get(1).getRepUId() != null) {
                    helper.setText(R.id.tv_content_two, "回复 " + item.getReply().get(1).getRepUName() + "  " + item.getReply().get(1).getfReplyContent());
                    SpanUtils.with(tvContentTwo)
                            .append("回复 ")
                            .append(item.getReply().get(1).getRepUName() + " ")
                            .setForegroundColor(getContext().getResources().getColor(R.color.color_999999))
                            .append(item.getReply().get(1).getfReplyContent() + "").create();
                } else {
                    helper.setText(R.id.tv_content_two, item.getReply().get(1).getfReplyContent() + "");
                }
                if (item.getReply().get(2).getRepUId() != null) {
                    helper.setText(R.id.tv_content_three, "回复 " + item.getReply().get(2).getRepUName() + "  " + item.getReply().get(2).getfReplyContent());
                    SpanUtils.with(tvContentThree)
                            .append("回复 ")
                            .append(item.getReply().get(2).getRepUName() + " ")
                            .setForegroundColor(getContext().getResources().getColor(R.color.color_999999))
                            .append(item.getReply().get(2).getfReplyContent() + "").create();
                } else {
                    helper.setText(R.id.tv_content_three, item.getReply().get(2).getfReplyContent() + "");
                }
            } else if (item.getReply().size() == 2) {
                llOne.setVisibility(View.VISIBLE);
                llytTwo.setVisibility(View.VISIBLE);
                llytThree.setVisibility(View.GONE);
                helper.setText(R.id.tv_name_one, item.getReply().get(0).getUserName() + "");
                helper.setText(R.id.tv_name_two, item.getReply().get(1).getUserName() + "");
                if (item.getReply().get(0).getRepUId() != null) {
                    SpanUtils.with(tvContentOne)
                            .append("回复 ")
                            .append(item.getReply().get(0).getRepUName() + " ")
                            .setForegroundColor(getContext().getResources().getColor(R.color.color_999999))
                            .append(item.getReply().get(0).getfReplyContent() + "").create();
                } else {
                    helper.setText(R.id.tv_content_one, item.getReply().get(0).getfReplyContent() + "");
                }
                if (item.getReply().get(1).getRepUId() != null) {
                    SpanUtils.with(tvContentTwo)
                            .append("回复 ")
                            .append(item.getReply().get(1).getRepUName() + " ")
                            .setForegroundColor(getContext().getResources().getColor(R.color.color_999999))
                            .append(item.getReply().get(1).getfReplyContent() + "").create();
                } else {
                    helper.setText(R.id.tv_content_two, item.getReply().get(1).getfReplyContent() + "");
                }
            } else if (item.getReply().size() == 1) {
                llOne.setVisibility(View.VISIBLE);
                llytTwo.setVisibility(View.GONE);
                llytThree.setVisibility(View.GONE);
                helper.setText(R.id.tv_name_one, item.getReply().get(0).getUserName() + "");
                if (item.getReply().get(0).getRepUId() != null) {
                    SpanUtils.with(tvContentOne)
                            .append("回复 ")
                            .append(item.getReply().get(0).getRepUName() + " ")
                            .setForegroundColor(getContext().getResources().getColor(R.color.color_999999))
                            .append(item.getReply().get(0).getfReplyContent() + "").create();
                } else {
                    helper.setText(R.id.tv_content_one, item.getReply().get(0).getfReplyContent() + "");
                }

            }
            tvCommentCount.setVisibility(View.VISIBLE);
            // The label uses getReplyCount, not the list size, so it can exceed the number of
            // previews. For example, a count of 12 with three previews reads "12条评论".
            tvCommentCount.setText(item.getReplyCount() + "条评论");
        } else {
            llyt.setVisibility(View.GONE);
            tvCommentCount.setVisibility(View.GONE);
        }
        //圖片
        String pic = item.getPic();//图片路径(多个使用,分割)
        // Pictures take priority over video: a non-empty pic string shows the grid and hides the
        // video block.
        if (pic != null && !pic.isEmpty()) {
            nineGridLayout.setVisibility(View.VISIBLE);
            //把图片切割成一个一个的数组
            String[] strings = pic.split(",");
            //新建一个数组,用于存放图片的URL
            List<String> strings1 = new ArrayList<>();
            // Each comma-separated part becomes a full URL in the same order. For example,
            // "a.jpg,b.jpg" yields two URLs.
            for (int i = 0; i < strings.length; i++) {
                strings1.add(NetUrlUtils.createPhotoUrl(strings[i]));
            }
            nineGridLayout.setUrlList(strings1);
            // The grid reports the tapped index, the URL list and the image views, and only the
            // item, index and views are forwarded. The listener is created anew on each bind, so
            // it captures the item now in this row.
            nineGridLayout.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                @Override
                public void onLoadImgList(int pos, List<String> urlList, List<View> imgList) {
                    if (photoAndVideoOnClicke == null) return;
                    photoAndVideoOnClicke.photoOnClicke(item, pos, imgList);
                }
            });
            rlVideo.setVisibility(View.GONE);
            // String.split drops trailing empty strings. A pic made only of commas, such as ",",
            // therefore yields no URLs, and the grid is hidden after all.
            if (strings1.size() > 0) {
                nineGridLayout.setVisibility(View.VISIBLE);
            } else {
                nineGridLayout.setVisibility(View.GONE);
            }
        } else {
            // With no pictures, the video block shows only when getMediaUrl is non-empty. Its
            // cover is loaded from getCoverUrl as given, without createPhotoUrl, with
            // banner_default as the placeholder.
            nineGridLayout.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            if (item.getMediaUrl() == null || item.getMediaUrl().isEmpty()) {
                rlVideo.setVisibility(View.GONE);
            } else {
                ImageUtils.getPic(item.getCoverUrl(), ivVideo, getContext(), R.mipmap.banner_default);
            }
        }
        //富文本设置点击事件
        CharSequence text = tv_content.getText();
        // Runs only when tv_content holds Spannable text; plain text is left as set.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            // Collects the URL spans, copies the text into a builder and clears all its spans. It
            // then places a MyURLSpan over each original link range, so a tap opens BrowseActivity
            // instead of the default link handler.
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();

            for (URLSpan urlSpan : urlSpans) {
                MyURLSpan myURLSpan = new MyURLSpan(urlSpan.getURL());

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0089ed"));
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted directly after a link become part of
                // it.
                style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                //这里重新设置了超链接
            }
            tv_content.setText(style);
        }
    }

    /**
     * A ClickableSpan holding one link. Its onClick opens BrowseActivity with the link under the
     * "url" extra, started from the adapter's context.
     */
    private class MyURLSpan extends ClickableSpan {
        private String url;

        public MyURLSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Intent intent_web = new Intent(getContext(), BrowseActivity.class);
            intent_web.putExtra("url",url);
            getContext().startActivity(intent_web);
        }
    }

    /**
     * Stores the listener the picture grid forwards taps to; passing null stops the forwarding.
     * The parameter is RecommendFragmentAdapter's callback type.
     */
    public void setPhotoAndVideoOnClicke(RecommendFragmentAdapter.PhotoAndVideoOnClicke photoAndVideoOnClicke) {
        this.photoAndVideoOnClicke = photoAndVideoOnClicke;
    }

    /**
     * photoOnClicke receives the post, the tapped picture index and the grid's image views;
     * videoOnClicke receives the post.
     */
    public interface PhotoAndVideoOnClicke {
        void photoOnClicke(HotBean.LsListBean item, int position, List<View> imgList);

        void videoOnClicke(HotBean.LsListBean item);
    }
}
