/*
 * Loads and updates the data behind a user's home screen: the profile, the user's posts, follows,
 * profile edits, image uploads, app info, user info and theme. Each method builds one request with
 * the BaseOkHttpClient builder and enqueues it. On success it either parses the JSON data into a
 * bean or passes the raw string to one matching view method. Server errors show the server message
 * as a toast, and connection failures show a fixed toast. Two pieces of state outlive a call:
 * inquireUser writes the avatar into the app preferences, and uploadingImage keeps the joined URL
 * string in the imgs field.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;
import android.util.Log;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.AboutBean;
import com.ixvera.startmall.bean.HotBean;
import com.ixvera.startmall.bean.ThemeBean;
import com.ixvera.startmall.bean.UserHomeBean;
import com.ixvera.startmall.bean.UserInfoBean;
import com.ixvera.startmall.contract.UserHomeContract;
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
 * context and view are inherited from MVPPresenter; context is passed to every enqueue call, and
 * view receives each parsed result.
 */
public class UserHomePresenter extends MVPPresenter<UserHomeContract.View> implements UserHomeContract.Presenter {
    public UserHomePresenter(Activity context) {
        super(context);
    }

    @Override
    public void inquireUser(String userId) {
        // Sends a GET with userId, parses the reply into a UserHomeBean, and stores the avatar
        // before calling the view, so preferences already hold it when the view reacts.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_HOME)
                .addParam("userId", userId)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("lxl",data);
                        UserHomeBean bean = JSONUtils.jsonString2Bean(data,UserHomeBean.class);
                        // getUserInfo() must return non-null or this throws before the view is
                        // notified; appending "" turns a null avatar into the text "null".
                        MyApplication.mPreferenceProvider.setHeadImage(bean.getUserInfo().getAvatar()+"");
                        view.inquireUserSuccess(bean,msg);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Appending "" makes a null message show as the text "null"; the same
                        // pattern is used in the other error callbacks.
                        ToastUtil.show(message+"");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }


    @Override
    public void inquireDynamic(String userId,int type, int pageIndex,int pageSize) {
        // isReview is always sent as 1, while type, userId and the paging values pass through
        // unchanged; the parsed HotBean goes to inquireDynamicSuccess.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOT)
                .addParam("isReview",1)
                .addParam("type",type)
                .addParam("userId", userId)
                .addParam("pageIndex",pageIndex)
                .addParam("pageSize",pageSize)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("lxl",data);
                        HotBean bean = JSONUtils.jsonString2Bean(data,HotBean.class);
                        view.inquireDynamicSuccess(bean,msg);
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
     * Has an empty body: calling it sends no request and the view receives nothing.
     */
    @Override
    public void inquireVideo() {

    }


    @Override
    //加关注
    public void attention(String userId) {
        // POSTs followUserId as JSON; on success it toasts the server message and hands the
        // unparsed data string to the view.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTENTION)
                .addParam("followUserId",userId)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.i("lxl",data);
                        ToastUtil.show(msg);
                        view.attentionSuccess(data,msg);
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

    @Override
    public void updateUser(String userName, String sign,  String avatar) {
        // The user id comes from the stored preferences, not from an argument; sign is sent under
        // the key "sgin" as written, and the view gets the raw data.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPDATE_USER)
                .addParam("userId", MyApplication.mPreferenceProvider.getId())
                .addParam("userName",userName)
                .addParam("sgin",sign)
                .addParam("avatar",avatar)
                .post()
                .json()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.i("lxl",data);
                        ToastUtil.show(msg);
                        view.updateUser(data,msg);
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

    @Override
    public void uploadingImage(ArrayList<Photo> photos) {
        // The builder is held in a variable because files are added in a loop; every photo goes
        // under the same key "file", named after its file name.
        BaseOkHttpClient.Builder b = BaseOkHttpClient.newBuilder();
        b.url(NetUrlUtils.UPLOUDPIC);
        // photos must hold at least one entry, because index 0 is read here; an empty list throws
        // IndexOutOfBoundsException before any request is built.
        Log.e("测试的数据:", photos.get(0).path);
        Log.e("测试的数据:", new File(photos.get(0).path).getName());
        b.addParam("folderName","imgFile");
        for (int i = 0; i < photos.size(); i++) {
            b.addFile("file", "" + new File(photos.get(i).path).getName(), new File(
                    photos.get(i).path));
        }
        // Unlike the other POSTs in this class, no .json() call is made, so the request carries
        // the folderName param and the file entries.
        b.post().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                //解析图片地址
                List<String> urls = JSONUtils.jsonString2Beans(data, String.class);
                // A null or empty URL list shows a toast and skips the view; imgs then keeps
                // whatever value it held from the last successful upload.
                if (urls != null && urls.size() > 0) {
                    // Reset so that URLs from an earlier upload are not carried into this result.
                    imgs = "";
                    for (int i = 0; i < urls.size(); i++) {
                        // Places a comma after every entry except the last: ["a","b","c"] gives
                        // "a,b,c", and a single URL "a" gives "a".
                        if (i != urls.size() - 1) {
                            imgs += urls.get(i);
                            imgs += ",";
                        } else {
                            imgs += urls.get(i);
                        }
                    }
                    view.uploadingSuccess(imgs, msg);
                } else {
                    ToastUtil.show("请上传图片");
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show("" + message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    /**
     * Holds the comma-joined URLs from the latest successful upload; it is written only in
     * uploadingImage's success callback and persists across calls.
     */
    private String imgs = "";

    @Override
    public void aboutApp() {
        // Sends a GET with no parameters; a null data string means the view is not called at all.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ABOUT_APP)
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.i("lxl",""+data);
                        if(data!=null){
                            AboutBean bean = JSONUtils.jsonString2Bean(data,AboutBean.class);
                            view.aboutApp(bean,msg);
                        }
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

    @Override
    public void userInfo(String userId) {
        // Uses enqueue rather than enqueueNoDialog; a null data string skips parsing and the view
        // callback.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_INFO)
                .get()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.i("lxl",""+data);
                        if(data!=null){
                            UserInfoBean bean = JSONUtils.jsonString2Bean(data,UserInfoBean.class);
                            view.userInfo(bean,msg);
                        }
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

    @Override
    public void theme() {
        // Unlike aboutApp and userInfo, it has no null check on data before parsing into ThemeBean
        // and passing it to the view.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.THEME)
                .get()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("lxl",data);
                        ThemeBean bean= JSONUtils.jsonString2Bean(data,ThemeBean.class);
                        view.theme(bean,msg);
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

}
