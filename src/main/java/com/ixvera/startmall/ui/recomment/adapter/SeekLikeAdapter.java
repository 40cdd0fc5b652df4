/*
 * Binds live-stream entries (MyLiveNoticeBean.LsListBean) to item_live_hori_recv rows: name,
 * description, product count, host avatar and cover, and a horizontal strip of product thumbnails
 * drawn by a nested adapter. The state given to the constructor applies to every row and picks
 * which of the viewer-count, data, top-bar and time views appear. Replay availability toggles the
 * playback label. Only the cover image raises child-click events.
 */
package com.ixvera.startmall.ui.recomment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.MyLiveNoticeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class SeekLikeAdapter extends BaseQuickAdapter<MyLiveNoticeBean.LsListBean, BaseViewHolder> {
    private LiveBroadcastFragmentChildAdapter childAdapter;
    /**
     * Set once at construction; branches exist for 1, 0 and 3, and any other value leaves those
     * views as the layout or an earlier bind left them.
     */
    private int state;

    public SeekLikeAdapter(int state) {
        super(R.layout.item_live_hori_recv);
        addChildClickViewIds(R.id.riv_img);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLiveNoticeBean.LsListBean item) {
        LinearLayout llyt_live_top = helper.getView(R.id.llyt_live_top);
        RecyclerView rlv_child_img = helper.getView(R.id.rlv_child_img);
        RoundedImageView riv_home_header = helper.getView(R.id.riv_home_header);
        RoundedImageView riv_img = helper.getView(R.id.riv_img);
        TextView tv_look_tc = helper.getView(R.id.tv_look_tc);
        TextView tv_look_data = helper.getView(R.id.tv_look_data);
        TextView tv_live_time = helper.getView(R.id.tv_live_time);
        TextView tv_playback = helper.getView(R.id.tv_playback);

        helper.setText(R.id.tv_live_name, item.name);
        helper.setText(R.id.tv_introduce, item.detail);
        // setGone hides the count when it is zero and shows it again otherwise, so a recycled row
        // follows the current count.
        if (item.goodsCount == 0) {
            helper.setGone(R.id.tv_shop_count, true);
        } else {
            helper.setGone(R.id.tv_shop_count, false);
            helper.setText(R.id.tv_shop_count, item.goodsCount + "件商品");
        }
        helper.setText(R.id.tv_username, item.getUserName());
        // Avatar and cover are relative paths expanded by createPhotoUrl, while product thumbnails
        // are loaded from getImage_url as-is.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), riv_home_header, getContext());
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getCoverPic()), riv_img, getContext());
        // Each bind gives the row's RecyclerView a new horizontal layout manager and child
        // adapter, so the strip shows only this item's goodsList. The field keeps only the adapter
        // created last.
        rlv_child_img.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        childAdapter = new LiveBroadcastFragmentChildAdapter();
        rlv_child_img.setAdapter(childAdapter);
        childAdapter.setNewInstance(item.goodsList);

        // State 1 hides all four views. State 0 shows only the viewer count and leaves
        // llyt_live_top unchanged. State 3 shows the data, top bar and time and hides the viewer
        // count.
        if (state == 1) {
            tv_look_tc.setVisibility(View.GONE);
            tv_look_data.setVisibility(View.GONE);
            llyt_live_top.setVisibility(View.GONE);
            tv_live_time.setVisibility(View.GONE);
        } else if (state == 0) {
            tv_look_tc.setVisibility(View.VISIBLE);
            tv_look_data.setVisibility(View.GONE);
            tv_live_time.setVisibility(View.GONE);
        } else if (state == 3) {

            tv_look_tc.setVisibility(View.GONE);
            tv_look_data.setVisibility(View.VISIBLE);
            llyt_live_top.setVisibility(View.VISIBLE);
            tv_live_time.setVisibility(View.VISIBLE);
        }
        // 0 hides the playback label and 1 shows it; any other value leaves it as it was.
        if (item.getIsHaveReplay() == 0) {//无回放
            tv_playback.setVisibility(View.GONE);
        } else if (item.getIsHaveReplay() == 1) {//有回放
            tv_playback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner adapter for the product strip; each entry shows a thumbnail and a price.
     */
    private class LiveBroadcastFragmentChildAdapter extends BaseQuickAdapter<MyLiveNoticeBean.LsListBean.GoodsListBean, BaseViewHolder> {
        public LiveBroadcastFragmentChildAdapter() {
            super(R.layout.item_live_child_icon);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyLiveNoticeBean.LsListBean.GoodsListBean item) {
            RoundedImageView riv_child_header = helper.getView(R.id.riv_child_header);
            ImageUtils.getPic(item.getImage_url(), riv_child_header, getContext());
            // The price is appended to "", so a null price shows as "null".
            helper.setText(R.id.tv_shop_price, item.price + "");
        }
    }
}
