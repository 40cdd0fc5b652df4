/*
 * Turns a list of VideoLiveBean.LsListBean entries into ViewPager pages that are either short
 * videos (getIsVideo 1) or live rooms (getIsVideo 0). instantiateItem takes a pooled view whose
 * tag holder matches the entry's kind, or inflates item_tik_tok or item_tik_live when none fits.
 * It then binds cover, avatar, texts, counters and goods, registers the stream URL with
 * PreloadManager, and wires clicks either to the onAdapterClickListener or straight to activities.
 * destroyItem detaches the page, drops its preload task and puts the view back in one shared pool
 * for both kinds. The holder stored as each root view's tag is what lets the pool tell video views
 * from live views.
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
import com.ixvera.startmall.bean.VideoLiveBean;
import com.ixvera.startmall.playling.listener.onIsfollowUpdateListener;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.live.LookLiveActivity;
import com.ixvera.startmall.ui.mine.activity.PersonalHomepageActivity;
import com.ixvera.tiktok.tiktok.PreloadManager;
import com.ixvera.tiktok.tiktok.TikLiveView;
import com.ixvera.tiktok.tiktok.TikTokView;
import com.ixvera.tiktok.util.CircleImageView;
import com.blankj.utilcode.util.SpanUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are keyed by their root View: instantiateItem returns the view, isViewFromObject compares
 * by identity, and destroyItem casts the key back to View.
 */
public class VideoLiveTiktokAdapter extends PagerAdapter {
    /**
     * Backing entries. Each entry's getIsVideo picks the page kind, and a page position indexes
     * this list in both instantiateItem and destroyItem.
     */
    private List<VideoLiveBean.LsListBean> mVideoBeans;
    /**
     * Receives user actions. Every call site checks it for null first, so the adapter binds pages
     * normally even without a listener.
     */
    private onAdapterClickListener clicklistener;

    public VideoLiveTiktokAdapter(List<VideoLiveBean.LsListBean> mVideoBeans, onAdapterClickListener clicklistener) {
        this.mVideoBeans = mVideoBeans;
        this.clicklistener = clicklistener;
    }

    public List<VideoLiveBean.LsListBean> getmVideoBeans() {
        return mVideoBeans;
    }

    /**
     * Only swaps the reference. PagerAdapter expects notifyDataSetChanged afterwards before the
     * pager recounts or rebinds pages.
     */
    public void setmVideoBeans(List<VideoLiveBean.LsListBean> mVideoBeans) {
        this.mVideoBeans = mVideoBeans;
    }

    /**
     * 交互监听
     */
    public interface onAdapterClickListener{
        /**
         * Each callback gets the bound entry and its page position. Callbacks that also take views
         * receive the page's live widgets, so the receiver can change icons, counts or the follow
         * button in place without rebinding.
         */
        void  reportClick(VideoLiveBean.LsListBean info,int position);
        void  addClick(VideoLiveBean.LsListBean info,int position,Button img);
        /**
         * Fired from viewLike with the collect icon imgIslike and the tvLikeNum counter.
         */
        void  likeClick(VideoLiveBean.LsListBean info,int position,ImageView imglike, TextView tvlike);
        /**
         * Fired from the star button ivHomeLike with its tvHomeLike counter, separate from
         * likeClick.
         */
        void  foodClick(VideoLiveBean.LsListBean info,int position,ImageView imglike, TextView tvlike);
        void  commentClick(VideoLiveBean.LsListBean info,int position,TextView tv);
        void  shareClick(VideoLiveBean.LsListBean info,int position,TextView tv);
        /**
         * Fired from the avatar area; it passes the follow button so the receiver can update it
         * after a follow change.
         */
        void  avaClick(VideoLiveBean.LsListBean info,int position,Button img);
        void  shopClick(VideoLiveBean.LsListBean info,int position);
        /**
         * The index is the goods slot tapped: 0, 1 or 2, matching the entry's goods list order.
         */
        void commodityClick(VideoLiveBean.LsListBean info,int position);
        /**
         * Reachable only when the more-goods row is visible, which binding allows for three or
         * more goods.
         */
        void shopMoreClick(VideoLiveBean.LsListBean info,int position);
    }

