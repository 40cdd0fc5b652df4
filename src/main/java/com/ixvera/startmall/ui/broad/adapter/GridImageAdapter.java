/*
 * Backs a picture grid. setList supplies the chosen media, and getItemCount adds one extra cell
 * while there is still room. getItemViewType marks the cell just past the list as the add cell.
 * Binding either loads a picture through Glide from the path MyApplication.selectPhotoShow
 * returns, or shows the placeholder and passes a tap on it to the host's listener.
 */
package com.ixvera.startmall.ui.broad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for a complaint, followed by an "add" cell while fewer than
 * selectMax are picked. A tap on the add cell asks the host to open the picker.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private final Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The adapter keeps the caller's list object itself rather than a copy, and it does not
     * refresh the views; the caller must notify after changing it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: three pictures give four cells (three plus the add cell), nine
        // give exactly nine cells and no add cell, and an empty list gives only the add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position list.size() can be the add cell, and getItemCount reaches that position
        // only while the list is below selectMax.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivPicture.setImageResource(R.drawable.placeholder_image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        Glide.with(context).load(MyApplication.selectPhotoShow(context, list.get(position))).into(holder.ivPicture);
        // Holders are recycled, so a picture cell must drop any add-cell click listener it
        // inherited from an earlier binding.
        holder.itemView.setOnClickListener(null);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;

        ViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_picture);
        }
    }
}
