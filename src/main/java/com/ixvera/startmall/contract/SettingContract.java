/*
 * Settings requests: feedback, a paged blacklist with removal, changing the phone number via a
 * code, and changing the password. The callbacks default to doing nothing.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.BlackListBean;
import com.ixvera.startmall.mvp.contract.MVPContract;

public interface SettingContract {
    interface View extends MVPContract.View {
        default void feedBack(String data, String msg) {}

        default void blackList(BlackListBean data, String msg) {}

        default void cancelBlack(String data, String msg) {}

        default void telCode(String data, String msg) {}

        default void changeTel(String data, String msg) {}

        default void amendPass(String data, String msg) {}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void feedBack(String content, String phone);

        void blackList(int pageIndex);

        void cancelBlack(String userId);

        void telCode(String tel);

        void changeTel(String tel, String code, String pwd);

        /**
         * Takes newPass and secondPass separately; this interface itself does not compare them.
         */
        void amendPass(String oldPass, String newPass, String secondPass);
    }
}
