/*
 * Binds each feed post on a user's home page into a row with an avatar, text, time, name, a follow
 * button styled by the fan flag, and either an image grid or a single video cover. Taps on the
 * avatar, the "more" icon, the comment count and the follow button reach the host as child clicks
 * through the base adapter. Taps on the grid go to the listener set by setPhotoAndVideoOnClicke.
 * After the text is set, if the text view holds Spannable text, its URL spans are replaced with
 * spans that open BrowseActivity with the link.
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
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.HotBean;
import com.ixvera.startmall.ui.BrowseActivity;
import com.ixvera.startmall.widget.NineGridTestLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonHomePageDongTaiAdapter extends BaseQuickAdapter<HotBean.LsListBean, BaseViewHolder> {

    /**
     * Optional callback for image grid taps; while it is null, grid taps are ignored.
     */
    private PhotoAndVideoOnClicke photoAndVideoOnClicke;

    public PersonHomePageDongTaiAdapter() {
        super(R.layout.item_person_dongtai_recv);
        // Registering these ids makes the base adapter report taps on them to the host's
        // child-click listener rather than as a row click.
        addChildClickViewIds(R.id.iv_looke_more);
        addChildClickViewIds(R.id.riv_header);
        addChildClickViewIds(R.id.tv_comment_count);
        addChildClickViewIds(R.id.tv_follow);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean.LsListBean bean) {
        RoundedImageView riv_header = helper.getView(R.id.riv_header);//头像
        LinearLayout ll_one = helper.getView(R.id.ll_one);
        LinearLayout llyt_two = helper.getView(R.id.llyt_two);
        LinearLayout llyt_three = helper.getView(R.id.llyt_three);
        LinearLayout llyt = helper.getView(R.id.llyt);
        TextView tv_comment_count = helper.getView(R.id.tv_comment_count);//评论
        TextView tv_follow = helper.getView(R.id.tv_follow);//关注
        NineGridTestLayout ninegridview = helper.getView(R.id.ninegridview);
        RelativeLayout rl_video = helper.getView(R.id.rl_video);
        ImageView ivVideo = helper.getView(R.id.iv_video);
        // The avatar path goes through createPhotoUrl, and the default header image is shown while
        // loading or when loading fails.
        ImageUtils.getPic("" + NetUrlUtils.createPhotoUrl(bean.getAvatar()), riv_header, getContext(), R.mipmap.ic_default_header);
        //文字布局
        TextView tvContent = helper.getView(R.id.tv_content);
        helper.setText(R.id.tv_content, "" + bean.getForumContent());
        helper.setText(R.id.tv_time, "" + bean.getAddTime());
        helper.setText(R.id.tv_title_name, "" + bean.getUserName());
        // isFans must be non-null, because comparing it with 1 unboxes it; only 1 counts as
        // followed, and any other value gets the follow style.
        Integer isFans = bean.getIsFans();
        Integer isFav = bean.getIsFav();
        Integer isLike = bean.getIsLike();
        Integer isOwn = bean.getIsOwn();
        Integer isShare = bean.getIsShare();
        if (isFans == 1) {//加关更改
            tv_follow.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_bg));
            tv_follow.setText("已关注");
        } else {
            tv_follow.setBackground(getContext().getResources().getDrawable(R.drawable.shape_follow));
            tv_follow.setText("关注");
        }
        //照片视频
        String pic = bean.getPic();
        // pic is a comma-separated list of photo paths; a non-empty value chooses the grid and
        // hides the video block.
        if (pic != null && !pic.isEmpty()) {
            ninegridview.setVisibility(View.VISIBLE);
            // For example "a.jpg,b.jpg" gives two entries, each passed through createPhotoUrl,
            // while a value made only of commas such as "," splits into zero parts, so the size
            // check below can still hide the grid.
            String[] strings = pic.split(",");
            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                urlList.add(NetUrlUtils.createPhotoUrl(strings[i]));
            }
            ninegridview.setUrlList(urlList);
            // The grid's loader callback forwards the post, its totalCount (passed as the second
            // argument, positin) and the image views to photoOnClicke.
            ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                @Override
                public void onLoadImgList(int totalCount, List<String> urlList, List<View> viewList) {
                    if (photoAndVideoOnClicke == null) return;
                    photoAndVideoOnClicke.photoOnClicke(bean, totalCount, viewList);
                }
            });
            rl_video.setVisibility(View.GONE);
            if (urlList.size() > 0) {
                ninegridview.setVisibility(View.VISIBLE);
            } else {
                ninegridview.setVisibility(View.GONE);
            }
        } else {
            ninegridview.setVisibility(View.GONE);
            rl_video.setVisibility(View.VISIBLE);
            // The video cover URL is used as given, without createPhotoUrl, and the banner default
            // shows if it cannot load.
            if (bean.getMediaUrl() != null && !bean.getMediaUrl().isEmpty()) {
                ImageUtils.getPic(bean.getCoverUrl(), ivVideo, getContext(), R.mipmap.banner_default);
            } else {
                // With no photos and no media URL both blocks are hidden, so only the text
                // remains.
                rl_video.setVisibility(View.GONE);
            }
        }
        //字体颜色 内容
        CharSequence text = tvContent.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tvContent.getText();
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            // The copy is cleared of every span, so the only links left are the MyURLSpan
            // instances added next, placed at the start and end positions read from the original
            // spans.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                MyURLSpan myURLSpan = new MyURLSpan(urlSpan.getURL());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0089ed"));
                // SPAN_EXCLUSIVE_INCLUSIVE means that text inserted at a span's end joins the
                // link.
                style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvContent.setText(style);
        }
    }

    /**
     * Click span that opens BrowseActivity with its url passed as the "url" extra, using the
     * adapter's context.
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
     * Host callback for media taps; photoOnClicke is called from the grid's loader listener.
     */
    public interface PhotoAndVideoOnClicke{
        void photoOnClicke(HotBean.LsListBean bean,int positin, List<View> viewList);

        void videoOnClicke(HotBean.LsListBean bean);
    }
    public void setPhotoAndVideoOnClicke(PhotoAndVideoOnClicke photoAndVideoOnClicke){
        this.photoAndVideoOnClicke=photoAndVideoOnClicke;
    }
}
