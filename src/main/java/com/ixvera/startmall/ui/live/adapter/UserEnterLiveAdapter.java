/*
 * Shows a list of goods beans as rows in one section of a vlayout DelegateAdapter, placed by the
 * linear layout helper passed to the constructor. setDatas swaps in a list and rebinds every row.
 * onBindViewHolder fills each row's image, name, price, number label and a descending index. Taps
 * on the tv_my_back view go to the listener set through setOnClickItemListen, which receives the
 * whole list and the tapped position. The click handler calls that listener directly, so it has to
 * be set before a row can be tapped.
 */
package com.ixvera.startmall.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.base.BaseRecyclerViewHolder;
import com.ixvera.startmall.ui.live.bean.UserEnterLiveListBean;

import java.util.List;

public class UserEnterLiveAdapter extends DelegateAdapter.Adapter<UserEnterLiveAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * 布局管理器
     */
    private LayoutHelper mLayoutHelper;
    /**
     * Kept by reference exactly as given to setDatas. It is null until then, and getItemCount
     * reports zero rows while it is null.
     */
    private List<UserEnterLiveListBean> mList;
    private LayoutInflater mInflater;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Hands the constructor's helper to the outer DelegateAdapter, which uses it to lay out
        // this section's rows.
        return mLayoutHelper;
    }

    public UserEnterLiveAdapter(Context context, LinearLayoutHelper SingleLayoutHelper) {
        this.mContext = context;
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        this.mLayoutHelper = SingleLayoutHelper;
    }

    /**
     * Any earlier list is dropped and all rows are redrawn. Passing null or an empty list leaves
     * the section with no rows.
     */
    public void setDatas(List<UserEnterLiveListBean> mList1) {
        this.mList = mList1;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_looklive_goods_list_item, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Guards binds that arrive while no data is set. The holder then keeps whatever it showed
        // before.
        if (mList == null || mList.isEmpty()) {
            return;
        }

        String goods_name = mList.get(position).getName();
        mList.get(position).getLives_goods_id();
        String shop_price = mList.get(position).getShop_price();
        double star = mList.get(position).getStar();
        String thumb = mList.get(position).getThumb();
        String sort = mList.get(position).getSort();
        mList.get(position).getId();
        mList.get(position).getSales_sum();
        ImageUtils.getPic(thumb, holder.iv_looklivegoods_image, mContext);
        holder.tv_looklivegoods_name.setText(goods_name);
        holder.tv_looklivegoods_price.setText(shop_price);
        // Numbers the rows in reverse. With 5 items, position 0 shows "5" and position 4 shows
        // "1".
        holder.tv_show_goods_count.setText(String.valueOf(mList.size() - position));
        // Puts the label 编号 before the sort value, so a sort of "12" is shown as 编号：12.
        holder.tv_looklivegoods_commoditynumber.setText("编号：" + sort);
        Double sta = new Double(star);
        int i1 = sta.intValue();
        // The handler keeps the position this row had when it was bound and reads mList when
        // tapped. It reports that index even if the row has moved since its last bind.
        holder.tv_my_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemListen.onItemClick(mList, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * The callback gets the full list and an index, not one item, so the receiver picks the item
     * itself with get(postion).
     */
    public interface OnClickItemListen {
        void onItemClick(List<UserEnterLiveListBean> item, int postion);
    }

    OnClickItemListen onClickItemListen;

    public void setOnClickItemListen(OnClickItemListen onClickItemListen) {
        this.onClickItemListen = onClickItemListen;
    }


    public class MyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_looklivegoods_image)
        ImageView iv_looklivegoods_image;
        @BindView(R.id.tv_looklivegoods_name)
        TextView tv_looklivegoods_name;
        @BindView(R.id.tv_looklivegoods_commoditynumber)
        TextView tv_looklivegoods_commoditynumber;
        @BindView(R.id.tv_looklivegoods_price)
        TextView tv_looklivegoods_price;
        @BindView(R.id.tv_show_goods_count)
        TextView tv_show_goods_count;
        @BindView(R.id.tv_my_back)
        TextView tv_my_back;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
