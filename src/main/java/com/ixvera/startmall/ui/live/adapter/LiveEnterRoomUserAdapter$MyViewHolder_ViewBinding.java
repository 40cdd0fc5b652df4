/*
 * Butter Knife binding for LiveEnterRoomUserAdapter.MyViewHolder: the constructor finds the avatar
 * and the head container in the given item view and assigns them to the holder's fields, throwing
 * if either is missing or of another type. unbind clears those fields and the stored target so the
 * binding no longer refers to the views.
 */
package com.ixvera.startmall.ui.live.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.R;

public class LiveEnterRoomUserAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveEnterRoomUserAdapter.MyViewHolder target;

  @UiThread
  public LiveEnterRoomUserAdapter$MyViewHolder_ViewBinding(
      LiveEnterRoomUserAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.civUserPhoto = Utils.findRequiredViewAsType(source, R.id.civ_user_photo, "field 'civUserPhoto'", CircleImageView.class);
    target.llytItemHead = Utils.findRequiredViewAsType(source, R.id.llyt_item_head, "field 'llytItemHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEnterRoomUserAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civUserPhoto = null;
    target.llytItemHead = null;
  }
}
