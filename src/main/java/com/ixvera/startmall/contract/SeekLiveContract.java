/*
 * Search and discovery for MVP screens: live categories, paged live notices by title, shop lists
 * and shop collection. The view callbacks default to no-ops.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.LiveClassificationBean;
import com.ixvera.startmall.bean.MyLiveNoticeBean;
import com.ixvera.startmall.bean.SeekShopBean;
import com.ixvera.startmall.mvp.contract.MVPContract;

import java.util.List;

public interface SeekLiveContract {
    interface View extends MVPContract.View {
        default void classificationLive(List<LiveClassificationBean> data, String msg) {}

        default void getLiveClassification(MyLiveNoticeBean data, String msg) {}

        default void shopCollect(String data, String msg) {}

        default void shopList(List<SeekShopBean> data, String msg) {}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void classificationLive();

        void getLiveClassification(int pageIndex, String title);

        void shopCollect(int contentId);

        void shopList(String shopName, int shopType, int classifyId);

        /**
         * videoShopList has no callback of its own in this View, so this contract does not fix its
         * result type.
         */
        void videoShopList(String videoTitle, int videoSort, int videoGroup);
    }
}
