/*
 * Sign-in and account setup for MVP screens: password and code login, WeChat and QQ login,
 * registration, password reset, push binding and the user protocol. Each view callback is an empty
 * default, so a login screen overrides only the results it reacts to.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.UserPprotocolBean;
import com.ixvera.startmall.bean.WxBean;
import com.ixvera.startmall.bean.YouZanBean;
import com.ixvera.startmall.mvp.contract.MVPContract;

public interface LoginContract {
    interface View extends MVPContract.View {
        default void loginSuccess(String data, String msg) {}

        default void youZanSuccess(YouZanBean data, String msg) {}

        default void getCodeSuccess(String data, String msg) {}

        default void getRegisterCodeSuccess(String data, String msg) {}

        default void registerSuccess(String data, String msg) {}

        default void forgetPassLogin(String data, String msg) {}

        default void wxCode(String data, String msg) {}

        default void wxOpen(String data, String msg) {}

        default void wxLogin(WxBean data, String msg) {}

        default void qqLogin(WxBean data, String msg) {}

        default void qqOpen(String data, String msg) {}

        default void qqCode(String data, String msg) {}

        /**
         * Separate from getCodeSuccess but with the same parameter shape, so overriding the wrong
         * one leaves the other as a silent no-op.
         */
        default void getCode(String data, String msg) {}

        default void codeLoginSuccess(String data, String msg) {}

        default void userProtocol(UserPprotocolBean bean, String msg) {}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void login(String areaCode, String password);

        void youZanLogin();

        void getCode(String phone);

        void getRegisterCode(String phone);

        void register(String phone, String vCode, String password);

        void getForgetCode(String phone);

        void forgetPassLogin(String phone, String code, String password);

        void wxCode(String code);

        /**
         * wxOpen and qqOpen take the same openId, name and headImg triple, so third-party profile
         * data has one shape for both providers.
         */
        void wxOpen(String openId, String name, String headImg);

        void wx(String APPID);

        void qqCode(String code);

        void qqOpen(String openId, String name, String headImg);

        void qq(String APPID);

        void bindingJPush();

        void userProtocol();

        /**
         * Takes phone and code with no password, unlike login and forgetPassLogin.
         */
        void codeLogin(String phone, String code);
    }
}
