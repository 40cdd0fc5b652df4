/*
 * Fills rows of a mixed feed where each VideoLiveBean.LsListBean is a video or a live stream,
 * chosen by getIsVideo: 1 reads from getVideoInfo, 0 from getLiveInfo. Both kinds share the
 * item_video_recv layout, so the same views take name, count, title, cover and avatar from
 * whichever nested object applies. Covers load through Glide with the same options in both
 * branches, and avatars through NetUrlUtils.createPhotoUrl and ImageUtils.getPic. For any other
 * flag value convert sets nothing, so a recycled row keeps what it showed before.
 */
package com.ixvera.startmall.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VideoLiveBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoLiveListAdapter extends BaseQuickAdapter<VideoLiveBean.LsListBean, BaseViewHolder> {

    public VideoLiveListAdapter() {
        super(R.layout.item_video_recv);
        // Clicks on the like icon reach the child click listener in both branches.
        addChildClickViewIds(R.id.iv_home_like);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoLiveBean.LsListBean item) {
        RoundedImageView ivImage ;
        RoundedImageView rivHomeHeader ;
        ImageView ivHomeLike ;
        // Every getter call here dereferences getVideoInfo(), so a video entry needs a non-null
        // video info object.
        if(item.getIsVideo()==1){
            ivImage =   holder.getView(R.id.iv_image);
            rivHomeHeader = holder.getView(R.id.riv_home_header);
            ivHomeLike = holder.getView(R.id.iv_home_like);
            holder.setText(R.id.tv_name, item.getVideoInfo().getUserName()+"");//用户名称
            holder.setText(R.id.tv_home_like, item.getVideoInfo().getVideoLikeCount()+"");//点赞
            holder.setText(R.id.tv_home_name, item.getVideoInfo().getVideoName()+"");
            // The play-count text is hidden for both kinds of entry, and no branch here sets it
            // visible again.
            holder.getView(R.id.tv_count).setVisibility(View.GONE);
            holder.getView(R.id.tv_count).setVisibility(View.GONE);
            ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);//图片
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)// resize 到哪个尺寸
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.banner_default)
                    .error(R.mipmap.banner_default);
            Glide.with(getContext())
                    .setDefaultRequestOptions(options)
                    .load(item.getVideoInfo().getCoverUrl())
                    .into(iv_img);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getVideoInfo().getUserAvatar()), rivHomeHeader, getContext(), R.mipmap.ic_default_header);
            // The icon follows the video's own flag: exactly 1 shows liked, any other value shows
            // not liked.
            int usr=item.getVideoInfo().getIsLikeVideo();
            if (usr== 1){
                ivHomeLike.setImageResource(R.mipmap.video_dianzan);
            }else {
                ivHomeLike.setImageResource(R.mipmap.video_dianzan_no);
            }

        }else if(item.getIsVideo()==0){
            LinearLayout itemLinearLayout = (LinearLayout) holder.findView(R.layout.item_video_recv);
            ivImage =   holder.getView(R.id.iv_image);
            rivHomeHeader = holder.getView(R.id.riv_home_header);
            ivHomeLike = holder.getView(R.id.iv_home_like);
            holder.setText(R.id.tv_name, item.getLiveInfo().getUserName()+"");//用户名称
            // The like-count view shows the live stream's goods count instead, and the title view
            // below shows its detail text.
            holder.setText(R.id.tv_home_like, item.getLiveInfo().getGoodsCount()+"");//商品数
            holder.setText(R.id.tv_home_name, item.getLiveInfo().getDetail()+"");
            holder.getView(R.id.tv_count).setVisibility(View.GONE);
            ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);//图片
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)// resize 到哪个尺寸
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.banner_default)
                    .error(R.mipmap.banner_default);
            // Live covers come from getCoverPic, where videos use getCoverUrl.
            Glide.with(getContext())
                    .setDefaultRequestOptions(options)
                    .load(item.getLiveInfo().getCoverPic())
                    .into(iv_img);
            // Live entries carry no like state, so the like icon shows as not liked.
            ivHomeLike.setImageResource(R.mipmap.video_dianzan_no);
            // Live avatars come from getAvatar, where videos use getUserAvatar; both go through
            // createPhotoUrl.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getLiveInfo().getAvatar()), rivHomeHeader, getContext(), R.mipmap.ic_default_header);
        }

    }
}
