/*
 * Runs the anchor side of a live room in two requests started from initData. Fetching the push
 * address starts the camera preview, the pusher and the on-air timer. Fetching the room info fills
 * the header and the counters, then connects the room socket with this activity as the listener.
 * Socket broadcasts are parsed into header beans and applied on the UI thread through
 * runOnUiThread, which updates the chat list, the audience avatars, and the watch and light
 * counts. onDestroy stops the timer, the pusher, the camera and the socket.
 */
package com.ixvera.startmall.ui.live;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.BaseActivity;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.ui.live.activity.FriendBlackActivity;
import com.ixvera.startmall.ui.live.activity.SocketCallbackListener;
import com.ixvera.startmall.ui.live.adapter.LiveChatMessageAdapter;
import com.ixvera.startmall.ui.live.adapter.LiveEnterRoomUserAdapter;
import com.ixvera.startmall.ui.live.bean.LiveJsonBean;
import com.ixvera.startmall.ui.live.bean.LookLiveBean;
import com.ixvera.startmall.ui.live.bean.socket.CTMessageBean;
import com.ixvera.startmall.ui.live.bean.socket.SendMessageUtils;
import com.ixvera.startmall.ui.live.bean.socket.SocketResponseBodyBean;
import com.ixvera.startmall.ui.live.bean.socket.SocketResponseHeaderBean;
import com.ixvera.startmall.utils.SocketIoUtils;
import com.ixvera.startmall.widget.LiveBeautifulPopWindow;
import com.ixvera.startmall.widget.RollAdsLayout;
import com.kaisengao.likeview.like.KsgLikeView;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.apache.commons.lang3.StringEscapeUtils;
import org.limlee.hiframeanimationlib.FrameAnimationView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

/**
 * 主播开播: pushes the camera to the notice's push address, joins the room's socket, and shows the
 * chat, the audience and the lights the room sends. Closing ends the live on the backend.
 */
public class OpenLiveActivity extends BaseActivity implements SocketCallbackListener {
    private static final String TAG = "OpenLiveActivity";

