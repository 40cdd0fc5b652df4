/*
 * Lists sign-in reward days in a popup, where each row shows "第N天" with the item's day number, "+"
 * with its points, and a signed or unsigned background. The day count given to the constructor
 * decides how many rows from the top appear as signed. It is compared with the 1-based row
 * position, not with the item's own days value.
 */
package com.ixvera.startmall.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.AFinalRecyclerViewAdapter;
import com.ixvera.startmall.base.BaseRecyclerViewHolder;
import com.ixvera.startmall.bean.SignDayBean;

public class SignPopuAdapeter extends AFinalRecyclerViewAdapter<SignDayBean.PageInfoBean.LsListBean> {

    /**
     * Number of days already signed; zero leaves every row unsigned.
     */
    private int day=0;

    public SignPopuAdapeter(Activity cxt,int day) {
        super(cxt);
        this.day=day;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout parameters but not attached, so
        // RecyclerView can attach it itself.
        return new SViewHolder(m_Inflater.inflate(R.layout.item_popu_sign_recv, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((SViewHolder) holder).setContent(getItem(position),position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.rel)
        RelativeLayout rel;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_bg)
        ImageView ivBg;

        public SViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields through the generated binding class for this
            // holder.
            ButterKnife.bind(this, itemView);
            
        }

        private void setContent(SignDayBean.PageInfoBean.LsListBean item,int position) {
                // For example, with day 3 the rows at positions 0, 1 and 2 (3 >= 1, 2 and 3) are
                // signed, and position 3 onward (3 < 4) is not.
                if (day>=(position+1)){
                    ivBg.setImageResource(R.mipmap.iv_sign);
                }else{
                    ivBg.setImageResource(R.mipmap.iv_sign_no);
                }
            tvDay.setText("第"+item.getDays() +"天");
            tvCount.setText("+"+item.getPoints());

        }
    }
}
