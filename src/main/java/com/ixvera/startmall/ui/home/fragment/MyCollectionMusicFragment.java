/*
 * Shows the user's favourite music and keeps it in step with the main music list through RxBus.
 * Tapping the collection icon stores the row's id under its position in pendingCancelIds and asks
 * the presenter to cancel. When that succeeds, cancelCollectionSuccess removes the row by id and
 * posts cancel_collection so other lists clear their flag. It reloads from the start once the list
 * is empty. collection_refresh reloads the whole list, and collection_delete removes the matching
 * row. Tapping use posts the track under select_music and finishes the activity.
 */
package com.ixvera.startmall.ui.home.fragment;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.MusicListAdapter2;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.view.RefreshFragment;
import com.ixvera.startmall.contract.MyCollectionMusicContract;
import com.ixvera.startmall.presenter.MyCollectionMusicPresenter;
import com.ixvera.startmall.utils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tencent.liteav.demo.videorecord.SelectMusic;

public class MyCollectionMusicFragment extends RefreshFragment<MyCollectionMusicPresenter> implements MyCollectionMusicContract.View {
    MusicListAdapter2 musicListAdapter;
    /**
     * Maps a row position to the music id sent for it. An entry lives from the tap until
     * cancelCollectionSuccess for that position. A second tap on the same position before the
     * reply overwrites the first id.
     */
    private final Map<Integer, String> pendingCancelIds = new HashMap<>();

    @Override
    protected void init() {
        super.init();
        initRV();
    }

    private void initRV() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        musicListAdapter = new MusicListAdapter2(presenter.getMusicList());
        rv.setAdapter(musicListAdapter);
        musicListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_collection) {
                    // Removal waits for cancelCollectionSuccess; this records the row id and sends the
                    // request with the row position.
                    String musicId = musicListAdapter.getItem(position).getVideoMusicId();
                    pendingCancelIds.put(position, musicId);
                    presenter.cancelCollection(position, musicId);
                }
                if (view.getId() == R.id.tv_use) {
                    SelectMusic selectMusic = new SelectMusic();
                    selectMusic.setUrl(NetUrlUtils.createPhotoUrl(musicListAdapter.getItem(position).getMusicUrl()));
                    selectMusic.setName(musicListAdapter.getItem(position).getMusicName());
                    RxBus.get().post("select_music", GsonUtils.toJson(selectMusic));
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected MyCollectionMusicPresenter initPresenter() {
        return new MyCollectionMusicPresenter(activity);
    }

    public static MyCollectionMusicFragment newInstance() {
        MyCollectionMusicFragment shopListFragment = new MyCollectionMusicFragment();
        return shopListFragment;
    }

    @Override
    public void refreshAdapter() {
        // Redraws all rows after the presenter's list has changed.
        musicListAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCollectionSuccess(int position) {
        // The id recorded when the request was sent is used, because by now the position may point
        // at another row or past the end.
        String id = pendingCancelIds.remove(position);
        // No entry means this position was already handled or never recorded, so nothing is
        // removed or posted.
        if (id == null) {
            return;
        }
        // Other lists, such as MusicListFragment, use this event to set isFav back to 0 for the
        // id.
        RxBus.get().post("cancel_collection", id);
        // Only the first row with the id is removed, and break stops the loop from going on over
        // the shrunk list.
        for (int i = 0; i < musicListAdapter.getItemCount(); i++) {
            if (id.equals(musicListAdapter.getItem(i).getVideoMusicId())) {
                musicListAdapter.removeAt(i);
                break;
            }
        }
        musicListAdapter.notifyDataSetChanged();
        // Removing the last favourite leaves 0 items, which triggers getListData(1, 1) to load
        // again from the start.
        if (musicListAdapter.getItemCount() == 0) {
            presenter.getListData(1, 1);
        }
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("collection_refresh")
            }
    )
    public void collectionRefresh(String id) {
        // The id is ignored. A new favourite anywhere reloads the whole list so the new track
        // shows up here.
        presenter.getListData(1, 1);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("collection_delete")
            }
    )
    public void collectionDelete(String id) {
        // Same removal as in cancelCollectionSuccess, but started by another list. It posts
        // nothing back, so the two lists don't trigger each other again.
        for (int i = 0; i < musicListAdapter.getItemCount(); i++) {
            if (id.equals(musicListAdapter.getItem(i).getVideoMusicId())) {
                musicListAdapter.removeAt(i);
                break;
            }
        }
        musicListAdapter.notifyDataSetChanged();
        if (musicListAdapter.getItemCount() == 0) {
            presenter.getListData(1, 1);
        }
    }
}
