/*
 * Binds each blacklist entry to an item_black_list row, showing the avatar (its path passed
 * through NetUrlUtils.createPhotoUrl) and the user name. tv_black_remove is registered as a
 * child-click view, so the host's child-click listener gets its taps along with the row position.
 */
package com.ixvera.startmall.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.BlackListBean;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Rows of my blacklist: avatar, name, and "移除", reported through the child-click listener.
 */
public class BlackListAdapter extends BaseQuickAdapter<BlackListBean.LsListBean, BaseViewHolder> {

    /**
     * Used only to load the avatar image.
     */
    private Context mContext;

    public BlackListAdapter(Context context) {
        super(R.layout.item_black_list);
        this.mContext = context;
        addChildClickViewIds(R.id.tv_black_remove);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListBean.LsListBean item) {
        RoundedImageView imgView = helper.findView(R.id.riv_black_head);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), imgView, mContext, R.mipmap.ic_default_header);
        helper.setText(R.id.tv_black_name, item.getUserName());
    }
}
