/*
 * Maps a ResponseBean to a single true when its result code matches NET_SUCCESS, ignoring the
 * data. Otherwise it errors with an ApiException holding the code and message.
 */
package com.ixvera.startmall.observer;

import com.ixvera.startmall.common.CommonConfig;
import com.ixvera.startmall.domain.ResponseBean;
import com.ixvera.startmall.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 流操作符 转换类
 */

public class RxBaseFuncBoolean<T> implements Function<ResponseBean<T>, Observable<Boolean>> {
    @Override
    public Observable<Boolean> apply(ResponseBean<T> tResponseBean) throws Exception {
        // Null data still counts as success here, unlike RxBaseFunc.
        if (CommonConfig.NET_SUCCESS.equals(tResponseBean.getResultCode() + "")) {
            return Observable.just(true);
        } else {
            return Observable.error(new ApiException("" + tResponseBean.getResultCode(), tResponseBean.getMsg()));
        }

    }
}
