/*
 * Plain RecyclerView adapter showing up to six round avatars from a list of CTMessageBean users,
 * inflating item_live_enter_room_user and binding its views through Butter Knife in MyViewHolder.
 * The owner supplies data with setDatas and a click callback with setListener; tapping an avatar
 * hands the bean and its position to that callback.
 */
package com.ixvera.startmall.ui.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.BaseRecyclerViewHolder;
import com.ixvera.startmall.ui.live.bean.socket.CTMessageBean;

import java.util.ArrayList;
import java.util.List;

public class LiveEnterRoomUserAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Starts empty. setDatas stores the caller's list itself and getDatas returns that same
     * reference, so the adapter and its owner share one list.
     */
    private List<CTMessageBean> list = new ArrayList<>();
    private OnUserClickListener mListener;

    public LiveEnterRoomUserAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list is accepted; getItemCount then reports 0 rows.
     */
    public void setDatas(List<CTMessageBean> datas) {
        this.list = datas;
        notifyDataSetChanged();
    }

    public List<CTMessageBean> getDatas() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_enter_room_user, parent, false));
    }

    /**
     * Changes margins only when the view's layout params support them; other kinds of params are
     * left as they are.
     */
    public void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Only position 0 gets zero margins on all sides of its head container.
        if (position == 0) {
            setMargins(viewHolder.llytItemHead, 0, 0, 0, 0);
        }

        // The avatar path goes through createPhotoUrl before loading, with ic_launcher passed as
        // the extra resource argument.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl( list.get(position).getAvatar()), viewHolder.civUserPhoto, mContext, R.mipmap.ic_launcher);
        // The listener captures the position from bind time and looks the bean up in list when
        // tapped; with no listener set, taps do nothing.
        viewHolder.civUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickUserMain(list.get(position), position);
                }
            }
        });
    }

    /**
     * A null list counts as zero rows; for example, 10 users give 6 rows and 4 users give 4.
     */
    @Override
    public int getItemCount() {
        // at most 6 avatars are shown
        return list == null ? 0 : Math.min(list.size(), 6);
    }

    /**
     * Holder whose two fields are filled by ButterKnife.bind during construction, after the
     * BaseRecyclerViewHolder constructor has run.
     */
    public class MyViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.civ_user_photo)
        CircleImageView civUserPhoto;
        @BindView(R.id.llyt_item_head)
        LinearLayout llytItemHead;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnUserClickListener listener) {
        this.mListener = listener;
    }

    public interface OnUserClickListener {
        void onClickUserMain(CTMessageBean bean, int position);
    }

}
