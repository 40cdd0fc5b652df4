/*
 * Keeps the logged-in user in a static cache backed by preferences: getUserBean parses the stored
 * JSON on first use, setUserBean and changeUserInfo update cache and storage together, and
 * exitUserLogin clears both. Being logged in means a user can be loaded.
 */
package com.ixvera.startmall.utils;

import android.app.Activity;

import com.ixvera.startmall.bean.UserBean;
import com.ixvera.startmall.common.CommonConfig;

public class UserUtils {

    /**
     * Null means not loaded yet or logged out; the next getUserBean call tries preferences again.
     */
    private static UserBean mUserBean;
    /**
     * Held only in memory and never persisted, so it is 0 again after a process restart.
     */
    private static int mStoreId;

    /**
     * 获取 用户的信息
     */
    public static UserBean getUserBean() {
        if (mUserBean == null) {
            String tempString = SPStaticUtils.getString(CommonConfig.SP_USER_OBJ);
            mUserBean = GsonUtils.fromJson(tempString, UserBean.class);
        }
        return mUserBean;
    }


    /**
     * 设置用户信息
     *
     * @param bean
     */
    public static void setUserBean(UserBean bean) {
        mUserBean = bean;
        SPStaticUtils.put(CommonConfig.SP_USER_OBJ, GsonUtils.toJson(bean));
        // Unlike changeUserInfo, this also writes the token under its own key.
        SPStaticUtils.put(CommonConfig.SP_KEY_TOKEN, bean.getUser_token());
    }

    /**
     * 只是修改用户的信息
     *
     * @param bean
     */
    public static void changeUserInfo(UserBean bean) {
        mUserBean = bean;
        SPStaticUtils.put(CommonConfig.SP_USER_OBJ, GsonUtils.toJson(bean));

    }


    /**
     * 退出登陆
     */
    public static void exitUserLogin() {
        mUserBean = null;
        SPStaticUtils.remove(CommonConfig.SP_USER_OBJ);
        SPStaticUtils.remove(CommonConfig.SP_KEY_TOKEN);
    }


    /**
     * 用户是否登陆
     *
     * @return
     */
    public static boolean userIsLogin() {
        return getUserBean() != null;
    }

    public static int getStoreId() {
        return mStoreId;
    }

    public static void setStoreId(int storeId) {
        mStoreId = storeId;
    }

    public static String getUserToken() {
        // Returns an empty string rather than null when no user can be loaded.
        if (getUserBean() == null) {
            return "";
        }
        return getUserBean().getUser_token();
    }

    public static void loginEase() {
        if (getUserBean() == null) {
            return;
        }
    }

    public static void startEase(final Activity activity) {
    }

}
