/*
 * Binds selectable event cards: title, a remaining-time line, cover, form label, ongoing or ended
 * styling, and up to four participant avatars. The participation button is registered for child
 * clicks. Avatar handling first decides whether the avatar row shows at all, then picks a branch
 * on the list size that sets the visibility of all four slots and loads pictures into the visible
 * ones.
 */
package com.ixvera.startmall.ui.event.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.EventBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collections;
import java.util.List;

public class SelectEventAdapter extends BaseQuickAdapter<EventBean.LsListBean, BaseViewHolder> {
    public SelectEventAdapter() {
        super(R.layout.item_select_event);
        // Only the participation button is registered for child clicks.
        addChildClickViewIds(R.id.tv_participation);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventBean.LsListBean item) {

        ImageView image = helper.getView(R.id.iv_image);
        CircleImageView timg = helper.getView(R.id.iv_timg);
        CircleImageView timg1 = helper.getView(R.id.iv_timg1);
        CircleImageView timg2 = helper.getView(R.id.iv_timg2);
        CircleImageView timg3 = helper.getView(R.id.iv_timg3);
        RelativeLayout heard = helper.getView(R.id.rel_heard);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView type = helper.getView(R.id.tv_type);
        TextView participation = helper.getView(R.id.tv_participation);
        helper.setText(R.id.tv_title, item.getEventName());
        // Unlike EventAdapter, this prefix is shown whether or not the event has expired.
        helper.setText(R.id.tv_time, "报名时间仅剩" + item.getEndTime() + "");
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getCoverPic()), image, getContext(), R.mipmap.banner_default);
        // Only eventType 1 and 0 set tv_form; other values leave it unchanged.
        if (item.getEventType() == 1) {
            helper.setText(R.id.tv_form, "短视频活动");
        } else if (item.getEventType() == 0) {
            helper.setText(R.id.tv_form, "VR活动");
        }

        // isExpired 0 gets the red ongoing styling and 1 the grey ended styling; other values
        // change neither.
        if (item.getIsExpired() == 0) {
            helper.setText(R.id.tv_type, "进行中");
            type.setBackground(getContext().getResources().getDrawable(R.drawable.text_event_red));
            participation.setBackground(getContext().getResources().getDrawable(R.drawable.shape_red_radius14_f5));
        } else if (item.getIsExpired() == 1) {
            helper.setText(R.id.tv_type, "已结束");
            type.setBackground(getContext().getResources().getDrawable(R.drawable.text_event_gray));
            participation.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gray_14radis));
        }
        List<String> userAvatar = item.getUserAvatar();
        // INVISIBLE rather than GONE keeps the avatar row's space in the card's layout whether or
        // not there are participants.
        if (userAvatar != null && userAvatar.size() != 0) {
            heard.setVisibility(View.VISIBLE);
        }else {
            heard.setVisibility(View.INVISIBLE);
        }
        // No avatar list: handled like an empty one
        if (userAvatar == null) {
            // With an empty list, the size-0 branch below hides all four slots.
            userAvatar = Collections.emptyList();
        }
        // Every branch sets all four slots, since a recycled holder may carry visibility left over
        // from a row with a different count.
        if (userAvatar.size() == 1) {
            timg.setVisibility(View.VISIBLE);
            timg1.setVisibility(View.GONE);
            timg2.setVisibility(View.GONE);
            timg3.setVisibility(View.GONE);
            // Each slot loads from createPhotoUrl with ic_default_header as the default image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(userAvatar.get(0)), timg, getContext(), R.mipmap.ic_default_header);
        } else if (userAvatar.size() == 2) {
            timg.setVisibility(View.VISIBLE);
            timg1.setVisibility(View.VISIBLE);
            timg2.setVisibility(View.GONE);
            timg3.setVisibility(View.GONE);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(userAvatar.get(0)), timg, getContext(), R.mipmap.ic_default_header);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(userAvatar.get(1)), timg1, getContext(), R.mipmap.ic_default_header);

        } else if (userAvatar.size() == 3) {
            timg.setVisibility(View.VISIBLE);
            timg1.setVisibility(View.VISIBLE);
            timg2.setVisibility(View.VISIBLE);
            timg3.setVisibility(View.GONE);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(userAvatar.get(0)), timg, getContext(), R.mipmap.ic_default_header);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(userAvatar.get(1)), timg1, getContext(), R.mipmap.ic_default_header);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(userAvatar.get(2)), timg2, getContext(), R.mipmap.ic_default_header);
        } else if (userAvatar.size() > 3) {
            timg.setVisibility(View.VISIBLE);
            timg1.setVisibility(View.VISIBLE);
            timg2.setVisibility(View.VISIBLE);
            timg3.setVisibility(View.VISIBLE);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(userAvatar.get(0)), timg, getContext(), R.mipmap.ic_default_header);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(userAvatar.get(1)), timg1, getContext(), R.mipmap.ic_default_header);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(userAvatar.get(2)), timg2, getContext(), R.mipmap.ic_default_header);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(userAvatar.get(3)), timg3, getContext(), R.mipmap.ic_default_header);
        } else if (userAvatar.size() == 0) {
            timg.setVisibility(View.GONE);
            timg1.setVisibility(View.GONE);
            timg2.setVisibility(View.GONE);
            timg3.setVisibility(View.GONE);
        }

    }
}
