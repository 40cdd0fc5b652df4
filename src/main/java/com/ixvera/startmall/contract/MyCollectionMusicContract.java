/*
 * Extends the refresh contract with cancelling a collected item; cancelCollectionSuccess is
 * abstract, so each implementing view must handle the removed position.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.base.contract.RefreshContract;

public interface MyCollectionMusicContract {
    interface View extends RefreshContract.View {
        void cancelCollectionSuccess(int position);
    }

    interface Presenter extends RefreshContract.Presenter<View> {
        void cancelCollection(int id,String type);
    }
}
