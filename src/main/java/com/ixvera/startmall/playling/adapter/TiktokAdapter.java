/*
 * Builds one full-screen video page per entry in a list of video beans for a ViewPager. Each page
 * shows the author, counts, like, favourite and follow state, and up to three product cards, and
 * it forwards every tap to a single click listener. Pages the pager removes go into a pool, and
 * the next instantiateItem reuses them, recovering the ViewHolder from the view's tag. Creating a
 * page also queues its video URL with PreloadManager under that position, and destroying the page
 * removes that task again, so only pages that are alive keep a preload queued.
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
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.tiktok.tiktok.PreloadManager;
import com.ixvera.tiktok.tiktok.TikTokView;
import com.ixvera.tiktok.util.CircleImageView;
import com.blankj.utilcode.util.SpanUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TiktokAdapter extends PagerAdapter {
    /**
     * Held by reference, with no copy taken. getCount reads its size, and instantiateItem and
     * destroyItem index it by page position, so it must still hold an item at every position the
     * pager asks for.
     */
    private List<VideoBean.LsListBean> mVideoBeans;
    /**
     * May be null; every click handler checks it before calling, so a null listener just makes
     * taps do nothing.
     */
    private onAdapterClickListener clicklistener;
    /**
     * Detached page views waiting for reuse. destroyItem appends to it and instantiateItem takes
     * from the front, so the pool stays about as large as the number of pages the pager has
     * dropped and not yet replaced.
     */
    private List<View> mViewPool = new ArrayList<>();

    public TiktokAdapter(List<VideoBean.LsListBean> videoBeans, onAdapterClickListener listener) {
        mVideoBeans = videoBeans;
        clicklistener = listener;
    }

    public List<VideoBean.LsListBean> getmVideoBeans() {
        return mVideoBeans;
    }

    /**
     * Only swaps the list reference; the pager's page count changes the next time it calls
     * getCount.
     */
    public void setmVideoBeans(List<VideoBean.LsListBean> mVideoBeans) {
        this.mVideoBeans = mVideoBeans;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object for a page is the root view itself, because instantiateItem returns the
        // view it added.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // Uses the bean at the same position to find which preload task to cancel, so the URL must
        // match the one queued when this page was created.
        VideoBean.LsListBean videoBean = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(videoBean.getMediaUrl());
        // The view keeps its ViewHolder tag and its old listeners and content; all of these are
        // overwritten when instantiateItem binds it again.
        mViewPool.add(view);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View view = null;
        // Takes the oldest pooled view first, at index 0; an empty pool falls through to inflating
        // a new one.
        if (mViewPool.size() > 0) {
            view = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder holder;
        if (view == null) {
            // attachToRoot is false because the view is attached explicitly with addView at the
            // end of this method.
            view = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            holder = new ViewHolder(view);
        } else {
            // The ViewHolder constructor stored itself as the tag, so any pooled view can be cast
            // straight back to its holder.
            holder = (ViewHolder) view.getTag();
        }
        VideoBean.LsListBean videoBean = mVideoBeans.get(position);
        //开始预加载视频
        PreloadManager.getInstance(context).addPreloadTask(videoBean.getMediaUrl(), position);
        // The avatar field is turned into a full photo URL first, with a default header image
        // shown until it loads or if it fails.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(videoBean.getUserAvatar()),holder.imgAva,context, R.mipmap.ic_default_header);
        //加载封面图
        ImageUtils.getPic(videoBean.getCoverUrl(), holder.mThumb, context, R.color.black);
        holder.mTitle.setText(videoBean.getClassName());
        holder.mTitleName.setText("@"+videoBean.getVideoName());
        // Each count is turned into text and parsed as a Double so that getWanStr can format it;
        // text that is not a number makes parseDouble throw and stops binding this page.
        Double shareInt = Double.parseDouble(String.valueOf(videoBean.getVideoFavCount()));
        holder.tvShareNum.setText(StringUtils.getWanStr(shareInt));
        Double commentInt = Double.parseDouble(String.valueOf(videoBean.getVideoReplyCount()));
        holder.tvCommentNum.setText(StringUtils.getWanStr(commentInt));
        Double likeInt = Double.parseDouble(String.valueOf(videoBean.getVideoFavCount()));
        holder.tvLikeNum.setText(StringUtils.getWanStr(likeInt));
        // String concatenation turns a null name into the literal text "null" instead of throwing.
        holder.tvUsername.setText("" + videoBean.getUserName());
        holder.tvComent.setText("" + videoBean.getVideoName());
        // Integer.valueOf accepts only whole-number text, so a decimal or non-numeric count throws
        // here.
        Integer videoLinkcount = Integer.valueOf(String.valueOf(videoBean.getVideoLikeCount()));
        holder.tvHomeLike.setText("" + videoLinkcount);
        // The goods badge and the shop button appear only for a positive goods count. Otherwise
        // both are hidden and the text is reset to "0" so that a recycled page does not keep the
        // previous video's number.
        if (videoBean.getGoodsCount() > 0) {
            holder.tvShopNum.setVisibility(View.VISIBLE);
            holder.viewShield.setVisibility(View.VISIBLE);
            holder.tvShopNum.setText("" + videoBean.getGoodsCount());
        } else {
            holder.tvShopNum.setVisibility(View.GONE);
            holder.viewShield.setVisibility(View.GONE);
            holder.tvShopNum.setText("0");
        }

        // The three size checks below add up in turn: with 3 goods the blocks for at least 1, at
        // least 2 and at least 3 all run, and each later block overwrites the visibility and click
        // listeners set by the one before it, so the final state matches the last block that ran.
        List<VideoBean.LsListBean.GoodsListBean> goodsList = videoBean.getGoodsList();
        if (goodsList != null && goodsList.size() > 0) {
            holder.llytShop.setVisibility(View.VISIBLE);
            // When exactly one item exists, this block alone decides the final state: only card 1
            // is shown, the "more" button is hidden, and tapping card 1 only notifies the listener
            // without opening a page.
            if (goodsList.size() >= 1) {
                holder.rtlyShop1.setVisibility(View.VISIBLE);
                holder.rtlyShop2.setVisibility(View.GONE);
                holder.rtlyShop3.setVisibility(View.GONE);
                holder.rtlyLiveShopMore.setVisibility(View.GONE);
                ImageUtils.getPic(goodsList.get(0).getImage_url(), holder.rivShop1Picture, context);
                holder.tvShop1Live.setText(goodsList.get(0).getTitle());
                // Builds the price as a small currency sign followed by a larger number in one
                // span string; cards 2 and 3 use their own smaller size pairs.
                SpanUtils.with(holder.tvShop1Money)
                        .append("￥").setFontSize(8, true)
                        .append("" + goodsList.get(0).getPrice()).setFontSize(13, true)
                        .create();
                // Listeners are set again on every bind because a pooled view still carries the
                // previous video's lambdas; this one captures the current bean.
                holder.rtlyShop1.setOnClickListener(v -> {
                    if (clicklistener != null) {
                        clicklistener.commodityClick(videoBean, 0);
                    }
                });
                holder.rtlyLiveShopMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clicklistener != null) {
                            clicklistener.shopMoreClick(videoBean, position);
                        }
                    }
                });
            }
            // With two items, tapping card 1 or card 2 opens WebActivity with that item's goods
            // URL under the "url" key, and then notifies the listener with the item index 0 or 1.
            if (goodsList.size() >= 2) {
                holder.rtlyShop1.setVisibility(View.VISIBLE);
                holder.rtlyShop2.setVisibility(View.VISIBLE);
                holder.rtlyShop3.setVisibility(View.GONE);
                holder.rtlyLiveShopMore.setVisibility(View.GONE);
                // Only card 1 gets a title text; cards 2 and 3 show just a picture and a price.
                ImageUtils.getPic(goodsList.get(1).getImage_url(), holder.rivShop2Picture, context);
                SpanUtils.with(holder.tvShop2Money)
                        .append("￥").setFontSize(8, true)
                        .append("" + goodsList.get(1).getPrice()).setFontSize(11, true)
                        .create();
                holder.rtlyShop1.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", goodsList.get(0).getGoodsURL());
                    MyApplication.openActivity(context, WebActivity.class, bundle);
                    if (clicklistener != null) clicklistener.commodityClick(videoBean, 0);

                });
                holder.rtlyShop2.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", goodsList.get(1).getGoodsURL());
                    MyApplication.openActivity(context, WebActivity.class, bundle);
                    if (clicklistener != null) clicklistener.commodityClick(videoBean, 1);
                });
                holder.rtlyLiveShopMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clicklistener != null) {
                            clicklistener.shopMoreClick(videoBean, position);
                        }
                    }
                });
            }
            // With three or more items, only indexes 0 to 2 are shown, and the "more" button
            // appears for the rest. It reports the page position, while card taps report the item
            // index.
            if (goodsList.size() >= 3) {
                holder.rtlyShop1.setVisibility(View.VISIBLE);
                holder.rtlyShop2.setVisibility(View.VISIBLE);
                holder.rtlyShop3.setVisibility(View.VISIBLE);
                holder.rtlyLiveShopMore.setVisibility(View.VISIBLE);
                ImageUtils.getPic(goodsList.get(2).getImage_url(), holder.rivShop3Picture, context);
                SpanUtils.with(holder.tvShop3Money)
                        .append("￥").setFontSize(5, true)
                        .append("" + goodsList.get(2).getPrice()).setFontSize(8, true)
                        .create();
                holder.rtlyShop1.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", goodsList.get(0).getGoodsURL());
                    MyApplication.openActivity(context, WebActivity.class, bundle);
                    if (clicklistener != null) clicklistener.commodityClick(videoBean, 0);

                });
                holder.rtlyShop2.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", goodsList.get(1).getGoodsURL());
                    MyApplication.openActivity(context, WebActivity.class, bundle);
                    if (clicklistener != null) clicklistener.commodityClick(videoBean, 1);

                });
                // Unlike cards 1 and 2, card 3 opens no page itself and only notifies the listener
                // with index 2.
                holder.rtlyShop3.setOnClickListener(v -> {
                    if (clicklistener != null) clicklistener.commodityClick(videoBean, 2);
                });
                holder.rtlyLiveShopMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clicklistener != null) {
                            clicklistener.shopMoreClick(videoBean, position);
                        }
                    }
                });
            }
        }else {
            // With no goods the whole product row is hidden; the card listeners left from an
            // earlier binding stay set but cannot be reached.
            holder.llytShop.setVisibility(View.GONE);
        }
        // Only the value 1 shows the red favourite icon; any other value, including unexpected
        // ones, shows the plain icon.
        if (videoBean.getIsFavVideo() == 1) {
            holder.imgIslike.setImageResource(R.mipmap.iv_live_collect_red);
        } else {
            holder.imgIslike.setImageResource(R.mipmap.iv_live_collect);
        }
        // Same rule for the star-style like: 1 gives the red star, any other value the white one.
        if (videoBean.getIsLikeVideo() == 1) {
            holder.ivHomeLike.setImageResource(R.mipmap.icon_red_start);
        } else {
            holder.ivHomeLike.setImageResource(R.mipmap.icon_white_start);
        }
        // Any non-zero value is treated as already following and gets the grey style and the
        // followed label.
        if (videoBean.getIsFans() == 0) {//1关注  0没关注
            holder.imgAdd.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
            holder.imgAdd.setText("+关注");
        } else {
            holder.imgAdd.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_bg));
            holder.imgAdd.setText("已关注");
        }

        // equals is called on the author id, so a null author id throws here. When the id matches
        // the logged-in user's id, the follow button is hidden on that user's own videos.
        if (videoBean.getAddUserId().equals(MyApplication.mPreferenceProvider.getId())) {
            holder.imgAdd.setVisibility(View.GONE);
        } else {
            holder.imgAdd.setVisibility(View.VISIBLE);
        }

        // Handlers pass the live icon and count views, so the listener can update the state shown
        // on this page in place without the adapter binding it again.
        holder.viewLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clicklistener != null) {
                    clicklistener.likeClick(videoBean, position, holder.imgIslike, holder.tvLikeNum);
                }
            }
        });

        // The star icon has its own callback, foodClick, separate from likeClick, which serves the
        // favourite view above.
        holder.ivHomeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.foodClick(videoBean, position, holder.ivHomeLike, holder.tvHomeLike);

                }
            }
        });

        // Avatar taps also receive the follow button so that the listener can change its label or
        // visibility after acting.
        holder.viewAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.avaClick(videoBean, position, holder.imgAdd);
                }
            }
        });

        holder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.addClick(videoBean, position, holder.imgAdd);
                }
            }
        });

        // The listener gets the comment count view to update after a comment is posted or counted.
        holder.viewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.commentClick(videoBean, position, holder.tvCommentNum);
                }
            }
        });

        holder.viewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.shareClick(videoBean, position, holder.tvShareNum);
                }
            }
        });

        // Report and shop callbacks get only the bean and page position because there is no
        // on-page view for them to change.
        holder.viewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.reportClick(videoBean, position);
                }
            }
        });
        holder.viewShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.shopClick(videoBean, position);
                }
            }
        });

        // Records which page this holder is currently bound to; it is overwritten each time a
        // pooled view is bound again.
        holder.mPosition = position;
        // PagerAdapter requires the page to be added to the container here; the returned view then
        // becomes the key object that isViewFromObject compares against.
        container.addView(view);
        return view;
    }

    /**
     * Caches every view lookup for one page layout so that rebinding a pooled view skips
     * findViewById.
     */
    public static class ViewHolder {
        public TextView mTitle;
        public ImageView mThumb;
        /**
         * Most overlay controls are looked up inside this view instead of from the page root.
         */
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public int mPosition;
        public TextView mTitleName;

        public RelativeLayout viewShield;//商品
        public LinearLayout viewReport;//举报
        public LinearLayout viewShare;//分享
        public LinearLayout viewComment;//评论
        public LinearLayout viewLike;//喜欢
        public RelativeLayout viewAvatar;//头像
        public LinearLayout viewRelease;
        public LinearLayout viewMoney;

        public TextView tvShareNum;
        public TextView tvCommentNum;
        public TextView tvLikeNum;
        public TextView tvLiveLabel;
        public CircleImageView imgAva;
        public Button imgAdd;
        public ImageView imgIslike;
        public ImageView imgReward;

        public RoundedImageView rivShop1Picture;//商品图片
        public RoundedImageView rivShop2Picture;//商品图片
        public RoundedImageView rivShop3Picture;//商品图片
        public TextView tvShop1Live;//产品名称
        public TextView tvShop1Money;//产品价格

        public TextView tvShop2Money;//产品价格
        public TextView tvShop3Money;//产品价格
        public TextView tvShopNum;
        public TextView tvLiveQiang;//引导购物点击
        public TextView tvUsername;
        public TextView tvComent;
        public ImageView ivHomeLike;//点赞
        public TextView tvHomeLike;//点赞

        public RelativeLayout rtlyShop1;//产品
        public RelativeLayout rtlyShop2;//产品
        public RelativeLayout rtlyShop3;//产品
        public RelativeLayout rtlyLiveShopMore;//产品
        public LinearLayout llytShop;//产品展示

        /**
         * Overlay fields are found inside the TikTokView, while the product and star-like fields
         * are found from the page root. Tagging the root at the end is what lets instantiateItem
         * recover this holder from a pooled view.
         */
        ViewHolder(View view) {
            mTikTokView = view.findViewById(R.id.tiktok_View);
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = view.findViewById(R.id.container);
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
            rivShop1Picture = view.findViewById(R.id.riv_shop1_picture);
            tvShop1Live = view.findViewById(R.id.tv_product_name);
            tvLiveQiang = view.findViewById(R.id.tv_live_qiang);
            rivShop2Picture = view.findViewById(R.id.riv_shop2_picture);
            rivShop3Picture = view.findViewById(R.id.riv_shop3_picture);
            rtlyLiveShopMore = view.findViewById(R.id.rtly_live_shop_more);
            llytShop = view.findViewById(R.id.llyt_shop);
            rtlyShop1 = view.findViewById(R.id.rtly_shop1);
            rtlyShop2 = view.findViewById(R.id.rtly_shop2);
            rtlyShop3 = view.findViewById(R.id.rtly_shop3);
            tvShop1Money = view.findViewById(R.id.tv_shop1_money);
            tvShop2Money = view.findViewById(R.id.tv_shop2_money);
            tvShop3Money = view.findViewById(R.id.tv_shop3_money);
            tvShopNum = view.findViewById(R.id.tv_shop_num);
            ivHomeLike = view.findViewById(R.id.iv_home_like);
            tvHomeLike = view.findViewById(R.id.tv_home_like);

            view.setTag(this);
        }
    }

    /**
     * 点击事件
     */
    public interface onAdapterClickListener {
        /**
         * Every callback receives the bean and the page position. likeClick's third argument is
         * the favourite icon (imgIslike), whatever its parameter name says, and its fourth is the
         * like count text.
         */
        void likeClick(VideoBean.LsListBean videoBean, int position, ImageView mTvCommentNum, TextView tvLikeNum);

        void commentClick(VideoBean.LsListBean videoBean, int position, TextView tvCommentNum);

        void shareClick(VideoBean.LsListBean videoBean, int position, TextView tvShareNum);

        /**
         * The follow button is passed so that the handler can restyle it after a follow or
         * unfollow.
         */
        void addClick(VideoBean.LsListBean videoBean, int position, Button imgAdd);
        /**
         * Fired by the "more" button with the page position, not a goods index.
         */
        void shopMoreClick(VideoBean.LsListBean videoBean, int position);//查看更多商品
        void shopClick(VideoBean.LsListBean videoBean, int position);
        void avaClick(VideoBean.LsListBean videoBean, int position, Button imgAdd);

        /**
         * Here the int is the goods item index, 0 to 2, in the video's goods list, not the page
         * position.
         */
        void commodityClick(VideoBean.LsListBean videoBean, int position);//商品点击事件

        /**
         * Receives the star icon and its count text so that the handler can toggle and recount
         * them on the page.
         */
        void foodClick(VideoBean.LsListBean videoBean, int position, ImageView ivHomeLike, TextView tvHomeLike); //点赞事件

        void reportClick(VideoBean.LsListBean videoBean, int position);//举报
    }


}
