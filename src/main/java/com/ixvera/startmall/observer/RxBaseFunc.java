/*
 * Unwraps a ResponseBean into its data. A success code with data emits the data as one item. A
 * success code with null data errors with NullDataException. Any other code errors with an
 * ApiException that carries the code as text and the server message.
 */
package com.ixvera.startmall.observer;

import com.ixvera.startmall.common.CommonConfig;
import com.ixvera.startmall.domain.ResponseBean;
import com.ixvera.startmall.exception.ApiException;
import com.ixvera.startmall.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 流操作符 转换类
 */

public class RxBaseFunc<T> implements Function<ResponseBean<T>, Observable<T>> {
    @Override
    public Observable<T> apply(ResponseBean<T> tResponseBean) throws Exception {
        // The code is joined to an empty string so it can be compared as text with NET_SUCCESS.
        if (CommonConfig.NET_SUCCESS.equals(tResponseBean.getResultCode() + ""))
            if (null == tResponseBean.getData()) {
                return Observable.error(new NullDataException());
            } else {
                return Observable.just(tResponseBean.getData());
            }
        else {
            return Observable.error(new ApiException("" + tResponseBean.getResultCode(), tResponseBean.getMsg()));
        }

    }
}
