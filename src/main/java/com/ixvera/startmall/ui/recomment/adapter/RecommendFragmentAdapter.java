/*
 * Binds each forum post (HotBean.LsListBean) to an item_recomment_recv row: author avatar and
 * name, post text, counters, follow, favourite and like states, up to three reply previews, and
 * either an image grid or a video cover. The constructor registers the clickable child views, so
 * the host gets their taps through BaseQuickAdapter's child-click listener. Taps on grid images go
 * to the PhotoAndVideoOnClicke listener set with setPhotoAndVideoOnClicke. After the text is set,
 * convert replaces any URLSpans in the post body with MyURLSpan, which opens BrowseActivity. Rows
 * are recycled, so each branch sets visibility and styling in both directions.
 */
package com.ixvera.startmall.ui.recomment.adapter;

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
import com.ixvera.startmall.widget.NineGridTestLayout;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragmentAdapter extends BaseQuickAdapter<HotBean.LsListBean, BaseViewHolder> {
    /**
     * Stays null until setPhotoAndVideoOnClicke is called; grid image taps are ignored while it is
     * null.
     */
    private PhotoAndVideoOnClicke photoAndVideoOnClicke;

    public void setPhotoAndVideoOnClicke(PhotoAndVideoOnClicke photoAndVideoOnClicke) {
        this.photoAndVideoOnClicke = photoAndVideoOnClicke;
    }

    public RecommendFragmentAdapter() {
        super(R.layout.item_recomment_recv);
        // Only the ids registered here reach the adapter's child-click listener; a view left off
        // this list produces no child-click event.
        addChildClickViewIds(R.id.tv_comment);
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

    @Override
    protected void convert(BaseViewHolder helper, HotBean.LsListBean item) {
        RoundedImageView rivHome_header = helper.getView(R.id.riv_header);
        LinearLayout llyt_one = helper.getView(R.id.ll_one);
        LinearLayout llyt_two = helper.getView(R.id.llyt_two);
        LinearLayout llyt_three = helper.getView(R.id.llyt_three);
        LinearLayout llyt = helper.getView(R.id.llyt);
        TextView tv_comment_count = helper.getView(R.id.tv_comment_count);
        TextView tv_comment = helper.getView(R.id.tv_comment);
        TextView tv_collect = helper.getView(R.id.tv_collect);
        TextView tv_like = helper.getView(R.id.tv_like);
        TextView tv_share = helper.getView(R.id.tv_share);
        TextView tv_follow = helper.getView(R.id.tv_follow);
        NineGridTestLayout ninegridview = helper.getView(R.id.ninegridview);
        RelativeLayout rl_video = helper.getView(R.id.rl_video);
        ImageView iv_video = helper.getView(R.id.iv_video);
        TextView tv_content_one = helper.getView(R.id.tv_content_one);
        TextView tv_content_two = helper.getView(R.id.tv_content_two);
        TextView tv_content_three = helper.getView(R.id.tv_content_three);
        // The avatar URL is built from the item's relative path, and the + "" means getPic always
        // gets a non-null String; ic_default_header is the placeholder.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()) + "", rivHome_header, getContext(), R.mipmap.ic_default_header);
        TextView tv_content = helper.getView(R.id.tv_content);
        // Appending "" turns each value into a String, numeric counts included; a null field shows
        // as the text "null".
        helper.setText(R.id.tv_content, item.getForumContent() + "");
        helper.setText(R.id.tv_comment, item.getReplyCount() + "");
        helper.setText(R.id.tv_collect, item.getFavCount() + "");
        helper.setText(R.id.tv_like, item.getLikeCount() + "");
        helper.setText(R.id.tv_share, item.getShareCount() + "");
        helper.setText(R.id.tv_time, item.getAddTime() + "");
        helper.setText(R.id.tv_title_name, item.getUserName() + "");
        helper.setText(R.id.tv_look, item.getWatchCount() + "");
        Integer isFans = item.getIsFans();//0没有关注，1已关注
        Integer isFav = item.getIsFav();//0没有收藏，1已收藏
        Integer isLike = item.getIsLike();//0没有点赞，1已点赞
        Integer isOwn = item.getIsOwn();//0不是自己，1已自己
        Integer isShare = item.getIsShare();//0没有转发，1已转发
        // A followed author gets the shape_btn_bg background with the "followed" label; otherwise
        // the row gets shape_follow with "follow".
        if (isFans == 1) {
            tv_follow.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_bg));
            tv_follow.setText("已关注");
        } else {
            tv_follow.setBackground(getContext().getResources().getDrawable(R.drawable.shape_follow));
            tv_follow.setText("关注");
        }
        // The follow button is hidden on the current user's own posts, matched by the stored user
        // id; equals on the stored id returns false for a null author id, so such a post shows the
        // button.
        if (MyApplication.mPreferenceProvider.getUId().equals(item.getAddUserId())) {
            tv_follow.setVisibility(View.GONE);
        } else {
            tv_follow.setVisibility(View.VISIBLE);
        }
        // Favourite and like states each swap the left compound drawable and switch the text
        // colour between red and black.
        if (isFav == 1) {
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_star_red), null, null, null);
            tv_collect.setTextColor(getContext().getResources().getColor(R.color.color_red));
        } else {
            tv_collect.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.star), null, null, null);
            tv_collect.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        if (isLike == 1) {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
            tv_like.setTextColor(getContext().getResources().getColor(R.color.color_red));
        } else {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.dianzan_icon), null, null, null);
            tv_like.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        // A null or empty reply list hides the whole preview block and the comment count.
        // Otherwise the first replies fill up to three slots and unused slots are hidden: 5
        // replies fill slots one to three, and 2 replies fill one and two and hide three.
        if (item.getReply() != null && item.getReply().size() > 0) {
            llyt.setVisibility(View.VISIBLE);
            // This branch reads only indexes 0 to 2, so a fourth reply or later is never
            // previewed.
            if (item.getReply().size() > 2) {
                llyt_one.setVisibility(View.VISIBLE);
                llyt_two.setVisibility(View.VISIBLE);
                llyt_three.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_name_one, item.getReply().get(0).getUserName() + "");
                helper.setText(R.id.tv_name_two, item.getReply().get(1).getUserName() + "");
                helper.setText(R.id.tv_name_three, item.getReply().get(2).getUserName() + "");
                // A reply aimed at another user (getRepUId non-null) reads "reply <name> <text>".
                // In SpanUtils a setter styles the segment appended just before it, so only the
                // name is drawn in color_999999.
                if (item.getReply().get(0).getRepUId() != null) {
                    SpanUtils.with(tv_content_one)
                            .append("回复 ")
                            .append(item.getReply().get(0).getRepUName() + " ")
                            .setForegroundColor(getContext().getResources().getColor(R.color.color_999999))
                            .append(item.getReply().get(0).getfReplyContent() + "")
                            .create();
                } else {
                    // A reply with no target shows only its text.
                    helper.setText(R.id.tv_content_one, item.getReply().get(0).getfReplyContent() + "");
                }
                if (item.getReply().get(1).getRepUId() != null) {
                    SpanUtils.with(tv_content_two)
                            .append("回复 ")
                            .append(item.getReply().get(1).getRepUName() + " ")
                            .setForegroundColor(getContext().getResources().getColor(R.color.color_999999))
                            .append(item.getReply().get(1).getfReplyContent() + "")
                            .create();
                } else {
                    helper.setText(R.id.tv_content_two, item.getReply().get(1).getfReplyContent() + "");
                }
                if (item.getReply().get(2).getRepUId() != null) {
                    SpanUtils.with(tv_content_three)
                            .append("回复 ")
                            .append(item.getReply().get(2).getRepUName() + " ")
                            .setForegroundColor(getContext().getResources().getColor(R.color.color_999999))
                            .append(item.getReply().get(2).getfReplyContent() + "")
                            .create();
                } else {
                    helper.setText(R.id.tv_content_three, item.getReply().get(2).getfReplyContent() + "");
                }
            } else if (item.getReply().size() == 2) {
                llyt_one.setVisibility(View.VISIBLE);
                llyt_two.setVisibility(View.VISIBLE);
                llyt_three.setVisibility(View.GONE);
                helper.setText(R.id.tv_name_one, item.getReply().get(0).getUserName() + "");
                helper.setText(R.id.tv_name_two, item.getReply().get(1).getUserName() + "");
                if (item.getReply().get(0).getRepUId() != null) {
                    SpanUtils.with(tv_content_one)
                            .append("回复 ")
                            .append(item.getReply().get(0).getRepUName() + " ")
                            .setForegroundColor(getContext().getResources().getColor(R.color.color_999999))
                            .append(item.getReply().get(0).getfReplyContent() + "")
                            .create();
                } else {
                    helper.setText(R.id.tv_content_one, item.getReply().get(0).getfReplyContent() + "");
                }
                if (item.getReply().get(1).getRepUId() != null) {
                    SpanUtils.with(tv_content_two)
                            .append("回复 ")
                            .append(item.getReply().get(1).getRepUName() + " ")
                            .setForegroundColor(getContext().getResources().getColor(R.color.color_999999))
                            .append(item.getReply().get(1).getfReplyContent() + "")
                            .create();
                } else {
                    helper.setText(R.id.tv_content_two, item.getReply().get(1).getfReplyContent() + "");
                }
            } else if (item.getReply().size() == 1) {
                llyt_one.setVisibility(View.VISIBLE);
                llyt_two.setVisibility(View.GONE);
                llyt_three.setVisibility(View.GONE);
                helper.setText(R.id.tv_name_one, item.getReply().get(0).getUserName() + "");
                if (item.getReply().get(0).getRepUId() != null) {
                    SpanUtils.with(tv_content_one)
                            .append("回复 ")
                            .append(item.getReply().get(0).getRepUName() + " ")
                            .setForegroundColor(getContext().getResources().getColor(R.color.color_999999))
                            .append(item.getReply().get(0).getfReplyContent() + "")
                            .create();
                } else {
                    helper.setText(R.id.tv_content_one, item.getReply().get(0).getfReplyContent() + "");
                }
            }
            // The count text uses the server's reply count, not the list size; for example, 12
            // replies with 3 previews reads "12条评论".
            tv_comment_count.setVisibility(View.VISIBLE);
            tv_comment_count.setText(item.getReplyCount() + "条评论");
        } else {
            llyt.setVisibility(View.GONE);
            tv_comment_count.setVisibility(View.GONE);
        }
        // A non-empty pic string shows the image grid. Otherwise the video cover is shown when a
        // media URL exists, and both are hidden when neither exists.
        String pic = item.getPic();
        if (pic == null || pic.isEmpty()) {
            ninegridview.setVisibility(View.GONE);
            // The video block is shown first and then hidden again just below when there is no
            // media URL.
            rl_video.setVisibility(View.VISIBLE);
            if (item.getMediaUrl() == null || item.getMediaUrl().isEmpty()) {
                rl_video.setVisibility(View.GONE);
            } else {
                // The cover URL is passed as-is, while avatars and grid pictures go through
                // createPhotoUrl.
                ImageUtils.getPic(item.getCoverUrl() + "", iv_video, getContext(), R.mipmap.banner_default);
            }
        } else {
            ninegridview.setVisibility(View.VISIBLE);
            // pic holds comma-separated relative paths. For example, "a.jpg,b.jpg" becomes two
            // full URLs in the same order, so grid indexes match positions in pic.
            String[] split = pic.split(",");
            List<String> integerArrayList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                integerArrayList.add(NetUrlUtils.createPhotoUrl(split[i]));
            }
            ninegridview.setUrlList(integerArrayList);
            // A new listener is attached on each bind, so the callback captures this row's item
            // rather than one from an earlier bind of the recycled view.
            ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {

                @Override
                public void onLoadImgList(int index, List<String> urlList, List<View> mImageViews) {
                    // The listener is read at tap time, so one set after binding still gets the
                    // tap.
                    if (photoAndVideoOnClicke == null) return;
                    photoAndVideoOnClicke.photoOnClicke(item, index, mImageViews);
                }
            });
            rl_video.setVisibility(View.GONE);
            // A pic made only of commas, such as ",", splits into an empty array, which lands here
            // and hides the grid.
            if (integerArrayList.size() > 0) {
                ninegridview.setVisibility(View.VISIBLE);
            } else {
                ninegridview.setVisibility(View.GONE);
            }
        }
        // Runs only when the view holds Spannable text; plain String text is left unchanged.
        CharSequence text = tv_content.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            // Spans and their ranges are read from the original text, because clearSpans strips
            // them from the copy.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                ForegroundColorSpan myURLSpan1 = new ForegroundColorSpan(Color.parseColor("#0089ed"));
                // Each link keeps its range but gets a MyURLSpan, so tapping it runs this
                // adapter's onClick instead of URLSpan's default action.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tv_content.setText(style);
        }
    }

    /**
     * Clickable span that opens BrowseActivity and passes its link under the "url" extra.
     */
    private class MyURLSpan extends ClickableSpan {

        private String url;

        public MyURLSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getContext(), BrowseActivity.class);
            intent.putExtra("url", url);
            getContext().startActivity(intent);
        }
    }

    /**
     * Callback for media taps; photoOnClicke receives the post, the tapped image index and the
     * grid's image views.
     */
    public interface PhotoAndVideoOnClicke {
        void photoOnClicke(HotBean.LsListBean item, int currentPosition, List<View> mImageViews);

        void videoOnClicke(HotBean.LsListBean item);
    }
}
