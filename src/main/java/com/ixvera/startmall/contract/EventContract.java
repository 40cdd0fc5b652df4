/*
 * Covers event listing, event ranking, a user's own event entry and liking an event under the MVP
 * pattern. Every view callback has an empty default, so a view overrides only the results it
 * shows.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.EventBean;
import com.ixvera.startmall.bean.EventRankBean;
import com.ixvera.startmall.bean.MyEventBean;
import com.ixvera.startmall.mvp.contract.MVPContract;

public interface EventContract {
    interface View extends MVPContract.View {
        default void queryEventSuccess(EventBean data, String msg) {}

        default void queryEventRankSuccess(EventRankBean data, String msg) {}

        default void queryMyEventSuccess(MyEventBean data, String msg) {}

        default void vrLike(String data, String msg) {}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void queryEvent(int eventType, int pageCurrent, int pageSize, String eventName);

        void queryEventRank(int timeType, String startTime);

        void queryMyEvent(int eventId);

        /**
         * Takes the event id as a String, while queryMyEvent takes it as an int.
         */
        void vrLike(String eventId);
    }
}
