/*
 * Callback for a long click on a RecyclerView item, passing its holder, position and view.
 */
package com.ixvera.startmall.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 长点击监听
 */

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View v);


}
