/*
 * Requests one page of browse entries and hands the parsed list to the view. Server errors and
 * connection failures only show a toast and never reach the view.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.BrowseBean;
import com.ixvera.startmall.contract.BrowseContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;
import com.ixvera.startmall.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class BrowsePresenter extends MVPPresenter<BrowseContract.View> implements BrowseContract.Presenter{
    private String imgs="";
    public BrowsePresenter(Activity context) {
        super(context);
    }

    @Override
    public void browse(int pageIndex) {
        // The page number goes out as a parameter on a GET request. The success callback parses
        // the data into a list of BrowseBean items before calling browseSuccess with the server
        // message.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHOP_BROWSE)
                .addParam("pageIndex",pageIndex)
                .get()
                .build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<BrowseBean> list = JSONUtils.jsonString2Beans(data, BrowseBean.class);
                view.browseSuccess(list,msg);
            }
            @Override
            public void onError(int code, String msg) {
                // Prefixing "" turns a null msg into the text "null" rather than passing null to
                // the toast.
                ToastUtil.show(""+msg);
            }
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }
}
