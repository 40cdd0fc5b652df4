/*
 * Wraps the content view that the superclass's onCreateView returns in a FrameLayout with three
 * hidden, full-size notices. getLayoutView returns getContentLayoutId, so the superclass inflates
 * the subclass's content layout. rootView is pointed at the frame, so code that reads it gets the
 * view actually returned. Switching states shows exactly one of the four views.
 */
package com.ixvera.startmall.base.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.startmall.mvp.contract.MVPContract;
import com.ixvera.startmall.mvp.view.MVPFragment;

/**
 * MVP fragment whose view can show one of four states: the content (getContentLayoutId()), or instead of it an
 * empty, error or no-network notice. The content is shown until a state is switched.
 */
public abstract class MultiStateFragment<P extends MVPContract.Presenter> extends MVPFragment<P> {

    private View contentView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;

    public abstract int getContentLayoutId();

    @Override
    protected int getLayoutView() {
        return getContentLayoutId();
    }

    /**
     * Puts the content in a frame together with the three notices.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view must not already have a parent; otherwise addView throws
        // IllegalStateException.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout stateLayout = new FrameLayout(inflater.getContext());
        // These params replace the content's own, so the content always fills the frame.
        stateLayout.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        emptyView = addStateView(stateLayout, "暂无数据");
        errorView = addStateView(stateLayout, "加载出错");
        noNetworkView = addStateView(stateLayout, "请连接网络");
        // Replaces the inherited field's value, which until now held whatever the superclass
        // stored there.
        rootView = stateLayout;
        return stateLayout;
    }

    private View addStateView(FrameLayout stateLayout, String text) {
        // Built from the frame's context, the inflater's, because this runs while the view is
        // being created.
        TextView stateView = new TextView(stateLayout.getContext());
        stateView.setText(text);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(View.GONE);
        stateLayout.addView(stateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void showContent() {
        showState(contentView);
    }

    public void showEmpty() {
        showState(emptyView);
    }

    public void showError() {
        showState(errorView);
    }

    public void showNoNetwork() {
        showState(noNetworkView);
    }

    private void showState(View shown) {
        // Example: showError makes the error notice VISIBLE and sets the content, empty and
        // no-network views to GONE; views that are still null are skipped.
        View[] states = {contentView, emptyView, errorView, noNetworkView};
        for (View state : states) {
            if (state != null) {
                state.setVisibility(state == shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