    @BindView(R.id.video_view)
    TXCloudVideoView mCaptureView;
    @BindView(R.id.civ_user_photo)
    CircleImageView civUserPhoto;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.llyt_user_info)
    LinearLayout llytUserInfo;
    @BindView(R.id.rlyt_close)
    RelativeLayout rlytClose;
    @BindView(R.id.rlv_chat_info)
    RecyclerView rlvChatInfo;
    @BindView(R.id.iv_yinliang)
    ImageView ivYinliang;
    @BindView(R.id.llyt_options)
    LinearLayout llytOptions;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.frame_animation)
    FrameAnimationView frameAnimation;
    @BindView(R.id.flyt_live)
    FrameLayout flytLive;
    @BindView(R.id.rlyt_live_share)
    RelativeLayout layout;
    @BindView(R.id.roll_ads_msg)
    RollAdsLayout rollAdsMsg;
    @BindView(R.id.rlv_user_photo)
    RecyclerView rlvUserPhoto;
    @BindView(R.id.tv_heart_count)
    TextView tvHeartCount;
    @BindView(R.id.chronometer_timer)
    Chronometer chronometerTimer;
    @BindView(R.id.live_view)
    KsgLikeView liveView;

    /**
     * The room id from the "liveId" extra is sent with every request; initData finishes the screen
     * when it is missing.
     */
    private String mLiveId;
    private TXLivePusher mLivePusher;
    // 直播间信息
    private LookLiveBean mLiveRoomBean;
    private boolean isMute = false;
    // 直播间观看人数
    private long mLookNum = 0;
    //点亮数
    private long mHeartNum = 0;
    // 聊天消息列表
    private List<SocketResponseHeaderBean> mResponseHeaderBeanList = new ArrayList<>();
    // 观众头像
    private List<CTMessageBean> mEnterRoomUserList = new ArrayList<>();
    private LiveChatMessageAdapter mLiveChatMessageAdapter;
    private LiveEnterRoomUserAdapter mLiveEnterRoomUserAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_live;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return false;
    }

    @Override
    protected void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mLiveId = getIntent().getStringExtra("liveId");
        // This returns before the adapters and the pusher are built, so onDestroy must cope with
        // the pusher being null.
        if (TextUtils.isEmpty(mLiveId)) {
            finish();
            return;
        }
        rlvChatInfo.setLayoutManager(new LinearLayoutManager(mContext));
        mLiveChatMessageAdapter = new LiveChatMessageAdapter(mContext);
        rlvChatInfo.setAdapter(mLiveChatMessageAdapter);

        rlvUserPhoto.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mLiveEnterRoomUserAdapter = new LiveEnterRoomUserAdapter(mContext);
        mLiveEnterRoomUserAdapter.setListener(new LiveEnterRoomUserAdapter.OnUserClickListener() {
            @Override
            public void onClickUserMain(CTMessageBean bean, int position) {
                openAudience();
            }
        });
        rlvUserPhoto.setAdapter(mLiveEnterRoomUserAdapter);
        //观看人数: 打开观众列表(踢出、拉黑)
        tvOtherInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAudience();
            }
        });

        // The pusher is created before either request, so both callbacks and the option buttons
        // can use it.
        mLivePusher = new TXLivePusher(mContext);
        // The two requests run concurrently, so pushing may start before or after the room info
        // and the socket are ready.
        getLiveAddress();
        anchorQryLiveInfo();
    }

    /**
     * 获取推流地址并开始推流
     */
    private void getLiveAddress() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_LIVE_ADDRESS)
                .addParam("liveId", mLiveId)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                String pushUrl = JSONUtils.getNoteJson(data, "pushUrl");
                mLivePusher.startCameraPreview(mCaptureView);
                mLivePusher.startPusher(pushUrl);
                // Setting the base to now makes the chronometer count the time since pushing
                // started.
                chronometerTimer.setBase(SystemClock.elapsedRealtime());
                chronometerTimer.start();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "服务器异常");
            }
        });
    }

    /**
     * 查询直播间信息, 然后进入直播间的socket
     */
    private void anchorQryLiveInfo() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ANCHORQRYLIVEINFO)
                .addParam("liveId", mLiveId)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // mLiveRoomBean is set only here, and onConnect later reads its join info.
                mLiveRoomBean = JSONUtils.jsonString2Bean(data, LookLiveBean.class);
                // Concatenating with an empty string turns a null name into the text "null" rather
                // than throwing.
                tvUserNickname.setText("" + mLiveRoomBean.getName());
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mLiveRoomBean.getAvatar()), civUserPhoto, mContext, R.mipmap.ic_default_header);
                mLookNum = mLiveRoomBean.getWatchCount();
                mHeartNum = mLiveRoomBean.getLiveLikeCount();
                refreshOtherInfo();
                // The socket is connected only here, after mLiveRoomBean is set, because onConnect
                // needs its join info and this call needs its socket path.
                SocketIoUtils.getInstance().setSocketCallbackListener(OpenLiveActivity.this).connect(mLiveRoomBean.getSocketPath());
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "服务器异常");
            }
        });
    }

    /**
     * 结束直播
     */
    private void anchorEndLive() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ANCHOR_END_CB)
                .addParam("liveId", mLiveId)
                .post()
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The screen closes only when the backend confirms the end; on an error it stays
                // open and just shows a toast.
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "服务器异常");
            }
        });
    }

    private void openAudience() {
        Bundle bundle = new Bundle();
        // The audience screen expects the room id under mStrLiveId.
        bundle.putString("mStrLiveId", mLiveId);
        MyApplication.openActivity(mContext, FriendBlackActivity.class, bundle);
    }

    //刷新观看人数、点亮数
    private void refreshOtherInfo() {
        // Until the room info arrives, the fan count shows 0.
        int fansCount = mLiveRoomBean == null ? 0 : mLiveRoomBean.getFansCount();
        tvOtherInfo.setText(mLookNum + "人观看 丨 " + fansCount + "个粉丝");
        tvHeartCount.setText("" + mHeartNum);
    }

    @OnClick({R.id.rlyt_close, R.id.llyt_root, R.id.rlyt_camera, R.id.rlyt_yinliang, R.id.rlyt_live_beautiful})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlyt_close:
                anchorEndLive();
                break;
            case R.id.rlyt_camera://切换摄像头
                mLivePusher.switchCamera();
                break;
            case R.id.rlyt_yinliang://静音
                // The mute state lives only in isMute; each tap flips it, applies it to the pusher
                // and shows the matching volume icon.
                isMute = !isMute;
                mLivePusher.setMute(isMute);
                ivYinliang.setImageResource(isMute ? R.drawable.live_volume_off : R.drawable.live_volume_on);
                break;
            case R.id.rlyt_live_beautiful://美颜
                openBeautifulPop();
                break;
        }
    }

    private void openBeautifulPop() {
        LiveBeautifulPopWindow beautifulPop = new LiveBeautifulPopWindow(mContext);
        // Example: a bar at 55 gives 55 * 9 / 100 = 4 with integer division, and a bar at 100
        // gives 9. The first argument passed is 0, followed by the smoothing, whitening and
        // ruddiness levels.
        beautifulPop.setOnButtonClickListener(new LiveBeautifulPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickLuckBeautiful(int skinWhitening, int dermabrasion, int ruddy) {
                // The bars run 0..100; the pusher takes levels 0..9.
                mLivePusher.setBeautyFilter(0, dermabrasion * 9 / 100, skinWhitening * 9 / 100, ruddy * 9 / 100);
            }
        });
        beautifulPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onHandShakeListener(Object... args) {
        Log.e(TAG, "握手成功");
    }

    @Override
    public void onConnect(Object... args) {
        // The join info names the room liveId; the socket calls it roomnum, and the uid goes with
        // an "m-" prefix, as the viewers send it.
        LiveJsonBean liveJsonBean = JSONUtils.jsonString2Bean(JSONUtils.toJsonString(mLiveRoomBean.getJoinUserInfo()).replaceAll("liveId", "roomnum"), LiveJsonBean.class);
        // Example: a uid of 7 is sent to the socket as m-7.
        liveJsonBean.setUid("m-" + liveJsonBean.getUid());
        SocketIoUtils.getInstance().sendMsg("conn", JSONUtils.toJsonString(liveJsonBean));
        // 通知观众直播开始(重新拉流)
        SocketIoUtils.getInstance().sendMsg("broadcast", SendMessageUtils.sendLiveStartMsg(""));
    }

    @Override
    public void onDisConnect(Object... args) {
        Log.e(TAG, "断开连接");
    }

    @Override
    public void onBroadCastingListener(Object... args) {
        for (Object arg : args) {
            // Null and empty payloads are skipped, as is the bare stop-play message, which is not
            // a list of message objects.
            if (arg == null || TextUtils.isEmpty(arg.toString()) || "[\"stopplay\"]".equals(arg.toString())) {
                continue;
            }
            try {
                // Parsing happens in the socket callback and only the finished list moves to the
                // UI thread. A malformed argument is printed and skipped without stopping the
                // remaining arguments.
                List<SocketResponseHeaderBean> list = JSONUtils.jsonString2Beans(getUnescapeJson(arg.toString()), SocketResponseHeaderBean.class);
                if (list != null) {
                    runOnUiThread(() -> disposeBroadCastMessage(list));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理广播消息: 聊天、进入和离开房间、点亮
     */
    private void disposeBroadCastMessage(List<SocketResponseHeaderBean> list) {
        // Messages that arrive after the activity is finishing or its views are gone are dropped.
        if (isFinishing() || tvOtherInfo == null) {
            return;
        }
        for (SocketResponseHeaderBean header : list) {
            if (header.getMsg() == null || header.getMsg().isEmpty()) {
                continue;
            }
            // Only the first body of each header decides how that header is handled.
            SocketResponseBodyBean body = header.getMsg().get(0);
            if ("SendMsg".equals(body.get_method_())) {
                // A msgtype of 0 marks an enter message. The user's avatar replaces any earlier
                // one with the same id and moves to the end, and the count grows even if the
                // payload can't be parsed. Every SendMsg header, enter notices included, goes into
                // the chat list.
                if ("0".equals(body.getMsgtype())) {
                    // 进入房间
                    CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(body.getCt(), CTMessageBean.class);
                    // A null bean means the payload could not be parsed, so no avatar is added.
                    if (ctMessageBean != null) {
                        removeUser(ctMessageBean.getId());
                        mEnterRoomUserList.add(ctMessageBean);
                    }
                    // mLookNum starts from the room's watch count and then changes by one for each
                    // enter or leave message.
                    mLookNum++;
                }
                mResponseHeaderBeanList.add(header);
            } else if ("disconnect".equals(body.get_method_())) {
                // 离开房间
                CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(body.getCt(), CTMessageBean.class);
                if (ctMessageBean != null) {
                    removeUser(ctMessageBean.getId());
                }
                // This guard keeps the count from going negative when leave messages outnumber the
                // counted entries.
                if (mLookNum > 0) {
                    mLookNum--;
                }
            } else if ("light".equals(body.get_method_())) {
                // 点亮
                mHeartNum++;
                // Each light adds one to the count and floats one heart.
                liveView.addFavor();
            } else if ("LiveBanWatch".equals(body.get_method_())) {
                // 踢出房间
                removeUser(body.getTouid());
                // The kick notice goes into the chat list after the user named by touid has lost
                // the avatar.
                mResponseHeaderBeanList.add(header);
            }
        }
        // The adapters are given copies, so later changes to the activity's own lists do not alter
        // what the adapters hold.
        mLiveChatMessageAdapter.setNewInstance(new ArrayList<>(mResponseHeaderBeanList));
        if (!mResponseHeaderBeanList.isEmpty()) {
            // Scrolls so the newest message stays in view.
            rlvChatInfo.scrollToPosition(mResponseHeaderBeanList.size() - 1);
        }
        mLiveEnterRoomUserAdapter.setDatas(new ArrayList<>(mEnterRoomUserList));
        refreshOtherInfo();
    }

    private void removeUser(String id) {
        for (Iterator<CTMessageBean> iterator = mEnterRoomUserList.iterator(); iterator.hasNext(); ) {
            CTMessageBean bean = iterator.next();
            // Every matching entry is removed. Entries without an id never match, and a null id
            // matches nothing.
            if (bean.getId() != null && bean.getId().equals(id)) {
                iterator.remove();
            }
        }
    }

    // server 返回json数据包含中文，需要解码 (the same unwrapping the viewers do)
    private String getUnescapeJson(String s) {
        // Example: ["{\"a\":{\"b\":2}}"] is trimmed to {\"a\":{\"b\":2}}, wrapped as "[...]",
        // unescaped, and stripped of its outer quotes, leaving [{"a":{"b":2}}]. The brace
        // replacements turn objects that were sent as quoted strings into plain nested objects. A
        // payload shorter than four characters makes substring throw, and the caller's catch skips
        // it.
        String substring = s.substring(2, s.length() - 2);
        String envolveJson = "\"[" + substring + "]\"";
        String unescapeJson = StringEscapeUtils.unescapeJson(envolveJson);
        String replaceJson1 = unescapeJson.replaceAll("\"\\{", "\\{");
        String replaceJson2 = replaceJson1.replaceAll("\\}\"", "\\}");
        return replaceJson2.substring(1, replaceJson2.length() - 1);
    }

    @Override
    protected void onDestroy() {
        if (chronometerTimer != null) {
            chronometerTimer.stop();
        }
        if (mLivePusher != null) {
            // The pusher is stopped only while it is pushing, but the camera preview is stopped in
            // every case.
            if (mLivePusher.isPushing()) {
                mLivePusher.stopPusher();
            }
            mLivePusher.stopCameraPreview(true);
        }
        if (mCaptureView != null) {
            mCaptureView.onDestroy();
        }
        // This runs even when the room info never arrived and no connection was made.
        SocketIoUtils.getInstance().onDestory();
        super.onDestroy();
    }
}
