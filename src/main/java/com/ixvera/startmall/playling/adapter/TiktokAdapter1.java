/*
 * Supplies ViewPager pages for a list of short videos, filling each page's cover, uploader avatar,
 * counts and favourite, like and follow states from one bean, and passing every tap to a single
 * callback interface. instantiateItem takes a page view from a pool, or inflates one and attaches
 * a ViewHolder through the view's tag, then binds the bean and adds a preload task for its media
 * URL. destroyItem reverses this: it detaches the view, removes the preload task for the same
 * position's URL and returns the view to the pool for the next instantiateItem.
 */
package com.ixvera.startmall.playling.adapter;

import android.content.Context;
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
import com.ixvera.startmall.bean.UserHomeBean;
import com.ixvera.tiktok.tiktok.PreloadManager;
import com.ixvera.tiktok.tiktok.TikTokView;
import com.ixvera.tiktok.util.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page object handed to ViewPager is the page's root view itself; taps are not handled here
 * but passed out with the bean, its position and the views the handler may need to update.
 */
public class TiktokAdapter1 extends PagerAdapter {

    /**
     * Backing list, kept by reference as passed in; it may be null, which getCount treats as
     * empty. It must still hold an entry at each position destroyItem is called for, since that
     * method looks the bean up again by index.
     */
    private List<UserHomeBean.TopVideosBean> mVideoBeans;
    //对象池，用于缓存不需要展示的对象，避免频繁创建对象，从而提高性能
    private List<View> mViewPool = new ArrayList<>();
    /**
     * May be null; every click handler checks it before calling, so with a null listener taps do
     * nothing.
     */
    private onAdapterClickListener clicklistener;

    /**
     * Each callback gets the bound bean and its page position; most also get the on-page views
     * they concern (icon and count, follow button, count text) so the handler can update the page
     * in place without a lookup.
     */
    public interface onAdapterClickListener {
        void likeClick(UserHomeBean.TopVideosBean bean, int position, ImageView img_dz, TextView tv_dz);
        void avaClick(UserHomeBean.TopVideosBean bean, int position, Button img_add);
        void addClick(UserHomeBean.TopVideosBean bean, int position, Button img_add);
        void commentClick(UserHomeBean.TopVideosBean bean, int position, TextView tv_pinglun);
        void shareClick(UserHomeBean.TopVideosBean bean, int position, TextView tv_share);
        void reportClick(UserHomeBean.TopVideosBean bean, int position);
        void foodClick(UserHomeBean.TopVideosBean bean, int position, ImageView img_dz, TextView tv_dz);
    }

    public TiktokAdapter1(List<UserHomeBean.TopVideosBean> videoBeans, onAdapterClickListener listener) {
        mVideoBeans = videoBeans;
        clicklistener  = listener;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than a NullPointerException.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity match works because instantiateItem returns the page's root view as the key
        // object.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = null;
        //从对象池中取View
        if (mViewPool.size() > 0) {
            // Takes the first pooled view; views in the pool were removed from their container in
            // destroyItem, so adding one again below is allowed. For example, after page 0 is
            // destroyed its view sits in the pool, and instantiating page 2 reuses it instead of
            // inflating.
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder holder;
        // A fresh view gets a new ViewHolder, which stores itself as the view's tag; a pooled view
        // already carries one, and the cast in the else branch relies on every pooled view having
        // been created here.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            holder = new ViewHolder(itemView);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        // Everything below sets all shown holder fields and listeners again, so nothing from the
        // page a pooled view last showed is kept.
        UserHomeBean.TopVideosBean item = mVideoBeans.get(position);
        //添加预加载任务
        PreloadManager.getInstance(context).addPreloadTask(item.getMediaUrl(), position);

        // The avatar path goes through createPhotoUrl while the cover URL is used as given; each
        // image has its own placeholder resource.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getUserAvatar()), holder.imgAva, context, R.mipmap.ic_default_header);
        ImageUtils.getPic(item.getCoverUrl(), holder.mThumb, context, R.color.black);
        holder.mTitle.setText(item.getClassName());
        holder.mTitleName.setText("@" + item.getVideoName());
        // Counts are turned to text and parsed to a double because getWanStr takes a double; the
        // text form must be numeric or parseDouble throws.
        double videoShareCount = Double.parseDouble(String.valueOf(item.getVideoFavCount()));
        holder.tvShareNum.setText(StringUtils.getWanStr(videoShareCount));

        double videoCommentCount = Double.parseDouble(String.valueOf(item.getVideoReplyCount()));
        holder.tvCommentNum.setText(StringUtils.getWanStr(videoCommentCount));
        double videoLikeCount = Double.parseDouble(String.valueOf(item.getVideoFavCount()));
        holder.tvLikeNum.setText(StringUtils.getWanStr(videoLikeCount));
        holder.tvUsername.setText(item.getUserName() + "");
        holder.tvComent.setText(item.getVideoName() + "");
        // The star count next to ivHomeLike is shown as a plain integer, not through getWanStr.
        Integer likeCount = Integer.valueOf(String.valueOf(item.getVideoLikeCount()));
        holder.tvHomeLike.setText(likeCount + "");
        // The shop strip is hidden on every bind, so a pooled view never shows it.
        holder.llytShop.setVisibility(View.GONE);
        // 1 selects the red icon; any other value, including 0, selects the plain one. The like
        // check below follows the same rule.
        if (item.getIsFavVideo() == 1) {
            holder.imgIslike.setImageResource(R.mipmap.iv_live_collect_red);
        } else {
            holder.imgIslike.setImageResource(R.mipmap.iv_live_collect);
        }
        if (item.getIsLikeVideo() == 1) {
            holder.ivHomeLike.setImageResource(R.mipmap.icon_red_start);
        } else {
            holder.ivHomeLike.setImageResource(R.mipmap.icon_white_start);
        }
        // 判断是否已关注
        if (item.getIsFans() == 0) {
            // isFans 0 gives the unfollowed style and text; any other value gives the followed
            // style.
            holder.imgAdd.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
            holder.imgAdd.setText("+关注");
        } else {
            holder.imgAdd.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_bg));
            holder.imgAdd.setText("已关注");
        }
        // The follow button is hidden when the video's adder id equals the id held in
        // MyApplication.mPreferenceProvider, so it does not show on the current user's own video.
        if (item.getAddUserId().equals(MyApplication.mPreferenceProvider.getId())) {
            holder.imgAdd.setVisibility(View.GONE);
        } else {
            holder.imgAdd.setVisibility(View.VISIBLE);
        }

