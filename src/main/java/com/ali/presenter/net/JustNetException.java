/*
 * Turns a failure from an Rx error callback into a single onError(code, message) call that
 * subclasses implement. HTTP failures keep their status code and prefer the server's error body,
 * which is parsed as ResponseNetErrorMode when DataService reports it as JSON. Other failures use
 * -2000, and JSON that cannot be mapped uses -1000.
 */
package com.ali.presenter.net;

import android.text.TextUtils;

import com.ali.model.entity.ResponseNetErrorMode;
import com.ali.take.DataService;
import com.ali.take.LaLog;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 异常处理类
 * <p>
 */
public abstract class JustNetException extends Throwable implements Consumer<Throwable> {
    // 这里是错误代码
    private int errorCode = 0;
    private String errorMsg = "";
    /**
     * 转换异常自定义接口回调
     * 要继承该类并实现它的抽象方法onError
     *
     * @param errorCode
     * @param msg
     */
    public abstract void onError(int errorCode, String msg);


    @Override
    public void accept(Throwable e) throws Exception {
        // Example: a 404 whose body passes checkJson leads to onError(404, errorMode.getMsg()); a
        // plain-text body is passed on unchanged with code 404.
        if (e instanceof HttpException) {     //HTTP错误
            HttpException httpException = (HttpException) e;
            errorCode = httpException.code();
            try {
                // The error body is read once here. If reading fails, the HTTP reason text is
                // reported instead and no parsing is tried.
                errorMsg = httpException.response().errorBody().string();
            } catch (IOException ee) {
                ee.printStackTrace();
                errorMsg = "当前网络异常，请稍候再试";
                LaLog.e("JustNetException" + errorMsg);
                onError(errorCode, httpException.message());
                return;
            }
            LaLog.e("JustNetException===errorCode=" + errorCode + "msg=" + errorMsg);
            Gson gson = new Gson();
            // 没定制错误信息返回
            if (TextUtils.isEmpty(errorMsg)) {
                // With an empty body, the exception's own message is tried next and goes through
                // the same JSON-or-plain-text choice.
                String message = e.getMessage();
                if (TextUtils.isEmpty(message)) {
                    onError(errorCode, "未知异常");
                } else {
                    // 判断当前是否是Json格式，可以进行json解析异常处理
                    if (DataService.getInstance().checkJson(gson, message)) {
                        try {
                            ResponseNetErrorMode errorMode = gson.fromJson(message, ResponseNetErrorMode.class);
                            // 这里拿到errorCode以及errorMsg
                            onError(errorCode, errorMode.getMsg());
                            LaLog.e("JustNetException===result.getMsg=" + errorMode.getMsg());
                        } catch (Exception ee) {
                            LaLog.e("Json数据解析异常，建议启动自定义解析=" + ee.getMessage());
                            onError(-1000, "JustNetException=" + ee.getMessage());
                        }
                    } else {
                        onError(errorCode, message);
                    }
                }
            } else {// 有定制错误信息返回
                // 判断当前是否是Json格式，可以进行json解析异常处理
                if (DataService.getInstance().checkJson(gson, errorMsg)) {
                    try {
                        ResponseNetErrorMode errorMode = gson.fromJson(errorMsg, ResponseNetErrorMode.class);
                        // 这里拿到errorCode以及errorMsg
                        onError(errorCode, errorMode.getMsg());
                        LaLog.e("JustNetException===result.getMsg=" + errorMode.getMsg());
                    } catch (Exception ee) {
                        LaLog.e("Json数据解析异常，建议启动自定义解析=" + ee.getMessage());
                        onError(-1000, "JustNetException=" + errorMsg + ";" + ee.getMessage());
                    }
                } else {// 不是Json数据格式，普通显示错误信息
                    onError(errorCode, errorMsg);
                }
            }
        } else {
            // Non-HTTP failures such as timeouts or connection errors end up here. errorCode is
            // not updated, so getErrCode still returns the previous HTTP code, or 0 if there was
            // none.
            onError(-2000, e.getMessage());
            LaLog.e("JustNetException===resultName=" + e.getMessage());
        }
    }

    /**
     * 返回最近一次HTTP错误的状态码
     *
     * @return 错误码
     */
    public int getErrCode() {
        return errorCode;
    }
}
