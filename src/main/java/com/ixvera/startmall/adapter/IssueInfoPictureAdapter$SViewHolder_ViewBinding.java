/*
 * Binds the picture view and the delete icon of an issue picture row to
 * IssueInfoPictureAdapter.SViewHolder; ivDel is looked up by the iv_delete_location id. The
 * constructor throws if either view is missing or of another type. unbind nulls both fields once
 * and throws on a repeat call.
 */
package com.ixvera.startmall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class IssueInfoPictureAdapter$SViewHolder_ViewBinding implements Unbinder {
  private IssueInfoPictureAdapter.SViewHolder target;

  public IssueInfoPictureAdapter$SViewHolder_ViewBinding(
      IssueInfoPictureAdapter.SViewHolder target, View source) {
    this.target = target;

    target.rivPicture = Utils.findRequiredViewAsType(source, R.id.riv_picture, "field 'rivPicture'", RoundedImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_delete_location, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    IssueInfoPictureAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivPicture = null;
    target.ivDel = null;
  }
}
