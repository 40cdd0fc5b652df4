/*
 * Connects the login screen's view to the backend. Each public method builds one HTTP request
 * through the BaseOkHttpClient builder, sends it asynchronously, and on success hands either the
 * raw response or a parsed bean to a matching callback on the view. Password login, code login and
 * registration also parse a LoginBean, store its ticket as the token and save the login info
 * before telling the view. Server errors are shown as a toast with the server's message, and
 * transport failures are dropped. All methods use enqueueNoDialog except bindingJPush, which uses
 * enqueue.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.LoginBean;
import com.ixvera.startmall.bean.UserPprotocolBean;
import com.ixvera.startmall.bean.WxBean;
import com.ixvera.startmall.bean.YouZanBean;
import com.ixvera.startmall.contract.LoginContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;
import com.ixvera.startmall.utils.LoginCheckUtils;
import com.ixvera.startmall.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

/**
 * The type parameter ties the inherited view to LoginContract.View. Every callback below calls
 * methods on that view and passes the inherited context into the requests, so both must be set by
 * MVPPresenter before any method here runs.
 */
public class LoginPresenter extends MVPPresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * The Activity passed here is what the request calls receive as their context, and what
     * bindingJPush uses to read the push registration id.
     */
    public LoginPresenter(Activity context) {
        super(context);
    }

    //密码登录
    @Override
    public void login(String loginName, String pwd) {
        // Posts the account name under the key loginNo and the password under password as a JSON
        // body to LOGIN_PASS. The parameter names must match what the server expects, not the Java
        // argument names.
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.LOGIN_PASS)
                .addParam("loginNo", loginName)
                .addParam("password", pwd)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    // Runs only when BaseCallBack treats the call as successful. The response is
                    // the payload string that is deserialized below.
                    @Override
                    public void onSuccess(String response, String msg) {
                        // Reads the ticket straight from the parsed bean, so the response must map
                        // onto LoginBean's fields for the session to be stored.
                        LoginBean bean = JSONUtils.jsonString2Bean(response, LoginBean.class);
                        String ticket = bean.getTicket();
                        // The token is written before saveLoginInfo and before the view callback.
                        // That order means anything the view starts from loginSuccess already
                        // finds the session in preferences.
                        MyApplication.mPreferenceProvider.setToken(ticket);
                        Log.e("pppppppppp", "login: --"+bean.getUserName() );
                        LoginCheckUtils.saveLoginInfo(bean);
                        // The view gets the raw response string and message, not the parsed
                        // LoginBean, so it must parse the response again if it needs the fields.
                        view.loginSuccess(response, msg);
                    }

                    // Only the message is shown. The numeric code is ignored, so every server-side
                    // error looks the same to the user.
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    // An IOException reaches neither the user nor the view. The screen stays in
                    // whatever state it was in when the request was sent.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //验证码登录
    @Override
    public void codeLogin(String loginName, String codes) {
        // Posts telPhone and vCode to REGISTER_USER, the endpoint register also calls, but without
        // a password. On success it stores the session exactly as login does, then reports through
        // codeLoginSuccess.
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.REGISTER_USER)
                .addParam("telPhone", loginName)
                .addParam("vCode", codes)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    // Unlike register, this success path shows no toast before storing the ticket.
                    @Override
                    public void onSuccess(String response, String msg) {
                        LoginBean bean = JSONUtils.jsonString2Bean(response, LoginBean.class);
                        String ticket = bean.getTicket();
                        MyApplication.mPreferenceProvider.setToken(ticket);
                        Log.e("pppppppppp", "login: --"+bean.getUserName() );
                        LoginCheckUtils.saveLoginInfo(bean);
                        view.codeLoginSuccess(response, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //获取登录验证码
    @Override
    public void getCode(String loginName) {
        // Sends the phone number as telPhone on a GET to LOGIN_CODE. The server's success message
        // is toasted first and then forwarded with the raw response.
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.LOGIN_CODE)
                .addParam("telPhone", loginName)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        ToastUtil.show(msg);
                        view.getCodeSuccess(response, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //获取注册验证码
    @Override
    public void getRegisterCode(String loginName) {
        // Same shape as getCode, but it targets REGISTER_CODE and reports through
        // getRegisterCodeSuccess, so the view can tell the two code requests apart by callback.
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.REGISTER_CODE)
                .addParam("telPhone", loginName)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        ToastUtil.show(msg);
                        view.getRegisterCodeSuccess(response, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //注册
    @Override
    public void register(String loginName, String password, String codes) {
        // Posts phone, code and password together. A successful registration is treated as a
        // login: the returned ticket becomes the token, so no separate login call is needed
        // afterwards.
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.REGISTER_USER)
                .addParam("telPhone", loginName)
                .addParam("vCode", codes)
                .addParam("password", password)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // The toast comes before parsing, so the user still sees the message even
                        // if reading the ticket from the bean fails.
                        ToastUtil.show(msg);
                        LoginBean bean = JSONUtils.jsonString2Bean(response, LoginBean.class);
                        String ticket = bean.getTicket();
                        MyApplication.mPreferenceProvider.setToken(ticket);
                        Log.e("pppppppppp", "login: --"+bean.getUserName() );
                        LoginCheckUtils.saveLoginInfo(bean);
                        view.registerSuccess(response, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    // 有赞登录
    @Override
    public void youZanLogin() {
        // Takes no parameters; the GET to YOU_ZAN_LOGIN carries nothing added here.
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.YOU_ZAN_LOGIN)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        ToastUtil.show(msg);
                        // Unlike the login calls, this passes the parsed YouZanBean to the view
                        // instead of the raw string, and it does not touch the stored token.
                        YouZanBean youZanBean = JSONUtils.jsonString2Bean(response, YouZanBean.class);
                        view.youZanSuccess(youZanBean, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    //获取忘记密码验证码
    @Override
    public void getForgetCode(String loginName) {
        // Requests a code from FORGET_CODE but reports through view.getCode, a different callback
        // from getCodeSuccess. This keeps forgot-password codes separate from login codes on the
        // view side.
        BaseOkHttpClient.newBuilder().
                url(NetUrlUtils.FORGET_CODE)
                .addParam("telPhone", loginName)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        ToastUtil.show(msg);
                        view.getCode(response, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //忘记密码登录
    @Override
    public void forgetPassLogin(String loginName, String password, String codes) {
        // Sends the new password under the key newPassword, alongside telPhone and vCode, as a
        // JSON POST to FORGET_LOGIN.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FORGET_LOGIN)
                .addParam("telPhone", loginName)
                .addParam("newPassword", password)
                .addParam("vCode", codes)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    // The response is not parsed and no token is stored here. Any session handling
                    // after a password reset is left to the view's forgetPassLogin.
                    @Override
                    public void onSuccess(String response, String msg) {
                        ToastUtil.show(msg);
                        view.forgetPassLogin(response, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //微信登录
    @Override
    public void wx(String code) {
        // Sends the single code argument as a GET parameter named code to the WX endpoint.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.WX)
                .addParam("code", code)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        ToastUtil.show(msg);
                        // The parsed WxBean goes to the view. The stored token is not changed
                        // here, so whatever binding step follows, such as wxOpen, is driven by the
                        // view.
                        WxBean bean = JSONUtils.jsonString2Bean(response, WxBean.class);
                        view.wxLogin(bean, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //微信验证码
    @Override
    public void wxCode(String loginName) {
        // Requests a verification code for the phone number from WX_CODE and forwards the raw
        // response to view.wxCode.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.WX_CODE)
                .addParam("telPhone", loginName)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        ToastUtil.show(msg);
                        view.wxCode(response, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //微信登录
    @Override
    public void wxOpen(String loginName, String codes, String open) {
        // Posts the phone number, its verification code and the openid argument together to
        // WX_LOGIN. All three must come from the caller, since this presenter keeps no state
        // between calls.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.WX_LOGIN)
                .addParam("telPhone", loginName)
                .addParam("vCode", codes)
                .addParam("openid", open)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // Like forgetPassLogin, this forwards the raw response without storing a
                        // token.
                        ToastUtil.show(msg);
                        view.wxOpen(response, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //qq登录
    @Override
    public void qq(String code) {
        // Same flow as wx but against the QQ endpoint. Its response is parsed into WxBean too, so
        // both providers share one bean type and differ only in the view callback.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QQ)
                .addParam("code", code)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        ToastUtil.show(msg);
                        WxBean bean = JSONUtils.jsonString2Bean(response, WxBean.class);
                        view.qqLogin(bean, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //qq验证码
    @Override
    public void qqCode(String loginName) {
        // Requests a code for the phone number from QQ_CODE and passes the raw response to
        // view.qqCode.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QQ_CODE)
                .addParam("telPhone", loginName)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        ToastUtil.show(msg);
                        view.qqCode(response, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    //qq登录
    @Override
    public void qqOpen(String loginName, String codes, String open) {
        // Mirrors wxOpen: telPhone, vCode and openid are posted as JSON to QQ_LOGIN, and the raw
        // response is forwarded without storing a token.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QQ_LOGIN)
                .addParam("telPhone", loginName)
                .addParam("vCode", codes)
                .addParam("openid", open)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        ToastUtil.show(msg);
                        view.qqOpen(response, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    //用户协议
    @Override
    public void userProtocol() {
        // A GET with no parameters that fetches the user protocol.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_PROTOCOL)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // No toast on success here, unlike most other calls. The parsed
                        // UserPprotocolBean goes straight to the view.
                        UserPprotocolBean bean = JSONUtils.jsonString2Bean(response, UserPprotocolBean.class);
                        view.userProtocol(bean, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });

    }

    //绑定极光
    @Override
    public void bindingJPush() {
        // The only request sent with enqueue rather than enqueueNoDialog. The registration id is
        // read from JPushInterface when the request is built, so whatever value the SDK holds at
        // that moment is what the server records.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BINDING)
                .addParam("jPushId", JPushInterface.getRegistrationID(context))
                .post()
                .json()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        // Push delivery is resumed only after the server has accepted the binding.
                        // If the binding call fails, push stays in whatever state it was in
                        // before.
                        JPushInterface.resumePush(context);
                    }

                    // Binding errors are swallowed without a toast, so a failed binding is
                    // invisible to the user.
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
