/*
 * Connects PersonalSignatureActivity to its layout: it binds the done button and the edit field,
 * and routes taps on the button to onViewClicked. unbind nulls both fields, removes the button's
 * listener and may run only once.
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
 * Binds PersonalSignatureActivity's view fields and its done click from the layout, and clears them again on unbind.
 */
public class PersonalSignatureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null value is how a second unbind is detected.
   */
  private PersonalSignatureActivity target;

  /**
   * The button is kept here because the activity's field is nulled in unbind before its listener
   * is removed.
   */
  private View viewRightTitle;

  public PersonalSignatureActivity_ViewBinding(PersonalSignatureActivity target) {
    // The lookup starts from the decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalSignatureActivity_ViewBinding(final PersonalSignatureActivity target, View source) {
    this.target = target;

    View view;
    // One lookup is cast for the rightTitle field and also receives the debounced listener, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
  }

  @Override
  public void unbind() {
    PersonalSignatureActivity target = this.target;
    // A second unbind throws instead of running on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.etSign = null;

    // Removing the listener stops the released view from calling back into the activity.
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
  }
}
