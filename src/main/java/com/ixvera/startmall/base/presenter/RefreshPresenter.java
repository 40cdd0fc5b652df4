/*
 * Holds the paging state for RefreshContract presenters. Subclasses implement getListData and
 * advance nowPage with setNowPage, since nothing here changes it.
 */
package com.ixvera.startmall.base.presenter;

import android.app.Activity;

import com.ixvera.startmall.base.contract.RefreshContract;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;

/**
 * Presenter base of a paged list: keeps the last page loaded (nowPage, 0 while the list is empty) and the page size
 * (maxListSize) that tells a full page from the last one.
 */
public abstract class RefreshPresenter<T extends RefreshContract.View> extends MVPPresenter<T> implements RefreshContract.Presenter<T> {

    private int nowPage = 0;

    /**
     * Fixed at 20; there is no setter.
     */
    private int maxListSize = 20;

    public RefreshPresenter(Activity context) {
        super(context);
    }

    @Override
    public abstract void getListData(int type, int pageIndex);

    @Override
    public int getNowPage() {
        return nowPage;
    }

    @Override
    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    @Override
    public int getMaxListSize() {
        return maxListSize;
    }
}
