/*
 * Finds each of RelationActivity's view fields by id in a source view, writes it into the
 * activity, and sets it back to null on unbind. The one-argument constructor searches the
 * activity's window decor view, so the content view must already be set when it runs.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds RelationActivity's view fields from the layout and clears them again on unbind.
 */
public class RelationActivity_ViewBinding implements Unbinder {
  private RelationActivity target;

  public RelationActivity_ViewBinding(RelationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelationActivity_ViewBinding(RelationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another type. The
    // string names the field in that error.
    target.centerTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTit'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.rcvRelation = Utils.findRequiredViewAsType(source, R.id.rcv_relation, "field 'rcvRelation'", RecyclerView.class);
    target.llytNo = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RelationActivity target = this.target;
    // Only one unbind is allowed: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTit = null;
    target.rlBack = null;
    target.sml = null;
    target.rcvRelation = null;
    target.llytNo = null;
  }
}
