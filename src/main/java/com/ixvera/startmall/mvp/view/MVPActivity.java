/*
 * Base activity that builds its presenter in init, attaches itself as the presenter's view, then
 * sets up the status bar; when destroyed it detaches the presenter again.
 */
package com.ixvera.startmall.mvp.view;

import com.ixvera.startmall.R;
import com.ixvera.startmall.base.view.BaseMvpActivity;
import com.ixvera.startmall.mvp.contract.MVPContract;

public abstract class MVPActivity<T extends MVPContract.Presenter> extends BaseMvpActivity implements MVPContract.View {

    public T presenter;

    protected abstract T initPresenter();

    @Override
    protected void init() {
        // initPresenter must not return null, or attachView on the next line throws.
        presenter = initPresenter();
        presenter.attachView(this);
        setStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Override
    protected int getStatusBarColor() {
        // Returns a color resource id, not a color value.
        return R.color.theme;
    }

    protected boolean needFitsSystemWindows() {
        return true;
    }

    protected boolean needStatusBarDarkText() {
        return true;
    }
}
