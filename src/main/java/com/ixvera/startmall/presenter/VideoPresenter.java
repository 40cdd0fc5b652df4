/*
 * Sends the video screen's network requests to the server and hands the parsed replies back to the
 * attached view. Each public method builds one request with BaseOkHttpClient, adds its query or
 * JSON parameters, and enqueues it with a BaseCallBack. On success the raw response is logged,
 * usually turned into a bean with JSONUtils, and passed to the matching VideoContract.View method.
 * On errors or failed connections only a toast is shown and the view gets no call. The context and
 * view used by every callback come from MVPPresenter.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;
import android.util.Log;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.ClassifyBean;
import com.ixvera.startmall.bean.LsListBean;
import com.ixvera.startmall.bean.ThemeBean;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.ixvera.startmall.bean.VideoLiveBean;
import com.ixvera.startmall.contract.VideoContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;
import com.ixvera.startmall.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class VideoPresenter extends MVPPresenter<VideoContract.View> implements VideoContract.Presenter {

    private String imgs = "";

    /**
     * Passes the activity to MVPPresenter, which supplies the context given to each enqueue call
     * below and the view that the callbacks report to.
     */
    public VideoPresenter(Activity context) {
        super(context);
    }

    /**
     * Loads one page of video categories with a GET that carries only pageIndex, and delivers the
     * result to the view as a ClassifyBean.
     */
    @Override
    public void inquireClassify(int pageIndex) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INQUIRE_VIDEO_CLASSIFY)
                .addParam("pageIndex",pageIndex)
                .get()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {

                        // Writes the raw JSON to the log under the tag lxl before it is parsed, so
                        // the server reply can be checked when parsing goes wrong.
                        Log.e("lxl",result);
                        ClassifyBean youHuiListBean = JSONUtils.jsonString2Bean(result, ClassifyBean.class);
                        // Passes the server message along with the bean, so the view can use it as
                        // well as the data.
                        view.inquireClassify(youHuiListBean,msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Concatenating with an empty string makes msg a String for the toast even
                        // when it is null; the error code is not used.
                        ToastUtil.show(""+msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // An IOException means the request never got a server reply, so a fixed
                        // connection-failure text is shown instead of a server message.
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    /**
     * The classId argument picks the request: for example classId 3 queries QUERY_VIDEO_LIVE with
     * classId=3; -2 queries the same URL with isReview=1 and no classId; -1 queries INQUIRE_VIDEO
     * instead. Any value below -2 matches no branch, so nothing is sent and the view is never
     * called.
     */
    @Override
    public void inquireVideo(int classId, String isFollow, int pageIndex) {
        // All three branches ask for 20 items per page; the boxed Integer is handed straight to
        // addParam.
        Integer pageSize = 20;
        // Zero counts as a real category here, so only the negative values -1 and -2 act as
        // special modes.
        if (classId >= 0){
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.QUERY_VIDEO_LIVE)
                    .addParam("classId",classId)
                    .addParam("isFollow",isFollow)
                    .addParam("pageIndex",pageIndex)
                    .addParam("pageSize",pageSize)
                    .get()
                    .build()
                    .enqueue(context, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String result, String msg) {
                            Log.e("lxl",result);
                            VideoLiveBean videoLiveBean = JSONUtils.jsonString2Bean(result,VideoLiveBean.class);
                            // Delivery is skipped when view is null, so a reply that arrives with
                            // no view attached is logged but then dropped.
                            if (view != null){
                                view.inquireVideoLive(videoLiveBean,msg);
                            }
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
        } else if (classId == -2){
            //回看
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.QUERY_VIDEO_LIVE)
                    .addParam("isReview",1)
                    .addParam("isFollow",isFollow)
                    .addParam("pageIndex",pageIndex)
                    .addParam("pageSize",pageSize)
                    .get()
                    .build()
                    .enqueue(context, new BaseCallBack<String>() {
                        // This callback handles the review branch and shares its parsing and
                        // delivery with the category branch, since both hit QUERY_VIDEO_LIVE.
                        @Override
                        public void onSuccess(String result, String msg) {
                            Log.e("lxl",result);
                            VideoLiveBean videoLiveBean = JSONUtils.jsonString2Bean(result,VideoLiveBean.class);
                            if (view != null){
                                // Review results reach the view through the same inquireVideoLive
                                // method as category results, so the view cannot tell the two
                                // apart from the call alone.
                                view.inquireVideoLive(videoLiveBean,msg);
                            }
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
        }else if (classId == -1){
            //分页查询视频
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.INQUIRE_VIDEO)
                    .addParam("name",isFollow)
                    .addParam("pageIndex",pageIndex)
                    .addParam("pageSize",pageSize)
                    .get()
                    .build()
                    .enqueue(context, new BaseCallBack<String>() {
                        // In this branch the isFollow argument is sent as the name parameter, and
                        // the reply uses a different bean and view method from the live query.
                        @Override
                        public void onSuccess(String result, String msg) {

                            Log.e("lxl",result);
                            VideoBean youHuiListBean = JSONUtils.jsonString2Bean(result, VideoBean.class);
                            if (view != null){
                                // Plain video pages go to view.inquireVideo, not inquireVideoLive,
                                // so the view receives a VideoBean rather than a VideoLiveBean.
                                view.inquireVideo(youHuiListBean,msg);
                            }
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

    /**
     * Sends a like for one video as a JSON POST body holding videoId, and passes the raw response
     * string to the view without parsing it.
     */
    @Override
    public void videoLike(String videoId) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIKE_VIDEO)
                .addParam("videoId",videoId)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {

                        Log.e("lxl",result);
                        // The result is not parsed, so the view must read whatever JSON the like
                        // endpoint returns.
                        view.videoLike( result,msg);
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

    /**
     * Fetches one page of top-level comments for a video and delivers them to view.commentListOne
     * as a VideoCommentBean.
     */
    @Override
    public void commentList(String videoId, int pageIndex) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_COMMENT_ONE)
                .addParam("videoId",videoId)
                .addParam("pageIndex",pageIndex)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {

                        Log.e("lxl",result);
                        VideoCommentBean videoCommentBean = JSONUtils.jsonString2Bean(result,VideoCommentBean.class);
                        view.commentListOne(videoCommentBean,msg);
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
    /**
     * Fetches the replies under one top-level comment by replyL1Id. It always sends pageIndex 1
     * and pageSize 9999, so up to 9999 replies come back in a single page whatever pageIndex value
     * is passed in.
     */
    @Override
    public void commentTwoList(String replyL1Id, int pageIndex) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_COMMENT_TWO)
                .addParam("replyL1Id",replyL1Id)
                .addParam("pageIndex",1)
                .addParam("pageSize",9999)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {

                        Log.e("lxl",result);
                        VideoChildBean videoChildBean = JSONUtils.jsonString2Bean(result, VideoChildBean.class);
                        // The parsed VideoChildBean goes to view.commentTwoList together with the
                        // server message.
                        view.commentTwoList(videoChildBean,msg);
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
    /**
     * Posts a new top-level comment with content and videoId as JSON; the view receives the
     * unparsed response and can reload the comment list itself.
     */
    @Override
    public void commentVideo(String content, String videoId) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_ONE_COMMENT)
                .addParam("content",content)
                .addParam("videoId",videoId)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("lxl",result);
                        view.commentVideoSuccess(result,msg);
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

    /**
     * Posts a reply to a top-level comment, naming the user being answered and the parent comment
     * id in the JSON body.
     */
    @Override
    public void replyOne(String content, String replyUserId, String replyL1Id) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_TWO_COMMENT)
                .addParam("content",content)
                .addParam("replyUserId",replyUserId)
                .addParam("replyL1Id",replyL1Id)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("lxl",result);
                        // Unlike the other posting methods, the reply response is parsed into an
                        // LsListBean, so the view gets a structured object it can add to the reply
                        // list.
                        LsListBean videoCommentBean = JSONUtils.jsonString2Bean(result,LsListBean.class);
                        view.replyOne(videoCommentBean,msg);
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

    /**
     * Asks the server to pin the given video, using a JSON POST with videoId, and forwards the raw
     * result to view.topVideo.
     */
    @Override
    public void topVideo(String videoId) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.TOP_VIDEO)
                .addParam("videoId",videoId)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("lxl",result);
                        view.topVideo(result,msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Any error code shows the same fixed text about pinning only your own
                        // videos; the server's code and msg are both ignored here.
                        ToastUtil.show("只能置顶自己的视频哟~");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    /**
     * Deletes a video by sending its id as the parameter id in a JSON body, and gives the raw
     * result to view.delVideo.
     */
    @Override
    public void delVideo(String id) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DEL_VIDEO)
                .addParam("id",id)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("lxl",result);
                        view.delVideo(result,msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // As with pinning, every server error shows one fixed message about
                        // deleting only your own videos instead of msg.
                        ToastUtil.show("只能删除自己的视频哟~");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    /**
     * Follows the user given by followUserId with a JSON POST; on success the server message is
     * shown as a toast before the view is told.
     */
    @Override
    public void attention(String followUserId) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTENTION)
                .addParam("followUserId",followUserId)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // This success path logs at info level, unlike the error-level logging
                        // used elsewhere in this presenter.
                        Log.i("lxl",result);
                        // The user sees the server's own wording for the follow result, so the
                        // view does not need to show its own confirmation.
                        ToastUtil.show(msg);
                        view.attentionSuccess(result, msg);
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

    /**
     * Posts a collect request for one video and hands the unparsed result to view.collectVideo.
     */
    @Override
    public void collectVideo(String videoId) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COLLECT_VIDEO)
                .addParam("videoId",videoId)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("lxl",result);
                        view.collectVideo(result,msg);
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

    /**
     * Loads the hot search terms with a plain GET that has no parameters.
     */
    @Override
    public void hotSelect() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOT_SELECT)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("lxl",result);
                        // jsonString2Beans reads the response as a JSON array and maps each
                        // element to a String, giving the list the view shows as hot searches.
                        List<String> strings = JSONUtils.jsonString2Beans(result,String.class);
                        view.hotSelect(strings,msg);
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
    /**
     * Loads theme data with a GET and no parameters; unlike the other methods, the success path
     * does not log the raw response.
     */
    @Override
    public void theme() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.THEME)
                .get()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {

                        ThemeBean youHuiListBean = JSONUtils.jsonString2Bean(result, ThemeBean.class);
                        // Like inquireVideo, this checks for a null view before delivering the
                        // parsed ThemeBean.
                        if (view != null){
                            view.theme(youHuiListBean,msg);
                        }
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
    /**
     * Records a browse event for an item, sending type and id as a JSON POST body without showing
     * any dialog.
     */
    @Override
    public void addBrowse(int type, String id) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_BROWSE)
                .addParam("type",type)
                .addParam("id",id)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    // All three callbacks are empty, so a success, a server error or a failed
                    // connection is silently dropped: no toast, no log and no view call.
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
    @Override
    public void reportVideo() {

    }


}
