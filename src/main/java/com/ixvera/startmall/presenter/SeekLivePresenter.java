/*
 * Loads live and video listings and goods for the view of SeekLiveContract, and posts a goods
 * collect request. Each method builds a request with BaseOkHttpClient and enqueues it with the
 * inherited context. Where needed, it parses the success payload with JSONUtils and hands the
 * result and message to view. Failures end in a toast, through ToastUtils with the context for the
 * listing calls and through ToastUtil for shopCollect. videoShopList is the exception: its
 * transport failure shows nothing. shopList and videoShopList both report to view.shopList, so the
 * callback alone does not tell the view which request answered.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;
import android.util.Log;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.LiveClassificationBean;
import com.ixvera.startmall.bean.MyLiveNoticeBean;
import com.ixvera.startmall.bean.SeekShopBean;
import com.ixvera.startmall.contract.SeekLiveContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;
import com.ixvera.startmall.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class SeekLivePresenter extends MVPPresenter<SeekLiveContract.View> implements SeekLiveContract.Presenter {

    public SeekLivePresenter(Activity context) {
        super(context);
    }

    /**
     * Sends a GET with the page number, the search input under key, and a fixed status value of 7.
     */
    @Override
    public void getLiveClassification(int pageIndex,String input) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("pageIndex", pageIndex);
        builder.addParam("key", input);
        builder.addParam("status", 7);
        builder.url(NetUrlUtils.QRYLIVENOTICEAPP).get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The payload is parsed as one MyLiveNoticeBean. This is the only callback in the
                // class that skips delivery when view is null.
                MyLiveNoticeBean myLiveNoticeBean= JSONUtils.jsonString2Bean(result,MyLiveNoticeBean.class);
                if (view!=null){
                    view.getLiveClassification(myLiveNoticeBean, msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(context, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only a fixed server-error message is shown. The exception is dropped and the
                // view is not called.
                ToastUtils.show(context, "服务器异常");
            }
        });
    }

    @Override
    public void classificationLive() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_CLASSIFICATION)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        // The categories are read from the array under the key lsList, not from
                        // the root of the payload.
                        List<LiveClassificationBean> classificationBeans = JSONUtils.parserArray(s, "lsList",LiveClassificationBean.class);
                        view.classificationLive(classificationBeans,msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(context, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(context, "服务器异常");
                    }
                });
    }

    /**
     * Pages through goods for a live entry with a fixed page size of 10. type and pageIndex are
     * passed through as given.
     */
    @Override
    public void shopList(String liveId,int type, int pageIndex) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QRY_LIVE_GOODS)
                .addParam("liveId", liveId)
                .addParam("type", type)
                .addParam("pageIndex", pageIndex)
                .addParam("pageSize", 10)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        // The payload root is parsed as a list of SeekShopBean.
                        List<SeekShopBean> seekShopBeans = JSONUtils.jsonString2Beans(result, SeekShopBean.class);
                        view.shopList(seekShopBeans, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(context, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(context, "服务器异常");
                    }
                });
    }

    /**
     * Same request shape as shopList, but keyed by videoId against a different endpoint. Results
     * still arrive at view.shopList.
     */
    @Override
    public void videoShopList(String videoId, int type, int pageIndex) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QRY_VIDEO_SHOP)
                .addParam("videoId", videoId)
                .addParam("type", type)
                .addParam("pageIndex", pageIndex)
                .addParam("pageSize", 10)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        List<SeekShopBean> seekShopBeans = JSONUtils.jsonString2Beans(result, SeekShopBean.class);
                        view.shopList(seekShopBeans, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(context, msg);
                    }

                    // Unlike the other requests, a transport failure here shows no toast and the
                    // view hears nothing.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Posts the goods id as a JSON body. The raw response is logged and passed to the view without
     * parsing.
     */
    @Override
    public void shopCollect(int goodsId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_SHOP)
                .addParam("goodsId", goodsId)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                Log.e("lxl", s);
                view.shopCollect(s, msg);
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

    private String imgs = "";
}
