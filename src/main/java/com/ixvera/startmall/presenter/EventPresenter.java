/*
 * Fetches event data for the view: an event query filtered by type and expiry, a ranking for one
 * event, the current user's events, and a like on a VR entry. Each method builds one
 * BaseOkHttpClient request, queues it with enqueue, and on success either parses the payload into
 * a bean or passes it on raw, then calls the matching view method. Every error and failure
 * callback has an empty body, so the view hears only of successful replies.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.EventBean;
import com.ixvera.startmall.bean.EventRankBean;
import com.ixvera.startmall.bean.MyEventBean;
import com.ixvera.startmall.contract.EventContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;

import java.io.IOException;

import okhttp3.Call;

public class EventPresenter extends MVPPresenter<EventContract.View> implements EventContract.Presenter{

    public EventPresenter(Activity context) {
        super(context);
    }

    @Override
    public void queryEvent(int pageIndex, int eventType, int isExpired, String eventId) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.QUERY_EVENT)
                .addParam("pageIndex",pageIndex)
                .addParam("eventType",eventType)
                .addParam("isExpired",isExpired);
        // pageIndex, eventType and isExpired are sent on every query. eventId must be non-null
        // because isEmpty is called on it. An empty string leaves the parameter out, while a value
        // such as "12" adds eventId=12 to the request.
        if (!eventId.isEmpty()){
            builder.addParam("eventId",eventId);
        }
        builder.get().build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The payload is parsed as one EventBean object rather than a list, and the view
                // receives it together with the server message.
                EventBean eventBean = JSONUtils.jsonString2Bean(data, EventBean.class);
                view.queryEventSuccess(eventBean,msg);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void queryEventRank(int pageIndex,String eventId) {
        // Unlike queryEvent, this adds eventId unconditionally, even when it is an empty string.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QUERY_EVENT_RANK)
                .addParam("pageIndex",pageIndex)
                .addParam("eventId",eventId)
                .get().build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The ranking reply is parsed as a single EventRankBean object for the view.
                EventRankBean eventRankBean = JSONUtils.jsonString2Bean(data, EventRankBean.class);
                view.queryEventRankSuccess(eventRankBean,msg);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void queryMyEvent(int pageIndex) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_EVENT)
                .addParam("pageIndex",pageIndex)
                .get().build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                MyEventBean myEventBean = JSONUtils.jsonString2Bean(data, MyEventBean.class);
                view.queryMyEventSuccess(myEventBean,msg);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void vrLike(String vrId) {
        // The like is a POST sent with json() and carries only vrId. The raw data string is
        // forwarded to view.vrLike without parsing.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VR_ZAN)
                .addParam("vrId",vrId)
                .post()
                .json()
                .build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                view.vrLike(data,msg);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
