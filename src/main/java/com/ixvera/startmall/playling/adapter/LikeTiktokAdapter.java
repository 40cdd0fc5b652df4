/*
 * Turns a list of video entries into swipeable full-screen pages for a ViewPager, each showing the
 * cover, uploader, counters, follow and like state, and up to three attached goods.
 * instantiateItem takes a detached page from a pool or inflates a new one, binds the entry at the
 * requested position, registers a preload task for its media URL and adds the page to the
 * container. destroyItem undoes the last two steps and returns the page to the pool. The page view
 * itself is the key object the pager tracks. Every tap goes to one onAdapterClickListener along
 * with the entry, a position and the views a handler may need to change, and some goods taps open
 * WebActivity first.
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

import androidx.viewpager.widget.PagerAdapter;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.LikeVideoBean;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.tiktok.tiktok.PreloadManager;
import com.ixvera.tiktok.tiktok.TikTokView;
import com.ixvera.tiktok.util.CircleImageView;
import com.blankj.utilcode.util.SpanUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class LikeTiktokAdapter extends PagerAdapter {
    /**
     * Held by reference, not copied, so later changes the caller makes to this list show up in
     * getCount and in binding; a null list gives an empty pager.
     */
    private List<LikeVideoBean.LsListBean> mVideoBeans;
    /**
     * Pages detached by destroyItem wait here for reuse. destroyItem appends to the end and
     * instantiateItem takes from the front, so pages are reused first in, first out, each still
     * carrying its ViewHolder as its tag.
     */
    private List<View> mViewPool = new ArrayList<View>();
    /**
     * May be null; every tap handler checks it before calling, so without a listener a tap does
     * nothing apart from the WebActivity launches in the goods rows.
     */
    private onAdapterClickListener clicklistener;

    public LikeTiktokAdapter(List<LikeVideoBean.LsListBean> VideoBeans, onAdapterClickListener clicklistener) {
        mVideoBeans = VideoBeans;
        this.clicklistener = clicklistener;
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never calls instantiateItem on it.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View contentView = null;

        // Reuse path: a pooled view already has its child views and holder, so only the data
        // binding below has to run again.
        if (mViewPool.size() > 0) {
            contentView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        final ViewHolder mViewHolder;

        // A fresh view gets its holder from the constructor, which also stores the holder as the
        // view's tag; a pooled view returns that same holder through getTag, so each inflated page
        // looks up its children only once.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            mViewHolder = new ViewHolder(contentView);
        } else {
            mViewHolder = (ViewHolder) contentView.getTag();
        }


        // position must lie inside the list. This bean is captured by every listener set below, so
        // a tap always reports the entry the page was last bound to.
        LikeVideoBean.LsListBean videoBean = mVideoBeans.get(position);
        // Keyed by the media URL; destroyItem cancels the same task by the same URL when the page
        // leaves.
        PreloadManager.getInstance(context)
                .addPreloadTask(videoBean.getMediaUrl(), position);

        //添加头像
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(videoBean.getUserAvatar()), mViewHolder.imgAva, context, R.mipmap.ic_default_header);

        //添加封面
        ImageUtils.getPic(videoBean.getCoverUrl(), mViewHolder.mThumb, context, R.color.black);
        //标题
        mViewHolder.mTitle.setText(videoBean.getClassName());
        //分享数量
        double shareFloat = Double.parseDouble(String.valueOf(videoBean.getVideoFavCount()));
        // The count is first turned into text and parsed as a double, then StringUtils.getWanStr
        // formats it; if the count's text is not a number, NumberFormatException is thrown and the
        // page is not bound.
        mViewHolder.tvShareNum.setText(StringUtils.getWanStr(shareFloat));
        //评论数量
        double commentFloat = Double.parseDouble(String.valueOf(videoBean.getVideoReplyCount()));
        mViewHolder.tvCommentNum.setText(StringUtils.getWanStr(commentFloat));
        //点赞数量
        double likeFloat = Double.parseDouble(String.valueOf(videoBean.getVideoFavCount()));
        mViewHolder.tvLikeNum.setText(StringUtils.getWanStr(likeFloat));
        //用户昵称

        mViewHolder.tvUsername.setText("" + videoBean.getUserName());


        //视频名称

        mViewHolder.tvComent.setText("" + videoBean.getVideoName());


        //点赞数量

        Integer myHomeLikeFloat = Integer.valueOf(String.valueOf(videoBean.getVideoLikeCount()));

        // The like count is parsed with Integer.valueOf, so its text must be a whole number ("12"
        // works, "12.0" throws). It is shown raw, without the getWanStr formatting used for the
        // other counters. For user name and video name, a null value shows as the text "null"
        // because of the string concatenation.
        mViewHolder.tvHomeLike.setText("" + myHomeLikeFloat);

        // The goods-count badge and viewShield are shown together. For a count of zero or less
        // both are hidden and the text is reset to "0", so a reused page never shows the previous
        // entry's number.
        if (videoBean.getGoodsCount() > 0) {
            mViewHolder.tvShopNum.setVisibility(View.VISIBLE);
            mViewHolder.viewShield.setVisibility(View.VISIBLE);
            mViewHolder.tvShopNum.setText("" + videoBean.getGoodsCount());
        } else {
            mViewHolder.tvShopNum.setVisibility(View.GONE);
            mViewHolder.viewShield.setVisibility(View.GONE);
            mViewHolder.tvShopNum.setText("0");
        }
        //   设置商品
        if (videoBean.getGoodsList() != null && videoBean.getGoodsList().size() > 0) {
            final List<LikeVideoBean.LsListBean.GoodsListBean> goodsList = videoBean.getGoodsList();
            mViewHolder.llytShop.setVisibility(View.VISIBLE);
            // The three size checks run one after another and do not exclude each other, so each
            // later block overrides the visibility and listeners set by the one before. With one
            // item only row 1 shows. With two, rows 1 and 2 show while row 3 and "more" stay
            // hidden. With three or more, all three rows and the "more" entry show, and items past
            // the third are reached only through "more".
            if (goodsList.size() >= 1) {
                mViewHolder.rtlyShop1.setVisibility(View.VISIBLE);
                mViewHolder.rtlyShop2.setVisibility(View.GONE);
                mViewHolder.rtlyShop3.setVisibility(View.GONE);
                mViewHolder.rtlyLiveShopMore.setVisibility(View.GONE);


                //商品1
                ImageUtils.getPic(goodsList.get(0).getImage_url(), mViewHolder.rivShop1Picture, context);
                mViewHolder.tvShop1Live.setText(goodsList.get(0).getTitle());

                // Builds the price as a currency sign in a small font followed by the price in a
                // larger one; create() writes the result into tvShop1Money.
                SpanUtils.with(mViewHolder.tvShop1Money)
                        .append("￥")
                        .setFontSize(8, true)
                        .append("" + goodsList.get(0).getPrice())
                        .setFontSize(13, true)
                        .create();
                //商品1点击
                mViewHolder.rtlyShop1.setOnClickListener(view -> {
                    // In the one-item case, tapping row 1 only notifies the listener and opens no
                    // page. The int passed to commodityClick is the index in goodsList, not the
                    // page position.
                    if (clicklistener != null) {
                        clicklistener.commodityClick(videoBean, 0);
                    }
                });

                //查看更多商品
                mViewHolder.rtlyLiveShopMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clicklistener != null) {
                            clicklistener.shopMoreClick(videoBean, position);
                        }

                    }
                });

            }
            if (goodsList.size() >= 2) {
                mViewHolder.rtlyShop1.setVisibility(View.VISIBLE);
                mViewHolder.rtlyShop2.setVisibility(View.VISIBLE);
                mViewHolder.rtlyShop3.setVisibility(View.GONE);
                mViewHolder.rtlyLiveShopMore.setVisibility(View.GONE);

                //商品2
                ImageUtils.getPic(goodsList.get(1).getImage_url(), mViewHolder.rivShop2Picture, context);
                SpanUtils.with(mViewHolder.tvShop2Money)
                        .append("￥")
                        .setFontSize(8, true)
                        .append("" + goodsList.get(1).getPrice())
                        .setFontSize(11, true)
                        .create();

                //商品1点击
                mViewHolder.rtlyShop1.setOnClickListener(view -> {
                    // With two or more goods this replaces the row 1 listener from the block
                    // above. A tap opens WebActivity with the item's goodsURL under the key "url",
                    // then notifies the listener with goods index 0.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", goodsList.get(0).getGoodsURL());
                    MyApplication.openActivity(context, WebActivity.class, bundle);
                    if (clicklistener != null) {
                        clicklistener.commodityClick(videoBean, 0);
                    }
                });
                //商品2点击
                mViewHolder.rtlyShop2.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", goodsList.get(1).getGoodsURL());
                    MyApplication.openActivity(context, WebActivity.class, bundle);
                    if (clicklistener != null) {
                        clicklistener.commodityClick(videoBean, 1);
                    }
                });
                //查看更多商品
                mViewHolder.rtlyLiveShopMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clicklistener != null) {
                            clicklistener.shopMoreClick(videoBean, position);
                        }

                    }
                });

            }
            // Last of the cascade and the only block that makes row 3 and the "more" entry
            // visible, so shopMoreClick can only be triggered on pages with at least three goods.
            if (goodsList.size() >= 3) {
                mViewHolder.rtlyShop1.setVisibility(View.VISIBLE);
                mViewHolder.rtlyShop2.setVisibility(View.VISIBLE);
                mViewHolder.rtlyShop3.setVisibility(View.VISIBLE);
                mViewHolder.rtlyLiveShopMore.setVisibility(View.VISIBLE);

                //商品3
                ImageUtils.getPic(goodsList.get(2).getImage_url(), mViewHolder.rivShop3Picture, context);
                SpanUtils.with(mViewHolder.tvShop3Money)
                        .append("￥")
                        .setFontSize(5, true)
                        .append("" + goodsList.get(2).getPrice())
                        .setFontSize(8, true)
                        .create();

                //商品1点击
                mViewHolder.rtlyShop1.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", goodsList.get(0).getGoodsURL());
                    MyApplication.openActivity(context, WebActivity.class, bundle);
                    if (clicklistener != null) {
                        clicklistener.commodityClick(videoBean, 0);
                    }
                });
                //商品2点击
                mViewHolder.rtlyShop2.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", goodsList.get(1).getGoodsURL());
                    MyApplication.openActivity(context, WebActivity.class, bundle);
                    if (clicklistener != null) {
                        clicklistener.commodityClick(videoBean, 1);
                    }
                });
                //商品3点击
                mViewHolder.rtlyShop3.setOnClickListener(view -> {
                    // Row 3 only notifies the listener with goods index 2; unlike rows 1 and 2 in
                    // this block, it does not open WebActivity.
                    if (clicklistener != null) {
                        clicklistener.commodityClick(videoBean, 2);
                    }
                });


                //查看更多商品
                mViewHolder.rtlyLiveShopMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clicklistener != null) {
                            clicklistener.shopMoreClick(videoBean, position);
                        }

                    }
                });

            }

        } else {
            // With a null or empty goods list the whole strip is hidden. Row visibility and
            // listeners left from a previous bind stay on the reused view but sit inside the
            // hidden strip.
            mViewHolder.llytShop.setVisibility(View.GONE);
        }
        //是否喜欢
        if (videoBean.getIsFavVideo() == 1) {
            // Only the value 1 counts as favourited; any other value, including unexpected ones,
            // shows the plain icon.
            mViewHolder.imgIslike.setImageResource(R.mipmap.iv_live_collect_red);
        } else {
            mViewHolder.imgIslike.setImageResource(R.mipmap.iv_live_collect);
        }
        //是否点赞
        if ((videoBean.getIsLikeVideo()) == 1) {
            // Same rule for the star: only 1 shows the red icon.
            mViewHolder.ivHomeLike.setImageResource(R.mipmap.icon_red_start);
        } else {
            mViewHolder.ivHomeLike.setImageResource(R.mipmap.icon_white_start);
        }

        //对用户关注
        if (videoBean.getIsFans() == 0) {
            // Only 0 means not following and shows the "+关注" prompt; any other value shows the
            // followed style and text.
            mViewHolder.imgAdd.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
            mViewHolder.imgAdd.setText("+关注");

        } else {
            mViewHolder.imgAdd.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_bg));
            mViewHolder.imgAdd.setText("已关注");
        }

