package com.ixvera.startmall.mvp.view;

import com.ixvera.startmall.base.view.BaseFragment;
import com.ixvera.startmall.mvp.contract.MVPContract;

public abstract class MVPFragment<T extends MVPContract.Presenter> extends BaseFragment implements MVPContract.View {

    public T presenter;

    protected abstract T initPresenter();

    protected abstract void initView();

    /**
     * super.init runs first, then the presenter is attached before initView, so initView can use
     * it.
     */
    @Override
    protected void init() {
        super.init();
        presenter = initPresenter();
        presenter.attachView(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before init ran (a tab page whose view never
        // existed), as in the activity.
        if (null != presenter) {
            presenter.detachView();
        }
    }
}
