/*
 * Binds liked-video rows with the uploader's name, the like count, the video title, a Glide-loaded
 * cover, the uploader's avatar and a like icon chosen from isLikeVideo. The like icon is
 * registered for child clicks, so the host handles like taps.
 */
package com.ixvera.startmall.ui.home.adapter;

import android.widget.ImageView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.LikeVideoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class LikeVideoListAdapter extends BaseQuickAdapter<LikeVideoBean.LsListBean, BaseViewHolder> {
    public LikeVideoListAdapter() {
        super(R.layout.item_video_recv);
        addChildClickViewIds(R.id.iv_home_like);
    }

    @Override
    protected void convert(BaseViewHolder holder, LikeVideoBean.LsListBean item) {
        RoundedImageView imageView = holder.getView(R.id.iv_image);
        ImageView ivHomeLike = holder.getView(R.id.iv_home_like);
        RoundedImageView ivHomeHeader = holder.getView(R.id.riv_home_header);

        holder.setText(R.id.tv_name, "" + item.getUserName());
        // Concatenating with "" binds the count as text rather than as a string resource id.
        holder.setText(R.id.tv_home_like, "" + item.getVideoLikeCount());
        holder.setText(R.id.tv_home_name, "" + item.getVideoName());

        ImageView iv_img = holder.getView(R.id.iv_img);
        // The cover loads at full size with full disk caching, decoded in RGB_565, which uses
        // fewer bytes per pixel. banner_default is shown while loading and on error.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.banner_default)
                .error(R.mipmap.banner_default);
        // The cover URL is loaded as given, while the avatar below goes through
        // NetUrlUtils.createPhotoUrl.
        Glide.with(getContext()).setDefaultRequestOptions(options)
                .load(item.getCoverUrl()).into(iv_img);

        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getUserAvatar()), ivHomeHeader, getContext(), R.mipmap.ic_default_header);
        // An isLikeVideo value of 1 shows video_dianzan, and any other value shows
        // video_dianzan_no.
        if (item.getIsLikeVideo() ==1){
            ivHomeLike.setImageResource(R.mipmap.video_dianzan);
        }else{
            ivHomeLike.setImageResource(R.mipmap.video_dianzan_no);
        }
    }

}
