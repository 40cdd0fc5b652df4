/*
 * Sets the fragment's three view fields from the inflated layout by id and clears them on unbind.
 */
package com.ixvera.startmall.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IssueVideoListFragment_ViewBinding implements Unbinder {
    private IssueVideoListFragment target;

    public IssueVideoListFragment_ViewBinding(IssueVideoListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or of another type, naming the field
        // in the message.
        target.rlvVideoList = Utils.findRequiredViewAsType(source, R.id.rlv_video_list, "field 'rlvVideoList'", RecyclerView.class);
        target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
        target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IssueVideoListFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvVideoList = null;
        target.sml = null;
        target.llytNo = null;
    }
}
