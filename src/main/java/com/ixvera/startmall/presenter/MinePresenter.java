/*
 * Sends the network requests behind the "mine" screen and hands each reply to the MineContract
 * view. The requests cover video categories, video lists, likes, favorites, follows, pinning,
 * deletion, view counts and one- and two-level comments. Every method builds a BaseOkHttpClient
 * request, queues it with enqueueNoDialog and answers through a BaseCallBack whose onSuccess logs
 * the raw body and forwards it to one view method, either as a string or parsed into a bean by
 * JSONUtils. Most onError handlers toast the server message, and every non-empty onFailure toasts
 * a fixed "failed to connect to server" text. Calls are independent, so replies reach the view in
 * whatever order the server answers.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;
import android.util.Log;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.ClassifyBean;
import com.ixvera.startmall.bean.LikeVideoBean;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.ixvera.startmall.contract.MineContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;
import com.ixvera.startmall.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

/**
 * 我的页面
 */
public class MinePresenter extends MVPPresenter<MineContract.View> implements MineContract.Presenter {

    private String imgs = "";

    public MinePresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void inquireClassify(int pageIndex) {
        // pageIndex selects the page of categories; the reply is parsed into a ClassifyBean and
        // passed to view.inquireClassify together with the server message.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INQUIRE_VIDEO_CLASSIFY)
                .addParam("pageIndex", pageIndex)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("lxl", result);
                ClassifyBean bean = JSONUtils.jsonString2Bean(result, ClassifyBean.class);

                view.inquireClassify(bean, msg);
            }

            @Override
            public void onError(int code, String msg) {
                // msg + "" turns a null message into the text "null" rather than handing null to
                // the toast; the same pattern repeats in the handlers below.
                ToastUtil.show(msg + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");

            }
        });
    }

    @Override
    public void inquireVideo(String userId, int pageIndex) {
        // Lists one user's reviewed videos, with isReview fixed at 1 and userId and pageIndex
        // taken from the caller. The VideoBean is delivered through view.likeVideo, while
        // likeVideoList is the method that calls view.inquireVideo, so the two view callbacks must
        // stay paired this way when either side changes.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INQUIRE_VIDEO)
                .addParam("isReview", 1)
                .addParam("userId", userId)
                .addParam("pageIndex", pageIndex)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("lxl", result);
                VideoBean bean = JSONUtils.jsonString2Bean(result, VideoBean.class);
                view.likeVideo(bean, msg);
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

    @Override
    public void videoLike(String videoId) {
        // Posts the video id and passes the raw reply string, not a bean, to view.videoLike, so
        // the view has to read the body itself.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIKE_VIDEO)
                .addParam("videoId", videoId)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("lxl", result);
                view.videoLike(result, msg);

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

    @Override
    public void reportVideo() {

    }


    @Override
    public void commentList(String videoId, int pageIndex) {

        // Fetches first-level comments of one video, paged by pageIndex, and parses them into a
        // VideoCommentBean for view.commentListOne.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_COMMENT_ONE)
                .addParam("videoId", videoId)
                .addParam("pageIndex", pageIndex)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("lxl", result);
                VideoCommentBean bean = JSONUtils.jsonString2Bean(result, VideoCommentBean.class);
                view.commentListOne(bean, msg);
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

    @Override
    public void commentTwoList(String replyL1Id, int pageIndex) {
        // Fetches the second-level replies under the first-level comment replyL1Id. The request
        // always asks for page 1 with pageSize 9999, whatever pageIndex the caller passes, so up
        // to 9999 replies come back in a single response.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_COMMENT_TWO)
                .addParam("replyL1Id", replyL1Id)
                .addParam("pageIndex", 1)
                .addParam("pageSize", 9999)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("lxl", result);
                VideoChildBean bean = JSONUtils.jsonString2Bean(result, VideoChildBean.class);
                view.commentTwoList(bean, msg);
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

    @Override
    public void commentVideo(String content, String videoId) {
        // Posts a new first-level comment with content and videoId exactly as given; no check for
        // empty text happens here, and the raw reply goes to view.commentVideoSuccess.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_ONE_COMMENT)
                .addParam("content", content)
                .addParam("videoId", videoId)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("lxl", result);
                view.commentVideoSuccess(result, msg);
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

    @Override
    public void replyOne(String content, String replyUserId, String replyL1Id) {
        // Posts a reply under first-level comment replyL1Id addressed to replyUserId. Unlike
        // commentVideo, the reply is parsed as a VideoCommentBean before it reaches view.replyOne.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_TWO_COMMENT)
                .addParam("content", content)
                .addParam("replyUserId", replyUserId)
                .addParam("replyL1Id", replyL1Id)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("lxl", result);
                view.replyOne(JSONUtils.jsonString2Bean(result, VideoCommentBean.class), msg);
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

    @Override
    public void topVideo(String videoId) {

        // Pins the video with this id and forwards the raw reply to view.topVideo.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.TOP_VIDEO)
                .addParam("videoId", videoId)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("lxl", result);
                view.topVideo(result, msg);

            }

            @Override
            public void onError(int code, String msg) {
                // Every error code shows the fixed text "you can only pin your own videos", and
                // the server's own message is dropped.
                ToastUtil.show("只能置顶自己的视频哟~");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");

            }
        });
    }

    @Override
    public void delVideo(String id) {

        // Deletes the video with this id. Success is reported through view.topVideo, the same
        // callback used for pinning, so that view method receives both outcomes.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DEL_VIDEO)
                .addParam("id", id)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("lxl", result);
                view.topVideo(result, msg);

            }

            @Override
            public void onError(int code, String msg) {
                // Every error code shows the fixed text "you can only delete your own videos".
                ToastUtil.show("只能删除自己的视频哟~");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");

            }
        });
    }

    @Override
    public void attention(String followUserId) {

        // Follows the user followUserId.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTENTION)
                .addParam("followUserId", followUserId)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.i("lxl", result);

                // Unlike the other success handlers, this one toasts the server message itself
                // before calling view.attentionSuccess.
                ToastUtil.show(msg);
                view.attentionSuccess(result, msg);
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

    @Override
    public void likeVideoList(int pageIndex) {
        // Lists the current user's favorited videos from the same INQUIRE_VIDEO endpoint as
        // inquireVideo, but with isFav=1 and no userId. The LikeVideoBean is delivered through
        // view.inquireVideo.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INQUIRE_VIDEO)
                .addParam("isReview", 1)
                .addParam("isFav", 1)
                .addParam("pageIndex", pageIndex)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("lxl", result);
                LikeVideoBean bean = JSONUtils.jsonString2Bean(result, LikeVideoBean.class);
                view.inquireVideo(bean, msg);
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

    @Override
    public void collectVideo(String videoId) {
        // Favorites the video with this id and passes the raw reply to view.collectVideo.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COLLECT_VIDEO)
                .addParam("videoId", videoId)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("lxl", result);
                view.collectVideo(result, msg);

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

    @Override
    public void addBrowse(int type, String id) {
        // Records a view of item id of the given type. All three callbacks are empty, so neither
        // success nor failure reaches the view or the user.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_BROWSE)
                .addParam("type", type)
                .addParam("id", id)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {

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
