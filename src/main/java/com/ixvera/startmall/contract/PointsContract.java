/*
 * Points requests: daily sign-in, sign-in day status, paged points records and the user's balance.
 * Each result goes to a view callback that does nothing by default.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.IntegralBean;
import com.ixvera.startmall.bean.SignDayBean;
import com.ixvera.startmall.mvp.contract.MVPContract;

public interface PointsContract {
    interface View extends MVPContract.View {
        default void signSuccess(String data, String msg) {}

        default void signDaySuccess(SignDayBean data, String msg) {}

        default void inquireIntegralRecordSuccess(IntegralBean data, String msg) {}

        default void userIntegralSuccess(String data, String msg) {}

        /**
         * onError and onFailure are declared here with empty defaults, so a view that skips them
         * drops those messages silently.
         */
        default void onError(String msg){}

        default void onFailure(String msg){}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void sign();

        void signDay();

        void inquireIntegralRecord(int page);

        void userIntegral();
    }
}
