/*
 * Plain ViewHolder that only holds the row view; AFinalRecyclerViewAdapter creates and binds all
 * its rows through this type.
 */
package com.ixvera.startmall.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder base of AFinalRecyclerViewAdapter rows.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
