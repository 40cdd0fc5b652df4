/*
 * Shows the pictures picked for a new post as rounded thumbnails, and the last position always
 * acts as an add-picture tile. Items are EasyPhotos Photo objects. The bind hook passes each item
 * and its position to SViewHolder.setContent. Taps on the add tile and on any delete icon both go
 * to the base adapter's item click listener with the same position and item, so the listener tells
 * them apart by the view it receives.
 */
package com.ixvera.startmall.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.AFinalRecyclerViewAdapter;
import com.ixvera.startmall.base.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

/**
 * Describe: 发表动态图片adapter
 */
public class IssueInfoPictureAdapter extends AFinalRecyclerViewAdapter<Photo> {

    public IssueInfoPictureAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new SViewHolder(m_Inflater.inflate(R.layout.item_issue_picture, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        SViewHolder sViewHolder = (SViewHolder) holder;
        sViewHolder.setContent(getItem(position),position);
    }

    protected class SViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.riv_picture)
        RoundedImageView rivPicture;
        @BindView(R.id.iv_delete_location)
        ImageView ivDel;

        public SViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * With three items, positions 0 and 1 load their image files from Photo.path and show a
         * visible delete icon. Position 2 shows img_add whatever its Photo holds.
         */
        private void setContent(Photo mBean, int position) {
            // the last item is the "add picture" button
            if (position == getItemCount() - 1) {
                ivDel.setVisibility(View.GONE);
                Glide.with(m_Activity).load(R.mipmap.img_add).into(rivPicture);
                rivPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener!=null){
                            mOnItemClickListener.onItemClick(v,position,mBean);
                        }
                    }
                });
            } else {
                ivDel.setVisibility(View.VISIBLE);
                Glide.with(m_Activity).load(new File(mBean.path)).into(rivPicture);
                // Clears any add-tile click left on a recycled view, so tapping a thumbnail does
                // nothing.
                rivPicture.setOnClickListener(null);
            }

            // This listener is set on every row, but on the add tile the icon is GONE and cannot
            // be tapped.
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(v,position,mBean);
                    }
                }
            });
        }
    }
}
