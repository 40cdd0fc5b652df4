/*
 * Sends the recommend, community, video and shop requests for one screen's view and hands the
 * results back to it. Each method builds one request on BaseOkHttpClient with its parameters and
 * enqueues it with the Activity given to the constructor. On success, most callbacks parse the
 * data string with JSONUtils into a bean and call one RecommendContract.View method. Every such
 * view call is guarded by a null check on view. Most failures only show a toast, and the view is
 * not told about them. Image upload is the one chained flow: a second request runs after the first
 * succeeds, and the imgs field carries the joined paths between the two callbacks.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.CollectBean;
import com.ixvera.startmall.bean.CommentListBean;
import com.ixvera.startmall.bean.CommentNewBean;
import com.ixvera.startmall.bean.EventShareBean;
import com.ixvera.startmall.bean.HotBean;
import com.ixvera.startmall.bean.LikeVideoBean;
import com.ixvera.startmall.bean.ShopBean;
import com.ixvera.startmall.bean.ShopCollectBean;
import com.ixvera.startmall.bean.ShopListBean;
import com.ixvera.startmall.bean.UserHomeBean;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.ixvera.startmall.contract.RecommendContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;
import com.ixvera.startmall.utils.ToastUtil;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Each contract method is one asynchronous request whose callbacks run later, after the calling
 * method has already returned; nothing here waits for or cancels a request.
 */
public class RecommendPresenter extends MVPPresenter<RecommendContract.View> implements RecommendContract.Presenter {

    /**
     * The Activity goes to the superclass and comes back as the context handed to every enqueue
     * and enqueueNoDialog call below.
     */
    public RecommendPresenter(Activity context) {
        super(context);
    }

    /**
     * Sends a GET to HOT with the feed type, page and page size, and always sends isReview as 1.
     * The same endpoint also serves inquireDynamic, which adds userId, and seekHot, which sends
     * name and no type or pageSize. Each of the three reports to a different view method.
     */
    @Override
    public void hot(int type, int page, int pageSize) {
        // Uses enqueue rather than enqueueNoDialog, as giveLike, commentGive and commentNew also
        // do; every other request in this class goes through enqueueNoDialog.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOT)
                .addParam("type", type)
                .addParam("isReview", 1)
                .addParam("pageIndex", page)
                .addParam("pageSize", pageSize)
                .get().build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Logs the whole raw response at error level under the tag lxl, as many callbacks
                // here do.
                Log.e("lxl",data);
                // The bean is built before the view check, so the parse runs even when the result
                // is then dropped.
                HotBean value = JSONUtils.jsonString2Bean(data, HotBean.class);
                // The response arrives after this method has returned; if view is null by then,
                // the result is discarded and no message is shown.
                if (view == null) {
                    return;
                }
                view.hotSuccess(value, msg);
            }

            @Override
            public void onError(int code, String msg) {
                // The ""+msg concatenation turns a null message into the text "null", so the toast
                // always receives a non-null string.
                ToastUtil.show(""+msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Reached when no HTTP response is received at all; the toast text is fixed and,
                // as in onError, the view is not notified.
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    @Override
    public void giveLike(String forumId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GIVE_LIKE)
                .addParam("forumId", forumId)
                .post().json().build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (view == null) {
                    return;
                }
                view.giveLikeSuccess(data, msg);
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

    @Override
    public void collect(String forumId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COLLECT)
                .addParam("forumId", forumId)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (view == null) {
                    return;
                }
                view.collectSuccess(data, msg);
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

    @Override
    public void share(String forumId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ISSUE_EVENT)
                .addParam("forumId", forumId)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
               ToastUtil.show(msg);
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

    @Override
    public void comment(String fReplyId, String fReplyContent, String forumId, String repUserId, String fReplyPrivate) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_COMMENT)
                .addParam("forumId", forumId)
                .addParam("fReplyId", fReplyId)
                .addParam("fReplyContent", fReplyContent)
                .addParam("repUserId", repUserId)
                .addParam("fReplyPrivate", fReplyPrivate)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The server message is toasted before the null check, so it appears even when no
                // view is attached to receive commentSuccess.
                ToastUtil.show(msg);
                if (view == null) {
                    return;
                }
                view.commentSuccess(data, msg);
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

    @Override
    public void commentList(String forumId, int pageIndex) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COMMENT_LIST)
                .addParam("forumId", forumId)
                .addParam("pageIndex", pageIndex)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.i("lxl",data);
                CommentListBean value = JSONUtils.jsonString2Bean(data, CommentListBean.class);
                if (view == null) {
                    return;
                }
                view.commentListSuccess(value, msg);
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

    @Override
    public void commentGive(String fReplyId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COMMENT_GIVE)
                .addParam("fReplyId", fReplyId)
                .post().json().build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.i("lxl",data);
                ToastUtil.show(msg);
                if (view == null) {
                    return;
                }
                view.commentGiveSuccess(data, msg);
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

