/*
 * Base RecyclerView adapter that owns its rows in m_List and routes view creation and binding to
 * two abstract hooks. appendToList, refreshList and clear change the list and call
 * notifyDataSetChanged, so the whole list redraws. Callers that change getList() directly must
 * notify the adapter themselves. The click listener is only stored here; subclasses decide when to
 * call it.
 */
package com.ixvera.startmall.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: keeps the rows in one list, inflates through m_Inflater and leaves row views to the subclass
 * (onCreateCustomerViewHolder / onBindCustomerViewHolder). Subclasses report taps through mOnItemClickListener.
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    /**
     * Holds the same context as m_Context; nothing checks that it really is an Activity.
     */
    protected Context m_Activity;

    protected Context m_Context;

    protected LayoutInflater m_Inflater;

    /**
     * Never null: refreshList and clear empty it in place, so a list taken from getList stays the
     * adapter's live list.
     */
    protected List<T> m_List = new ArrayList<>();

    protected OnItemClickListener<T> mOnItemClickListener;

    public AFinalRecyclerViewAdapter(Context context) {
        this.m_Activity = context;
        this.m_Context = context;
        this.m_Inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return m_List.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return m_List.get(position);
    }

    /**
     * The adapter's own list: changes made to it show after a notify call.
     */
    public List<T> getList() {
        return m_List;
    }

    /**
     * Adds the items after the current rows.
     */
    public void appendToList(List<T> list) {
        // A null list is ignored, with no notify.
        if (list == null) {
            return;
        }
        m_List.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the items.
     */
    public void refreshList(List<T> list) {
        m_List.clear();
        // Passing null leaves the list empty, the same as clear.
        if (list != null) {
            m_List.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        m_List.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Both callbacks receive the row view, the position and that row's item.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);

        void onItemLongClick(View view, int position, T item);
    }
}
