/*
 * Pairs a presenter request that takes an int type with a view callback that receives a list of
 * browse records.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.BrowseBean;
import com.ixvera.startmall.mvp.contract.MVPContract;

import java.util.List;

public interface BrowseContract {
    interface View extends MVPContract.View {
        default void browseSuccess(List<BrowseBean> data, String msg) {}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void browse(int type);
    }
}
