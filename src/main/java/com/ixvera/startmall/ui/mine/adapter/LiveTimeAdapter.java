/*
 * Binds each LiveTimeBean to an item_live_time cell that shows the week day and the date. Both
 * texts are coloured by the bean's select flag: theme when selected, color_666 otherwise. The
 * adapter only reads the flag, so whoever changes it must also notify the adapter for the colours
 * to change.
 */
package com.ixvera.startmall.ui.mine.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.LiveTimeBean;

/**
 * The strip of days of the booked lives: the week day over the date; the selected day is drawn
 * in the theme colour.
 */
public class LiveTimeAdapter extends BaseQuickAdapter<LiveTimeBean, BaseViewHolder> {

    private Context mContext;

    public LiveTimeAdapter(Context mContext) {
        super(R.layout.item_live_time);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveTimeBean bean) {
        holder.setText(R.id.tv_live_week, bean.getLiveTime());
        holder.setText(R.id.tv_live_day, bean.getLiveDay());
        // Both colours are set on every bind, so a recycled cell never keeps the colour of its
        // previous item.
        int color = ContextCompat.getColor(mContext, bean.isSelect() ? R.color.theme : R.color.color_666);
        holder.setTextColor(R.id.tv_live_week, color);
        holder.setTextColor(R.id.tv_live_day, color);
    }
}
