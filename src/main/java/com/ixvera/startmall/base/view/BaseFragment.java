/*
 * Base fragment. onCreateView inflates the layout id without attaching it, and onViewCreated binds
 * the fields and then calls init, so init sees bound views. onDestroyView unbinds, leaving the
 * fields null until the next view exists. Callbacks that arrive after that must not touch the
 * views. context and activity are set in onAttach.
 */
package com.ixvera.startmall.base.view;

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
 * Fragment base: inflates getLayoutView(), and once the view exists binds the ButterKnife fields and calls init().
 * The bindings are cleared when the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;

    protected Context context;

    protected View rootView;

    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching here as well would give the view a parent twice and fail.
        rootView = inflater.inflate(getLayoutView(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutView();

    protected void init() {
    }

    public void showToast(int msg) {
        // Takes a string resource id.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
