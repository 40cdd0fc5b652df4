/*
 * Binds a ranked list of short videos to a ViewPager, one full-screen page per item, inflating
 * item_tik_tok or reusing a page the pager has released. instantiateItem takes a page from the
 * pool. It fills the video, author, counts, goods strip and follow state from the item, wires each
 * tappable area to the onAdapterClickListener, queues the media URL with PreloadManager and adds
 * the page to the container. destroyItem removes the page, drops the preload task for the same
 * media URL and returns the page to mViewPool, which is the state the two calls share.
 */
package com.ixvera.startmall.playling.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VideoRankBean;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.tiktok.tiktok.PreloadManager;
import com.ixvera.tiktok.tiktok.TikTokView;
import com.ixvera.tiktok.util.CircleImageView;
import com.blankj.utilcode.util.SpanUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list passed in is held by reference, not copied, so changes to it reach the pager only after
 * the caller calls notifyDataSetChanged.
 */
public class RankTiktokAdapter extends PagerAdapter {

    private List<VideoRankBean.LsListBean> mVideoBeans;

    /**
     * May be null; every handler checks it before calling, so taps then do nothing except the
     * WebActivity opens in the goods branches.
     */
    private onAdapterClickListener clicklistener;

    /**
     * Pages released by destroyItem wait here; instantiateItem takes the first one, so a new page
     * is inflated only when the pool is empty.
     */
    private List<View> mViewPool;

    public RankTiktokAdapter(List<VideoRankBean.LsListBean> mVideoBeans, onAdapterClickListener clicklistener) {
        mViewPool = new ArrayList<>();
        this.mVideoBeans = mVideoBeans;
        this.clicklistener = clicklistener;
    }

    public List<VideoRankBean.LsListBean> getmVideoBeans() {
        return mVideoBeans;
    }

