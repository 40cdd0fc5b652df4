/*
 * Observer for streams that emit the whole ResponseBean rather than unwrapped data, so the result
 * code is checked in onNext. Code "1" goes to success. Codes -201 to -203 post a login event on
 * RxBus with no toast, and other codes toast the server message. Items that are not a ResponseBean
 * go straight to success. Stream errors are handled as in RxBaseObserver, except that timeouts
 * call timeOut() and there is no NullDataException case.
 */
package com.ixvera.startmall.observer;

import android.util.Log;

import com.ixvera.startmall.common.CommonConfig;
import com.ixvera.startmall.domain.ResponseBean;
import com.ixvera.startmall.exception.ApiException;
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
 * 用于请求  部分返回 数据为data 对象的接口
 */

public abstract class RxBaseObserver2<T> implements Observer<T> {

    /**
     * Holds the message from onError, which is logged at its end.
     */
    private String error = "";

    protected abstract void success(T t);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        if (t instanceof ResponseBean) {
            ResponseBean bean = (ResponseBean) t;
            // Joining the code to "" turns it into text, so a code of 1 becomes "1" and -202
            // becomes "-202" for the checks below.
            String code = "" + bean.getResultCode();
            if (code.equals("1")) {
                success(t);
            } else {
                if (code.matches("-20[123]")) {
                    RxBus.get().post("tag_start_login", CommonConfig.NULL_EVENT);
                } else {
                    error(bean.getMsg());
                }
            }
        } else {
            success(t);

        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof TimeoutException || e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
            error = "网络请求超时";
            // Calls timeOut(), so subclasses can override the timeout toast separately from
            // error().
            timeOut();
        } else if (e instanceof JsonSyntaxException) {
            error = "Json 解析出错出错" + e.getMessage();
            error(error);
        }  else if (e instanceof ApiException) {
            error = ((ApiException) e).getMsg();
            error(((ApiException) e).getMsg());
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
