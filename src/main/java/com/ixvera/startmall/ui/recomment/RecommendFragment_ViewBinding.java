/*
 * Fills RecommendFragment's seven view fields from a given root view by resource id, and nulls
 * them again in unbind. No click listeners are attached here; RecommendFragment sets its own in
 * init. A lookup throws IllegalStateException naming the field when the id is missing or the view
 * has the wrong type.
 */
package com.ixvera.startmall.ui.recomment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.flyco.tablayout.CommonTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;

        target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
        // Fetched as a plain View, since only its layout params are used.
        target.viewHeight = Utils.findRequiredView(source, R.id.view_height, "field 'viewHeight'");
        target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
        target.ivIssue = Utils.findRequiredViewAsType(source, R.id.iv_issue, "field 'ivIssue'", ImageView.class);
        target.tvCountMessage = Utils.findRequiredViewAsType(source, R.id.tv_count_message, "field 'tvCountMessage'", TextView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        RecommendFragment target = this.target;
        // A second unbind call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivHeader = null;
        target.viewHeight = null;
        target.llytTop = null;
        target.ivIssue = null;
        target.tvCountMessage = null;
        target.vp = null;
        target.tabLayout = null;
    }
}
