/*
 * Binds event rows for a list: each card shows the event form, an ongoing or ended state, its
 * title and its cover picture. Taps on the ranking block and the participation button are
 * registered as child clicks for the host's listener.
 */
package com.ixvera.startmall.ui.event.adapter;

import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.EventBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class EventAdapter extends BaseQuickAdapter<EventBean.LsListBean, BaseViewHolder> {
    public EventAdapter() {
        super(R.layout.item_event);
        addChildClickViewIds(R.id.llyt_ranking);
        addChildClickViewIds(R.id.tv_participation);
    }


    @Override
    protected void convert(BaseViewHolder helper, EventBean.LsListBean item) {
        RoundedImageView ivImage = helper.getView(R.id.iv_image);
        TextView type = helper.getView(R.id.tv_type);
        TextView participation = helper.getView(R.id.tv_participation);
        // eventType 1 and 0 are the only mapped values; any other leaves tv_form with the text the
        // view already had.
        if (item.getEventType() == 1) {
            helper.setText(R.id.tv_form, "短视频活动");
        } else if (item.getEventType() == 0) {
            helper.setText(R.id.tv_form, "VR活动");
        }
        // isExpired 0 shows the time remaining with red backgrounds; 1 shows the bare end time
        // with grey ones.
        if (item.getIsExpired() == 0) {
            helper.setText(R.id.tv_time, "报名时间仅剩" + item.getEndTime());
            helper.setText(R.id.tv_type, "进行中");
            type.setBackground(getContext().getResources().getDrawable(R.drawable.text_event_red));
            participation.setBackground(getContext().getResources().getDrawable(R.drawable.shape_red_radius14_f5));
        } else if (item.getIsExpired() == 1) {
            helper.setText(R.id.tv_time, item.getEndTime() + "");
            helper.setText(R.id.tv_type, "已结束");
            type.setBackground(getContext().getResources().getDrawable(R.drawable.text_event_gray));
            participation.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gray_14radis));
        }
        helper.setText(R.id.tv_title, item.getEventName());
        // createPhotoUrl turns the stored cover path into the address that ImageUtils loads, with
        // banner_default as the default image.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getCoverPic()), ivImage, getContext(), R.mipmap.banner_default);
    }
}
