/*
 * Shows the users of one live room in a list and lets the viewer blacklist any of them other than
 * themselves. initData reads the room id from the intent extra "mStrLiveId", sets up the back
 * button and the list adapter, then requests the room's users, whose lsList array fills the
 * adapter. Tapping an item's btn_black posts a blacklist request for that user. On success the row
 * is removed and a kick message is broadcast over the shared socket. Server errors and network
 * failures are shown as toasts.
 */
package com.ixvera.startmall.ui.live.activity;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.ui.live.adapter.FriendBlackAdapter;
import com.ixvera.startmall.ui.live.bean.LiveUserInfoBean;
import com.ixvera.startmall.ui.live.bean.socket.SendMessageUtils;
import com.ixvera.startmall.utils.SocketIoUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 房间好友拉黑
 */
public class FriendBlackActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rcv_view)
    RecyclerView rcvView;
    @BindView(R.id.srlt_view)
    SmartRefreshLayout srltView;
    private FriendBlackAdapter adapter;
    /**
     * Room id from the launching intent, null if the extra is missing; sent as liveId when listing
     * users and as liveNoticeId when blacklisting.
     */
    private String mStrLiveId;
    private List<LiveUserInfoBean> friendList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_black;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected void initData() {
        mStrLiveId = getIntent().getStringExtra("mStrLiveId");
        initClick();
        // The adapter must exist before the request is sent, since the success callback fills it.
        initAdapter();
        getInitLiveRoomUserCount();
    }

    private void initClick() {
        imgBack.setOnClickListener(view -> {
            finish();
        });
    }

    private void initAdapter() {
        adapter = new FriendBlackAdapter(mContext);
        rcvView.setLayoutManager(new LinearLayoutManager(mContext));
        rcvView.setAdapter(adapter);
        // i is the tapped row's adapter position; the lambda parameter named adapter shadows the
        // field, so the field is reached through FriendBlackActivity.this.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.btn_black) {
                // Compares the stored user id with the row's userId so viewers cannot blacklist
                // their own entry; a matching id only shows a toast.
                if (!MyApplication.mPreferenceProvider.getUId().equals(FriendBlackActivity.this.adapter.getData().get(i).getUserId())) {
                    livePullBlack(FriendBlackActivity.this.adapter.getData().get(i));
                } else {
                    toast("不可拉黑自己");
                }
            }
        });
    }

    /**
     * 加入房间获取用户数量
     */
    private void getInitLiveRoomUserCount() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.QRY_LIVE_USER)
                .addParam("liveId", mStrLiveId)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty response leaves the current list untouched; otherwise lsList replaces
                // all rows rather than appending to them.
                if (!StringUtils.isEmpty(data)) {
                    String noteJson = JSONUtils.getNoteJson(data, "lsList");
                    friendList = JSONUtils.jsonString2Beans(noteJson, LiveUserInfoBean.class);
                    adapter.setNewInstance(friendList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("服务器异常");
            }
        });
    }

    //直播间踢出拉黑用户
    private void livePullBlack(LiveUserInfoBean bean) {
        // Posts the room id and the user's id as JSON; the row stays in the list until the server
        // reports success, so on error or failure only a toast appears.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_PULL_BLACK)
                .addParam("liveNoticeId", mStrLiveId)
                .addParam("userId", bean.getUserId())
                .post().json().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // After the server accepts the blacklist, the row goes and a kick message is
                // broadcast over the socket so other clients drop the user.
                adapter.remove(bean);
                if (!MyApplication.mPreferenceProvider.getUId().equals(bean.getUserId())) {
                    SocketIoUtils.getInstance().sendMsg("broadcast", SendMessageUtils.sendKickUserMsg(bean.getUserId(), bean.getUserName()));
                }
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("服务器异常");
            }
        });
    }


}