        // Listeners are set anew on each bind and capture this bind's item and position, replacing
        // those a pooled view carried from its previous page.
        holder.viewLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.likeClick(item, position, holder.imgIslike, holder.tvLikeNum);
                }
            }
        });

        // The star icon reports through foodClick, separately from likeClick, and passes the star
        // icon and its count.
        holder.ivHomeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.foodClick(item, position, holder.ivHomeLike, holder.tvHomeLike);
                }
            }
        });

        holder.viewAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.avaClick(item, position, holder.imgAdd);
                }
            }
        });

        holder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.addClick(item, position, holder.imgAdd);
                }
            }
        });

        holder.viewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.commentClick(item, position, holder.tvCommentNum);
                }
            }
        });

        holder.viewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.shareClick(item, position, holder.tvShareNum);
                }
            }
        });

        holder.viewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.reportClick(item, position);
                }
            }
        });

        // Stored on the holder so code reaching the holder through the view's tag can tell which
        // page it shows.
        holder.mPosition = position;
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view instantiateItem returned for this position.
        View itemView = (View) object;
        container.removeView(itemView);
        // The bean is fetched by position again, so the list must not have shrunk below this
        // position since the page was created; its media URL is the key for removing the preload
        // task added in instantiateItem.
        UserHomeBean.TopVideosBean item = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(item.getMediaUrl());
        // It was removed from its parent above, so it can be added to a container again when taken
        // from the pool.
        mViewPool.add(itemView);
    }

    /**
     * Holds all view lookups for one page, done once per inflated view; it is stored as the view's
     * tag and read back for pooled views.
     */
    public static class ViewHolder {
        public TikTokView mTikTokView;
        public TextView mTitle;
        public ImageView mThumb;
        public FrameLayout mPlayerContainer;
        /**
         * Page position of the most recent bind, set at the end of instantiateItem.
         */
        public int mPosition;
        public TextView mTitleName;
        public RelativeLayout viewShield;
        public LinearLayout viewReport;
        public LinearLayout viewShare;
        public LinearLayout viewComment;
        public LinearLayout viewLike;
        public RelativeLayout viewAvatar;
        public LinearLayout viewRelease;
        public LinearLayout viewMoney;
        public TextView tvShareNum;
        public TextView tvCommentNum;
        public TextView tvLikeNum;
        public TextView tvLiveLabel;
        public CircleImageView imgAva;
        public ImageView imgIslike;
        public Button imgAdd;
        public TextView tvUsername;
        public TextView tvComent;
        public ImageView imgReward;

        // 商品多选
        public RoundedImageView rivShop1Picture; // 商品1图片
        public TextView tvShop1Live; // 商品1信息
        public TextView tvLiveQiang; // 商品1信息
        public RoundedImageView rivShop2Picture; // 商品2图片
        public RoundedImageView rivShop3Picture; // 商品3图片
        public RelativeLayout rtlyLiveShopMore; // 更多商品
        /**
         * Hidden on every bind by instantiateItem.
         */
        public LinearLayout llytShop;
        public RelativeLayout rtlyShop1;
        public RelativeLayout rtlyShop2;
        public RelativeLayout rtlyShop3;


        public TextView tvShop1Money;
        public TextView tvShop2Money;
        public TextView tvShop3Money;

        public ImageView ivHomeLike;
        public TextView tvHomeLike;





        /**
         * The first block is searched inside the tiktok_View child, so those ids must lie under
         * it; the container, shop and star views are searched from the page root. findViewById
         * returns null for an id it does not find.
         */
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

            ivHomeLike = itemView.findViewById(R.id.iv_home_like);
            tvHomeLike = itemView.findViewById(R.id.tv_home_like);

            // This tag is what instantiateItem reads back for a pooled view.
            itemView.setTag(this);
        }
    }

}
