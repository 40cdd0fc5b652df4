/*
 * Declares two Retrofit form-encoded POSTs to home/login that send loginNo and password and
 * deliver the reply as an RxJava Observable.
 */
package com.ixvera.startmall.api;

import com.ixvera.startmall.bean.LoginBean;
import com.ixvera.startmall.domain.ResponseBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    @FormUrlEncoded
    @POST("home/login")
    Observable<ResponseBean<LoginBean>> login(@Field("loginNo") String phone, @Field("password") String password);//密码登录

    /**
     * Sends the same request as login, but leaves the reply as an unparsed ResponseBody for the
     * caller to read.
     */
    @FormUrlEncoded
    @POST("home/login")
    Observable<ResponseBody> login2(@Field("loginNo") String phone, @Field("password") String password);//密码登录


}
