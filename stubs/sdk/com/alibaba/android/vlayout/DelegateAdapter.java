// Stand-in for vlayout's DelegateAdapter (served 1.3.0 is built on the old support library): the base of the adapters it joins.
package com.alibaba.android.vlayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike vlayout's DelegateAdapter, this is no RecyclerView adapter and holds or joins no
 * sub-adapters.
 */
public class DelegateAdapter {

    /**
     * An androidx RecyclerView adapter for one block of rows, laid out by its {@link LayoutHelper}.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
