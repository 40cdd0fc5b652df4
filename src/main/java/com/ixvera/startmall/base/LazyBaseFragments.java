/*
 * Base fragment that defers initData until it is first shown. Three flags track the view's life:
 * isPrepared once the view exists, isShown while visible, and isLoaded after initData has run.
 * onDestroyView resets all three, so a recreated view loads again. Visibility comes from the
 * user-visible hint, which a pager sets through setUserVisibleHint. Outside a pager the hint keeps
 * its default of true, so loading starts in onViewCreated.
 */
package com.ixvera.startmall.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base that loads lazily. The view from bindLayout() is bound (ButterKnife) and set up by initView() when it
 * is created. loadData() runs each time the fragment is shown to the user (at once outside a pager; in a pager when
 * its page is selected) and runs initData() the first time for the view; onInvisible() runs when a shown fragment
 * stops being shown.
 */
public abstract class LazyBaseFragments extends Fragment {

    /**
     * Taken from getActivity in onAttach; it is null before the fragment is attached.
     */
    protected Activity mContext;

    protected View mRootView;

    private Unbinder unbinder;

    /**
     * The view exists.
     */
    private boolean isPrepared;

    /**
     * initData has run for the current view.
     */
    private boolean isLoaded;

    /**
     * The fragment is shown to the user.
     */
    private boolean isShown;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = bindLayout(inflater);
        // When the view is recreated, the bindings to the old view are cleared before the new view
        // is bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        // The hint may have been set before the view existed, when setUserVisibleHint ignored it,
        // so it is checked again here.
        if (getUserVisibleHint()) {
            onShown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists only the hint is recorded; onViewCreated acts on it later.
        if (!isPrepared) {
            return;
        }
        if (isVisibleToUser) {
            // Skips a repeated true hint, so loadData runs once per showing rather than once per
            // call.
            if (!isShown) {
                onShown();
            }
        } else if (isShown) {
            isShown = false;
            onInvisible();
        }
    }

    private void onShown() {
        isShown = true;
        loadData();
    }

    /**
     * Runs each time the fragment is shown; the first time for the view it runs initData().
     */
    protected void loadData() {
        // A subclass that overrides loadData to refresh on every showing must call super, or
        // initData never runs.
        if (!isLoaded) {
            isLoaded = true;
            initData();
        }
    }

    /**
     * Runs when the fragment stops being shown.
     */
    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset, hints are ignored until a new view exists, and that new view gets initData
        // again.
        isPrepared = false;
        isLoaded = false;
        isShown = false;
    }

    /**
     * The bound views are cleared only when the fragment leaves its activity: subclasses still use them in onDestroy.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Inflates and returns the fragment's view.
     */
    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();
}
