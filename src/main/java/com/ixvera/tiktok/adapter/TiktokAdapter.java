/*
 * Builds the pages of a vertical video pager, one per TiktokBean2, showing its thumbnail, author,
 * title, counts, optional goods panel and red-packet button, and passing taps to one
 * onAdapterClickListener. instantiateItem takes a view from mViewPool or inflates item_tik_tok,
 * binds the item, registers its video path with PreloadManager and adds the view to the container.
 * destroyItem reverses this: it removes the view, drops the preload task and returns the view to
 * the pool. The ViewHolder kept as each view's tag lets a pooled view be rebound without new
 * lookups, and the like button and a double tap both notify the listener and then toggle the like
 * state locally.
 */
package com.ixvera.tiktok.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvera.tiktok.R;
import com.ixvera.tiktok.http.StringUtils;
import com.ixvera.tiktok.tiktok.PreloadManager;
import com.ixvera.tiktok.tiktok.TikTokView;
import com.ixvera.tiktok.tiktok.TiktokBean2;
import com.ixvera.tiktok.util.CircleImageView;
import com.ixvera.tiktok.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class TiktokAdapter extends PagerAdapter {
    /**
     * Null when the one-argument constructor is used; every tap handler checks it and does nothing
     * when it is null, so the like toggles then change neither the item nor the view.
     */
    private onAdapterClickListener clicklistener;

    /**
     * Each callback receives the item bound to the page that was tapped; commentClick also gets
     * the page position and the comment count TextView, so the receiver can update that count
     * itself.
     */
    public interface onAdapterClickListener {
        void avaClick(TiktokBean2 item);

        void shieldClick(TiktokBean2 item);

        void reportClick(TiktokBean2 item);

        void ReleaseClick(TiktokBean2 item);

        void CommodityClick(TiktokBean2 item);

        void shareClick(TiktokBean2 item);

        void moneyClick(TiktokBean2 item);

        void commentClick(TiktokBean2 item, int position, TextView commentNum);

        void likeClick(TiktokBean2 item);

        void rewardClick(TiktokBean2 item);

        void deleteClick(TiktokBean2 item);
    }

    /**
     * Read by position in both instantiateItem and destroyItem; a null list gives a count of 0.
     */
    private List<TiktokBean2> mVideoBeans;
    /**
     * Holds page views removed by destroyItem; every view here was inflated by instantiateItem and
     * so already carries its ViewHolder as its tag.
     */
    private List<View> mViewPool = new ArrayList<>();
    /**
     * Compared as a string with each item's user id to decide whether the viewer owns the video.
     */
    private String userid;

    public TiktokAdapter(List<TiktokBean2> mVideoBeans) {
        this.mVideoBeans = mVideoBeans;
    }

    public TiktokAdapter(List<TiktokBean2> mVideoBeans, String userid, onAdapterClickListener clicklistener) {
        this.clicklistener = clicklistener;
        this.mVideoBeans = mVideoBeans;
        this.userid = userid;
    }

    /**
     * Only swaps the list reference; ViewPager requires notifyDataSetChanged after the count
     * changes, so the caller has to make that call.
     */
    public void setTiktokBean(List<TiktokBean2> videoBeans) {
        this.mVideoBeans = videoBeans;
    }


    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView;
        // The first pooled view is removed from the pool as it is taken, so one view is never
        // bound to two pages at once.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        } else {
            itemView = null;
        }
        final ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            // A pooled view reuses the holder it was given in the ViewHolder constructor, and
            // every field below is set again so nothing from the previous item shows through.
            viewHolder = (ViewHolder) itemView.getTag();
        }

        // position must be a valid index into the current list; the same index is given to the
        // preload task.
        final TiktokBean2 item = mVideoBeans.get(position);
        //将视频的url传给preloadManager
        PreloadManager.getInstance(context).addPreloadTask(item.getVideo_path(), position);

        //加载缩略图
        GlideUtils.loadImg(context, item.getImage(), viewHolder.mThumb);
        // The head image path from the item is relative and is appended to a fixed site prefix;
        // the goods image below is built the same way.
        GlideUtils.loadHead(context, "http://www.videoshop.example" + item.getHeadimg(), viewHolder.imgAva);
        viewHolder.mTitle.setText(item.getTitle());
        viewHolder.mTitleName.setText("@" + item.getNick());
        // Concatenating with an empty string turns the count into text; passing a bare int to
        // setText would be read as a string resource id.
        viewHolder.tvLikeNum.setText(item.getLikenum() + "");
        viewHolder.tvCommentNum.setText(item.getCommentnum() + "");
        viewHolder.tvShareNum.setText(item.getForwardnum() + "");
        viewHolder.tvTimes.setText(item.getTimes() + "");

        //商品信息
        if (item.getGoods() != null) {
            if (!StringUtils.isBlank(item.getGoods().getName())) {
                viewHolder.llCommodity.setVisibility(View.VISIBLE);
                GlideUtils.loadImg(context, "http://www.videoshop.example" + item.getGoods().getImg1(), viewHolder.imgCommodity);
                viewHolder.tvPtitle.setText(item.getGoods().getName());
                viewHolder.tvPrice.setText("￥" + item.getGoods().getXprice());
                viewHolder.tvSoldNum.setText("已售" + item.getGoods().getSales());
            } else {
                viewHolder.llCommodity.setVisibility(View.GONE);
            }
        } else {
            viewHolder.llCommodity.setVisibility(View.GONE);
        }

        // Only the value 1 counts as liked; any other value shows the unliked icon.
        if (item.getIs_like() == 1) {
            viewHolder.imgIslike.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_slike));
        } else {
            viewHolder.imgIslike.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_like));
        }

        // A null userid, as the one-argument constructor leaves it, matches no owner. The
        // owner's own video shows the delete icon and the times count, others show the reward
        // icon.
        if ((item.getUser_id() + "").equals(userid)) {
            viewHolder.imgReward.setImageDrawable(context.getResources().getDrawable(R.mipmap.delete));
            viewHolder.tvTimes.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgReward.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_reward));
            viewHolder.tvTimes.setVisibility(View.GONE);
        }

        // The red-packet button needs both flags true; if either is false it is hidden.
        if (item.isIs_exists_redpackage() && item.isIs_have_redpackage()) {
            viewHolder.viewMoney.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewMoney.setVisibility(View.GONE);
        }

        viewHolder.mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        viewHolder.viewAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.avaClick(item);
                }
            }
        });

        // The listener is told first, then the item and view flip locally: likenum 10 with is_like
        // 0 becomes 11 with is_like 1, and a second tap brings it back to 10 with is_like 0.
        viewHolder.viewLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.likeClick(item);

                    if (item.getIs_like() == 1) {
                        int num = item.getLikenum() - 1;
                        viewHolder.tvLikeNum.setText(num + "");
                        viewHolder.imgIslike.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_like));
                        item.setIs_like(0);
                        item.setLikenum(num);
                    } else {
                        int num = item.getLikenum() + 1;
                        viewHolder.tvLikeNum.setText(num + "");
                        viewHolder.imgIslike.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_slike));
                        item.setIs_like(1);
                        item.setLikenum(num);
                    }
                }
            }
        });

        // The position and the count TextView are captured when the page is bound, so a rebound
        // view reports its new item.
        viewHolder.viewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.commentClick(item, position, viewHolder.tvCommentNum);
                }
            }
        });
        viewHolder.viewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.shareClick(item);
                }
            }
        });
        viewHolder.viewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.reportClick(item);
                }
            }
        });
        viewHolder.viewShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.shieldClick(item);
                }
            }
        });
        // The same image acts as delete for the viewer's own videos and as reward for others.
        // Ownership is tested again at tap time with the same rule used when binding.
        viewHolder.imgReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((item.getUser_id() + "").equals(userid)) {
                    if (clicklistener != null) {
                        clicklistener.deleteClick(item);
                    }
                } else {
                    if (clicklistener != null) {
                        clicklistener.rewardClick(item);
                    }
                }
            }
        });
        // The red-packet button forwards the bound item; it can only be tapped while visible,
        // which requires both red-packet flags.
        viewHolder.viewMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.moneyClick(item);
                }
            }
        });

        viewHolder.viewMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.moneyClick(item);
                }
            }
        });

        // Each remaining button simply forwards the bound item to its matching callback.
        viewHolder.viewRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.ReleaseClick(item);
                }
            }
        });
        viewHolder.llCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.CommodityClick(item);
                }
            }
        });

        // A double tap repeats the like-button toggle, so double-tapping a video that is already
        // liked unlikes it; a single tap is ignored here.
        viewHolder.mTikTokView.setCallback(new TikTokView.MyClickCallBack() {
            @Override
            public void doubleClick() {
                if (clicklistener != null) {
                    clicklistener.likeClick(item);

                    if (item.getIs_like() == 1) {
                        int num = item.getLikenum() - 1;
                        viewHolder.tvLikeNum.setText(num + "");
                        viewHolder.imgIslike.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_like));
                        item.setIs_like(0);
                        item.setLikenum(num);
                    } else {
                        int num = item.getLikenum() + 1;
                        viewHolder.tvLikeNum.setText(num + "");
                        viewHolder.imgIslike.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_slike));
                        item.setIs_like(1);
                        item.setLikenum(num);
                    }
                }
            }

            @Override
            public void oneClick() {

            }
        });

        // Stores the bound position in the holder, overwritten every time a pooled view is
        // rebound.
        viewHolder.mPosition = position;
        // The view has to be attached to the container before it is returned; the returned view
        // itself is the key that isViewFromObject compares.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View itemView = (View) object;
        container.removeView(itemView);

        // The item is looked up by position in the current list, so the list must still hold that
        // index when the page is destroyed.
        TiktokBean2 tiktokBean = mVideoBeans.get(position);
        //从preloadManager中将video的url移除
        PreloadManager.getInstance(container.getContext()).removePreloadTask(tiktokBean.getVideo_path());
        // The view keeps its holder and old listeners in the pool; instantiateItem replaces all of
        // them on reuse.
        mViewPool.add(itemView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, since instantiateItem returns the page view itself as the key.
        return view == object;
    }


    /**
     * Caches every child view of one page so binding does no repeated findViewById calls.
     */
    public static class ViewHolder {
        public CircleImageView imgAva;
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public ImageView mThumb;
        public TextView mTitle;
        public TextView mTitleName;
        public LinearLayout viewShield;
        public LinearLayout viewReport;
        public LinearLayout viewShare;
        public LinearLayout viewComment;
        public LinearLayout viewLike;
        public RelativeLayout viewAvatar;
        public LinearLayout viewRelease;
        public TextView tvShareNum;
        public TextView tvCommentNum;
        public TextView tvLikeNum;
        public ImageView imgIslike;
        public ImageView imgCommodity;
        public ImageView imgReward;
        public int mPosition;
        public TextView tvPrice;
        public TextView tvPtitle;
        public LinearLayout llCommodity;
        public LinearLayout viewMoney;
        public TextView tvSoldNum;
        public TextView tvTimes;

        /**
         * Most children are looked up inside mTikTokView, while imgReward, the player container,
         * the sold count and the times count come from the whole item view. The tag is set last,
         * so a pooled view always has a complete holder.
         */
        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            imgReward = itemView.findViewById(R.id.img_reward);
            mTitle = mTikTokView.findViewById(R.id.tv_title);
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
            imgAva = mTikTokView.findViewById(R.id.img_ava);
            imgIslike = mTikTokView.findViewById(R.id.img_islike);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            llCommodity = mTikTokView.findViewById(R.id.ll_commodity);
            imgCommodity = mTikTokView.findViewById(R.id.img_commodity);
            tvPtitle = mTikTokView.findViewById(R.id.tv_ptitle);
            tvPrice = mTikTokView.findViewById(R.id.tv_price);
            tvSoldNum = itemView.findViewById(R.id.tv_sold_num);
            tvTimes = itemView.findViewById(R.id.tv_times);
            itemView.setTag(this);
        }
    }
}
