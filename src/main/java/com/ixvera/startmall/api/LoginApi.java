/*
 * Retrofit interface for password login: both methods send the same GET to home/login, with
 * loginNo and password as query parameters.
 */
package com.ixvera.startmall.api;

import com.ixvera.startmall.bean.LoginBean;
import com.ixvera.startmall.domain.ResponseBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoginApi {
    @GET("home/login")
    Observable<ResponseBean<LoginBean>> login(@Query("loginNo") String phone, @Query("password") String password);//密码登录

    /**
     * Returns the raw reply body unparsed, whereas login expects a ResponseBean<LoginBean>.
     */
    @GET("home/login")
    Observable<ResponseBody> login2(@Query("loginNo") String phone, @Query("password") String password);//密码登录


}
