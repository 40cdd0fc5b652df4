/*
 * Unwraps a PageBean by emitting its data as one item, without checking any result code.
 */
package com.ixvera.startmall.observer;

import com.ixvera.startmall.bean.PageBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 流操作符 转换类
 */

public class RxPageFunc<T> implements Function<PageBean<T>, Observable<T>> {
    @Override
    public Observable<T> apply(PageBean<T> pageBean) throws Exception {
        return Observable.just(pageBean.getData());
    }

}
