/*
 * Sends account settings requests for the view of SettingContract: password change, phone
 * verification and change, feedback, and a paged block list with removal. Every method follows one
 * pattern. It builds a request, enqueues it with the inherited context, and on success passes the
 * raw or parsed response plus the server message to the matching view method. POST bodies are sent
 * as JSON. onError and onFailure only show toasts, so the view hears nothing about failed calls.
 * Every success except blackList also shows the server message as a toast before calling the view.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.BlackListBean;
import com.ixvera.startmall.contract.SettingContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;
import com.ixvera.startmall.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

/**
 * @Description 设置
 */
public class SettingPresenter extends MVPPresenter<SettingContract.View> implements SettingContract.Presenter {

    public SettingPresenter(Activity context) {
        super(context);
    }

    /**
     * Posts the password change. Besides the three arguments, it adds a userId read from
     * MyApplication.mPreferenceProvider at call time rather than taken from a parameter.
     */
    @Override
    public void amendPass(String loginNo, String oldPasswd, String newPasswd) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.AMEND_PASS)
                .addParam("userId", MyApplication.mPreferenceProvider.getId())
                .addParam("loginNo", loginNo)
                .addParam("oldPasswd", oldPasswd)
                .addParam("newPasswd", newPasswd)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                // The server message is shown first, then the raw response and message go to the
                // view.
                ToastUtil.show(msg);
                view.amendPass(s, msg);
            }

            @Override
            public void onError(int code, String msg) {
                // The error code is unused. A null msg is shown as the text null because of the
                // string concatenation.
                ToastUtil.show(msg + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    /**
     * Posts only the new number, under the key telPhone, and hands the raw response to
     * view.telCode.
     */
    @Override
    public void telCode(String newTelPhone) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.TEL_NEW)
                .addParam("telPhone", newTelPhone)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                ToastUtil.show(msg);
                view.telCode(s, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    /**
     * newTelPhone is sent under its own key. The second argument is sent as vCode and the third as
     * oldTelPhone, so callers must supply values in that position order.
     */
    @Override
    public void changeTel(String oldTelPhone, String newTelPhone, String loginNo) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.AMEND_TEL)
                .addParam("newTelPhone", newTelPhone)
                .addParam("vCode", oldTelPhone)
                .addParam("oldTelPhone", loginNo)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                ToastUtil.show(msg);
                view.changeTel(s, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    /**
     * Posts feedback with desc sent as content and userName sent as contact.
     */
    @Override
    public void feedBack(String desc, String userName) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.OPINION_FEEDBACK)
                .addParam("content", desc)
                .addParam("contact", userName)

                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                ToastUtil.show(msg);
                view.feedBack(s, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    /**
     * Loads one page of the block list with a fixed page size of 20. Unlike the posts in this
     * class, its success shows no toast.
     */
    @Override
    public void blackList(int page) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BLACK_LIST)
                .addParam("pageIndex", page)
                .addParam("pageSize", 20)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                // The whole payload is parsed as one BlackListBean and passed on with the message.
                BlackListBean blackListBean = JSONUtils.jsonString2Bean(s, BlackListBean.class);
                view.blackList(blackListBean, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    /**
     * Posts the given userId under the key id to the ADD_BLACK endpoint, and reports the raw
     * response through view.cancelBlack.
     */
    @Override
    public void cancelBlack(String userId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_BLACK)
                .addParam("id", userId)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                ToastUtil.show(msg);
                view.cancelBlack(s, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }
}
