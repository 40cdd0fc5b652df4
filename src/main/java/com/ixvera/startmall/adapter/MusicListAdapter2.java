/*
 * Lists MusicBean tracks in the same item_music rows as MusicListAdapter, with the same cover,
 * name, duration and child clicks on the favourite icon and use button. Unlike MusicListAdapter,
 * it shows the red favourite icon on every row regardless of isFav.
 */
package com.ixvera.startmall.adapter;

import android.widget.ImageView;

import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.MusicBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MusicListAdapter2 extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    public MusicListAdapter2(List<MusicBean> data) {
        super(R.layout.item_music, data);
        addChildClickViewIds(R.id.iv_collection, R.id.tv_use);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        String url = NetUrlUtils.createPhotoUrl(item.getPicUrl());
        Glide.with(getContext()).load(url).into(imageView);
        helper.setText(R.id.tv_name, item.getMusicName());
        helper.setText(R.id.tv_duration, item.getDuration());
        // The icon is set on every bind, so a recycled row never keeps a different image.
        helper.setImageResource(R.id.iv_collection,  R.mipmap.ic_start_red_collection);
    }
}
