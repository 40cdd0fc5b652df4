/*
 * ButterKnife binder for EventExplainActivity that fills centerTit, tvCount and rlBack from the
 * source view and nulls them on unbind.
 */
package com.ixvera.startmall.ui.event;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

public class EventExplainActivity_ViewBinding implements Unbinder {
  private EventExplainActivity target;

  @UiThread
  public EventExplainActivity_ViewBinding(EventExplainActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventExplainActivity_ViewBinding(EventExplainActivity target, View source) {
    this.target = target;

    target.centerTit = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTit'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvCount'", WebView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventExplainActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTit = null;
    target.tvCount = null;
    target.rlBack = null;
  }
}
