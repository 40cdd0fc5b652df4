/*
 * Shows point records as rows of signed amount, description and time, converting the record's
 * created_at seconds to milliseconds before formatting.
 */
package com.ixvera.startmall.ui.mine.adapter;

import com.ixvera.startmall.R;
import com.ixvera.startmall.bean.IntegralBean;
import com.ixvera.startmall.utils.TimeHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyPointsAdapter extends BaseQuickAdapter<IntegralBean.DetailDtosBean, BaseViewHolder> {

    public MyPointsAdapter() {
        super(R.layout.item_sign_recv);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralBean.DetailDtosBean item) {
        // Only positive amounts get a "+"; negative ones already carry "-", and zero shows "0积分".
        if(item.getAmount() > 0){
            holder.setText(R.id.tv_integral,"+"+item.getAmount()+"积分");
        }else {
            holder.setText(R.id.tv_integral,item.getAmount()+"积分");
        }
        holder.setText(R.id.tv_title_name,""+item.getDescription());
        // created_at is multiplied by 1000, so a value of 5 is passed on as "5000"; text that is
        // not a number throws NumberFormatException.
        holder.setText(R.id.tv_time,TimeHelper.stampToTime(""+Long.parseLong(item.getCreated_at()+"")*1000));

    }

    /**
     * Reads s as epoch milliseconds and formats it as yyyy-MM-dd HH:mm:ss in the default time
     * zone; a non-numeric s throws NumberFormatException.
     */
    public static String stampToDate(String s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

}
