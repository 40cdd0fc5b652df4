/*
 * Binds each LiveUserInfoBean to one adapter_friend_black row showing the user's avatar and name;
 * taps on the btn_black button in a row are not handled here but passed on through
 * BaseQuickAdapter's child-click mechanism to whatever listener the owner registers.
 */
package com.ixvera.startmall.ui.live.adapter;

import android.content.Context;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.ui.live.bean.LiveUserInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class FriendBlackAdapter extends BaseQuickAdapter<LiveUserInfoBean, BaseViewHolder> {


    private Context mContext;

    public FriendBlackAdapter(Context context) {
        super(R.layout.adapter_friend_black);
        this.mContext = context;
        // Registering btn_black is what makes BaseQuickAdapter forward that button's taps to an
        // item-child click listener; without it those taps are not delivered.
        addChildClickViewIds(R.id.btn_black);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUserInfoBean item) {
        RoundedImageView imgView = helper.findView(R.id.riv_friend_black_head);
        // The stored avatar path is turned into a full address by NetUrlUtils.createPhotoUrl
        // before loading, with ic_default_header passed as the extra resource argument.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl( item.getAvatar()), imgView, mContext, R.mipmap.ic_default_header);
        helper.setText(R.id.tv_friend_black_name, item.getUserName());
    }


}
