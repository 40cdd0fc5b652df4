/*
 * Lists RankLiveBean.JoinUserListBean entries in adapter_rank_live as a ranking with name, count,
 * avatar and a rank marker. The rank comes from the row's adapter position, not from any field of
 * the bean, so ranks follow the list order. The first three rows show a medal image in place of
 * the number, and later rows show the number.
 */
package com.ixvera.startmall.ui.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.RankLiveBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class RankLivePopAdapter extends BaseQuickAdapter<RankLiveBean.JoinUserListBean, BaseViewHolder> {
    private Context mContext;

    public RankLivePopAdapter(Context context) {
        super(R.layout.adapter_rank_live);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helu, RankLiveBean.JoinUserListBean objBean) {
        helu.setText(R.id.tv_live_my_name, objBean.getName());

        ImageView ivRank = helu.findView(R.id.iv_live_show_rank);
        TextView tvRank = helu.findView(R.id.tv_live_my_rank);
        helu.setText(R.id.tv_live_my_count, objBean.getCount() + "");
        // Rank text is the adapter position plus one, so the row at position 4 shows 5.
        tvRank.setText((helu.getAdapterPosition() + 1) + "");
        RoundedImageView img = helu.findView(R.id.rdiv_live_my_picture);
        //获取头像
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl( objBean.getAvatar()), img, mContext);
        // Positions 0, 1 and 2 get live_first, live_second and live_third with the number hidden;
        // any other position hides the image and shows the number. Every branch sets the
        // visibility of both views, so a recycled holder does not carry over the previous row's
        // state.
        if (helu.getAdapterPosition() == 0) {
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.live_first);
            tvRank.setVisibility(View.GONE);
        } else if (helu.getAdapterPosition() == 1) {
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.live_second);
            tvRank.setVisibility(View.GONE);
        } else if (helu.getAdapterPosition() == 2) {
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.live_third);
            tvRank.setVisibility(View.GONE);
        } else {
            ivRank.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
        }

    }
}
