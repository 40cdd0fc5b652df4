/*
 * Binds live-studio records to card rows, each with a nested horizontal list of goods thumbnails.
 * The constructor fixes one state for the whole adapter, and convert picks visibility, background
 * and text from it: 1 shows the viewer count, 0 shows the start time with a ticking countdown, and
 * 3 shows the data button and the live duration. setSecondTime runs the countdown and keeps the
 * running timer as a tag on its TextView, so a later bind of that view can cancel it. Tapping a
 * goods thumbnail opens WebActivity with that item's URL.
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

public class MyLiveStudioAcrossAdapter extends BaseQuickAdapter<MyLiveNoticeBean.LsListBean, BaseViewHolder> {
    /**
     * Replaced by a new child adapter on every convert call, so it only ever refers to the goods
     * list of the row bound most recently.
     */
    private LiveBroadcastFragmentChildAdapter childAdapter;
    private Context mContext;
    /**
     * Holds the timer most recently started by setSecondTime for any row; each running timer is
     * also reachable through its own view's tag.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set once in the constructor, so every row takes the same branch in convert; values other
     * than 0, 1 or 3 change no visibility there.
     */
    private int state;

    public MyLiveStudioAcrossAdapter(Context mContext, int state) {

        super(R.layout.item_live_across_recv);
        this.mContext = mContext;
        this.state = state;
        // Taps on these three views go to the adapter's child-click listener, not its item-click
        // listener.
        addChildClickViewIds(R.id.rtly_open_live);
        addChildClickViewIds(R.id.riv_img);
        addChildClickViewIds(R.id.tv_look_data);

    }

    @Override
    protected void convert(BaseViewHolder holder, MyLiveNoticeBean.LsListBean bean) {

        LinearLayout liveTopLayout = holder.getView(R.id.llyt_live_top);
        View lineView = holder.getView(R.id.view_line);
        RelativeLayout rankLayout = holder.getView(R.id.rtly_rank);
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
    

        // For zero both branches give the same text, "0件商品".
        if (bean.goodsCount == 0) {
            holder.setText(R.id.tv_shop_count, "0件商品");
        } else {
            holder.setText(R.id.tv_shop_count, bean.goodsCount + "件商品");

        }


        holder.setText(R.id.tv_username, bean.getUserName());
        // Avatar and cover paths pass through NetUrlUtils.createPhotoUrl before loading, while
        // goods thumbnails load image_url as given.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), headerImage, mContext);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getCoverPic()), coverPic, mContext);


        // The nested list gets a fresh layout manager and adapter on each bind, so a recycled row
        // never keeps the goods of the row it showed before.
        childRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        childAdapter = new LiveBroadcastFragmentChildAdapter();
        liveTimeText.setText("本场直播时长  " + bean.getDuration());
        childRecycler.setAdapter(childAdapter);
        childAdapter.setNewInstance(bean.goodsList);
        // The clicked position indexes this row's goods list from the bean, and that entry's
        // goodsURL is handed to WebActivity under the key "url".
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("url", bean.getGoodsList().get(position).getGoodsURL());
                MyApplication.openActivity(mContext, WebActivity.class, bundle);

            }
        });
        if (state == 1) {
            // Live rows use the red top background and hide the start-time block, the data button,
            // the duration and the divider line.
            rankLayout.setBackgroundResource(R.drawable.shape_live_red_comple_top);
            liveCountText.setText(bean.getViewers() + "人观看");
            // 直播中
            lookTcText.setVisibility(View.GONE);
            lookDataText.setVisibility(View.GONE);
            liveTopLayout.setVisibility(View.GONE);
            liveTimeText.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else if (state == 0) {
            // Upcoming rows show the start time and a countdown to it, and keep the data button
            // and the duration hidden.
            rankLayout.setBackgroundResource(R.drawable.shape_live_comple_top);
            // 即将开播
            lookTcText.setVisibility(View.VISIBLE);
            liveTopLayout.setVisibility(View.VISIBLE);
            lookDataText.setVisibility(View.GONE);
            liveTimeText.setVisibility(View.GONE);
            showTimeText.setText("开播时间  " + TimeHelper.stampToHour(bean.beginTimestamp + ""));
            long unixTime = TimeHelper.getUnixTimeByCalendar();
            // The difference becomes a CountDownTimer duration, which is counted in milliseconds;
            // a start time already reached gives a span of zero or less, and the view shows
            // 00:00:00.
            long timeSpan = Long.parseLong(bean.beginTimestamp + "") - unixTime;
            setSecondTime(tv_show_yu_time, timeSpan);
        } else if (state == 3) {
            // Only this state removes the rank layout entirely instead of restyling it, and only
            // here are the data button and the duration shown.
            rankLayout.setVisibility(View.GONE);
            lookTcText.setVisibility(View.GONE);
            lookDataText.setVisibility(View.VISIBLE);
            liveTopLayout.setVisibility(View.GONE);
            liveTimeText.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);

        }

        // A value other than 0 or 1 leaves the playback label as the recycled view last had it.
        if (bean.getIsHaveReplay() == 0) {
            tv_playback.setVisibility(View.GONE);
        } else if (bean.getIsHaveReplay() == 1) {
            tv_playback.setVisibility(View.VISIBLE);
        }

    }


    // Shows a countdown of timeSpan milliseconds as "d天 h:m:s" in the given view
    public void setSecondTime(TextView time, long timeSpan) {
        // The view's own id doubles as the tag key, and a timer found there was started for
        // whichever row this view showed before.
        Object previousTimer = time.getTag(R.id.tv_show_yu_time);
        if (previousTimer instanceof CountDownTimer) {
            ((CountDownTimer) previousTimer).cancel();
        }
        // Clearing the tag first means a span of zero or less leaves no timer reference on the
        // view.
        time.setTag(R.id.tv_show_yu_time, null);
        if (timeSpan > 0) {
            // Each call cancels the timer last started for the same view, so a recycled view
            // only shows the countdown of the row it is currently bound to.
            countDownTimer = new CountDownTimer(timeSpan, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // For 90,061,000 ms: day = 1, hour = 25 − 24 = 1, min = 1501 − 1440 − 60 = 1,
                    // s = 90061 − 86400 − 3600 − 60 = 1, so the text is "1天 1:1:1". Fields are not
                    // zero-padded, so 3,725,000 ms shows "1:2:5".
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
                    // Refers to this timer itself, not the field.
                    cancel();
                }
            };
            // The tag is stored before start, so the next bind of this view can find and cancel
            // this timer.
            time.setTag(R.id.tv_show_yu_time, countDownTimer);
            countDownTimer.start();
        } else {
            time.setText("00:00:00");
        }
    }


    /**
     * An inner class, so convert can use the outer adapter's mContext to load images.
     */
    private class LiveBroadcastFragmentChildAdapter extends BaseQuickAdapter<MyLiveNoticeBean.LsListBean.GoodsListBean, BaseViewHolder> {

        public LiveBroadcastFragmentChildAdapter() {
            super(R.layout.item_live_child_icon);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyLiveNoticeBean.LsListBean.GoodsListBean item) {

            RoundedImageView riv_child_header = holder.getView(R.id.riv_child_header);

            // The thumbnail URL is used as given; the price is turned into text by concatenation
            // before it is set.
            ImageUtils.getPic(item.getImage_url(), riv_child_header, mContext);
            holder.setText(R.id.tv_shop_price, item.price + "");
        }
    }

}