    /**
     * 视频播放holder
     */
    public static class ViewHolder {
        public TextView mTitle;//描述文案
        public TextView mTitleName;//名字
        //播放控件
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        /**
         * Page index this holder was last bound to, written at the end of video binding.
         */
        public int mPosition;
        public ImageView mThumb;
        public ImageView imgReward;//打赏
        public RelativeLayout viewShield;//屏蔽 商品
        public LinearLayout viewReport,//举报
                viewShare,//分享
                viewComment,//评论
                viewLike,//喜欢
                viewRelease,//发布
                viewMoney;//提现
        public RelativeLayout viewAvatar;//头像view
        public TextView tvShareNum,//分享数
                tvCommentNum,//评论数
                tvLikeNum,//喜欢数
                tvLiveLabel,//标签
                tvUsername,//用户名
                tvComent,//内容
                tvShop1Live,//商品1介绍
                tvLiveQiang,//商品抢按钮
                tvShop1Money,//价格1
                tvShop2Money,//价格2
                tvShop3Money;//价格3
        public LinearLayout llytShop;
        public RoundedImageView rivShop1Picture,//商品图片
                rivShop2Picture,//商品图片
                rivShop3Picture;//商品图片
        public CircleImageView imgAva;//头像
        public ImageView imgIslike;//喜欢 图片
        public Button imgAdd;//按钮
        public RelativeLayout rtlyLiveShopMore,//更多商品
                rtlyShop1,//商品1
                rtlyShop2,//商品2
                rtlyShop3;//商品3
        public TextView tvShopNum;//数量
        public ImageView ivHomeLike;//打赏(点赞) 按钮
        public TextView tvHomeLike;//打赏(点赞) 数量
        /**
         * Caches one video page's widgets once per inflated view. Overlay widgets are looked up
         * inside mTikTokView, while the goods strip and the star-like views are looked up from the
         * root itemView.
         */
        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mTitle = mTikTokView.findViewById(R.id.tv_title);//描述文案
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
            tvShareNum = mTikTokView.findViewById(R.id.tv_share_num);//分享数
            tvCommentNum = mTikTokView.findViewById(R.id.tv_comment_num);//评论数
            tvLikeNum = mTikTokView.findViewById(R.id.tv_like_num);//喜欢数
            tvLiveLabel = mTikTokView.findViewById(R.id.tv_live_label);
            imgAva = mTikTokView.findViewById(R.id.img_ava);
            imgIslike = mTikTokView.findViewById(R.id.img_islike);
            imgAdd = mTikTokView.findViewById(R.id.img_add);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            tvComent = mTikTokView.findViewById(R.id.tv_coment);
            tvUsername = mTikTokView.findViewById(R.id.tv_user_name);

            rivShop1Picture = itemView.findViewById(R.id.riv_shop1_picture);//商品图片
            tvShop1Live = itemView.findViewById(R.id.tv_product_name);//商品名字
            tvLiveQiang = itemView.findViewById(R.id.tv_live_qiang);//抢
            rivShop2Picture = itemView.findViewById(R.id.riv_shop2_picture);//商品图片
            rivShop3Picture = itemView.findViewById(R.id.riv_shop3_picture);//商品图片
            rtlyLiveShopMore = itemView.findViewById(R.id.rtly_live_shop_more);//更多商品
            llytShop = itemView.findViewById(R.id.llyt_shop);
            //商品
            rtlyShop1 = itemView.findViewById(R.id.rtly_shop1);
            rtlyShop2 = itemView.findViewById(R.id.rtly_shop2);
            rtlyShop3 = itemView.findViewById(R.id.rtly_shop3);

