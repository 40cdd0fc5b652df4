/*
 * Loads the user's favorited music 20 per page into musicList and cancels favorites. getListData
 * reports the total row count, replaces or extends musicList according to option, and then calls
 * refreshAdapter; an error code and a connection failure both become refreshFail(option).
 * cancelCollection sends the same MUSICFAV request with videoMusicId that
 * MusicListPresenter.collection sends, and hands the list position back on success.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;

import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.presenter.RefreshPresenter;
import com.ixvera.startmall.bean.MusicBean;
import com.ixvera.startmall.bean.MusicListBean;
import com.ixvera.startmall.contract.MyCollectionMusicContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.utils.GsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyCollectionMusicPresenter extends RefreshPresenter<MyCollectionMusicContract.View> implements MyCollectionMusicContract.Presenter {
    /**
     * The same list object serves the presenter's whole life; getListData changes it in place and
     * getMusicList returns it directly.
     */
    List<MusicBean> musicList = new ArrayList<>();

    public MyCollectionMusicPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void getListData(final int option, int pageIndex) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QRYMYFAVMUSIC)
                .addParam("pageIndex", pageIndex)
                .addParam("pageSize", 20)
                .get().build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                MusicListBean musicListBean = GsonUtils.fromJson(response, MusicListBean.class);
                // The row count reaches the view before the list is updated; refreshAdapter comes
                // last.
                view.refreshSuccess(option, musicListBean.getTotalRows());
                // 1 and 2 replace the list, 3 appends to it
                switch (option) {
                    case 1:
                    case 2:
                        musicList.clear();
                        // After the clear, a null or empty lsList leaves the list empty, for
                        // example when the user has no favorites left.
                        if (musicListBean.getLsList() != null && musicListBean.getLsList().size() > 0) {
                            musicList.addAll(musicListBean.getLsList());
                        }
                        break;
                    case 3:
                        // For example, 20 new favorites after 20 loaded ones make 40 entries.
                        // Other option values skip every change but still refresh the adapter.
                        if (musicListBean.getLsList() != null && musicListBean.getLsList().size() > 0) {
                            musicList.addAll(musicListBean.getLsList());
                        }
                        break;
                }
                view.refreshAdapter();
            }

            @Override
            public void onError(int code, String message) {
                view.refreshFail(option);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                view.refreshFail(option);
            }
        });
    }

    public List<MusicBean> getMusicList() {
        return musicList;
    }

    @Override
    public void cancelCollection(final int position, String videoMusicId) {
        // position is final so the callback can pass it to cancelCollectionSuccess. The presenter
        // does not remove the entry from musicList itself, and errors and failures are ignored.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MUSICFAV)
                .addParam("videoMusicId", videoMusicId)
                .post()
                .json()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String message) {
                        view.cancelCollectionSuccess(position);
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
