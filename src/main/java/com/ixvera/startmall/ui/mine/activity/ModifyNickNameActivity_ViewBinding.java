/*
 * Finds right_title and et_nickname in a root view, stores them in the activity, and forwards taps
 * on right_title to onViewClicked. The tapped view is kept in viewRightTitle because unbind clears
 * the activity's fields first and still has to detach the listener afterwards.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

/**
 * Binds ModifyNickNameActivity's view fields and its done click from the layout, and clears them again on unbind.
 */
public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  private View viewRightTitle;

  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    viewRightTitle = view;
    // The debouncing listener drops a tap that follows another before the first is handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.etNickname = null;

    // Removing the listener releases the anonymous listener's hold on the activity.
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
  }
}
