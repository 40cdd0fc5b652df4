/*
 * Lists MusicBean tracks in item_music rows showing a cover, name, duration and a favourite icon
 * chosen from isFav. Taps on the favourite icon and on the use button reach the library's child
 * click listener because the constructor registers both ids.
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

public class MusicListAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    public MusicListAdapter(List<MusicBean> data) {
        super(R.layout.item_music, data);
        addChildClickViewIds(R.id.iv_collection, R.id.tv_use);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        // NetUrlUtils builds the cover address from picUrl, and Glide loads it into iv_cover.
        String url = NetUrlUtils.createPhotoUrl(item.getPicUrl());
        Glide.with(getContext()).load(url).into(imageView);
        helper.setText(R.id.tv_name, item.getMusicName());
        helper.setText(R.id.tv_duration, item.getDuration());
        // isFav 0 shows the plain icon and 1 shows the red one. Any other value leaves whatever
        // image the recycled row already had.
        switch (item.getIsFav()) {
            case 0:
                helper.setImageResource(R.id.iv_collection, R.mipmap.ic_start_colection);
                break;
            case 1:
                helper.setImageResource(R.id.iv_collection, R.mipmap.ic_start_red_collection);
                break;
            default:
                break;
        }
    }
}
