/*
 * Wraps a layout set through setContentView(int) in a FrameLayout that stacks the content with
 * three full-size, centred TextView notices, all hidden at first. showState makes one view visible
 * and hides the others, so exactly one state shows at a time. Only the int overload is wrapped. A
 * layout set as a View bypasses this and leaves the state fields null, and the show methods skip
 * null entries.
 */
package com.ixvera.startmall.base.view;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvera.startmall.mvp.contract.MVPContract;
import com.ixvera.startmall.mvp.view.MVPActivity;

/**
 * MVP activity whose layout can show one of four states: the content, or instead of it an empty, error or
 * no-network notice. The content is shown until a state is switched.
 */
public abstract class MultiStateActivity<P extends MVPContract.Presenter> extends MVPActivity<P> {

    private View contentView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;

    /**
     * Puts the layout in a frame together with the three notices, then calls initMultiState().
     */
    @Override
    public void setContentView(int layoutResID) {
        FrameLayout stateLayout = new FrameLayout(this);
        // Inflated with the frame as parent, so the layout root's own layout params are kept, but
        // it is added separately on the next line.
        contentView = getLayoutInflater().inflate(layoutResID, stateLayout, false);
        stateLayout.addView(contentView);
        // Children added later draw on top, so each notice sits over the content.
        emptyView = addStateView(stateLayout, "暂无数据");
        errorView = addStateView(stateLayout, "加载出错");
        noNetworkView = addStateView(stateLayout, "请连接网络");
        super.setContentView(stateLayout);
        // Runs inside setContentView, before any code the caller places after it.
        initMultiState();
    }

    private View addStateView(FrameLayout stateLayout, String text) {
        TextView stateView = new TextView(this);
        stateView.setText(text);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(View.GONE);
        stateLayout.addView(stateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    /**
     * Called once the state views exist, for subclasses to adjust them.
     */
    protected abstract void initMultiState();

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
        // Example: showEmpty makes the empty notice VISIBLE and sets the content, error and
        // no-network views to GONE.
        View[] states = {contentView, emptyView, errorView, noNetworkView};
        for (View state : states) {
            if (state != null) {
                state.setVisibility(state == shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
