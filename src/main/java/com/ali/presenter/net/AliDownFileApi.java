package com.ali.presenter.net;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件网络工具类
 * <p>
 */
public interface AliDownFileApi {

    // @Url:用户自定义的动态路由
    @Streaming
    @GET
    Call<ResponseBody> downloadFileDynamicRepos(@Url String fileUrl);
    // @Url:用户自定义的动态路由数组
    @Streaming
    @GET
    Call<ResponseBody> downloadFileDynamicRepos(@Url String[] fileUrl);
    //固定路由
    @Streaming
    @GET("/uploads/allimg/160726/7730-160H6114H5.jpg")
    Call<ResponseBody> downloadFileWithFixedRepos();

}
