/*
 * Binds each of the user's events into a row with a title, a cover, a form label and a status
 * badge. The badge's text and backgrounds depend on whether the event has expired. Taps on the
 * ranking block go to the adapter's item-child click listener.
 */
package com.ixvera.startmall.ui.mine.adapter;

import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.MyEventBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyEventAdapter extends BaseQuickAdapter<MyEventBean.LsListBean, BaseViewHolder> {
    public MyEventAdapter() {
        super(R.layout.item_my_event);
        addChildClickViewIds(R.id.llyt_ranking);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEventBean.LsListBean item) {
        RoundedImageView ivImage = helper.getView(R.id.iv_image);//封面
        TextView tvType = helper.getView(R.id.tv_type);//活动状态 0活动中1已结束
        TextView tvParticipation = helper.getView(R.id.tv_participation);//按钮

        helper.setText(R.id.tv_title, item.getEventName());
        // The cover path becomes a full URL through createPhotoUrl, with banner_default as the
        // placeholder.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getCoverPic()), ivImage, getContext(), R.mipmap.banner_default);
        // Event type 1 gets the short-video label and 0 the VR label. Any other value leaves
        // tv_form with whatever a recycled row last held.
        if (item.getEventType() == 1) {
            helper.setText(R.id.tv_form, "短视频活动");
        } else if (item.getEventType() == 0) {
            helper.setText(R.id.tv_form, "VR活动");
        }
        // An isExpired of 0 shows "报名时间仅剩" plus the end time with red backgrounds. A value of 1
        // shows the plain end time with gray ones, and other values change nothing in the row.
        if (item.getIsExpired() == 0) {
            helper.setText(R.id.tv_time, "报名时间仅剩" + item.getEndTime());
            helper.setText(R.id.tv_type, "进行中");
            tvType.setBackground(getContext().getResources().getDrawable(R.drawable.text_event_red));
            tvParticipation.setBackground(getContext().getResources().getDrawable(R.drawable.shape_red_radius14_f5));
        } else if (item.getIsExpired() == 1) {
            helper.setText(R.id.tv_time, item.getEndTime() + "");
            helper.setText(R.id.tv_type, "已结束");
            tvType.setBackground(getContext().getResources().getDrawable(R.drawable.text_event_gray));
            tvParticipation.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gray_14radis));
        }


    }
}
