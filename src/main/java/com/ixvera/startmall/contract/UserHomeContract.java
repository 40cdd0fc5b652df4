/*
 * A user's home and profile under MVP: following, paged dynamics, avatar upload, profile edits,
 * user lookup, theme, about and user info. The view callbacks default to doing nothing, so a
 * screen overrides only those it needs.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.AboutBean;
import com.ixvera.startmall.bean.HotBean;
import com.ixvera.startmall.bean.ThemeBean;
import com.ixvera.startmall.bean.UserHomeBean;
import com.ixvera.startmall.bean.UserInfoBean;
import com.ixvera.startmall.mvp.contract.MVPContract;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public interface UserHomeContract {
    interface View extends MVPContract.View {
        default void attentionSuccess(String data, String msg) {}

        default void inquireDynamicSuccess(HotBean data, String msg) {}

        default void uploadingSuccess(String data, String msg) {}

        default void updateUser(String data, String msg) {}

        default void inquireUserSuccess(UserHomeBean data, String msg) {}

        default void theme(ThemeBean data, String msg) {}

        default void aboutApp(AboutBean data, String msg) {}

        default void userInfo(UserInfoBean data, String msg) {}

    }

    interface Presenter extends MVPContract.Presenter<View> {
        void updateUser(String icon, String nickName, String person);

        void attention(String userId);

        /**
         * pageIndex is a String, while pageSize, visibility and sort are ints.
         */
        void inquireDynamic(String pageIndex, int pageSize, int visibility, int sort);

        void uploadingImage(ArrayList<Photo> imagePath);

        void inquireUser(String userId);

        /**
         * Takes no arguments here and has no matching callback in this View.
         */
        void inquireVideo();

        void theme();

        void aboutApp();

        void userInfo(String content);

    }
}
