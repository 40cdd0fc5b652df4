/*
 * Loads the music library 20 tracks per page into musicList, which the view reads through
 * getMusicList, and marks tracks as favorites. getListData tells the view the total row count,
 * then replaces or extends the list according to option, and only after that calls refreshAdapter,
 * so the adapter sees the updated list. An error code and a connection failure are both reported
 * as refreshFail with the same option.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;

import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.presenter.RefreshPresenter;
import com.ixvera.startmall.bean.MusicBean;
import com.ixvera.startmall.bean.MusicListBean;
import com.ixvera.startmall.contract.MusicListContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.utils.GsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MusicListPresenter extends RefreshPresenter<MusicListContract.View> implements MusicListContract.Presenter {
    /**
     * One list instance lives as long as the presenter; it is cleared and refilled in place and
     * never reassigned, so a reference from getMusicList stays current.
     */
    List<MusicBean> musicList = new ArrayList<>();

    public MusicListPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void getListData(final int option, int pageIndex) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QRYMUSIC)
                .addParam("pageIndex", pageIndex)
                .addParam("pageSize", 20)
                .get().build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                MusicListBean musicListBean = GsonUtils.fromJson(response, MusicListBean.class);
                // refreshSuccess gets the total row count before musicList changes; refreshAdapter
                // runs only after the switch below.
                view.refreshSuccess(option, musicListBean.getTotalRows());
                // 1 and 2 replace the list, 3 appends to it
                switch (option) {
                    case 1:
                    case 2:
                        musicList.clear();
                        // After the clear, a null or empty lsList leaves the list empty, so a
                        // refresh that returns no tracks shows an empty page.
                        if (musicListBean.getLsList() != null && musicListBean.getLsList().size() > 0) {
                            musicList.addAll(musicListBean.getLsList());
                        }
                        break;
                    case 3:
                        // Appending a 20-track page to 40 loaded tracks gives 60 entries, and an
                        // empty page changes nothing. An option other than 1, 2 or 3 leaves the
                        // list as it is, but the adapter is still refreshed.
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

    /**
     * Returns the live list itself, so callers see every later clear and append.
     */
    public List<MusicBean> getMusicList() {
        return musicList;
    }

    @Override
    public void download(String url, String musicName) {

    }

    @Override
    public void collection(final int position, String videoMusicId) {
        // Posts videoMusicId to MUSICFAV. Only success is reported, through collectionSuccess with
        // the caller's position, while errors and connection failures are dropped silently.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MUSICFAV)
                .addParam("videoMusicId", videoMusicId)
                .post()
                .json()
                .build()
                .enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String message) {
                        view.collectionSuccess(position);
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
