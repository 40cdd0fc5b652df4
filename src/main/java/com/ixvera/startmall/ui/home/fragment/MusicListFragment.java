/*
 * Shows a list of music tracks held by the presenter and lets the user favourite a track or pick
 * one. A tap on the collection icon goes to presenter.collection. On success, collectionSuccess
 * flips the row's isFav flag and posts collection_refresh or collection_delete on RxBus. A tap on
 * the use button posts the chosen track as JSON under select_music and closes the host activity.
 * Events tagged cancel_collection clear the flag on matching rows.
 */
package com.ixvera.startmall.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.MusicListAdapter;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.view.RefreshFragment;
import com.ixvera.startmall.contract.MusicListContract;
import com.ixvera.startmall.presenter.MusicListPresenter;
import com.ixvera.startmall.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tencent.liteav.demo.videorecord.SelectMusic;

public class MusicListFragment extends RefreshFragment<MusicListPresenter> implements MusicListContract.View {
    MusicListAdapter musicListAdapter;

    @Override
    public void refreshAdapter() {
        // Redraws all rows; the adapter was built around presenter.getMusicList() in initRV.
        musicListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void init() {
        super.init();
        // initRV reads rv, context and presenter, so it runs after the base setup.
        initRV();
    }

    public static MusicListFragment newInstance() {
        MusicListFragment musicListFragment = new MusicListFragment();
        return musicListFragment;
    }

    private void initRV() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        musicListAdapter = new MusicListAdapter(presenter.getMusicList());
        rv.setAdapter(musicListAdapter);
        musicListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_collection) {
                    // The position goes with the request so that collectionSuccess can find the
                    // same row again.
                    presenter.collection(position, musicListAdapter.getItem(position).getVideoMusicId());
                }
                if (view.getId() == R.id.tv_use) {
                    SelectMusic selectMusic = new SelectMusic();
                    // createPhotoUrl turns the stored music path into the URL carried by the
                    // event.
                    selectMusic.setUrl(NetUrlUtils.createPhotoUrl(musicListAdapter.getItem(position).getMusicUrl()));
                    selectMusic.setName(musicListAdapter.getItem(position).getMusicName());
                    RxBus.get().post("select_music", GsonUtils.toJson(selectMusic));
                    // The activity closes right after the post, so whoever handles select_music
                    // must work from the JSON alone.
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected MusicListPresenter initPresenter() {
        return new MusicListPresenter(activity);
    }

    @Override
    public void collectionSuccess(int position) {
        int isFav;
        // isFav acts as a 0/1 flag: 0 becomes 1 and posts collection_refresh, and any other value
        // becomes 0 and posts collection_delete. The row changes only in the success callback,
        // found by the position given when the request was sent.
        if (musicListAdapter.getItem(position).getIsFav() == 0) {
            isFav = 1;
            //刷新我喜欢的音乐
            RxBus.get().post("collection_refresh", musicListAdapter.getItem(position).getVideoMusicId());
        } else {
            isFav = 0;
            //刷新我喜欢的音乐
            RxBus.get().post("collection_delete", musicListAdapter.getItem(position).getVideoMusicId());
        }
        musicListAdapter.getItem(position).setIsFav(isFav);
        musicListAdapter.notifyItemChanged(position);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("cancel_collection")
            }
    )
    public void cancel(String id) {
        // The loop has no break, so every row that carries the id is cleared before the single
        // full redraw.
        for (int i = 0; i < musicListAdapter.getItemCount(); i++) {
            if (id.equals(musicListAdapter.getItem(i).getVideoMusicId())) {
                musicListAdapter.getItem(i).setIsFav(0);
            }
        }
        musicListAdapter.notifyDataSetChanged();
    }

}
