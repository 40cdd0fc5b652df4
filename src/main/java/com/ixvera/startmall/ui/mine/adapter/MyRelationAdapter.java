/*
 * Binds relation records to rows with name, phone, path and a round avatar, and sends taps on the
 * message view to the child-click listener.
 */
package com.ixvera.startmall.ui.mine.adapter;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.RelationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyRelationAdapter extends BaseQuickAdapter<RelationBean.LsListBean, BaseViewHolder> {
    public MyRelationAdapter() {
        super(R.layout.item_my_relation);
        addChildClickViewIds(R.id.tv_message);

    }

    @Override
    protected void convert(BaseViewHolder holder, RelationBean.LsListBean item) {

        CircleImageView ivHead = holder.getView(R.id.iv_head);
        holder.setText(R.id.tv_name, item.getReserveName());
        holder.setText(R.id.tv_phone, item.getTelPhone() + "");
        holder.setText(R.id.tv_site, item.getPath() + "");
        // The avatar path is expanded by createPhotoUrl, and ic_default_header is passed as the
        // fallback image.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), ivHead, getContext(), R.mipmap.ic_default_header);

    }
}
