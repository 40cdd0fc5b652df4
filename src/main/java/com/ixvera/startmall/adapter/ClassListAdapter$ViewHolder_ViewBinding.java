/*
 * Binds the tv_name view of a class list row to ClassListAdapter.ViewHolder.tvName and nulls it on
 * unbind. A second unbind throws because the target reference is dropped first.
 */
package com.ixvera.startmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class ClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassListAdapter.ViewHolder target;

  public ClassListAdapter$ViewHolder_ViewBinding(ClassListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
