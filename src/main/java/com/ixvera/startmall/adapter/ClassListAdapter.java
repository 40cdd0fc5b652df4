/*
 * Lists ClassifyBean.LsListBean entries by class name in a RecyclerView built on the base adapter.
 * The create hook inflates item_class_list into a ViewHolder, which binds tv_name in its
 * constructor. The bind hook passes the position to showData. showData reads the item, sets the
 * name and routes a tap on the whole row to the base adapter's item click listener with that
 * position and item. No item click listener means taps do nothing.
 */
package com.ixvera.startmall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.AFinalRecyclerViewAdapter;
import com.ixvera.startmall.base.BaseRecyclerViewHolder;
import com.ixvera.startmall.bean.ClassifyBean;
import com.hyphenate.easeui.utils.EasePreferencesUtils;

public class ClassListAdapter extends AFinalRecyclerViewAdapter<ClassifyBean.LsListBean> {
    private EasePreferencesUtils priPreferencesUtils;

    public ClassListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ClassListAdapter.ViewHolder(m_Inflater.inflate(R.layout.item_class_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ClassListAdapter.ViewHolder viewHolder = (ClassListAdapter.ViewHolder) holder;
        viewHolder.showData(position);
    }


    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showData(int position) {
            final ClassifyBean.LsListBean item = getItem(position);

            tvName.setText(item.getClassName());


            // The listener is replaced on every bind, so a recycled row reports its current
            // position and item rather than those of the row it last showed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
