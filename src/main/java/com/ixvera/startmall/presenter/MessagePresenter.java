/*
 * Loads the paged message lists and posts the follow action for the message screens, each through
 * one BaseOkHttpClient request whose result goes to a MessageContract.View callback. The four list
 * methods share one shape: a pageIndex query parameter on a GET, a bean parse on success, a toast
 * of the server message on error, and a fixed connection-failure toast on transport failure. The
 * numbering base of pageIndex is up to the caller and the server, since it is passed through
 * unchanged. Only attention posts data, and it forwards the raw reply rather than a bean.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;
import android.util.Log;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.CommentMessageBean;
import com.ixvera.startmall.bean.FansBean;
import com.ixvera.startmall.bean.FollowBean;
import com.ixvera.startmall.bean.LikeBean;
import com.ixvera.startmall.contract.MessageContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;
import com.ixvera.startmall.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

/**
 * The Activity given here becomes the context for every request, and view is the target of each
 * success callback.
 */
public class MessagePresenter extends MVPPresenter<MessageContract.View> implements MessageContract.Presenter {
    public MessagePresenter(Activity context) {
        super(context);
    }

    @Override
    public void attentionMessage(int pageIndex) {
        // The int page number is added as a query parameter, so for example page 2 becomes
        // pageIndex=2 on the GET.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTENTION_MESSAGE)
                .addParam("pageIndex", pageIndex)
                .get()
                .build()
                .enqueueNoDialog(context,new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        FollowBean followBean = JSONUtils.jsonString2Bean(response, FollowBean.class);
                        view.attentionMessageSuccess(followBean, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Prefixing "" means a null msg is shown as the text "null" instead of
                        // passing null to ToastUtil.
                        ToastUtil.show(""+msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On transport failure the toast text is fixed and the IOException is
                        // neither shown nor logged. The view is not called on this path or on
                        // onError.
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    //粉丝
    @Override
    public void fans(int pageIndex) {
        // Same flow as attentionMessage, but the reply is parsed into FansBean and reported
        // through fansSuccess.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FANS)
                .addParam("pageIndex", pageIndex)
                .get()
                .build()
                .enqueueNoDialog(context,new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        FansBean bean = JSONUtils.jsonString2Bean(response, FansBean.class);
                        view.fansSuccess(bean, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(""+msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    //收到的赞
    @Override
    public void praise(int pageIndex) {
        // Same flow on the PRAISE URL, with the reply parsed into LikeBean for praiseSuccess.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PRAISE)
                .addParam("pageIndex", pageIndex)
                .get()
                .build()
                .enqueueNoDialog(context,new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        LikeBean bean = JSONUtils.jsonString2Bean(response, LikeBean.class);
                        view.praiseSuccess(bean, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(""+msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    //评论消息
    @Override
    public void commentMessage(int pageIndex) {
        // Same flow on the COMMENT_MESSAGE URL, with the reply parsed into CommentMessageBean for
        // commentMessageSuccess.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COMMENT_MESSAGE)
                .addParam("pageIndex", pageIndex)
                .get()
                .build()
                .enqueueNoDialog(context,new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        CommentMessageBean bean = JSONUtils.jsonString2Bean(response, CommentMessageBean.class);
                        view.commentMessageSuccess(bean, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(""+msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    //关注
    @Override
    public void attention(String userId) {
        // Posts the target user ID as followUserId in a JSON body. Unlike the list methods, the
        // reply is not parsed: it is logged and passed raw to attentionSuccess.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTENTION)
                .addParam("followUserId", userId)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context,new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        Log.i("lxl",response);
                        view.attentionSuccess(response, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(""+msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }
}