//头像点击
        mViewHolder.viewAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    // Avatar taps and follow taps both receive the follow button, so either
                    // handler can update the same button.
                    clicklistener.avaClick(videoBean, position, mViewHolder.imgAdd);
                }
            }
        });

        // The follow button is its own tap target inside the overlay, separate from the avatar
        // area above.
        mViewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.addClick(videoBean, position, mViewHolder.imgAdd);
                }

            }
        });

        //喜欢
        mViewHolder.viewLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    // viewLike hands over the heart icon and tvLikeNum, the pair bound above from
                    // isFavVideo and the fav count, so a handler that changes them keeps that
                    // state in step on screen.
                    clicklistener.likeClick(videoBean, position, mViewHolder.imgIslike, mViewHolder.tvLikeNum);
                }

            }
        });


        //点赞
        mViewHolder.ivHomeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    // This like is separate from the heart. The star icon itself is the tap
                    // target, and it passes ivHomeLike and tvHomeLike, the pair bound from
                    // isLikeVideo and the like count.
                    clicklistener.foodClick(videoBean, position, mViewHolder.ivHomeLike, mViewHolder.tvHomeLike);
                }
            }
        });
        //评论
        mViewHolder.viewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    // The comment counter view is passed on so a handler can change the number on
                    // the live page.
                    clicklistener.commentClick(videoBean, position, mViewHolder.tvCommentNum);
                }

            }
        });

        //分享
        mViewHolder.viewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.shareClick(videoBean, position, mViewHolder.tvShareNum);
                }

            }
        });

        //举报
        mViewHolder.viewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.reportClick(videoBean, position);
                }

            }
        });

        // The badge is the tap target for shopClick. It is GONE whenever goodsCount is zero or
        // less, so this callback fires only for pages that report goods.
        mViewHolder.viewShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.shopClick(videoBean, position);
                }
            }
        });

        // Records which list index this page now shows. It is overwritten on every reuse, so it
        // reflects the latest bind, not the position the view was inflated for.
        mViewHolder.mPosition = position;
        // PagerAdapter leaves adding the page to instantiateItem. The view itself is returned as
        // the page key, which is what isViewFromObject compares against.
        container.addView(contentView);

        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem for this position, because that method
        // uses the page view as its key.
        View contentView = (View) object;
        container.removeView(contentView);

        // The entry is read again only to get its media URL for cancelling the preload. The list
        // must still hold an entry at position, or get throws IndexOutOfBoundsException.
        LikeVideoBean.LsListBean videoBean = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext())
                .removePreloadTask(videoBean.getMediaUrl());
        // Once removed from the container, the view is pooled with its holder, images and
        // listeners from its last bind; the next instantiateItem that takes it rebinds all of
        // these.
        mViewPool.add(contentView);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity check, valid because the key and the page view are the same object.
        return view == o;
    }

    /**
     * Caches a page's child views so rebinding a pooled page needs no lookups. The player overlay
     * controls are found through mTikTokView, while the goods strip, goods-count badge and star
     * controls are found from the item root.
     */
    public static class ViewHolder {
        /**
         * Set by instantiateItem on every bind; the constructor leaves it at 0.
         */
        public int mPosition;
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public TextView mTitleName;
        public TextView mTitle;
        public ImageView mThumb;
        public RelativeLayout viewAvatar;
        public RelativeLayout viewShield;
        public LinearLayout viewReport;
        public LinearLayout viewShare;
        public LinearLayout viewComment;
        public LinearLayout viewLike;
        public LinearLayout viewRelease;
        public LinearLayout viewMoney;
        public TextView tvShareNum;
        public TextView tvCommentNum;
        public TextView tvLikeNum;
        public TextView tvLiveLabel;
        public CircleImageView imgAva;
        public ImageView imgIslike;
        public Button imgAdd;
        public ImageView imgReward;
        public TextView tvComent;
        public TextView tvUsername;

        public RoundedImageView rivShop1Picture;
        public TextView tvShop1Live;
        public TextView tvLiveQiang;
        public RoundedImageView rivShop2Picture;
        public TextView tvShop1Money;
        public TextView tvShop2Money;
        public RoundedImageView rivShop3Picture;
        public TextView tvShop3Money;
        public RelativeLayout rtlyLiveShopMore;
        public LinearLayout llytShop;
        public RelativeLayout rtlyShop1;
        public RelativeLayout rtlyShop2;
        public RelativeLayout rtlyShop3;
        public TextView tvShopNum;
        public ImageView ivHomeLike;
        public TextView tvHomeLike;

        ViewHolder(View itemView) {
            //播放器
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            //标题
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            //封面
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            //容器
            mPlayerContainer = itemView.findViewById(R.id.container);
            //视频名称
            mTitleName = mTikTokView.findViewById(R.id.tv_name);
            //商品数量背景
            viewShield = mTikTokView.findViewById(R.id.view_shield);
            //举报
            viewReport = mTikTokView.findViewById(R.id.view_report);
            //分享
            viewShare = mTikTokView.findViewById(R.id.view_share);
            //评论
            viewComment = mTikTokView.findViewById(R.id.view_comment);
            //点赞
            viewLike = mTikTokView.findViewById(R.id.view_islike);
            //头像
            viewAvatar = mTikTokView.findViewById(R.id.view_avatar);

            //发布
            viewRelease = mTikTokView.findViewById(R.id.view_release);
            //赚钱
            viewMoney = mTikTokView.findViewById(R.id.view_money);
            //分享数量
            tvShareNum = mTikTokView.findViewById(R.id.tv_share_num);
            //评论数量
            tvCommentNum = mTikTokView.findViewById(R.id.tv_comment_num);
            //点赞数量
            tvLikeNum = mTikTokView.findViewById(R.id.tv_like_num);
            //视频标签
            tvLiveLabel = mTikTokView.findViewById(R.id.tv_live_label);
            //头像
            imgAva = mTikTokView.findViewById(R.id.img_ava);
            //是否点赞
            imgIslike = mTikTokView.findViewById(R.id.img_islike);
            //是否关注
            imgAdd = mTikTokView.findViewById(R.id.img_add);
            //封面
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            //标题
            tvComent = mTikTokView.findViewById(R.id.tv_coment);
            //用户昵称
            tvUsername = mTikTokView.findViewById(R.id.tv_user_name);


            //商品一图片
            rivShop1Picture = itemView.findViewById(R.id.riv_shop1_picture);
            //商品一名称
            tvShop1Live = itemView.findViewById(R.id.tv_product_name);
            //商品一抢价格
            tvLiveQiang = itemView.findViewById(R.id.tv_live_qiang);
            //商品二图片
            rivShop2Picture = itemView.findViewById(R.id.riv_shop2_picture);
            //商品3图片
            rivShop3Picture = itemView.findViewById(R.id.riv_shop3_picture);
            //查看更多
            rtlyLiveShopMore = itemView.findViewById(R.id.rtly_live_shop_more);
            //商品
            llytShop = itemView.findViewById(R.id.llyt_shop);
            //商品1
            rtlyShop1 = itemView.findViewById(R.id.rtly_shop1);
            //商品2
            rtlyShop2 = itemView.findViewById(R.id.rtly_shop2);
            //商品3
            rtlyShop3 = itemView.findViewById(R.id.rtly_shop3);
            //商品1钱
            tvShop1Money = itemView.findViewById(R.id.tv_shop1_money);
            //商品2钱
            tvShop2Money = itemView.findViewById(R.id.tv_shop2_money);
            //商品3钱
            tvShop3Money = itemView.findViewById(R.id.tv_shop3_money);

            //商品数量
            tvShopNum = itemView.findViewById(R.id.tv_shop_num);


            //点赞
            ivHomeLike = itemView.findViewById(R.id.iv_home_like);
            //点赞数量
            tvHomeLike = itemView.findViewById(R.id.tv_home_like);


            // getTag reads this tag back when a pooled view is reused. Without it the reuse path
            // would get a null holder.
            itemView.setTag(this);
        }
    }

    /**
     * Tap callbacks. Each one receives the bound bean. For commodityClick the int is the goods
     * index 0 to 2; every other callback gets the page position. The ImageView, TextView and
     * Button arguments are the live views on the page.
     */
    public interface onAdapterClickListener {

        void shopMoreClick(LikeVideoBean.LsListBean bean, int position);

        void commodityClick(LikeVideoBean.LsListBean bean, int position);

        void likeClick(LikeVideoBean.LsListBean bean, int position, ImageView ivLike, TextView tvLike);

        /**
         * Fired from the star icon, and separate from likeClick, which is fired from the heart
         * area.
         */
        void foodClick(LikeVideoBean.LsListBean bean, int position, ImageView ivLike, TextView tvLike);

        void commentClick(LikeVideoBean.LsListBean bean, int position, TextView needCount);

        void shareClick(LikeVideoBean.LsListBean bean, int position, TextView needCount);

        void reportClick(LikeVideoBean.LsListBean bean, int position);

        void avaClick(LikeVideoBean.LsListBean bean, int position, Button btn);

        void addClick(LikeVideoBean.LsListBean bean, int position, Button btn);

        void shopClick(LikeVideoBean.LsListBean bean, int position);

    }
}
