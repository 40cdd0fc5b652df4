/*
 * Same error handling as RxBaseObserver, except that the ApiException codes that post the login
 * event on RxBus are -301 to -303. Each item goes to success. Network, JSON, API and other errors
 * become a toast via error(). A NullDataException calls success with null, so success must accept
 * null.
 */
package com.ixvera.startmall.observer;

import android.util.Log;

import com.ixvera.startmall.common.CommonConfig;
import com.ixvera.startmall.exception.ApiException;
import com.ixvera.startmall.exception.NullDataException;
import com.ixvera.startmall.utils.ToastUtil;
import com.google.gson.JsonSyntaxException;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

/**
 * 观察者  ,统一管理 异常错误信息
 * 适用于 -30[123] 异常
 */

public abstract class RxBaseObserver3<T> implements Observer<T> {

    /**
     * Holds the message built in onError so it can be logged once at the end.
     */
    private String error = "";

    protected abstract void success(T t);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
            error = "网络请求超时";
            // Timeouts, refused connections and unknown hosts all share this one fixed text, shown
            // through error().
            error("网络请求超时");
        } else if (e instanceof JsonSyntaxException) {
            error = "Json 解析出错出错" + e.getMessage();
            error(error);
        } else if (e instanceof NullDataException) {
            success(null);
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Matches only "-301", "-302" and "-303"; for these the server message is still shown
            // after the event.
            if (apiException.getCode().matches("-30[123]")) {
                RxBus.get().post("tag_start_login", CommonConfig.NULL_EVENT);
            }
            error = apiException.getMsg();
            error(apiException.getMsg());
        } else if (e instanceof HttpException) {
            if (((HttpException) e).response().code() == -0xc9) {
                error = "Token 过期";
            } else {
                error(e.getMessage());
            }
        } else {
            error = e.getMessage();
            error(e.getMessage());
        }
        Log.i(CommonConfig.APP_NAME, error + "");
    }

    @Override
    public void onComplete() {

    }

    protected void error(String error) {
        ToastUtil.show(error);
    }

    protected void timeOut() {
        ToastUtil.show("网络超时");
    }
}
