/*
 * Extends the refresh contract with music download and collection; collectionSuccess is abstract,
 * so every implementing view must define it.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.base.contract.RefreshContract;

public interface MusicListContract {
    interface View extends RefreshContract.View {
        void collectionSuccess(int positon);
    }

    interface Presenter extends RefreshContract.Presenter<View> {
        void download(String url, String path);

        void collection(int id,String type);
    }
}
