/*
 * Binds each pinned video of a user's profile to item_homepage_top. It shows the video name and
 * loads the cover URL as given, passing banner_default to ImageUtils.getPic.
 */
package com.ixvera.startmall.ui.mine.adapter;

import android.widget.ImageView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.UserHomeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The horizontal strip of a profile's pinned videos: one cover and title per video.
 */
public class HomePageAdapter extends BaseQuickAdapter<UserHomeBean.TopVideosBean, BaseViewHolder> {

    public HomePageAdapter() {
        super(R.layout.item_homepage_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHomeBean.TopVideosBean item) {
        // The "" + keeps a null name from reaching setText; such a name shows as null.
        helper.setText(R.id.tv_name, "" + item.getVideoName());
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageUtils.getPic(item.getCoverUrl(), ivImg, getContext(), R.mipmap.banner_default);
    }
}
