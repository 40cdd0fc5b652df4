/*
 * Drives VR content screens: detail, likes, the VR list, comments, comment likes, deletions,
 * browse counts and follow lists. Each method sends one request to an endpoint. List and detail
 * replies are parsed into beans, while action replies pass the raw data string to the view. vrList
 * and myVRList call the same VR_LIST endpoint and report through the same view.vrList method.
 * Several success callbacks return early when view is null. The error callbacks of vrMessage,
 * vrLike, vrList, addBrowse and myVRList are empty, so those failures show nothing. Paged requests
 * always send pageSize 20.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;
import android.util.Log;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.RelationBean;
import com.ixvera.startmall.bean.VRMessageBean;
import com.ixvera.startmall.bean.VrBean;
import com.ixvera.startmall.bean.VrCommentBean;
import com.ixvera.startmall.contract.VRContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;
import com.ixvera.startmall.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

/**
 * context and view are inherited from MVPPresenter; context goes to every enqueue call, and view
 * receives the results.
 */
public class VRPresenter extends MVPPresenter<VRContract.View> implements VRContract.Presenter {
    public VRPresenter(Activity context) {
        super(context);
    }

    /**
     * 详情
     * @param vrId
     */
    @Override
    public void vrMessage(String vrId) {
        // Parses the reply into VRMessageBean before checking view, so parsing happens even when
        // the view is null; errors and connection failures are silently ignored.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VR_MESSAGE)
                .addParam("vrId",vrId)
                .get()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        VRMessageBean bean = JSONUtils.jsonString2Bean(data, VRMessageBean.class);
                        // Returns without notifying anything when view is null.
                        if (view == null)
                            return;
                        view.vrMessage(bean,msg);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    /**
     * 点赞
     * @param vrId
     */
    @Override
    public void vrLike(String vrId) {
        // POSTs vrId as JSON and forwards the raw data string; there is no null check on view, and
        // failures produce no feedback.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VR_ZAN)
                .addParam("vrId",vrId)
                .post()
                .json()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        view.vrLike(data,msg);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });

    }

    /**
     * VR列表
     * @param type
     * @param pageIndex
     * @param isReview
     */
    @Override
    public void vrList(int isReview, int type, int pageIndex) {
        // The review flag is sent under the key "IsReview" with a capital I, and pageSize is fixed
        // at 20 whatever the caller needs.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VR_LIST)
                .addParam("IsReview",isReview)
                .addParam("type",type)
                .addParam("pageIndex",pageIndex)
                .addParam("pageSize",20)
                .get()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        VrBean bean = JSONUtils.jsonString2Bean(data,VrBean.class);
                        view.vrList(bean,msg);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 评论列表
     * @param vrId
     */
    @Override
    public void commentList(String vrId,int pageIndex) {
        // Fetches 20 comments per page for one VR and delivers them through commentListOne; unlike
        // vrList, errors are toasted.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VR_COMMENT)
                .addParam("vrId",vrId)
                .addParam("pageIndex",pageIndex)
                .addParam("pageSize",20)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        VrCommentBean bean = JSONUtils.jsonString2Bean(data,VrCommentBean.class);
                        view.commentListOne(bean,msg);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.show(message+"");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });

    }

    /**
     * 删除评论
     * @param id
     */
    @Override
    public void delComment(String id) {
        // Posts the comment id to the DEL_VR endpoint, which is a different endpoint from the
        // VR_DEL used by delVR, and skips the view when it is null.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DEL_VR)
                .addParam("id",id)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("lxl",data);
                        if (view == null)
                            return;
                        view.delComment(data,msg);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.show(message+"");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }


    /**
     * 评论
     * @param vrReplyId
     * @param vrReplyContent
     * @param vrId
     * @param repUserId
     */
    @Override
    public void comment(String vrReplyId, String vrReplyContent, String vrId, String repUserId, String isPrivate) {
        // Sends all five arguments as JSON fields. The toast comes before the view check, so the
        // server message still shows when view is null.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_COMMENT_VR)
                .addParam("vrId",vrId)
                .addParam("vrReplyId",vrReplyId)
                .addParam("vrReplyContent",vrReplyContent)
                .addParam("repUserId",repUserId)
                .addParam("isPrivate",isPrivate)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtil.show(msg);
                        if (view == null)
                            return;
                        view.commentSuccess(data,msg);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.show(message+"");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    /**
     * vr评论点赞
     * @param vrReplyId
     */
    @Override
    public void commentGive(String vrReplyId) {
        // POSTs the reply id to like a comment, then toasts the server message and forwards the
        // raw data if the view is still set.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COMMENT_VR_GIVE)
                .addParam("vrReplyId",vrReplyId)
                .post()
                .json()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.i("lxl",data);
                        ToastUtil.show(msg);
                        if (view == null)
                            return;
                        view.commentGiveSuccess(data,msg);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.show(message+"");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }


    /**
     * 删除VR
     * @param id
     */
    @Override
    public void delVR(String id) {
        // Deletes a VR through VR_DEL; the toast is shown before the view check, as in comment.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VR_DEL)
                .addParam("id",id)
                .post()
                .json()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.i("lxl",data);
                        ToastUtil.show(msg);
                        if (view == null)
                            return;
                        view.delVRSuccess(data,msg);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.show(message+"");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    /**
     * 浏览数
     * @param type
     * @param id
     */
    @Override
    public void addBrowse(int type, String id) {
        // Every callback is empty: the request is sent, but neither success nor failure reaches
        // the user or the view.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_BROWSE)
                .addParam("type",type)
                .addParam("id",id)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {

                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 关注列表
     * @param vrId
     * @param pageIndex
     */
    @Override
    public void relationList(String vrId, int pageIndex) {
        // Checks view before parsing, so no RelationBean is built when the view is null; pages are
        // fixed at 20 entries.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VR_SUBSCRIBE)
                .addParam("vrId",vrId)
                .addParam("pageIndex",pageIndex)
                .addParam("pageSize",20)
                .get()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (view == null)
                            return;
                        RelationBean bean = JSONUtils.jsonString2Bean(data,RelationBean.class);
                        view.relationListSuccess(bean,msg);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.show(message+"");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    /**
     * 我的VR
     * @param type
     * @param pageIndex
     */
    @Override
    public void myVRList(int type, String designerId, int pageIndex) {
        // Passes type under the "IsReview" key and adds designerId, sending no "type" key. Because
        // the result also goes to view.vrList, the view cannot tell from the callback whether
        // vrList or myVRList produced it.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VR_LIST)
                .addParam("IsReview",type)
                .addParam("designerId",designerId)
                .addParam("pageIndex",pageIndex)
                .addParam("pageSize",20)
                .get()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        VrBean bean = JSONUtils.jsonString2Bean(data,VrBean.class);
                        view.vrList(bean,msg);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