    /**
     * Swaps the backing list without notifying the pager; callers must call notifyDataSetChanged
     * so getCount and the page bindings are read again.
     */
    public void setmVideoBeans(List<VideoRankBean.LsListBean> mVideoBeans) {
        this.mVideoBeans = mVideoBeans;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages instead of throwing.
        return mVideoBeans ==null? 0: mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position){
        Context context = container.getContext();

        View view = null;
        // A pooled page already carries its ViewHolder as its tag, set by the ViewHolder
        // constructor, so no lookups are repeated.
        if (mViewPool.size() > 0) {
            view = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder viewHolder = null;
        if (view == null) {

            // attachToRoot is false because the page is added to the container explicitly at the
            // end of this method.
            view = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            viewHolder = new ViewHolder(view);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //获取bean, 必须是final的
        final VideoRankBean.LsListBean videoBean = mVideoBeans.get(position);

        // Registers the media URL with its page position for preloading; destroyItem removes the
        // same URL when the page leaves.
        PreloadManager.getInstance(context).addPreloadTask(videoBean.getMediaUrl(), position);
        // The avatar value is turned into a full URL by NetUrlUtils.createPhotoUrl; the default
        // header image is used as the placeholder, and black for the cover.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(videoBean.getUserAvatar()), viewHolder.imgAva,context, R.mipmap.ic_default_header);
        ImageUtils.getPic(videoBean.getCoverUrl(), viewHolder.mThumb,context, R.color.black);
        viewHolder.mTitle.setText(videoBean.getClassName());
        viewHolder.mTitleName.setText("@"+videoBean.getVideoName());

        // Each count is converted through its text form, so a count whose text is not a number
        // makes parseDouble throw, and the result is shortened for display by
        // StringUtils.getWanStr.
        double shareNum =  Double.parseDouble(String.valueOf(videoBean.getVideoFavCount()));
        viewHolder.tvShareNum.setText(StringUtils.getWanStr(shareNum));
        double commentNum =  Double.parseDouble(String.valueOf(videoBean.getVideoReplyCount()));
        viewHolder.tvCommentNum.setText(StringUtils.getWanStr(commentNum));
        double likeNum =  Double.parseDouble(String.valueOf(videoBean.getVideoFavCount()));
        viewHolder.tvLikeNum.setText(StringUtils.getWanStr(likeNum));

        // Concatenating with an empty string shows a null name as the text null rather than
        // failing.
        viewHolder.tvUsername.setText("" + videoBean.getUserName());
        viewHolder.tvComent.setText( "" + videoBean.getVideoName());
        // This count is shown as a plain integer, not through getWanStr; text that is not an
        // integer makes Integer.valueOf throw NumberFormatException.
        Integer have = Integer.valueOf(String.valueOf(videoBean.getVideoLikeCount()));
        viewHolder.tvHomeLike.setText("" + have);


        // Both branches set the badge, its text and viewShield, so a reused page never keeps the
        // goods count of the item it showed before.
        if (videoBean.getGoodsCount() > 0){
            viewHolder.tvShopNum.setVisibility(View.VISIBLE);
            viewHolder.viewShield.setVisibility(View.VISIBLE);
            viewHolder.tvShopNum.setText("" + videoBean.getGoodsCount());
        }else {
            viewHolder.tvShopNum.setVisibility(View.GONE);
            viewHolder.viewShield.setVisibility(View.GONE);
            viewHolder.tvShopNum.setText("0");
        }
        // The goods blocks are cumulative: a longer list runs every smaller block first, then
        // overrides its visibility and listeners. With two goods, the first block shows slot 1
        // with a listener-only tap, then the second shows slots 1 and 2 and replaces slot 1's tap
        // with one that opens WebActivity on the first goods URL before calling commodityClick.
        if (videoBean.getGoodsList() != null && videoBean.getGoodsList().size() > 0){
            List<VideoRankBean.LsListBean.GoodsListBean> goodsList = videoBean.getGoodsList();
            viewHolder.llytShop.setVisibility(View.VISIBLE);
            // Always true inside this branch since the list is non-empty; hiding slots 2, 3 and
            // the more button keeps a reused page from showing an earlier item's extra slots.
            if (goodsList.size() >= 1){
                viewHolder.rtlyShop1.setVisibility(View.VISIBLE);
                viewHolder.rtlyShop2.setVisibility(View.GONE);
                viewHolder.rtlyShop3.setVisibility(View.GONE);
                viewHolder.rtlyLiveShopMore.setVisibility(View.GONE);

                ImageUtils.getPic(goodsList.get(0).getImage_url(), viewHolder.rivShop1Picture, context);
                viewHolder.tvShop1Live.setText(goodsList.get(0).getTitle());
                // The price renders as a small currency sign followed by a larger number, sizes
                // given in sp; slots 2 and 3 use smaller sizes.
                SpanUtils.with(viewHolder.tvShop1Money)
                        .append("￥").setFontSize(8, true)
                        .append( "" +goodsList.get(0).getPrice()).setFontSize(13,true)
                        .create();

                // With exactly one goods item, tapping the slot only reports index 0 to the
                // listener and opens no page.
                viewHolder.rtlyShop1.setOnClickListener(v -> {

                    if (clicklistener != null){
                        clicklistener.commodityClick(videoBean, 0);
                    }
                });

                // Set even though the more button is hidden for one item, so the listener is
                // already in place if a later block shows it.
                viewHolder.rtlyLiveShopMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clicklistener != null){
                            clicklistener.shopMoreClick(videoBean,position);
                        }
                    }
                });
            }
            if (goodsList.size() >= 2){
                viewHolder.rtlyShop1.setVisibility(View.VISIBLE);
                viewHolder.rtlyShop2.setVisibility(View.VISIBLE);
                viewHolder.rtlyShop3.setVisibility(View.GONE);
                viewHolder.rtlyLiveShopMore.setVisibility(View.GONE);
                ImageUtils.getPic(goodsList.get(1).getImage_url(), viewHolder.rivShop2Picture, context);
                SpanUtils.with(viewHolder.tvShop2Money)
                .append("￥").setFontSize(8, true)
                .append("" +goodsList.get(1).getPrice()).setFontSize(11,true)
                        .create();

                // Opens WebActivity with the goods URL under the key url, then reports the slot
                // index; the lambda captures goodsList and reads it at tap time.
                viewHolder.rtlyShop1.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", goodsList.get(0).getGoodsURL());
                    MyApplication.openActivity(context, WebActivity.class,bundle);

                    if (clicklistener != null){
                        clicklistener.commodityClick(videoBean, 0);
                    }
                });
                viewHolder.rtlyShop2.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", goodsList.get(1).getGoodsURL());
                    MyApplication.openActivity(context, WebActivity.class,bundle);
                    if (clicklistener != null){
                        clicklistener.commodityClick(videoBean, 1);
                    }
                });
                viewHolder.rtlyLiveShopMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clicklistener != null){
                            clicklistener.shopMoreClick(videoBean,position);
                        }
                    }
                });

            }
            // With three or more goods the more button appears; goods past the third get no slot
            // of their own and are reached only through shopMoreClick.
            if (goodsList.size() >= 3){
                viewHolder.rtlyShop1.setVisibility(View.VISIBLE);
                viewHolder.rtlyShop2.setVisibility(View.VISIBLE);
                viewHolder.rtlyShop3.setVisibility(View.VISIBLE);
                viewHolder.rtlyLiveShopMore.setVisibility(View.VISIBLE);
                ImageUtils.getPic(goodsList.get(2).getImage_url(), viewHolder.rivShop3Picture, context);
                SpanUtils.with(viewHolder.tvShop3Money)
                        .append("￥").setFontSize(5, true)
                        .append("" +goodsList.get(2).getPrice()).setFontSize(8,true)
                        .create();


                viewHolder.rtlyShop1.setOnClickListener(v -> {

                    Bundle bundle = new Bundle();
                    bundle.putString("url", goodsList.get(0).getGoodsURL());
                    MyApplication.openActivity(context, WebActivity.class,bundle);
                    if (clicklistener != null){
                        clicklistener.commodityClick(videoBean, 0);
                    }
                });
                viewHolder.rtlyShop2.setOnClickListener(v -> {

                    Bundle bundle = new Bundle();
                    bundle.putString("url", goodsList.get(1).getGoodsURL());
                    MyApplication.openActivity(context, WebActivity.class,bundle);

                    if (clicklistener != null){
                        clicklistener.commodityClick(videoBean, 1);
                    }
                });
                // Slot 3 only reports index 2 to the listener; unlike slots 1 and 2 in this block
                // it opens no page.
                viewHolder.rtlyShop3.setOnClickListener(v -> {
                    if (clicklistener != null){
                        clicklistener.commodityClick(videoBean, 2);
                    }
                });
                viewHolder.rtlyLiveShopMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clicklistener != null){
                            clicklistener.shopMoreClick(videoBean,position);
                        }
                    }
                });
            }

        }else {
            // A null or empty list hides the whole strip; slot listeners left from a previous item
            // stay attached but receive no taps while it is gone.
            viewHolder.llytShop.setVisibility(View.GONE);
        }
        // Only the value 1 selects the red icon; any other flag value shows the plain one, and the
        // same holds for the like flag below.
        if (videoBean.getIsFavVideo() == 1){
            viewHolder.imgIslike.setImageResource(R.mipmap.iv_live_collect_red);
        }else {
            viewHolder.imgIslike.setImageResource(R.mipmap.iv_live_collect);
        }
        if (videoBean.getIsLikeVideo() == 1){
            viewHolder.ivHomeLike.setImageResource(R.mipmap.icon_red_start);
        } else {
            viewHolder.ivHomeLike.setImageResource(R.mipmap.icon_white_start);
        }
        // 0 means the viewer does not follow the author, giving the blue circle button; any other
        // value shows the followed style and label.
        if (videoBean.getIsFans() == 0){
            viewHolder.imgAdd.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
            viewHolder.imgAdd.setText("+关注");
        }else{
            viewHolder.imgAdd.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_bg));
            viewHolder.imgAdd.setText("已关注");
        }

        // Hides the follow button on the viewer's own videos; getAddUserId must be non-null or
        // equals throws.
        if (videoBean.getAddUserId().equals(MyApplication.mPreferenceProvider.getId())){
            viewHolder.imgAdd.setVisibility(View.GONE);
        }else {
            viewHolder.imgAdd.setVisibility(View.VISIBLE);
        }

        // A copy that is never reassigned, because viewHolder is assigned in two branches and the
        // anonymous listeners below can capture only effectively final locals.
        ViewHolder finalViewHolder = viewHolder;
        // Each listener passes the item, its position and the views it may update in place, so the
        // host can change icons and counts without rebinding the page.
        viewHolder.viewLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null){
                    clicklistener.likeClick(videoBean, position, finalViewHolder.imgIslike, finalViewHolder.tvLikeNum);
                }
            }
        });

        viewHolder.ivHomeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null){
                    clicklistener.foodClick(videoBean, position,finalViewHolder.ivHomeLike,finalViewHolder.tvHomeLike);
                }
            }
        });

        viewHolder.viewAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null){
                    clicklistener.avaClick(videoBean,position,finalViewHolder.imgAdd);
                }
            }
        });

        viewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null){
                    clicklistener.addClick(videoBean,position,finalViewHolder.imgAdd);
                }
            }
        });

        viewHolder.viewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null){
                    clicklistener.commentClick(videoBean,position, finalViewHolder.tvCommentNum);
                }
            }
        });

        viewHolder.viewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null){
                    clicklistener.shareClick(videoBean,position, finalViewHolder.tvShareNum);
                }
            }
        });

        viewHolder.viewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null){
                    clicklistener.reportClick(videoBean,position);
                }
            }
        });

        // viewShield is visible only when the item's goods count is above zero, as set earlier, so
        // this tap is reachable only then.
        viewHolder.viewShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null){
                    clicklistener.shopClick(videoBean,position);
                }
            }
        });
        // Records which item this page now shows, since a pooled page may previously have shown
        // another position.
        viewHolder.mPosition = position;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // position must still index mVideoBeans here, because the media URL whose preload task is
        // dropped is read from the item at that position.
        VideoRankBean.LsListBean videoBean = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(videoBean.getMediaUrl());
        //将view回收起来, 用于下一次复用
        mViewPool.add(view);
    }

    /**
     * Caches the view lookups for one page; the player overlay views are found inside the
     * TikTokView, the goods and home-like views on the whole item view.
     */
    public static class ViewHolder {
        /**
         * Overwritten by instantiateItem on every bind, so it always names the item this page
         * currently shows.
         */
        public int mPosition;
        public TikTokView mTikTokView;
        public TextView mTitleName;
        public FrameLayout mPlayerContainer;
        public ImageView mThumb;
        public TextView mTitle;

        public LinearLayout viewReport;
        public LinearLayout viewShare;
        public LinearLayout viewComment;
        public LinearLayout viewLike;

        public RelativeLayout viewAvatar;
        public LinearLayout viewRelease;
        public LinearLayout viewMoney;
        public RelativeLayout viewShield;

        public TextView tvShareNum;
        public TextView tvCommentNum;
        public TextView tvLikeNum;
        public TextView tvLiveLabel;
        public CircleImageView imgAva;
        public ImageView imgIslike;
        public Button imgAdd;
        public TextView tvComent;
        public TextView tvUsername;

        public RoundedImageView rivShop1Picture;
        public TextView tvShop1Live;
        public TextView tvLiveQiang;
        public RoundedImageView rivShop2Picture;
        public RoundedImageView rivShop3Picture;
        public RelativeLayout rtlyLiveShopMore;
        public LinearLayout llytShop;//视频的商品列表
        public RelativeLayout rtlyShop1;
        public RelativeLayout rtlyShop2;
        public RelativeLayout rtlyShop3;
        public TextView tvShop1Money;
        public TextView tvShop2Money;

        public TextView tvShop3Money;
        public TextView tvShopNum;
        public ImageView ivHomeLike;
        public TextView tvHomeLike;
        public ImageView imgReward;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            mTitleName = mTikTokView.findViewById(R.id.tv_name);
            viewShield = mTikTokView.findViewById(R.id.view_shield);
            viewReport = mTikTokView.findViewById(R.id.view_report);
            viewShare = mTikTokView.findViewById(R.id.view_share);
            viewComment = mTikTokView.findViewById(R.id.view_comment);
            viewLike = mTikTokView.findViewById(R.id.view_islike);
            viewAvatar = mTikTokView.findViewById(R.id.view_avatar);
            viewRelease = mTikTokView.findViewById(R.id.view_release);
            viewMoney = mTikTokView.findViewById(R.id.view_money);
            tvShareNum = mTikTokView.findViewById(R.id.tv_share_num);
            tvCommentNum = mTikTokView.findViewById(R.id.tv_comment_num);
            tvLikeNum = mTikTokView.findViewById(R.id.tv_like_num);
            tvLiveLabel = mTikTokView.findViewById(R.id.tv_live_label);
            imgAva = mTikTokView.findViewById(R.id.img_ava);
            imgIslike = mTikTokView.findViewById(R.id.img_islike);
            imgAdd = mTikTokView.findViewById(R.id.img_add);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            tvComent = mTikTokView.findViewById(R.id.tv_coment);
            tvUsername = mTikTokView.findViewById(R.id.tv_user_name);

            rivShop1Picture = itemView.findViewById(R.id.riv_shop1_picture);
            tvShop1Live = itemView.findViewById(R.id.tv_product_name);
            tvLiveQiang = itemView.findViewById(R.id.tv_live_qiang);
            rivShop2Picture = itemView.findViewById(R.id.riv_shop2_picture);
            rivShop3Picture = itemView.findViewById(R.id.riv_shop3_picture);
            rtlyLiveShopMore = itemView.findViewById(R.id.rtly_live_shop_more);
            llytShop = itemView.findViewById(R.id.llyt_shop);

            rtlyShop1 = itemView.findViewById(R.id.rtly_shop1);
            rtlyShop2 = itemView.findViewById(R.id.rtly_shop2);
            rtlyShop3 = itemView.findViewById(R.id.rtly_shop3);
            tvShop1Money = itemView.findViewById(R.id.tv_shop1_money);
            tvShop2Money = itemView.findViewById(R.id.tv_shop2_money);
            tvShop3Money = itemView.findViewById(R.id.tv_shop3_money);
            tvShopNum = itemView.findViewById(R.id.tv_shop_num);
            ivHomeLike = itemView.findViewById(R.id.iv_home_like);
            tvHomeLike = itemView.findViewById(R.id.tv_home_like);
            // Stores the holder on the page so instantiateItem can recover it from a pooled page
            // without new lookups.
            itemView.setTag(this);
        }
    }

    /**
     * Implemented by the host screen; every method gets the bound item, and all but commodityClick
     * get its page position, whose second argument is the goods slot index 0 to 2 instead.
     */
    public interface onAdapterClickListener{
        //喜欢
        void likeClick(VideoRankBean.LsListBean bean,  int pos, ImageView imgIslike, TextView tvLikeNum);
        //打赏
        void foodClick(VideoRankBean.LsListBean bean, int pos, ImageView ivHomeLike, TextView tvHomeLike);
        //创建者头像
        void avaClick(VideoRankBean.LsListBean bean,  int pos, Button imgAdd);
        //关注
        void addClick(VideoRankBean.LsListBean bean,  int pos, Button imgAdd);
        //评论列表
        void commentClick(VideoRankBean.LsListBean bean,  int pos, TextView tvCommentNum);
        //分享
        void shareClick(VideoRankBean.LsListBean bean,  int pos, TextView tvShareNum);
        //举报
        void reportClick(VideoRankBean.LsListBean bean,  int pos);
        //直播关闭壳模式
        void shopClick(VideoRankBean.LsListBean bean,  int pos);
        //直播商品更多
        void shopMoreClick(VideoRankBean.LsListBean bean,  int pos);
        //直播商品
        void commodityClick(VideoRankBean.LsListBean bean,  int pos);
    }
}
