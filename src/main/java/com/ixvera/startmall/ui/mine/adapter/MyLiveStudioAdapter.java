/*
 * Binds live-studio records to rows of item_live_hori_recv, each with a nested horizontal goods
 * list whose taps open WebActivity with the goods URL. One state, chosen in the constructor,
 * decides for every row which views show: 1 shows the viewer count, 0 shows the start time and a
 * running countdown, and 3 shows the data button and the duration. setSecondTime starts one
 * CountDownTimer per bound view and stores it as that view's tag, so the next bind can cancel it.
 * The timer started last can also be read through getCountDownTimer.
 */
package com.ixvera.startmall.ui.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.MyLiveNoticeBean;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.utils.TimeHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyLiveStudioAdapter extends BaseQuickAdapter<MyLiveNoticeBean.LsListBean, BaseViewHolder> {

    /**
     * Overwritten with a new child adapter on every bind, so it holds only the last bound row's
     * goods adapter.
     */
    private LiveBroadcastFragmentChildAdapter childAdapter;
    private Context mContext;
    /**
     * Reassigned by each setSecondTime call that starts a timer, so it holds just the most recent
     * one across all rows.
     */
    public CountDownTimer countDownTimer;
    /**
     * Fixed at construction; every row goes through the same branch of convert, and values other
     * than 0, 1 or 3 leave visibility as the layout or recycled view had it.
     */
    private int state;

    public MyLiveStudioAdapter(Context mContext, int state) {

        super(R.layout.item_live_hori_recv);
        this.mContext = mContext;
        this.state = state;
        // These ids route taps to the adapter's child-click listener.
        addChildClickViewIds(R.id.rtly_open_live);
        addChildClickViewIds(R.id.riv_img);
        addChildClickViewIds(R.id.tv_look_data);

    }

    /**
     * Returns the timer last started for any row, or null until a countdown with a positive span
     * has started; earlier timers stay reachable only through their views' tags.
     */
    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyLiveNoticeBean.LsListBean bean) {

        LinearLayout liveTopLayout = holder.getView(R.id.llyt_live_top);
        View lineView = holder.getView(R.id.view_line);
        RelativeLayout rticLayout = holder.getView(R.id.rtly_rank);
        RecyclerView childRecycler = holder.getView(R.id.rlv_child_img);
        RoundedImageView headerImage = holder.getView(R.id.riv_home_header);
        RoundedImageView coverPic = holder.getView(R.id.riv_img);
        TextView lookTcText = holder.getView(R.id.tv_look_tc);
        TextView lookDataText = holder.getView(R.id.tv_look_data);
        TextView liveTimeText = holder.getView(R.id.tv_live_time);
        TextView showTimeText = holder.getView(R.id.tv_show_time);
        TextView liveCountText = holder.getView(R.id.tv_show_live_count);
        TextView tv_show_yu_time = holder.getView(R.id.tv_show_yu_time);
        TextView tv_playback = holder.getView(R.id.tv_playback);
        holder.setText(R.id.tv_live_name, bean.name);
        holder.setText(R.id.tv_introduce, bean.detail);


        // Zero and non-zero counts produce the same pattern, so zero shows "0件商品".
        if (bean.goodsCount == 0) {
            holder.setText(R.id.tv_shop_count, "0件商品");
        } else {
            holder.setText(R.id.tv_shop_count, bean.goodsCount + "件商品");

        }

        holder.setText(R.id.tv_username, bean.getUserName());
        // Avatar and cover paths are expanded by NetUrlUtils.createPhotoUrl, unlike the goods
        // thumbnails below.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), headerImage, mContext);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getCoverPic()), coverPic, mContext);


        // A new layout manager and child adapter are set on each bind, so a recycled row shows
        // only its current goods.
        childRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        childAdapter = new LiveBroadcastFragmentChildAdapter();
        liveTimeText.setText("本场直播时长  " + bean.getDuration());
        childRecycler.setAdapter(childAdapter);
        childAdapter.setNewInstance(bean.goodsList);
        // The position from the nested list picks the matching entry of this row's goods list,
        // whose goodsURL is passed to WebActivity as "url".
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("url", bean.getGoodsList().get(position).getGoodsURL());
                MyApplication.openActivity(mContext, WebActivity.class, bundle);

            }
        });
        if (state == 1) {
            // Live rows get the red top background and hide the start-time block, the data button,
            // the duration and the divider.
            rticLayout.setBackgroundResource(R.drawable.shape_live_red_comple_top);
            liveCountText.setText(bean.getViewers() + "人观看");
            // 直播中
            lookTcText.setVisibility(View.GONE);
            lookDataText.setVisibility(View.GONE);
            liveTopLayout.setVisibility(View.GONE);
            liveTimeText.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else if (state == 0) {
            // Upcoming rows show the start-time block and count down to it.
            rticLayout.setBackgroundResource(R.drawable.shape_live_comple_top);
            // 即将开播
            lookTcText.setVisibility(View.VISIBLE);
            liveTopLayout.setVisibility(View.VISIBLE);
            lookDataText.setVisibility(View.GONE);
            liveTimeText.setVisibility(View.GONE);
            showTimeText.setText("开播时间  " + TimeHelper.stampToHour(bean.beginTimestamp + ""));
            long unixTime = TimeHelper.getUnixTimeByCalendar();
            // Used directly as a CountDownTimer duration in milliseconds; a start time already
            // reached gives zero or less and the view shows 00:00:00.
            long timeSpan = Long.parseLong(bean.beginTimestamp + "") - unixTime;
            setSecondTime(tv_show_yu_time, timeSpan);
        } else if (state == 3) {
            // Only here is the rank layout hidden, and the data button and duration made visible.
            rticLayout.setVisibility(View.GONE);
            lookTcText.setVisibility(View.GONE);
            lookDataText.setVisibility(View.VISIBLE);
            liveTopLayout.setVisibility(View.GONE);
            liveTimeText.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);

        }

        // Values other than 0 or 1 leave the playback label's visibility unchanged.
        if (bean.getIsHaveReplay() == 0) {
            tv_playback.setVisibility(View.GONE);
        } else if (bean.getIsHaveReplay() == 1) {
            tv_playback.setVisibility(View.VISIBLE);
        }

    }


    // Shows a countdown of timeSpan milliseconds as "d天 h:m:s" in the given view
    public void setSecondTime(TextView time, long timeSpan) {
        // The view's id is the tag key; a timer stored there was started for the row this view
        // showed earlier.
        Object oldTimer = time.getTag(R.id.tv_show_yu_time);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        // With a span of zero or less the cancelled timer stays in the tag, and only the text is
        // reset.
        if (timeSpan > 0) {
            // Any earlier timer bound to this view was cancelled above.
            countDownTimer = new CountDownTimer(timeSpan, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // For 90,061,000 ms this gives day 1, hour 25 − 24 = 1, min 1501 − 1440 − 60 =
                    // 1 and s 90061 − 86400 − 3600 − 60 = 1, shown as "1天 1:1:1"; values are not
                    // zero-padded.
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                    long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                    long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                    long s = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                    if (day > 0) {
                        time.setText(day + "天 " + hour + ":" + min + ":" + s);
                    } else {
                        time.setText(hour + ":" + min + ":" + s);
                    }
                }

                @Override
                public void onFinish() {
                    // Cancels this timer when it ends.
                    cancel();
                }
            };
            // Tagging before start lets a later bind of this view cancel the timer.
            time.setTag(R.id.tv_show_yu_time, countDownTimer);
            countDownTimer.start();
        } else {
            time.setText("00:00:00");
        }
    }


    /**
     * Non-static, so its convert can reach the outer mContext.
     */
    private class LiveBroadcastFragmentChildAdapter extends BaseQuickAdapter<MyLiveNoticeBean.LsListBean.GoodsListBean, BaseViewHolder> {

        public LiveBroadcastFragmentChildAdapter() {
            super(R.layout.item_live_child_icon);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyLiveNoticeBean.LsListBean.GoodsListBean item) {

            RoundedImageView riv_child_header = holder.getView(R.id.riv_child_header);

            // The image URL is loaded without createPhotoUrl, and the price is converted to text
            // by concatenation.
            ImageUtils.getPic(item.getImage_url(), riv_child_header, mContext);
            holder.setText(R.id.tv_shop_price, item.price + "");
        }
    }
}
