/*
 * Generic presenter base for MVPContract.View types; subclasses reach context and view directly
 * through the protected fields.
 */
package com.ixvera.startmall.mvp.presenter;

import android.app.Activity;

import com.ixvera.startmall.mvp.contract.MVPContract;

/**
 * Presenter base: holds the screen's activity for requests and dialogs, and the view between attachView and
 * detachView (null outside that span).
 */
public abstract class MVPPresenter<T extends MVPContract.View> implements MVPContract.Presenter<T> {

    protected Activity context;

    protected T view;

    public MVPPresenter(Activity context) {
        this.context = context;
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // After this, code that still runs for the presenter, such as a late request callback,
        // finds view null and must check it.
        this.view = null;
    }
}
