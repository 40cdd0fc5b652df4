/*
 * Binds short-video cards, each with the user name, like count, video title, a Glide-loaded cover,
 * an avatar loaded through ImageUtils and a like icon chosen by isLikeVideo. Only the like icon is
 * registered as a child click for the host, and the tv_count label is hidden on every bind.
 */
package com.ixvera.startmall.ui.mine.adapter;

import android.view.View;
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

public class PersonHomePageVideoAdapter extends BaseQuickAdapter<VideoBean.LsListBean, BaseViewHolder> {

    public PersonHomePageVideoAdapter() {
        super(R.layout.item_video_recv);
        addChildClickViewIds(R.id.iv_home_like);

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.LsListBean item) {
        RoundedImageView ivImage = helper.getView(R.id.iv_image);
        RoundedImageView riv_home_header = helper.getView(R.id.riv_home_header);
        ImageView iv_home_like = helper.getView(R.id.iv_home_like);
        helper.setText(R.id.tv_name, "" + item.getUserName());
        helper.setText(R.id.tv_home_like, "" + item.getVideoLikeCount());
        helper.setText(R.id.tv_home_name, "" + item.getVideoName());
        helper.getView(R.id.tv_count).setVisibility(View.GONE);
        ImageView iv_img = helper.getView(R.id.iv_img);
        // Caches all variants on disk, keeps the original size and decodes as RGB_565, which uses
        // 2 bytes per pixel instead of 4 for ARGB_8888.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
                //placeholder()主要是目标view还没有在窗口时候加载默认显示的图片资源
                .placeholder(R.mipmap.banner_default)
                //主要时图片路径为空，或者其他图片状况下的默认图片
                .error(R.mipmap.banner_default);
        // setDefaultRequestOptions sets these options as defaults on the RequestManager for this
        // context, not only for this single load.
        Glide.with(getContext()).setDefaultRequestOptions(options).load(item.getCoverUrl()).into(iv_img);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getUserAvatar()), riv_home_header, getContext(), R.mipmap.ic_default_header);
        //是否点赞
        Integer isLikeVideo = item.getIsLikeVideo();
        // isLikeVideo must be non-null for this unboxing comparison; 1 shows the liked icon and
        // any other value shows the unliked one.
        if (isLikeVideo==1){
            iv_home_like.setImageResource(R.mipmap.video_dianzan);
        }  else {
            iv_home_like.setImageResource(R.mipmap.video_dianzan_no);
        }

    }



}