    @Override
    public void attention(String followUserId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTENTION)
                .addParam("followUserId", followUserId)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.i("lxl",data);
                if (view == null) {
                    return;
                }
                view.attentionSuccess(data, msg);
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

    @Override
    public void commentNew() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.NEW_COMMENT).get().build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.i("lxl",data);
                CommentNewBean value = JSONUtils.jsonString2Bean(data, CommentNewBean.class);
                if (view == null) {
                    return;
                }
                view.commentNewSuccess(value, msg);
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

    @Override
    public void inquireUser(String userId) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_HOME)
                .addParam("userId", userId)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                UserHomeBean value = JSONUtils.jsonString2Bean(data, UserHomeBean.class);
                if (view == null) {
                    return;
                }
                view.inquireUserSuccess(value, msg);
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

    @Override
    public void inquireVideo(String id,int pageIndex) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INQUIRE_VIDEO)
                .addParam("isReview", 1)
                .addParam("userId", id)
                .addParam("pageIndex", pageIndex)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                VideoBean value = JSONUtils.jsonString2Bean(data, VideoBean.class);
                if (view == null) {
                    return;
                }
                view.likeVideo(value, msg);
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

    @Override
    public void inquireDynamic(String id, int type, int page, int pageSize) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOT)
                .addParam("type", type)
                .addParam("isReview", 1)
                .addParam("userId",id)
                .addParam("pageIndex", page)
                .addParam("pageSize", pageSize)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                HotBean value = JSONUtils.jsonString2Bean(data, HotBean.class);
                if (view == null) {
                    return;
                }
                view.inquireDynamicSuccess(value, msg);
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

    @Override
    public void reportVideo() {

    }

    /**
     * Holds the comma-joined paths from the last successful upload response. It is written in the
     * upload callback and read later in the nested CHANGE_BG callback, which runs after this
     * method has returned, so the value has to live on the presenter rather than in a local. It is
     * reset to empty before each join.
     */
    private String imgs = "";

    @Override
    public void uploadingImage(ArrayList<Photo> imgFiles) {
        BaseOkHttpClient.Builder url = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOUDPIC);
        Log.e("测试的数据:", imgFiles.get(0).path);
        Log.e("测试的数据:", new File(imgFiles.get(0).path).getName());
        url.addParam("folderName", "imgFile");
        // Every photo is added under the same key "file" with its own file name taken from its
        // path, so the request carries repeated entries of one name rather than numbered keys.
        for (int i = 0; i < imgFiles.size(); i++) {
            url.addFile("file", "" + new File(imgFiles.get(i).path).getName(), new File(imgFiles.get(i).path));
        }
        url.post().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The response data is read as a JSON array of strings, one stored path per
                // uploaded file.
                List<String> paths = JSONUtils.jsonString2Beans(data, String.class);
                // A null or empty list shows a please-upload toast and stops, so CHANGE_BG is
                // never called and the view gets nothing.
                if (paths == null || paths.size() <= 0) {
                    ToastUtil.show("请上传图片");
                    return;
                }
                // Join the uploaded paths into a comma-separated string
                imgs = "";
                // Appends a comma after every path except the last. For example, paths [a, b, c]
                // give "a," at i=0, "a,b," at i=1 and "a,b,c" at i=2; a single path gives just
                // that path with no comma.
                for (int i = 0; i < paths.size(); i++) {
                    if (i != paths.size() - 1) {
                        imgs = imgs + paths.get(i);
                        imgs = imgs + ",";
                    }else {
                        imgs = imgs + paths.get(i);
                    }
                }
                // Only the first returned path is sent as imgPath, even when several images were
                // uploaded; the full joined string goes only to the view.
                BaseOkHttpClient.Builder changBg = BaseOkHttpClient.newBuilder().url(NetUrlUtils.CHANGE_BG);
                changBg.addParam("imgPath", "" + paths.get(0));
                changBg.post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.i("lxl",""+data);
                        if (view == null) {
                            return;
                        }
                        // The view receives imgs from the first response, not this response's
                        // data. Reaching this line means both the upload and the CHANGE_BG request
                        // succeeded.
                        view.uploadingSuccess(imgs, msg);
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

            // If the upload itself fails, only the server message is toasted; the CHANGE_BG
            // request is never made and imgs keeps its previous value.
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

    @Override
    public void delete(String id) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETE_EVENT)
                .addParam("id", id)
                .post().json()
                .build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                if (view == null) {
                    return;
                }
                view.deleteEvent(data, msg);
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

    @Override
    public void collectEvent(int pageIndex) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COLLECT_EVENT)
                .addParam("pageIndex", pageIndex)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                CollectBean value = JSONUtils.jsonString2Bean(data, CollectBean.class);
                if (view == null) {
                    return;
                }
                view.collectEventSuccess(value, msg);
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

    @Override
    public void seekHot(String name, int pageIndex) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOT)
               .addParam("isReview", 1)
                .addParam("name", name).addParam("pageIndex", pageIndex).get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                HotBean value = JSONUtils.jsonString2Bean(data, HotBean.class);
                if (view == null) {
                    return;
                }
                view.seekHotSuccess(value, msg);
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

    @Override
    public void shop(String content, int pageIndex) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHOP)
                .addParam("name", content)
                .addParam("pageIndex", pageIndex)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                ShopBean value = JSONUtils.jsonString2Bean(data, ShopBean.class);
                if (view == null) {
                    return;
                }
                view.shop(value, msg);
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

    @Override
    public void collectShop(int pageIndex) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COLLECT_SHOP)
                .addParam("pageIndex", pageIndex).get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                List<ShopCollectBean> value = JSONUtils.jsonString2Beans(data, ShopCollectBean.class);
                if (view == null) {
                    return;
                }
                view.collectShop(value, msg);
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

    @Override
    public void videoLike(String id) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIKE_VIDEO)
                .addParam("videoId", id)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                if (view == null) {
                    return;
                }
                view.videoLike(data, msg);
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

    @Override
    public void commentVideoList(String id, int pageIndex) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_COMMENT_ONE)
                .addParam("videoId", id)
                .addParam("pageIndex", pageIndex)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                VideoCommentBean value = JSONUtils.jsonString2Bean(data, VideoCommentBean.class);
                if (view == null) {
                    return;
                }
                view.commentListOne(value, msg);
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

    @Override
    public void commentTwoList(String replyL1Id, int pageIndex) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_COMMENT_TWO)
                .addParam("replyL1Id", replyL1Id)
                .addParam("pageIndex", 1)
                .addParam("pageSize", 9999)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                VideoChildBean value = JSONUtils.jsonString2Bean(data, VideoChildBean.class);
                if (view == null) {
                    return;
                }
                view.commentTwoList(value, msg);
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

    @Override
    public void commentVideo(String content, String id) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_ONE_COMMENT)
                .addParam("content", content)
                .addParam("videoId", id)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                if (view == null) {
                    return;
                }
                view.commentVideoSuccess(data, msg);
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

    @Override
    public void replyOne(String content, String replyUserId, String replyL1Id) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_TWO_COMMENT)
                .addParam("content", content)
                .addParam("replyUserId", replyUserId)
                .addParam("replyL1Id", replyL1Id)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                if (view == null) {
                    return;
                }
                view.replyOne(JSONUtils.jsonString2Bean(data, VideoCommentBean.class), msg);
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

    @Override
    public void topVideo(String id) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.TOP_VIDEO)
                .addParam("videoId", id)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                if (view == null) {
                    return;
                }
                view.topVideo(data, msg);
            }

            @Override
            public void onError(int code, String msg) {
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
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DEL_VIDEO)
                .addParam("id", id)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                if (view == null) {
                    return;
                }
                view.topVideo(data, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show("只能删除自己的视频哟~");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    @Override
    public void likeVideoList(int pageIndex) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INQUIRE_VIDEO)
                .addParam("isReview", 1)
                .addParam("isFav", 1)
                .addParam("pageIndex", pageIndex)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                LikeVideoBean value = JSONUtils.jsonString2Bean(data, LikeVideoBean.class);
                if (view == null) {
                    return;
                }
                view.inquireVideo(value, msg);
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

    @Override
    public void collectVideo(String id) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COLLECT_VIDEO)
                .addParam("videoId", id)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                if (view == null) {
                    return;
                }
                view.collectVideo(data, msg);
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

    @Override
    public void eventShare(String id) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.EVENT_SHARE)
                .addParam("forumId", id)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                EventShareBean value = JSONUtils.jsonString2Bean(data, EventShareBean.class);
                if (view == null) {
                    return;
                }
                view.eventShare(value, msg);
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

    @Override
    public void delComment(String id) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DEL)
                .addParam("id", id)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                if (view == null) {
                    return;
                }
                view.delComment(data, msg);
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

    @Override
    public void shopCollect(int id) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_SHOP)
                .addParam("goodsId", id)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                if (view == null) {
                    return;
                }
                view.shopCollect(data, msg);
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

    @Override
    public void queryShop(JSONArray goodIds) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.QUERY_SHOP)
                .addParam("goodIds", goodIds)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("lxl",data);
                if (view == null) {
                    return;
                }
                List<ShopListBean> value = JSONUtils.jsonString2Beans(data, ShopListBean.class);
                view.queryShop(value, msg);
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

    @Override
    public void addBrowse(int type, String id) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_BROWSE)
                .addParam("type", type)
                .addParam("id", id)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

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
