/*
 * Fills the view fields of a ParticularsActivity from its layout and sends clicks on five of those
 * views (follow, look-more, collect, like, share) to the activity's single onViewClicked method.
 * The constructor looks up each view by resource id under a root view and stores it directly in
 * the activity's fields. The five clickable views are also kept in this object so that unbind can
 * detach their listeners. unbind may run only once after construction; it nulls both the
 * activity's fields and this object's references.
 */
package com.ixvera.startmall.ui.recomment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.ixvera.startmall.widget.NineGridTestLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ParticularsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private ParticularsActivity target;

    /**
     * Clickable views, kept only so that unbind can remove the listeners installed in the
     * constructor; each is also stored in a typed field on the target.
     */
    private View view7f09088f;
    private View view7f09038c;
    private View view7f090850;
    private View view7f0908ca;
    private View view7f090992;

    public ParticularsActivity_ViewBinding(ParticularsActivity target) {
        // Uses the window's decor view as the lookup root, so this must run after the activity has
        // set its content view, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public ParticularsActivity_ViewBinding(ParticularsActivity target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException naming the quoted field when the id is
        // absent from the layout. A layout change that drops any of these ids therefore breaks
        // construction.
        target.rcvComment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcvComment'", RecyclerView.class);
        target.centerTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTit'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'ivHead'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Found as a plain View first so the same reference can both receive the click listener
        // and be cast for the typed field; castView fails if the view is not a TextView.
        view7f09088f = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = Utils.castView(view7f09088f, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        // DebouncingOnClickListener drops repeat clicks that arrive before the first has been
        // handled. All five listeners forward to the same onViewClicked, passing the view that was
        // clicked.
        view7f09088f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view7f09038c = Utils.findRequiredView(source, R.id.iv_looke_more, "field 'ivLookerMore' and method 'onViewClicked'");
        target.ivLookerMore = Utils.castView(view7f09038c, R.id.iv_looke_more, "field 'ivLookerMore'", ImageView.class);
        view7f09038c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ninegridview = Utils.findRequiredViewAsType(source, R.id.ninegridview, "field 'ninegridview'", NineGridTestLayout.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", RoundedImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view7f090850 = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view7f090850, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view7f090850.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view7f0908ca = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
        target.tvLike = Utils.castView(view7f0908ca, R.id.tv_like, "field 'tvLike'", TextView.class);
        view7f0908ca.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view7f090992 = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view7f090992, R.id.tv_share, "field 'tvShare'", TextView.class);
        view7f090992.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sml, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the null check also rejects a
        // repeated unbind call.
        ParticularsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvComment = null;
        target.centerTit = null;
        target.rlBack = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvFollow = null;
        target.tvContent = null;
        target.ivLookerMore = null;
        target.ninegridview = null;
        target.rlVideo = null;
        target.ivVideo = null;
        target.tvCount = null;
        target.tvCollect = null;
        target.tvLike = null;
        target.tvShare = null;
        target.etInput = null;
        target.smartRefreshLayout = null;

        // Each listener captured the activity, so its listener is removed before its reference is
        // dropped; otherwise the view would keep the released activity reachable.
        view7f09088f.setOnClickListener(null);
        view7f09088f = null;
        view7f09038c.setOnClickListener(null);
        view7f09038c = null;
        view7f090850.setOnClickListener(null);
        view7f090850 = null;
        view7f0908ca.setOnClickListener(null);
        view7f0908ca = null;
        view7f090992.setOnClickListener(null);
        view7f090992 = null;
    }
}