            tvShop1Money = itemView.findViewById(R.id.tv_shop1_money);//商品价格1
            tvShop2Money = itemView.findViewById(R.id.tv_shop2_money);
            tvShop3Money = itemView.findViewById(R.id.tv_shop3_money);
            tvShopNum = itemView.findViewById(R.id.tv_shop_num);//商品数量
            ivHomeLike = itemView.findViewById(R.id.iv_home_like);//点赞按钮
            tvHomeLike = itemView.findViewById(R.id.tv_home_like);//点赞数量
            // The view pool checks this tag with instanceof, so only video views are reused for
            // video entries. A pooled view without it could never be matched again.
            itemView.setTag(this);
        }
    }


    /**
     * 直播播放holder
     */
    public static class ViewLiveHolder {
        public TextView mTitle;//描述文案
        public TextView mTitleName;//名字
        //播放控件
        public TikLiveView mTikTokView;
        public FrameLayout mPlayerContainer;
        /**
         * Page index this holder was last bound to, written at the end of live binding.
         */
        public int mPosition;
        public ImageView mThumb;
        public ImageView imgReward;//打赏
        public RelativeLayout viewShield;//屏蔽 商品
        public LinearLayout viewReport,//举报
                viewShare,//分享
                viewComment,//评论
                viewLike,//喜欢
                viewRelease,//发布
                viewMoney;//提现
        public RelativeLayout viewAvatar;//头像view
        public TextView tvShareNum,//分享数
                tvCommentNum,//评论数
                tvLikeNum,//喜欢数
                tvLiveLabel,//标签
                tvUsername,//用户名
                tvComent,//内容
                tvShop1Live,//商品1介绍
                tvLiveQiang,//商品抢按钮
                tvShop1Money,//价格1
                tvShop2Money,//价格2
                tvShop3Money;//价格3
        public LinearLayout llytShop;
        public RoundedImageView rivShop1Picture,//商品图片
                rivShop2Picture,//商品图片
                rivShop3Picture;//商品图片
        public CircleImageView imgAva;//头像
        public ImageView imgIslike;//喜欢 图片
        public Button imgAdd;//按钮
        public RelativeLayout rtlyLiveShopMore,//更多商品
                rtlyShop1,//商品1
                rtlyShop2,//商品2
                rtlyShop3;//商品3
        public TextView tvShopNum;//数量
        public TextView tv;//进入直播间


        /**
         * Same lookups as ViewHolder but on item_tik_live, with tv in place of the star-like
         * views.
         */
        ViewLiveHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mTitle = mTikTokView.findViewById(R.id.tv_title);//描述文案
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
            tvShareNum = mTikTokView.findViewById(R.id.tv_share_num);//分享数
            tvCommentNum = mTikTokView.findViewById(R.id.tv_comment_num);//评论数
            tvLikeNum = mTikTokView.findViewById(R.id.tv_like_num);//喜欢数
            tvLiveLabel = mTikTokView.findViewById(R.id.tv_live_label);
            imgAva = mTikTokView.findViewById(R.id.img_ava);
            imgIslike = mTikTokView.findViewById(R.id.img_islike);
            imgAdd = mTikTokView.findViewById(R.id.img_add);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            tvComent = mTikTokView.findViewById(R.id.tv_coment);
            tvUsername = mTikTokView.findViewById(R.id.tv_user_name);

            rivShop1Picture = itemView.findViewById(R.id.riv_shop1_picture);//商品图片
            tvShop1Live = itemView.findViewById(R.id.tv_product_name);//商品名字
            tvLiveQiang = itemView.findViewById(R.id.tv_live_qiang);//抢
            rivShop2Picture = itemView.findViewById(R.id.riv_shop2_picture);//商品图片
            rivShop3Picture = itemView.findViewById(R.id.riv_shop3_picture);//商品图片
            rtlyLiveShopMore = itemView.findViewById(R.id.rtly_live_shop_more);//更多商品
            llytShop = itemView.findViewById(R.id.llyt_shop);
            //商品
            rtlyShop1 = itemView.findViewById(R.id.rtly_shop1);
            rtlyShop2 = itemView.findViewById(R.id.rtly_shop2);
            rtlyShop3 = itemView.findViewById(R.id.rtly_shop3);

            tvShop1Money = itemView.findViewById(R.id.tv_shop1_money);//商品价格1
            tvShop2Money = itemView.findViewById(R.id.tv_shop2_money);
            tvShop3Money = itemView.findViewById(R.id.tv_shop3_money);
            tvShopNum = itemView.findViewById(R.id.tv_shop_num);//商品数量
            tv = itemView.findViewById(R.id.tv);
            // Marks the view as a live page for the pool's instanceof match and lets a reused view
            // return this holder from getTag.
            itemView.setTag(this);
        }
    }

    //缓存池
    private List<View> mViewPool = new ArrayList<>();
    /**
     * A null list counts as zero pages rather than throwing.
     */
    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    /**
     * An identity check is enough because instantiateItem returns the page view itself as the key
     * object.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Reuses or inflates a page view, binds it to the entry at position, attaches it to container,
     * and returns it as the page key.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        Context context = container.getContext();
        VideoLiveBean.LsListBean bean = mVideoBeans.get(position);
        //缓存池里视频和直播的view混在一起，只取holder类型相符的
        for (int i = 0; i < mViewPool.size(); i++) {
            // Scans the pool front to back and takes the first view whose holder matches the
            // entry. For example, a pool of [live, video] serving a video entry removes index 1
            // and leaves the live view for a later live page.
            Object tag = mViewPool.get(i).getTag();
            if ((bean.getIsVideo() == 1 && tag instanceof ViewHolder)
                    || (bean.getIsVideo() == 0 && tag instanceof ViewLiveHolder)) {
                // Removing inside the loop is fine because the loop breaks right away, so the
                // index shift never affects later iterations.
                view = mViewPool.remove(i);
                break;
            }
        }
        // Exactly one of these two holders is set below, according to the entry's kind; the other
        // stays null.
        ViewHolder viewHolder = null;
        ViewLiveHolder viewLiveHolder = null;
        if (view == null) {
            //视频
            if (bean.getIsVideo()==1){
                // Inflated with attachToRoot false because container.addView is called explicitly
                // after binding, and adding a view that already has a parent throws.
                view = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
                viewHolder = new ViewHolder(view);
            }else if (bean.getIsVideo()==0){
                //直播
                view =    LayoutInflater.from(context).inflate( R.layout.item_tik_live, container, false);
                viewLiveHolder = new ViewLiveHolder(view);
            }
        } else {
            if (bean.getIsVideo()==1){
                // A pooled view already holds its holder as a tag, so no findViewById lookups are
                // repeated.
                viewHolder = (ViewHolder) view.getTag();
            }else if (bean.getIsVideo()==0){
                viewLiveHolder = (ViewLiveHolder) view.getTag();
            }

        }
        if (bean.getIsVideo()==1){

            String url = bean.getVideoInfo().getMediaUrl();
            // Registers the video URL with its page position. destroyItem removes the task using
            // the same URL, so both places must read the same field.
            PreloadManager.getInstance(context).addPreloadTask(url, position);
            // The avatar path is expanded through NetUrlUtils.createPhotoUrl with the default
            // header as placeholder. The cover uses a plain black placeholder.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getVideoInfo().getUserAvatar()), viewHolder.imgAva, context, R.mipmap.ic_default_header);
            ImageUtils.getPic(bean.getVideoInfo().getCoverUrl(), viewHolder.mThumb, context, R.color.black);

            viewHolder.mTitle.setText(bean.getVideoInfo().getClassName());//描述文字
            viewHolder.mTitleName.setText("@" + bean.getVideoInfo().getVideoName());//标题
            // The counter goes through String.valueOf and then Double.parseDouble, so getWanStr
            // gets a double whatever numeric type the getter returns.
            viewHolder.tvShareNum.setText(StringUtils.getWanStr(Double.parseDouble(String.valueOf(bean.getVideoInfo().getVideoFavCount()))));
            viewHolder.tvCommentNum.setText(StringUtils.getWanStr(Double.parseDouble(String.valueOf(bean.getVideoInfo().getVideoReplyCount()))));
            viewHolder.tvLikeNum.setText(StringUtils.getWanStr(Double.parseDouble(String.valueOf(bean.getVideoInfo().getVideoFavCount()))));

            viewHolder.tvUsername.setText(bean.getVideoInfo().getUserName() + "");
            viewHolder.tvComent.setText(bean.getVideoInfo().getVideoName() + "");

            // Round-trips the like count through its string form into an Integer, so the value
            // must print as a plain integer. For example, 42 becomes "42".
            Integer num = Integer.valueOf(String.valueOf(bean.getVideoInfo().getVideoLikeCount()));
            viewHolder.tvHomeLike.setText(num + "");

            //商品数量
            if (bean.getVideoInfo().getGoodsCount() > 0) {
                viewHolder.tvShopNum.setVisibility(View.VISIBLE);
                viewHolder.viewShield.setVisibility(View.VISIBLE);
                viewHolder.tvShopNum.setText(bean.getVideoInfo().getGoodsCount() + "");
            } else {
                viewHolder.tvShopNum.setVisibility(View.GONE);
                viewHolder.viewShield.setVisibility(View.GONE);
                viewHolder.tvShopNum.setText("0");
            }

            //商品
            if (bean.getVideoInfo().getGoodsList() != null && bean.getVideoInfo().getGoodsList().size() > 0) {
                List<VideoLiveBean.LsListBean.VideoInfoBean.GoodsListBean> list = bean.getVideoInfo().getGoodsList();
                viewHolder.llytShop.setVisibility(View.VISIBLE);
                if (list.size() >= 1) {
                    viewHolder.rtlyShop1.setVisibility(View.VISIBLE);
                    viewHolder.rtlyShop2.setVisibility(View.GONE);
                    viewHolder.rtlyShop3.setVisibility(View.GONE);
                    viewHolder.rtlyLiveShopMore.setVisibility(View.GONE);
                    // Goods images load without a placeholder argument, unlike the avatar and
                    // cover.
                    ImageUtils.getPic(list.get(0).getImage_url(), viewHolder.rivShop1Picture, context);
                    viewHolder.tvShop1Live.setText(list.get(0).getTitle());
                    // The currency sign is drawn at 8 and the price at 13 in the size units of
                    // SpanUtils' second argument, so the symbol stays smaller than the amount.
                    SpanUtils.with(viewHolder.tvShop1Money)
                            .append("￥").setFontSize(8, true)
                            .append(list.get(0).getPrice() + "")
                            .setFontSize(13, true).create();
                    // With exactly one good, tapping slot 1 only reports to the listener with
                    // index 0. The two-or-more blocks below replace this handler.
                    viewHolder.rtlyShop1.setOnClickListener(v -> {
                        if (clicklistener != null) {
                            clicklistener.commodityClick(bean, 0);
                        }
                    });
                    viewHolder.rtlyLiveShopMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clicklistener != null) {
                                clicklistener.shopMoreClick(bean, position);
                            }
                        }
                    });
                }
                // Runs after the first block for two or more goods and re-sets every slot's
                // visibility, which is why the first block's choices don't stick.
                if (list.size() >= 2) {
                    viewHolder.rtlyShop1.setVisibility(View.VISIBLE);
                    viewHolder.rtlyShop2.setVisibility(View.VISIBLE);
                    viewHolder.rtlyShop3.setVisibility(View.GONE);
                    viewHolder.rtlyLiveShopMore.setVisibility(View.GONE);
                    ImageUtils.getPic(list.get(1).getImage_url(), viewHolder.rivShop2Picture, context);
                    SpanUtils.with(viewHolder.tvShop2Money)
                            .append("￥").setFontSize(8, true)
                            .append(list.get(1).getPrice() + "")
                            .setFontSize(11, true).create();
                    // From two goods on, slot 1 opens WebActivity with the goods URL under key
                    // "url" and then reports index 0.
                    viewHolder.rtlyShop1.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", list.get(0).getGoodsURL());
                        MyApplication.openActivity(context, WebActivity.class, bundle);
                        if (clicklistener != null) {
                            clicklistener.commodityClick(bean, 0);
                        }

                    });
                    viewHolder.rtlyShop2.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", list.get(1).getGoodsURL());
                        MyApplication.openActivity(context, WebActivity.class, bundle);
                        if (clicklistener != null) {
                            clicklistener.commodityClick(bean, 1);
                        }
                    });
                    viewHolder.rtlyLiveShopMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clicklistener != null) {
                                clicklistener.shopMoreClick(bean, position);
                            }
                        }
                    });
                }
                // With three or more goods, all slots and the more row are visible. The third
                // price uses smaller sizes (5 and 8) than the first two slots.
                if (list.size() >= 3) {
                    viewHolder.rtlyShop1.setVisibility(View.VISIBLE);
                    viewHolder.rtlyShop2.setVisibility(View.VISIBLE);
                    viewHolder.rtlyShop3.setVisibility(View.VISIBLE);
                    viewHolder.rtlyLiveShopMore.setVisibility(View.VISIBLE);
                    ImageUtils.getPic(list.get(2).getImage_url(), viewHolder.rivShop3Picture, context);
                    SpanUtils.with(viewHolder.tvShop3Money)
                            .append("￥").setFontSize(5, true)
                            .append(list.get(2).getPrice() + "")
                            .setFontSize(8, true).create();
                    viewHolder.rtlyShop1.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", list.get(0).getGoodsURL());
                        MyApplication.openActivity(context, WebActivity.class, bundle);
                        if (clicklistener != null) {
                            clicklistener.commodityClick(bean, 0);
                        }
                    });
                    viewHolder.rtlyShop2.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", list.get(1).getGoodsURL());
                        MyApplication.openActivity(context, WebActivity.class, bundle);
                        if (clicklistener != null) {
                            clicklistener.commodityClick(bean, 1);
                        }
                    });
                    // Slot 3 only reports index 2 to the listener; unlike slots 1 and 2, it opens
                    // no activity here.
                    viewHolder.rtlyShop3.setOnClickListener(v -> {
                        if (clicklistener != null) {
                            clicklistener.commodityClick(bean, 2);
                        }
                    });
                    viewHolder.rtlyLiveShopMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clicklistener != null) {
                                clicklistener.shopMoreClick(bean, position);
                            }
                        }
                    });
                }
            } else {
                // An empty or null goods list hides the whole strip, so the slot states set for an
                // earlier entry stay invisible.
                viewHolder.llytShop.setVisibility(View.GONE);
            }

            //判断 喜欢
            if (bean.getVideoInfo().getIsFavVideo() == 1) {
                viewHolder.imgIslike.setImageResource(R.mipmap.iv_live_collect_red);
            } else {
                viewHolder.imgIslike.setImageResource(R.mipmap.iv_live_collect);
            }

            // A value of 1 shows the red star; any other value shows the white star.
            if (bean.getVideoInfo().getIsLikeVideo() == 1) {
                viewHolder.ivHomeLike.setImageResource(R.mipmap.icon_red_start);
            } else {
                viewHolder.ivHomeLike.setImageResource(R.mipmap.icon_white_start);
            }
            //关注 1 -> 已关注  0->未关注
            if (bean.getVideoInfo().getIsFans() == 0) {
                viewHolder.imgAdd.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                viewHolder.imgAdd.setText("+关注");
            } else {
                viewHolder.imgAdd.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_bg));
                viewHolder.imgAdd.setText("已关注");
            }

            //自己发布的视频不显示关注按钮
            if (bean.getVideoInfo().getAddUserId().equals(MyApplication.mPreferenceProvider.getId())) {
                viewHolder.imgAdd.setVisibility(View.GONE);
            } else {
                viewHolder.imgAdd.setVisibility(View.VISIBLE);
            }

            // viewHolder is reassigned above, so it isn't effectively final. The anonymous
            // listeners need this final copy to capture it.
            ViewHolder finalViewHolder = viewHolder;
            // Each listener captures this binding's bean and position. Rebinding a reused view
            // replaces these handlers, so a tap always reports the entry currently shown.
            viewHolder.viewLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clicklistener != null) {
                        clicklistener.likeClick(bean, position, finalViewHolder.imgIslike, finalViewHolder.tvLikeNum);
                    }
                }
            });

            viewHolder.ivHomeLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clicklistener != null) {
                        clicklistener.foodClick(bean, position, finalViewHolder.ivHomeLike, finalViewHolder.tvHomeLike);

                    }
                }
            });
            // Passes the follow button along so the receiver can update it after a follow change
            // made from the avatar.
            viewHolder.viewAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clicklistener != null) {
                        clicklistener.avaClick(bean, position, finalViewHolder.imgAdd);

                    }
                }
            });
            viewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clicklistener != null) {
                        clicklistener.addClick(bean, position, finalViewHolder.imgAdd);
                    }
                }
            });
            viewHolder.viewComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clicklistener != null) {
                        clicklistener.commentClick(bean, position, finalViewHolder.tvCommentNum);
                    }
                }
            });
            viewHolder.viewShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clicklistener != null) {
                        clicklistener.shareClick(bean, position, finalViewHolder.tvShareNum);

                    }
                }
            });

            viewHolder.viewReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clicklistener != null) {
                        clicklistener.reportClick(bean, position);
                    }
                }
            });
            // Tapping viewShield, the goods badge area, reports the entry through shopClick.
            viewHolder.viewShield.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clicklistener != null) {
                        clicklistener.shopClick(bean, position);
                    }
                }
            });
            // Recorded after all binding, so the holder's position always matches the listeners
            // set above.
            viewHolder.mPosition = position;

            // The pager expects instantiateItem to add the page view to container itself.
            container.addView(view);
        }else if (bean.getIsVideo()==0){
            //直播
            String url = bean.getLiveInfo().getPlayUrl().getRtmp();
            // Live pages preload the RTMP address from playUrl. destroyItem removes the task using
            // that same address.
            PreloadManager.getInstance(context).addPreloadTask(url, position);
            // Same image loading as video pages, but it reads the live room's avatar and cover
            // fields.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getLiveInfo().getAvatar()), viewLiveHolder.imgAva, context, R.mipmap.ic_default_header);
            ImageUtils.getPic(bean.getLiveInfo().getCoverPic(), viewLiveHolder.mThumb, context, R.color.black);

            // For live pages, only the user name and room name are bound as text.
            viewLiveHolder.tvUsername.setText(bean.getLiveInfo().getUserName() + "");
            viewLiveHolder.tvComent.setText(bean.getLiveInfo().getName() + "");

            // Opens LookLiveActivity directly with liveId taken from getLiveNoticeId and with
            // userId, without going through clicklistener.
            viewLiveHolder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //liveId userId
                    Bundle bundle = new Bundle();
                    bundle.putString("liveId", bean.getLiveInfo().getLiveNoticeId());
                    bundle.putString("userId", bean.getLiveInfo().getUserId());
                    MyApplication.openActivity(context, LookLiveActivity.class, bundle);
                }
            });

            // Opens the poster's homepage with a follow callback that does nothing, so a follow
            // change made there does not update this page.
            viewLiveHolder.viewAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonalHomepageActivity.startWithData(context,bean.getLiveInfo().getUserId(), new onIsfollowUpdateListener() {
                        @Override
                        public void onUpdateIsfollow(int isfollow) {
                        }
                    });
                }
            });
            // Recorded after the listeners are set, like the video branch.
            viewLiveHolder.mPosition = position;

            container.addView(view);
        }


        // The view itself is the key that isViewFromObject and destroyItem receive.
        return view;

    }

    /**
     * Detaches the page, stops its preload task and pools the view for reuse by either page kind.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // Looks up the entry by position to choose which URL to unregister. This assumes the list
        // still holds the same entry at that position as when the page was created.
        VideoLiveBean.LsListBean bean = mVideoBeans.get(position);
        if (bean.getIsVideo() == 1) {

            // Removes the preload task by the same media URL that instantiateItem registered.
            PreloadManager.getInstance(container.getContext()).removePreloadTask(bean.getVideoInfo().getMediaUrl());

            // The view keeps its holder tag, so instantiateItem can match and rebind it without
            // inflating.
            mViewPool.add(view);
        } else {
            // Removes the preload task by the same RTMP URL that the live branch registered.
            PreloadManager.getInstance(container.getContext()).removePreloadTask(bean.getLiveInfo().getPlayUrl().getRtmp());

            mViewPool.add(view);
        }

    }

}
