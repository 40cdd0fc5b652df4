/*
 * Looks up PublishDynamicActivity's views in a source view and stores them in the activity's
 * fields. The picture and video layouts, the iv_cha image and the release button each get a
 * DebouncingOnClickListener that passes the tapped view to target.onClick, so onClick must tell
 * them apart by that view. References to those four views are also kept here, so that unbind,
 * after nulling the activity's fields, can detach their listeners. Calling unbind a second time
 * throws.
 */
package com.ixvera.startmall.ui.recomment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.startmall.R;

/**
 * Binds PublishDynamicActivity's views and routes the taps on picture, video, the location's
 * clear button and release to onClick; unbind clears them once.
 */
public class PublishDynamicActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by the first unbind, which makes any later unbind throw.
   */
  private PublishDynamicActivity target;

  /**
   * This class's own reference to a clickable view (as are the three fields below), used by unbind
   * to detach its listener after the activity's field is cleared.
   */
  private View viewLayPicture;

  private View viewLayVideo;

  private View viewIvCha;

  private View viewBtnRelease;

  @UiThread
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so that the same object is kept for unbind, cast to
    // LinearLayout for the field and given the listener. The message names both field and method
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.lay_picture, "field 'mLayPicture' and method 'onClick'");
    target.mLayPicture = Utils.castView(view, R.id.lay_picture, "field 'mLayPicture'", LinearLayout.class);
    viewLayPicture = view;
    // The debouncing listener ignores taps until it re-enables itself on the main thread, so a
    // fast double tap on a button normally calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_video, "field 'mLayVideo' and method 'onClick'");
    target.mLayVideo = Utils.castView(view, R.id.lay_video, "field 'mLayVideo'", LinearLayout.class);
    viewLayVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cha, "field 'mIvCha' and method 'onClick'");
    target.mIvCha = Utils.castView(view, R.id.iv_cha, "field 'mIvCha'", ImageView.class);
    viewIvCha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a tap handler are found and cast in one call.
    target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'mTvLocationAddress'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    // The release button is wired like the other clickable views: stored for unbind, cast to
    // Button, and routed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'mBtnRelease' and method 'onClick'");
    target.mBtnRelease = Utils.castView(view, R.id.btn_release, "field 'mBtnRelease'", Button.class);
    viewBtnRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first unbind sets target to null, so a second one throws here.
    this.target = null;

    // All activity fields are cleared before any listener is removed; the listeners are then
    // reached through this class's own view references.
    target.mLayPicture = null;
    target.mLayVideo = null;
    target.mIvCha = null;
    target.mTvLocationAddress = null;
    target.mTvSize = null;
    target.mBtnRelease = null;
    target.mIvPicture = null;
    target.mIvVideo = null;
    target.mEdtContent = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops the references to the activity that they captured.
    viewLayPicture.setOnClickListener(null);
    viewLayPicture = null;
    viewLayVideo.setOnClickListener(null);
    viewLayVideo = null;
    viewIvCha.setOnClickListener(null);
    viewIvCha = null;
    viewBtnRelease.setOnClickListener(null);
    viewBtnRelease = null;
  }
}
