/*
 * Fills each row of a video feed from a VideoBean.LsListBean. The row shows user name, like count,
 * title and play count as text, the cover through Glide, the avatar through ImageUtils, and a like
 * icon picked by the item's like flag. BaseQuickAdapter inflates item_video_recv per row and calls
 * convert whenever a row is bound.
 */
package com.ixvera.startmall.ui.home.adapter;

import android.widget.ImageView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VideoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoListAdapter extends BaseQuickAdapter<VideoBean.LsListBean, BaseViewHolder> {

    public VideoListAdapter() {
        super(R.layout.item_video_recv);
        // Taps on iv_home_like go to the child click listener set on this adapter, along with the
        // tapped position.
        addChildClickViewIds(R.id.iv_home_like);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean.LsListBean item) {
        RoundedImageView ivImage =   holder.getView(R.id.iv_image);
        RoundedImageView rivHomeHeader =  holder.getView(R.id.riv_home_header);
        ImageView ivHomeLike = holder.getView(R.id.iv_home_like);
        // Appending "" turns any value into a string, so a null name shows as the text null.
        holder.setText(R.id.tv_name, item.getUserName()+"");//用户名称
        holder.setText(R.id.tv_home_like, item.getVideoLikeCount()+"");//点赞
        holder.setText(R.id.tv_home_name, item.getVideoName()+"");//视频标题
        holder.setText(R.id.tv_count, "播放量 "+item.getVideoWatchCount()+"");//播放量
        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);//图片
        // Covers are cached on disk in both source and resized form, kept at source size, decoded
        // preferring RGB_565 (two bytes per pixel instead of four), and show banner_default while
        // loading or on error.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)// resize 到哪个尺寸
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.banner_default)
                .error(R.mipmap.banner_default);
        // The cover URL is loaded as given, while the avatar below is first passed through
        // NetUrlUtils.createPhotoUrl.
        Glide.with(getContext())
                .setDefaultRequestOptions(options)
                .load(item.getCoverUrl())
                .into(iv_img);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getUserAvatar()), rivHomeHeader, getContext(), R.mipmap.ic_default_header);
        int usr=item.getIsLikeVideo();
        // Only a flag of exactly 1 shows the liked icon; any other value, such as 0, shows the
        // not-liked one. Both branches set the icon, so a recycled row never keeps the previous
        // item's state.
        if (usr== 1){
            ivHomeLike.setImageResource(R.mipmap.video_dianzan);
        }else {
            ivHomeLike.setImageResource(R.mipmap.video_dianzan_no);
        }
    }
}
