/*
 * A small MVP contract for fetching the user's points and for amendPass, which takes an int id
 * rather than password strings.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.mvp.contract.MVPContract;

public interface UserOperationContract {
    interface View extends MVPContract.View {
        default void userIntegralSuccess(String data, String msg) {}

        default void amendPassSuccess(String data, String msg) {}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void userIntegral();

        void amendPass(int id);
    }
}
