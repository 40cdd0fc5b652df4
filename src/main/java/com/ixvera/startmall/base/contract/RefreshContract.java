/*
 * Contract between a paged list view and its presenter. The presenter loads a page through
 * getListData and reports the outcome to the view with the same type. The presenter also exposes
 * the current page number and the page size.
 */
package com.ixvera.startmall.base.contract;

import com.ixvera.startmall.mvp.contract.MVPContract;

/**
 * A paged list screen. The type passed to getListData and back to the view is 1 for the first load, 2 for a
 * pull-to-refresh and 3 for a load-more.
 */
public interface RefreshContract {

    interface View extends MVPContract.View {
        void refreshSuccess(int type, int size);

        void refreshFail(int type);

        void refreshNetError(int type);

        void refreshAdapter();
    }

    interface Presenter<T extends View> extends MVPContract.Presenter<T> {
        void getListData(int type, int pageIndex);

        int getNowPage();

        void setNowPage(int nowPage);

        int getMaxListSize();
    }
}
