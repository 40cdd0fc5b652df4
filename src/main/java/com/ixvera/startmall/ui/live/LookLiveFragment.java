/*
 * Plays one live room's stream for a viewer and keeps the room's chat, viewer list, likes,
 * coupons, goods and lottery in step with the server. initData reads the room id from the
 * arguments and starts seven HTTP requests whose replies come back in any order. The joinLive
 * reply supplies the anchor and the socket path, then opens the socket connection. The fragment is
 * its own socket listener: disposeBroadCastMessage sorts each server message by its method name
 * into shared lists (mResponseHeaderBeanList, mEnterRoomUserList, listUserAvatar) and counters
 * (mLookNum, mHeartNum), and hands view work to mHandler or runOnUiThread. The qryPlayUrl reply
 * builds the player; visibility and lifecycle callbacks stop, pause, resume and restart it, and
 * onDestroy reports likes, leaves the room and releases the player, socket and handler.
 */
package com.ixvera.startmall.ui.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.OnClickEventUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.NormalWebViewActivity;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.base.LazyBaseFragments;
import com.ixvera.startmall.bean.RankLiveBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.pop.SharePop;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.live.activity.DisplayWindowActivity;
import com.ixvera.startmall.ui.live.activity.SocketCallbackListener;
import com.ixvera.startmall.ui.live.adapter.LiveChatMessageAdapter;
import com.ixvera.startmall.ui.live.adapter.LiveEnterRoomUserAdapter;
import com.ixvera.startmall.ui.live.bean.AgreementBean;
import com.ixvera.startmall.ui.live.bean.CouponBean;
import com.ixvera.startmall.ui.live.bean.LiveGoodsBean;
import com.ixvera.startmall.ui.live.bean.LiveJsonBean;
import com.ixvera.startmall.ui.live.bean.LiveUserInfoBean;
import com.ixvera.startmall.ui.live.bean.LookLiveBean;
import com.ixvera.startmall.ui.live.bean.LookLivePlayBean;
import com.ixvera.startmall.ui.live.bean.LookLuckDrawBean;
import com.ixvera.startmall.ui.live.bean.RoBotbean;
import com.ixvera.startmall.ui.live.bean.socket.CTMessageBean;
import com.ixvera.startmall.ui.live.bean.socket.SendMessageUtils;
import com.ixvera.startmall.ui.live.bean.socket.SocketResponseHeaderBean;
import com.ixvera.startmall.ui.mine.activity.PersonalHomepageActivity;
import com.ixvera.startmall.utils.SocketIoUtils;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.startmall.videoupload.impl.TVCUtils;
import com.ixvera.startmall.widget.LiveCouponPopupWindow;
import com.ixvera.startmall.widget.LiveRankingPopupWindow;
import com.ixvera.startmall.widget.LiveShoppingPopWindow;
import com.ixvera.startmall.widget.LuckDrawPopupWindow;
import com.ixvera.startmall.widget.RollAdsLayout;
import com.blankj.utilcode.util.SpanUtils;
import com.kaisengao.likeview.like.KsgLikeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.apache.commons.lang3.StringEscapeUtils;
import org.limlee.hiframeanimationlib.FrameAnimationView;

/**
 * Implements SocketCallbackListener itself. getIntoLive registers this instance with
 * SocketIoUtils, so every socket event for the room arrives in the on* callbacks of this class.
 */
public class LookLiveFragment extends LazyBaseFragments implements SocketCallbackListener {
    /**
     * Argument key read in initData. Its value is the room identifier sent to the server as
     * liveId, liveNoticeNo, liveNoticeId or liveLikeId, depending on the endpoint.
     */
    public static final String LIVE_ID = "LIVE_ID";
    public static final String USER_ID = "USER_ID";
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.civ_user_photo)
    CircleImageView civUserPhoto;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.iv_disconnect_show)
    ImageView ivDisconnectShow;
    @BindView(R.id.llyt_user_info)
    LinearLayout llytUserInfo;
    @BindView(R.id.rlyt_close)
    RelativeLayout rlytClose;
    @BindView(R.id.rlyt_guanzhu)
    RelativeLayout rlytGuanzhu;
    @BindView(R.id.tv_show_rank_count)
    TextView tvShowRankCount;
    @BindView(R.id.llyt_help)
    LinearLayout llytHelp;
    @BindView(R.id.llyt_jinbi_info)
    LinearLayout llytJinbiInfo;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.frame_animation)
    FrameAnimationView frameAnimation;
    @BindView(R.id.roll_ads_msg)
    RollAdsLayout rollAdsMsg;
    @BindView(R.id.rlv_chat_info)
    RecyclerView rlvChatInfo;
    @BindView(R.id.edt_input_content)
    EditText edtInputContent;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.llyt_options)
    LinearLayout llytOptions;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.iv_luck_draw_live)
    ImageView ivLuckDrawLive;


    /*主播间*/
    @BindView(R.id.llyt_shop)
    LinearLayout llytShop;
    @BindView(R.id.tv_live_shop_count)
    TextView tvLiveShopCount;
    @BindView(R.id.riv_shop1_picture)
    RoundedImageView rivShop1Picture;
    @BindView(R.id.tv_shop1_live)
    TextView tvShop1Live;
    @BindView(R.id.tv_shop1_money)
    TextView tvShop1Money;
    @BindView(R.id.riv_shop2_picture)
    RoundedImageView rivShop2Picture;
    @BindView(R.id.tv_shop2_money)
    TextView tvShop2Money;
    @BindView(R.id.riv_shop3_picture)
    RoundedImageView rivShop3Picture;
    @BindView(R.id.tv_shop3_money)
    TextView tvShop3Money;
    @BindView(R.id.rtly_live_shop_more)
    RelativeLayout rtlyLiveShopMore;
    @BindView(R.id.rtly_shop1)
    RelativeLayout rtlyShop1;
    @BindView(R.id.rtly_shop2)
    RelativeLayout rtlyShop2;
    @BindView(R.id.rtly_shop3)
    RelativeLayout rtlyShop3;
    @BindView(R.id.tv_live_coupon)
    TextView tvLiveCoupon;
    @BindView(R.id.tv_more_count)
    TextView tvMoreCount;

    //疯狂点赞的控件
    @BindView(R.id.live_view)
    KsgLikeView liveView;
    @BindView(R.id.love_lyt)
    View loveLyt;

    /*粉丝赠送的数量*/
    @BindView(R.id.tv_live_heart_count)
    TextView tvLiveHeartCount;

    /*添加购买的区域*/
    @BindView(R.id.tv_live_qiang)
    TextView tvLiveQiang;

    @BindView(R.id.iv_gouwuche)
    ImageView ivGouwuche;


    /**
     * Null until the qryLiveBoostList reply arrives. openRankingPop passes whatever is held at the
     * moment the popup opens.
     */
    private RankLiveBean rankLiveBean;
    /**
     * Holds the LIVE_ID argument and is reused as the room parameter of every room request.
     */
    private String mStrLiveUserId = "";
    //当前主播是否被关注
    private boolean isFollow = false;


    //当前直播间是否有可领取的优惠券
    private boolean isReceiveCoupon;
    //当前的主播间的商品
    private List<LiveGoodsBean> liveGoodsList;
    /**
     * Set to this in initData and handed to the socket in getIntoLive.
     */
    private SocketCallbackListener mSocketCallbackListener;
    // 主播信息
    private LookLiveBean mLiveRoomBean;
    // 直播间观看人数
    private long mLookNum = 0;

    //点亮数
    private long mHeartNum = 0;
    // 红包id
    private int mRedEnvelopesId = 0;
    // 聊天消息列表
    private LinkedList<SocketResponseHeaderBean> mResponseHeaderBeanList = new LinkedList<>();
    /**
     * The batch parsed from the latest broadcast. It is replaced on every disposeBroadCastMessage
     * call, and only individual entries are copied into the chat list.
     */
    private List<SocketResponseHeaderBean> mLastResponseHeaderBeanList;
    /**
     * Its data list is rebuilt from mResponseHeaderBeanList on each REFRESH_RECYCLERVIEW message,
     * never appended to directly.
     */
    private LiveChatMessageAdapter mLiveChatMessageAdapter;
    private LiveEnterRoomUserAdapter mLiveEnterRoomUserAdapter;
    // 用户头像

    private List<CTMessageBean> mEnterRoomUserList = new ArrayList<>();
    /**
     * Avatars for the viewer row. It is filled by getInitLiveRoomUserCount and trimmed by
     * disconnect messages, and the REFRESH_ENTER_ROOM_USER step removes duplicates by
     * CTMessageBean equality before it reaches the adapter.
     */
    private List<CTMessageBean> listUserAvatar = new ArrayList<>();

    /**
     * Values for Message.what, sent to mHandler from socket and request callbacks. Only 0, 1, 4,
     * 5, 8, 10 and 11 have a case below.
     */
    private static final int REFRESH_RECYCLERVIEW = 0; // 刷新聊天信息
    private static final int REFRESH_ENTER_ROOM_USER = 1; // 刷新用户信息
    private static final int SHOW_GIFT_ANMITION = 2;// 显示礼物
    private static final int SHOW_RED_ENVELOPES_VIEW = 3; // 显示红包view
    private static final int SHOW_JINYAN_TOAST = 4; // 显示禁言提示
    private static final int CLOSE_VIDEO = 5; // 主播直播间被关闭
    private static final int REFRESH_HEART_INFO = 6; // 显示更新点亮数
    private static final int SHOW_RED_NO_ENVELOPES_VIEW = 7; // 当前直播间没有红包
    private static final int FORCED_OUT_OF_LIVE_ROOM = 8; // 被强制退出房间
    private static final int REFRESH_JINBI_INFO = 9; // 显示金币增加数
    private static final int ACCIDENT_CLOSE_VIDEO = 10; // 主播直播间被异常关闭
    private static final int LIVE_RECONNECTION = 11; // 直播断线重连
    private static final String TAG = "Socket.io";

    /**
     * initTxPlayer returns at once while this is true.
     */
    private boolean mPlaying = false;
    /**
     * Messages sent to this handler are processed on the thread that created the fragment, which
     * is the main thread. Socket callbacks post UI work here instead of touching views directly.
     * Message codes 2, 3, 6, 7 and 9 are sent but have no case, so they do nothing. Messages still
     * queued are dropped in onDestroy, and one that comes later finds the fragment gone and does nothing.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case REFRESH_RECYCLERVIEW: // 刷新聊天信息
                    // The adapter list is emptied and refilled from the full chat list, so every
                    // refresh redraws the whole history. It is not a diff.
                    mLiveChatMessageAdapter.getData().clear();
                    // The copy takes the fragment's monitor, the same lock the synchronized
                    // disposeBroadCastMessage holds while appending, so a batch is never copied
                    // half-added.
                    synchronized (LookLiveFragment.this) {
                        mLiveChatMessageAdapter.getData().addAll(mResponseHeaderBeanList);
                    }
                    mLiveChatMessageAdapter.notifyDataSetChanged();
                    // size - 1 is the index of the newest message, so the list follows the latest
                    // chat line.
                    rlvChatInfo.smoothScrollToPosition(mResponseHeaderBeanList.size() - 1);
                    break;
                case REFRESH_ENTER_ROOM_USER: // 刷新进入房间用户
                    // Building a HashSet drops entries equal under CTMessageBean.equals/hashCode.
                    // The list is then rebuilt from the set, so its order follows the set's
                    // iteration, not arrival order.
                    Set<CTMessageBean> mSet = new HashSet<>(listUserAvatar);
                    mSet.addAll(listUserAvatar);
                    listUserAvatar.clear();
                    listUserAvatar.addAll(mSet);
                    // refreshOtherInfo runs with it because mLookNum may have changed in the same
                    // step that queued this message.
                    mLiveEnterRoomUserAdapter.setDatas(listUserAvatar);
                    refreshOtherInfo();
                    break;
                case SHOW_JINYAN_TOAST: // 显示禁言提示
                    ToastUtils.show(mContext, "\u60a8\u5df2\u88ab\u7981\u8a00");
                    break;
                case CLOSE_VIDEO: // 主播关闭直播间
                    ToastUtils.show(mContext, "\u76f4\u64ad\u5df2\u7ed3\u675f\uff0c\u8bf7\u89c2\u770b\u5176\u4ed6\u76f4\u64ad");
                    // Finishing the host activity also ends this fragment, and its onDestroy then
                    // reports likes and leaves the room.
                    mContext.finish();
                    break;
                case ACCIDENT_CLOSE_VIDEO: // 主播直播间被异常关闭
                    ivDisconnectShow.setVisibility(View.VISIBLE);
                    break;
                case FORCED_OUT_OF_LIVE_ROOM: // 强制退出房间
                    try {
                        // obj is the touid of a LiveBanWatch message. Only when it equals the
                        // signed-in user's id does the room close. Ban notices for other users
                        // only show as chat rows, and the catch absorbs a failed cast or a null
                        // id.
                        String userId = (String) msg.obj;
                        if (MyApplication.mPreferenceProvider.getUId().equals(userId)) {
                            ToastUtils.show(mContext, "\u60a8\u5df2\u88ab\u5f3a\u5236\u9000\u51fa\u623f\u95f4");
                            mContext.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case LIVE_RECONNECTION: // 直播重连
                    ivDisconnectShow.setVisibility(View.GONE);
                    // The flag is cleared so initTxPlayer builds a new player. It is never set to
                    // true anywhere, so initTxPlayer always stops the old player and makes a
                    // fresh TXLivePlayer.
                    mPlaying = false;
                    // Builds a new player on the same lookLivePlayBean URL. initTxPlayer stops the
                    // previous instance first.
                    initTxPlayer();
                    break;
            }
        }

    };
    private List<CouponBean> couponBeanList;
    private LiveCouponPopupWindow liveCoupon;
    private List<LiveGoodsBean> liveAllGoodsList;


    private String shareUrl;
    private LookLivePlayBean lookLivePlayBean;

    private TXLivePlayer mLivePlayer;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent and stored in mRootView, which the base class uses as the
        // fragment's view.
        return mRootView = inflater.inflate(R.layout.frag_look_live, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The roll-ads view runs through its content once instead of repeating.
        rollAdsMsg.setLoop(false);
        // Arguments must carry LIVE_ID. Every request below uses this value, and a missing bundle
        // throws here before any request starts.
        mStrLiveUserId = getArguments().getString(LIVE_ID);
        mSocketCallbackListener = this;
        //处理软键盘
        edtInputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action is consumed. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = v.getText().toString();
                    //隐藏软键盘
                    ScreenUtils.closeKeybord(edtInputContent, mContext);
                    //发送聊天信息
                    String chatMsgBean = SendMessageUtils.getSendChatMsgBean(content);
                    // Sent on the socket "broadcast" event. No local chat row is added here,
                    // because chat rows come only from broadcasts handled in
                    // disposeBroadCastMessage.
                    SocketIoUtils.getInstance().sendMsg("broadcast", chatMsgBean);
                    //清空输入框的内容
                    edtInputContent.setText("");
                    // The hint is set again after clearing, so the empty field shows its prompt.
                    edtInputContent.setHint("\u8ddf\u4e3b\u64ad\u804a\u4ec0\u4e48\uff1f");
                    return true;
                }
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvChatInfo.setLayoutManager(linearLayoutManager);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled rows of view type 1 in a pool owned by this list alone.
        pool.setMaxRecycledViews(1, 20);
        rlvChatInfo.setRecycledViewPool(pool);
        mLiveChatMessageAdapter = new LiveChatMessageAdapter(mContext);
        rlvChatInfo.setAdapter(mLiveChatMessageAdapter);
        // Must run after the chat adapter exists only by order of setup; it creates the entry-user
        // adapter that the REFRESH_ENTER_ROOM_USER case later fills.
        initEnterRoomData();

        //播放帧动画
        frameAnimation.setOneShot(true);
        frameAnimation.setOnFrameListener(new FrameAnimationView.OnFrameListener() {
            @Override
            public void onFrameStart() {
                Log.e(TAG, "\u5e27\u52a8\u753b\u64ad\u653e\u5f00\u59cb\uff01");
                frameAnimation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFrameEnd() {
                Log.e(TAG, "\u5e27\u52a8\u753b\u64ad\u653e\u7ed3\u675f\uff01");
                frameAnimation.setVisibility(View.INVISIBLE);
            }
        });
        // One popup instance is created here and reused by getLuckDraw and qryLotteryResult, so
        // both show the same window.
        luckDrawPop = new LuckDrawPopupWindow(mContext);
        initGetContent();
    }

    private void initGetContent() {
        // The seven requests run in parallel. Each reply that touches views checks isAdded first,
        // and the code that needs mLiveRoomBean (socket connect, refreshUI) is started from the
        // joinLive reply itself.
        joinLive();
        qryPlayUrl();
        qryLiveBoostList();
        liveAllCoupon();
        qryLiveGoods();
        shareLive();
        qryBoostAgreement();
    }

    /**
     * 加入直播间
     */
    private void joinLive() {
        // Posts the room id as JSON. A reply both fills mLiveRoomBean and sets mUserId to the
        // anchor's id, which follow, profile and shop actions use later.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.JOIN_LIVE)
                .addParam("liveNoticeNo", mStrLiveUserId)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // A reply arriving after the fragment is detached is dropped, so no view
                        // is touched and the socket is not opened.
                        if (!isAdded()) {
                            return;
                        }
                        mLiveRoomBean = JSONUtils.jsonString2Bean(data, LookLiveBean.class);
                        mUserId = mLiveRoomBean.getAnchorId();
                        // The socket must be opened only after mLiveRoomBean is set: connect reads
                        // its socket path, and onConnect reads its join user info.
                        getIntoLive();
                        refreshUI();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On a server error the video view is destroyed and the shared socket is
                        // shut down, but the fragment stays open with the toast.
                        ToastUtils.show(mContext, msg);
                        if (videoView != null) {
                            videoView.onDestroy();
                        }
                        SocketIoUtils.getInstance().onDestory();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                });
    }

    /**
     * 查询助力信息
     */
    private void qryLiveBoostList() {
        // A GET with the room id. Its reply holds the boost ranking used by openRankingPop.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QRY_LIVE_BOOST_LIST)
                .addParam("liveId", mStrLiveUserId)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (!isAdded()) {
                            return;
                        }
                        rankLiveBean = JSONUtils.jsonString2Bean(data, RankLiveBean.class);
                        // The label shows the number of users in getJoinUserList, not a sum of
                        // boost values. For example, 12 users gives the label text followed by 12.
                        tvShowRankCount.setText("\u52a9\u529b\u503c" + rankLiveBean.getJoinUserList().size());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                });
    }

    /**
     * 获取当前主播间的优惠券
     */
    private void liveAllCoupon() {
        // Reloads the room's coupons. The outcome is a single flag, isReceiveCoupon, that drives
        // the button style and the click branch in onClick.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.QRY_LIVE_COUPON)
                .addParam("liveNoticeId", mStrLiveUserId)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!isAdded()) {
                    return;
                }
                // A literal "[]" body means no coupons without parsing. In that case
                // couponBeanList keeps whatever list it held before.
                if ("[]".equals(data)) {
                    isReceiveCoupon = false;
                } else {
                    couponBeanList = JSONUtils.jsonString2Beans(data, CouponBean.class);
                    // Any other body is parsed, and an empty parsed list also gives false.
                    if (couponBeanList.size() > 0) {
                        isReceiveCoupon = true;
                    } else {
                        isReceiveCoupon = false;
                    }
                }
                setCouponShowState(isReceiveCoupon);
                // This refresh of an open popup is what lets a popup opened on the old list show
                // the reloaded one.
                if (liveCoupon != null && liveCoupon.isShowing()) {
                    liveCoupon.setCouponData(couponBeanList);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u670d\u52a1\u5668\u5f02\u5e38");
            }
        });
    }

    /**
     * 按是否有可领取的优惠券设置优惠券按钮样式
     */
    private void setCouponShowState(boolean isReceive) {
        // Available coupons get the white shape with red text, and none gets the gray shape with
        // dark text.
        if (isReceive) {
            tvLiveCoupon.setBackgroundResource(R.drawable.shape_white_left_top_20radis);
            tvLiveCoupon.setTextColor(mContext.getResources().getColor(R.color.color_fff50903));
        } else {
            tvLiveCoupon.setBackgroundResource(R.drawable.shape_gray_left_top_20radis);
            tvLiveCoupon.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }
    }

    /**
     * 领取直播间优惠券
     */
    private void receiveLiveCoupon(String mCouponId, int pos) {
        // pos is the index the popup reported, which matches couponBeanList because getLiveCoupon
        // passed that list in. Success, error and failure all dismiss the popup.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_LIVE_COUPON)
                .addParam("liveNoticeId", mStrLiveUserId)
                .addParam("couponId", mCouponId)
                .post()
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // Marks the entry as taken locally, so a later tap on it in the popup goes to
                // openShoppingPop instead of another request.
                couponBeanList.get(pos).setIsTake(1);
                liveCoupon.setCouponNotify();
                liveCoupon.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
                liveCoupon.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u670d\u52a1\u5668\u5f02\u5e38");
                liveCoupon.dismiss();
            }
        });
    }

    /**
     * 获取当前直播间全部的商品
     */
    private void qryLiveGoods() {
        // Only the first page of 10 goods is fetched. liveAllGoodsList and the count shown
        // therefore hold at most 10 items, whatever the room has.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.QRY_LIVE_GOODS)
                .addParam("liveId", mStrLiveUserId)
                .addParam("pageIndex", 1)
                .addParam("pageSize", 10)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!isAdded()) {
                    return;
                }
                liveAllGoodsList = JSONUtils.jsonString2Beans(data, LiveGoodsBean.class);
                tvLiveShopCount.setText(liveAllGoodsList.size() + "");
                // setBottomShop reads liveGoodsList from qryLiveGoodsup, not this list, so it
                // draws nothing until that list has loaded.
                setBottomShop();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u670d\u52a1\u5668\u5f02\u5e38");
            }
        });
    }

    /**
     * 获取当前直播间推荐商品
     */
    private void qryLiveGoodsup() {
        // Triggered by a LiveModGoods broadcast with action 100. The reply replaces liveGoodsList
        // and redraws the bottom goods cards.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.QRY_LIVE_GOODSUP)
                .addParam("liveId", mStrLiveUserId)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!isAdded()) {
                    return;
                }
                liveGoodsList = JSONUtils.jsonString2Beans(data, LiveGoodsBean.class);

                setBottomShop();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u670d\u52a1\u5668\u5f02\u5e38");
            }
        });
    }

    //获取分享链接
    private void shareLive() {
        // Stores the share link for shareToPlatform. shareUrl stays null until this reply arrives,
        // and no view is touched so there is no isAdded check.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHARE_LIVE)
                .addParam("liveId", mStrLiveUserId)
                .post()
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                shareUrl = JSONUtils.getNoteJson(data, "shareUrl");
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u670d\u52a1\u5668\u5f02\u5e38");
            }
        });
    }

    /**
     * Fetches the stream address. The reply is the only path that first creates the player, and
     * lookLivePlayBean is read again by loadData, LIVE_RECONNECTION and LiveRestore.
     */
    private void qryPlayUrl() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.QRY_PLAY_URL)
                .addParam("liveId", mStrLiveUserId)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!isAdded()) {
                    return;
                }
                lookLivePlayBean = JSONUtils.jsonString2Bean(data, LookLivePlayBean.class);
                // Requires lookLivePlayBean to be set, which the line above does.
                initTxPlayer();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u670d\u52a1\u5668\u5f02\u5e38");
            }
        });
    }

    /**
     * Created in initData and shared by the draw and result views.
     */
    private LuckDrawPopupWindow luckDrawPop;

    /**
     * 开奖信息
     */
    private void qryLotteryResult(String lotteryId) {
        // Called with the lotteryId from a LiveOpenLottery broadcast. The winners popup opens
        // centered only when the result lists at least one winner, and an empty list shows
        // nothing.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.QRY_LOTTERY_RESULT)
                .addParam("lotteryId", lotteryId)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!isAdded()) {
                    return;
                }
                LookLuckDrawBean lookLuckDrawBean = JSONUtils.jsonString2Bean(data, LookLuckDrawBean.class);
                if (lookLuckDrawBean != null) {
                    if (lookLuckDrawBean.getLuckyUser().size() > 0) {
                        luckDrawPop.setContent(lookLuckDrawBean.getLuckyUser());
                        luckDrawPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u670d\u52a1\u5668\u5f02\u5e38");
            }
        });
    }

    /**
     * Filled by qryBoostAgreement. Its content is the HTML shown from the ranking popup's rules
     * button.
     */
    private AgreementBean agreementBean;

    /**
     * 助力规则
     */
    private void qryBoostAgreement() {
        // The reply touches no view, so it is stored without an isAdded check.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.QRY_BOOST_AGREEMENT)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        agreementBean = JSONUtils.jsonString2Bean(data, AgreementBean.class);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "\u670d\u52a1\u5668\u5f02\u5e38");
                    }
                });
    }

    /**
     * 查询直播间用户列表
     */
    private void getInitLiveRoomUserCount() {
        // Runs after each room-entry broadcast. The reply's totalRows replaces the local viewer
        // count, and each user in lsList becomes a CTMessageBean with id, nickname and avatar.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QRY_LIVE_USER)
                .addParam("liveId", mStrLiveUserId)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty body leaves both lists and the counter as they were.
                        if (StringUtils.isEmpty(data)) {
                            return;
                        }
                        Log.i("\u76f4\u64ad\u95f4\u7684\u4eba\u6570", data + "=================" + msg);
                        String totalRows = JSONUtils.getNoteJson(data, "totalRows");
                        String lsList = JSONUtils.getNoteJson(data, "lsList");
                        List<LiveUserInfoBean> userInfoBeans = JSONUtils.jsonString2Beans(lsList, LiveUserInfoBean.class);
                        if (userInfoBeans != null && !userInfoBeans.isEmpty()) {
                            for (int i = 0; i < userInfoBeans.size(); i++) {
                                CTMessageBean ctm = new CTMessageBean();
                                ctm.setId(userInfoBeans.get(i).getUserId() + "");
                                ctm.setUser_nickname(userInfoBeans.get(i).getUserName());
                                ctm.setAvatar(userInfoBeans.get(i).getAvatar());
                                Log.i("\u6d4b\u8bd5\u8fdb\u5165\u7684\u7528\u6237\u5934\u50cf", ctm.getUser_id() + "===" + ctm.getAvatar() + "\n");
                                // Users are appended to both lists without clearing them first.
                                // The HashSet step in the handler removes repeats from
                                // listUserAvatar only, and mEnterRoomUserList keeps them.
                                listUserAvatar.add(ctm);
                                mEnterRoomUserList.add(ctm);
                            }
                        }
                        try {
                            // The server total overrides the local increment made in
                            // disposeBroadCastMessage. For example, "37" gives 37, while a missing
                            // or non-numeric value throws NumberFormatException and resets the
                            // count to 0.
                            mLookNum = Integer.parseInt(totalRows);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            mLookNum = 0;
                        }

                        // The view update goes through mHandler rather than touching the adapter
                        // here.
                        mHandler.sendEmptyMessage(REFRESH_ENTER_ROOM_USER);
                    }

                    // Errors and failures of this request are silent, and the previous count
                    // stays.
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    private void getIntoLive() {
        // setSocketCallbackListener returns the shared instance, so registration happens before
        // connect and no event is missed by a missing listener.
        SocketIoUtils.getInstance().setSocketCallbackListener(mSocketCallbackListener).connect(mLiveRoomBean.getSocketPath());
    }

    /**
     * Runs when the base class loads data for a shown fragment. It empties the chat and entry-user
     * state so an earlier session's rows are not shown again.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (mLiveChatMessageAdapter != null) {
            mLiveChatMessageAdapter.getData().clear();
        }
        if (mResponseHeaderBeanList != null) {
            mResponseHeaderBeanList.clear();
        }
        if (mLastResponseHeaderBeanList != null) {
            mLastResponseHeaderBeanList.clear();
        }
        if (mLiveEnterRoomUserAdapter != null) {
            // Passing null empties the avatar row. listUserAvatar itself is left as it is.
            mLiveEnterRoomUserAdapter.setDatas(null);
        }
        if (mEnterRoomUserList != null) {
            mEnterRoomUserList.clear();
        }
        if (mLivePlayer != null) {
            // Shown again: the stream that onInvisible stopped plays again.
            mLivePlayer.startPlay(lookLivePlayBean.getRtmp(), 0);
        }
    }

    /**
     * Sets up the avatar row's adapter. Tapping an avatar opens that user's homepage with the
     * user's id under the key "id".
     */
    private void initEnterRoomData() {
        new LinearLayoutManager(mContext).setOrientation(LinearLayoutManager.HORIZONTAL);
        new RecyclerView.RecycledViewPool().setMaxRecycledViews(0, 20);
        mLiveEnterRoomUserAdapter = new LiveEnterRoomUserAdapter(mContext);
        mLiveEnterRoomUserAdapter.setListener(new LiveEnterRoomUserAdapter.OnUserClickListener() {
            @Override
            public void onClickUserMain(CTMessageBean bean, int position) {
                // isFastClick drops a second tap in quick succession, so a double tap opens one
                // page.
                if (!OnClickEventUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    MyApplication.openActivity(mContext, PersonalHomepageActivity.class, bundle);
                }
            }
        });
    }

    //显示主播间对应信息
    private void refreshUI() {
        // The lottery icon is shown only while the room reports a running lottery (value 1), and
        // any other value hides it.
        if(mLiveRoomBean.getIsLotteryNow()==1){
            ivLuckDrawLive.setVisibility(View.VISIBLE);
        }else{
            ivLuckDrawLive.setVisibility(View.GONE);
        }
        tvUserNickname.setText("" + mLiveRoomBean.getName());
        //刷新主播头像
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mLiveRoomBean.getAvatar()), civUserPhoto, mContext, R.mipmap.ic_default_header);
        refreshOtherInfo();
        // Sets isFollow from the room reply. onResume can later override it from the locally saved
        // state.
        setGuanZhuState();
    }

    /**
     * Each resume redraws the follow button from the saved per-anchor state. On the first resume
     * mUserId is still "" because joinLive has not replied.
     */
    @Override
    public void onResume() {
        super.onResume();

        //读取本地保存的关注状态
        isFollow = MyApplication.mPreferenceProvider.getAnchorState(mUserId);
        if (!isFollow) {
            rlytGuanzhu.setBackgroundResource(R.drawable.shape_red_radius14_f5);
            tvGuanzhu.setText("+\u5173\u6ce8");
            tvGuanzhu.setTextColor(getResources().getColor(R.color.text_white));
        } else {
            rlytGuanzhu.setBackgroundResource(R.drawable.shape_gray_15radis);
            tvGuanzhu.setText("\u5df2\u5173\u6ce8");
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_666));
        }
    }

    //设置底部推荐商品
    private void setBottomShop() {
        // Draws up to three cards from liveGoodsList. One item shows card 1, two show cards 1 and
        // 2, and three or more show all three plus the "more" cell. For example, 5 goods show the
        // first three cards and tvMoreCount shows 5.
        if (liveGoodsList == null || liveGoodsList == null) {
            return;
        }
        // The container is hidden for an empty list, and the size checks below then draw no card.
        llytShop.setVisibility(liveGoodsList.size() > 0 ? View.VISIBLE : View.GONE);
        if (liveGoodsList.size() >= 1) {
            rtlyShop1.setVisibility(View.VISIBLE);
            rtlyShop2.setVisibility(View.GONE);
            rtlyShop3.setVisibility(View.GONE);
            rtlyLiveShopMore.setVisibility(View.GONE);
            ImageUtils.getPic(liveGoodsList.get(0).getImage_url(), rivShop1Picture, mContext);
            tvShop1Live.setText(liveGoodsList.get(0).getTitle());
            SpanUtils.with(tvShop1Money)
                    .append("\uffe5").setFontSize(8, true)
                    .append(liveGoodsList.get(0).getPrice() + "").setFontSize(13, true)
                    .create();
            // The lambda reads liveGoodsList when tapped, so after a qryLiveGoodsup refresh it
            // opens the goods now at index 0.
            rtlyShop1.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("url", liveGoodsList.get(0).getGoodsURL());
                MyApplication.openActivity(mContext, WebActivity.class, bundle);
            });
            if (liveGoodsList.size() >= 2) {
                rtlyShop1.setVisibility(View.VISIBLE);
                rtlyShop2.setVisibility(View.VISIBLE);
                rtlyShop3.setVisibility(View.GONE);
                rtlyLiveShopMore.setVisibility(View.GONE);
                ImageUtils.getPic(liveGoodsList.get(1).getImage_url(), rivShop2Picture, mContext);
                SpanUtils.with(tvShop2Money)
                        .append("\uffe5").setFontSize(8, true)
                        .append(liveGoodsList.get(1).getPrice() + "").setFontSize(11, true)
                        .create();
                rtlyShop2.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", liveGoodsList.get(1).getGoodsURL());
                    MyApplication.openActivity(mContext, WebActivity.class, bundle);
                });
                if (liveGoodsList.size() >= 3) {
                    rtlyShop1.setVisibility(View.VISIBLE);
                    rtlyShop2.setVisibility(View.VISIBLE);
                    rtlyShop3.setVisibility(View.VISIBLE);
                    rtlyLiveShopMore.setVisibility(View.VISIBLE);
                    ImageUtils.getPic(liveGoodsList.get(2).getImage_url(), rivShop3Picture, mContext);
                    SpanUtils.with(tvShop3Money)
                            .append("\uffe5").setFontSize(5, true)
                            .append(liveGoodsList.get(2).getPrice() + "").setFontSize(8, true)
                            .create();
                    // The count is the size of the recommended list, not of the full goods list.
                    tvMoreCount.setText(liveGoodsList.size()+"\u4ef6\u5546\u54c1");
                    rtlyShop3.setOnClickListener(view -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", liveGoodsList.get(2).getGoodsURL());
                        MyApplication.openActivity(mContext, WebActivity.class, bundle);
                    });
                }
            }
        }
    }

    //刷新观看人数等
    private void refreshOtherInfo() {
        // Needs mLiveRoomBean, since it reads the fan count. It combines the local viewer count
        // with the anchor's fan count.
        tvOtherInfo.setText(mLookNum + "\u4eba\u89c2\u770b \u4e28 " + mLiveRoomBean.getFansCount() + "\u4e2a\u7c89\u4e1d");
    }

    /**
     * Replaces any existing player. The old one is stopped with true, which also clears its last
     * frame, then a new player is bound to videoView and started on the rtmp address from
     * lookLivePlayBean.
     */
    private void initTxPlayer() {
        if (mPlaying) {
            return;
        }
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        mLivePlayer = new TXLivePlayer(mContext);
        mLivePlayer.setPlayerView(videoView);
        // Mode 0 and rotation 0 are passed as plain numbers to the player's setters.
        mLivePlayer.setRenderMode(0);
        mLivePlayer.setRenderRotation(0);
        String playUrlRtmp = lookLivePlayBean.getRtmp();
        mLivePlayer.startPlay(playUrlRtmp, 0);
    }

    /**
     * The anchor's user id, set from the joinLive reply. It is "" until then, and follow, profile
     * and shop actions send it as is.
     */
    private String mUserId = "";

    //提交直播间点赞数
    private void addLiveLikesCount() {
        // Sends the total of light events this session counted. mHeartNum counts every matching
        // light broadcast, not only this user's taps. The call is made once, from onDestroy.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.add_Live_Likes_Count)
                .addParam("liveLikeId", mStrLiveUserId)
                .addParam("liveLikesCount", mHeartNum)
                .post()
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u670d\u52a1\u5668\u5f02\u5e38");
            }
        });
    }

    //离开直播间
    private void leaveLive() {
        // Tells the server the signed-in user left this room. Only a network failure is reported
        // to the user.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LEAVE_LIVE)
                .addParam("liveId", mStrLiveUserId)
                .addParam("userId", MyApplication.mPreferenceProvider.getUId())
                .post()
                .json()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, "\u670d\u52a1\u5668\u5f02\u5e38");
            }
        });
    }

    /**
     * Bound to the views listed. Several cases use isFastClick so a quick repeat tap is ignored.
     */
    @OnClick({R.id.rlyt_close, R.id.tv_live_qiang,R.id.llyt_jinbi_info, R.id.love_lyt,R.id.tv_live_coupon, R.id.llyt_help, R.id.iv_share, R.id.civ_user_photo, R.id.iv_luck_draw_live, R.id.rlyt_guanzhu, R.id.rtly_live_shop_more, R.id.rtly_live_store, R.id.llyt_heart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_user_photo:
                if (!OnClickEventUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mUserId);
                    MyApplication.openActivity(mContext, PersonalHomepageActivity.class, bundle);
                }
                break;
            case R.id.iv_luck_draw_live:
                if (!OnClickEventUtils.isFastClick()) {
                    getLuckDraw();
                }
                break;
            case R.id.iv_share:
                if (!OnClickEventUtils.isFastClick()) {
                    openSelectSharePop();
                }
                break;
            case R.id.love_lyt:
            case R.id.llyt_heart:
                // 赠送点亮消息
                if (isFirstDianLiang) {
                    isFirstDianLiang = false;
                    String sendHeartBean = SendMessageUtils.getSendHeartBean();
                    SocketIoUtils.getInstance().sendMsg("broadcast", sendHeartBean);
                }
                // 点亮消息
                String sendLightBean = SendMessageUtils.getSendLightBean();
                SocketIoUtils.getInstance().sendMsg("broadcast", sendLightBean);
                break;
            case R.id.llyt_help://打开助力榜
                openRankingPop();
                break;
            case R.id.llyt_jinbi_info://打开优惠券列表
            case R.id.tv_live_coupon:
                if (!OnClickEventUtils.isFastClick()) {
                    // The coupon list is reloaded asynchronously: the popup opens on the list held
                    // now and shows the reloaded one when it arrives.
                    liveAllCoupon();
                    // The flag still holds the result of the previous coupon load or LiveCoupon
                    // broadcast, because the liveAllCoupon call just above has not replied yet.
                    if (isReceiveCoupon) {
                        getLiveCoupon();
                    } else {
                        toast("\u6ca1\u6709\u4f18\u60e0\u5238\u53ef\u9886\u53d6");
                    }
                }
                break;
            case R.id.rlyt_close:
                // Closing finishes the activity, and onDestroy does the room cleanup.
                mContext.finish();
                break;
            case R.id.rlyt_guanzhu://关注或取消关注主播
                getGuanZhu();
                break;
            case R.id.rtly_live_store://打开商店列表
            case R.id.rtly_live_shop_more:
                if (!OnClickEventUtils.isFastClick()) {
                    openShoppingPop();
                }
                break;
        }
    }

    /**
     * Cleared on the first like tap, so the extra heart message is sent once.
     */
    private boolean isFirstDianLiang = true;

    //设置点赞的状态
    private void setHeartState() {
        if (mHeartNum % 5 == 0) {
            liveView.addLikeImage(R.mipmap.live_heart_show1);
        } else if (mHeartNum % 5 == 1) {
            liveView.addLikeImage(R.mipmap.live_heart_show2);
        } else if (mHeartNum % 5 == 2) {
            liveView.addLikeImage(R.mipmap.live_heart_show3);
        } else if (mHeartNum % 5 == 3) {
            liveView.addLikeImage(R.mipmap.live_heart_show5);
        } else if (mHeartNum % 5 == 4) {
            liveView.addLikeImage(R.mipmap.live_heart_show4);
        }
        if (liveView != null) {
            liveView.addFavor();
        }
        tvLiveHeartCount.setVisibility(View.VISIBLE);
        // The counter view stays hidden until the first light event arrives.
        tvLiveHeartCount.setText("" + mHeartNum);
    }

    /**
     * 主播关注或者 取消关注
     */
    private void getGuanZhu() {
        // One endpoint both follows and unfollows. The reply flips the button from the state held
        // before the call, so isFollow must match the server for the label to be right.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTENTION)
                .addParam("followUserId", mUserId)
                .post()
                .json()
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!isAdded()) {
                    return;
                }
                ToastUtil.show(msg);
                // The view shows the opposite of the old flag. For example, isFollow true before
                // the call draws the red "+follow" style, and then the flag becomes false.
                if (isFollow) {
                    rlytGuanzhu.setBackgroundResource(R.drawable.shape_red_radius14_f5);
                    tvGuanzhu.setText("+\u5173\u6ce8");
                    tvGuanzhu.setTextColor(getResources().getColor(R.color.text_white));
                } else {
                    rlytGuanzhu.setBackgroundResource(R.drawable.shape_gray_15radis);
                    tvGuanzhu.setText("\u5df2\u5173\u6ce8");
                    tvGuanzhu.setTextColor(getResources().getColor(R.color.color_666));
                }
                isFollow = !isFollow;
                // The new state is saved per anchor id, which onResume reads to redraw the button.
                MyApplication.mPreferenceProvider.setAnchorState(mUserId, isFollow);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show("" + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            }
        });
    }

    /**
     * 加入抽奖活动
     */
    private void joinLiveLottery() {
        // Joins the current lottery. Whatever the result, the server's message is shown as a
        // toast, and the call shows no loading dialog.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.JOIN_LIVE_LOTTERY)
                .addParam("liveId", mStrLiveUserId)
                .post()
                .json()
                .build().enqueueNoDialog(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show("" + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            }
        });
    }

    //设置关注的状态
    private void setGuanZhuState() {
        // isFans 0 means not following, and any other value means following.
        if (mLiveRoomBean.getIsFans() == 0) {
            rlytGuanzhu.setBackgroundResource(R.drawable.shape_red_radius14_f5);
            tvGuanzhu.setText("+\u5173\u6ce8");
            isFollow = false;
            tvGuanzhu.setTextColor(getResources().getColor(R.color.text_white));
        } else {
            rlytGuanzhu.setBackgroundResource(R.drawable.shape_gray_15radis);
            tvGuanzhu.setText("\u5df2\u5173\u6ce8");
            isFollow = true;
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_666));
        }
    }

    //打开助力榜
    private void openRankingPop() {
        // A new popup is built on each open with the rankLiveBean held now, which may be null
        // before qryLiveBoostList replies.
        LiveRankingPopupWindow liveRankPop = new LiveRankingPopupWindow(mContext, rankLiveBean);
        liveRankPop.setOnButtonClickListener(new LiveRankingPopupWindow.OnButtonClickListener() {

            @Override
            public void OnClickMethods() {
                // The rules button does nothing until the agreement has loaded with non-empty
                // content.
                if (null==agreementBean||TextUtils.isEmpty(agreementBean.getContent())){
                    return;
                }
                //跳转到玩法介绍
                Bundle bundle = new Bundle();
                bundle.putString("url", agreementBean.getContent());
                // The flag tells the web screen that the "url" value is HTML text, not an address.
                bundle.putBoolean("isHtmlText", true);
                bundle.putString("title", "\u73a9\u6cd5\u4ecb\u7ecd");
                MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle);
            }

            @Override
            public void OnClickSawing() {
                liveRankPop.dismiss();
                openSelectSharePop();
            }
        });
        liveRankPop.setAnimationStyle(R.style.anim_bottonbar);//设置动画
        liveRankPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //打开商店列表
    private void openShoppingPop() {
        // A new popup is built on each open from liveAllGoodsList, the first page of up to 10
        // goods.
        LiveShoppingPopWindow liveShoppingPop = new LiveShoppingPopWindow(mContext, liveAllGoodsList);
        liveShoppingPop.setOnButtonClickListener(new LiveShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickMore() {
                Bundle bundle = new Bundle();
                bundle.putString("liveId", mStrLiveUserId);
                bundle.putString("userId", mUserId);
                bundle.putBoolean("anchorFollow", isFollow);
                // The whole LookLiveBean is passed as Serializable to the window screen, along
                // with the follow state and item count held now.
                bundle.putSerializable("anchorBean", mLiveRoomBean);
                bundle.putInt("shopCount", liveAllGoodsList.size());
                MyApplication.openActivity(mContext, DisplayWindowActivity.class, bundle);
            }

            @Override
            public void OnClickBuy(LiveGoodsBean liveGoodsBeanCurrent) {
                //记录商品浏览
                BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", liveGoodsBeanCurrent.getId())
                        .post()
                        .json()
                        .build().enqueueNoDialog(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show("" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("url", liveGoodsBeanCurrent.getGoodsURL());
                MyApplication.openActivity(mContext, WebActivity.class, bundle);
            }
        });
        liveShoppingPop.setAnimationStyle(R.style.anim_bottonbar);//设置动画
        liveShoppingPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //打开抽奖活动
    private void getLuckDraw() {
        // The listener is set again on each open of the shared popup, so the latest one decides
        // what the join button does.
        luckDrawPop.setOnButtonClickListener(new LuckDrawPopupWindow.OnButtonClickListener() {
            @Override
            public void OnClickLuckDraw() {
                //加入抽奖活动
                joinLiveLottery();
            }
        });
        luckDrawPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    //领取优惠券
    private void getLiveCoupon() {
        // A new popup is assigned to liveCoupon on each open. receiveLiveCoupon and the
        // liveAllCoupon reply then act on this latest one.
        liveCoupon = new LiveCouponPopupWindow(mContext);
        liveCoupon.setCouponData(couponBeanList);
        liveCoupon.setOnButtonClickListener(new LiveCouponPopupWindow.OnButtonClickListener() {
            @Override
            public void OnClickCoupon(CouponBean couponBean, int pos) {
                // isTake 0 asks the server for the coupon. Any other value means it is already
                // taken, so the popup closes and the shop list opens.
                if (couponBean.getIsTake() == 0) {
                    receiveLiveCoupon(couponBean.getId() + "", pos);
                } else {
                    //如果优惠券已经领取
                    liveCoupon.dismiss();
                    openShoppingPop();
                }
            }
        });
        liveCoupon.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 打开分享
     */
    private void openSelectSharePop() {
        // Each platform button passes its SHARE_MEDIA value to the same share routine.
        SharePop mSharePop = new SharePop(mContext);
        mSharePop.setOnButtonClickListener(new SharePop.OnButtonClickListener() {
            @Override
            public void OnClickWXchat() {
                shareToPlatform(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void OnClickWXCircle() {
                // 微信朋友圈
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void OnClickQQ() {
                shareToPlatform(SHARE_MEDIA.QQ);
            }
        });
        mSharePop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void shareToPlatform(SHARE_MEDIA type) {
        // Shares a web card whose link is shareUrl, titled with the app name, with the launcher
        // icon as thumbnail and the current user's name in the description. shareUrl is null if
        // the shareLive reply has not arrived.
        UMImage umImage = new UMImage(mContext, R.mipmap.ic_launcher_show);

        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(TVCUtils.getAppName(mContext));//标题
        umWeb.setThumb(umImage);  //缩略图
        umWeb.setDescription(MyApplication.mPreferenceProvider.getUserName() + "\u9080\u8bf7\u60a8\u52a0\u5165" + TVCUtils.getAppName(mContext));//描述
        // Every callback of the share action is left empty, so success, error and cancel give no
        // feedback here.
        new ShareAction(mContext)
                .setPlatform(type)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    @Override
    public void onConnect(Object... args) {
        // The joinLive user info is turned into JSON, and every occurrence of the text "liveId" is
        // renamed to "roomnum" before parsing into LiveJsonBean. The replace works on the whole
        // text, so values containing that text change too.
        LiveJsonBean liveJsonBean = JSONUtils.jsonString2Bean(JSONUtils.toJsonString(mLiveRoomBean.getJoinUserInfo()).replaceAll("liveId", "roomnum"), LiveJsonBean.class);
        // The uid gets an "m-" prefix. For example, 123 becomes "m-123".
        liveJsonBean.setUid("m-" + liveJsonBean.getUid());
        String json = JSONUtils.toJsonString(liveJsonBean);
        Log.e(TAG, "onConnect: -->" + json);
        // Sent as the "conn" event right after the socket connects.
        SocketIoUtils.getInstance().sendMsg("conn", json);
    }

    @Override
    public void onDisConnect(Object... args) {
        // Both user lists are emptied and the avatar row redrawn. mLookNum is kept, so the viewer
        // count text is unchanged.
        mEnterRoomUserList.clear();
        listUserAvatar.clear();
        mHandler.sendEmptyMessage(REFRESH_ENTER_ROOM_USER);
    }

    @Override
    public void onHandShakeListener(Object... args) {
        LogUtils.e(TAG, "\u63e1\u624b\u6210\u529f");
    }

    @Override
    public void onBroadCastingListener(Object... args) {
        // Each argument is handled on its own. An empty one is skipped, and an exception in one is
        // caught so the rest still run.
        for (int i = 0; i < args.length; i++) {
            LogUtils.e(TAG, "\u5e7f\u64ad\u4fe1\u606f " + args[i]);
            if (StringUtils.isEmpty(args[i].toString())) {
                continue;
            }
            // Only the exact text ["stopplay"] closes the room, and the finish is posted to the UI
            // thread.
            if ("[\"stopplay\"]".equals(args[i].toString())) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContext.finish();
                    }
                });
            } else {
                try {
                    String s = args[i].toString();
                    // The raw payload is turned into a JSON array string first, because
                    // disposeBroadCastMessage parses a list.
                    String json = getUnescapeJson(s);
                    Log.e(TAG, "onBroadCastingListener: json= " + json);
                    disposeBroadCastMessage(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 处理广播消息，刷新界面
     *
     * @param json
     */
    private synchronized void disposeBroadCastMessage(String json) {
        mLastResponseHeaderBeanList = JSONUtils.jsonString2Beans(json, SocketResponseHeaderBean.class);
        if (mLastResponseHeaderBeanList == null || mLastResponseHeaderBeanList.isEmpty()) {
            return;
        }
        for (int i = 0; i < mLastResponseHeaderBeanList.size(); i++) {
            // SendMsg covers three cases: retcode 409002 shows the mute toast, msgtype 2 adds a
            // chat row, and msgtype 0 records a user entering.
            if ("SendMsg".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                if ("409002".equals(mLastResponseHeaderBeanList.get(i).getRetcode())) {
                    mHandler.sendEmptyMessage(SHOW_JINYAN_TOAST);
                } else if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    // 聊天消息
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                } else if ("0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    // 进入房间
                    CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt(), CTMessageBean.class);
                    // The entry adds a row, raises the count by one and redraws. It then
                    // re-queries the user list, whose totalRows replaces this local count when it
                    // replies.
                    mEnterRoomUserList.add(ctMessageBean);
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                    mLookNum++;
                    mHandler.sendEmptyMessage(REFRESH_ENTER_ROOM_USER);
                    getInitLiveRoomUserCount();
                    Log.i("\u76f4\u64ad\u95f4\u7684\u4eba\u6570num", mLookNum + "\u4eba\u6570");
                }
            } else if ("SystemNot".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // Retcode 000111 triggers the player rebuild through LIVE_RECONNECTION. Every
                // SystemNot entry is added to the chat, whatever its code.
                if ("000111".equals(mLastResponseHeaderBeanList.get(i).getRetcode())) {
                    // 直播掉线
                    mHandler.sendEmptyMessage(LIVE_RECONNECTION);
                } else if ("000000".equals(mLastResponseHeaderBeanList.get(i).getRetcode())) {
                    // 直播上线
                } else {
                    // 保留字段
                }
                mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
            } else if ("disconnect".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // 离开房间
                if ("1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt(), CTMessageBean.class);
                    // The whole payload is parsed again as RoBotbean, and is_robot is read from
                    // its first entry. When that is 1 the method returns, so later entries in the
                    // batch are skipped too.
                    List<RoBotbean> roBotbeans = JSONUtils.jsonString2Beans(json, RoBotbean.class);
                    //  is_robot==1 是机器人
                    if ("is_robot" instanceof Object) {
                        int is_robot = roBotbeans.get(0).getMsg().get(0).getCt().getIs_robot();
                        if (is_robot == 1) {
                            return;
                        }
                    }
                    // The count goes down only while positive, so it never falls below 0. At 0 the
                    // user lists are also left as they are.
                    if (mLookNum > 0) {
                        mLookNum--;
                        removeUser(ctMessageBean.getId());
                        // Removal from listUserAvatar relies on CTMessageBean.equals matching the
                        // parsed bean. removeUser instead matches mEnterRoomUserList by id.
                        listUserAvatar.remove(ctMessageBean);
                        mHandler.sendEmptyMessage(REFRESH_ENTER_ROOM_USER);
                    }
                }
            } else if ("SendGift".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // 赠送礼物
                if (mLastResponseHeaderBeanList == null || mLastResponseHeaderBeanList.size() <= 0) {
                    return;
                }
                Message msg = new Message();
                Bundle bundle = new Bundle();
                // The msg object is cast to Serializable to fit in the Bundle. A msg type that is
                // not Serializable throws here, and the caller's catch ends the rest of the batch.
                bundle.putSerializable("gift_info_list", (Serializable) mLastResponseHeaderBeanList.get(i).getMsg().get(0));
                msg.setData(bundle);
                msg.what = SHOW_GIFT_ANMITION;
                mHandler.sendMessage(msg);
                mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt(), CTMessageBean.class);
                // A gift with a non-empty total_fee also queues the fee as REFRESH_JINBI_INFO,
                // with the raw fee string as obj.
                if (ctMessageBean != null && !StringUtils.isEmpty(ctMessageBean.getTotal_fee())) {
                    Message messageJinbi = Message.obtain();
                    messageJinbi.what = REFRESH_JINBI_INFO;
                    messageJinbi.obj = ctMessageBean.getTotal_fee();
                    mHandler.sendMessage(messageJinbi);
                }
            } else if ("SendRedEnvelopes".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // 红包
                if ("81".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    // 主播开红包消息
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                } else if ("80".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    // 当前直播间有红包
                    CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt(), CTMessageBean.class);
                    // The red-envelope id must be numeric. A non-numeric value throws
                    // NumberFormatException, which the caller's catch absorbs while dropping the
                    // rest of the batch.
                    mRedEnvelopesId = Integer.parseInt(ctMessageBean.getRed_envelopes_id());
                    mHandler.sendEmptyMessage(SHOW_RED_ENVELOPES_VIEW);
                    // 红包消息
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                }
            } else if ("ShutUpUser".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // 禁言
                if ("1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "4".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    // A mute notice only becomes a chat row when action is 1 and msgtype is 4.
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                }
            } else if ("LiveBanWatch".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // 强制退出房间
                if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "4".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                    Message message = Message.obtain();
                    message.what = FORCED_OUT_OF_LIVE_ROOM;
                    // touid is carried to the handler, which closes the room only for the
                    // signed-in user.
                    message.obj = mLastResponseHeaderBeanList.get(i).getMsg().get(0).getTouid();
                    mHandler.sendMessage(message);
                }
            } else if ("LiveCutOff".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())
                    || "LiveEnd".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // 直播关闭 或主播意外离开
                mHandler.sendEmptyMessage(CLOSE_VIDEO);
            } else if ("CloseVideo".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // 主播关闭直播间
                mHandler.sendEmptyMessage(ACCIDENT_CLOSE_VIDEO);
            } else if ("light".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                // A light counts only with action 2 and msgtype 0. The counter grows here, and the
                // heart image and count are drawn on the UI thread.
                if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    // 点亮数量
                    mHeartNum++;
                    getActivity().runOnUiThread(() -> {
                        setHeartState();
                    });
                    mHandler.sendEmptyMessage(REFRESH_HEART_INFO);
                }
            } else if ("LivePushLottery".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                //开始直播抽奖
                if ("20".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())) {
                    // Changes view visibility on the UI thread, as the other UI updates do.
                    mContext.runOnUiThread(() -> ivLuckDrawLive.setVisibility(View.VISIBLE));
                }
            } else if ("LiveOpenLottery".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                //直播间开奖
                if ("21".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())) {
                    // The result is fetched over HTTP. The winners popup opens from that reply,
                    // not from the broadcast.
                    qryLotteryResult(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getLotteryId());
                }
            } else if ("LiveCoupon".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                //直播发送优惠券
                if ("50".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())) {
                    isReceiveCoupon = mLastResponseHeaderBeanList.get(i).getMsg().get(0).getStatus() == 1;
                    // Restyles tvLiveCoupon on the UI thread. Status 1
                    // marks coupons as available, and any other value marks none.
                    final boolean receive = isReceiveCoupon;
                    mContext.runOnUiThread(() -> setCouponShowState(receive));
                }
            } else if ("LiveModGoods".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                //更新直播间商品信息
                if ("100".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())) {
                    // The goods update carries no data of its own. The recommended list is fetched
                    // again.
                    qryLiveGoodsup();
                }
            } else if ("LiveRestore".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                //直播恢复，重新拉流
                if ("4".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                    // Restarts the existing player on the same address, without building a new one
                    // as LIVE_RECONNECTION does.
                    String playUrlRtmp = lookLivePlayBean.getRtmp();
                    mLivePlayer.startPlay(playUrlRtmp, 0);
                }
            }
            // One chat refresh is queued per entry, even when the entry added no row.
            mHandler.sendEmptyMessage(REFRESH_RECYCLERVIEW);
        }
    }

    /**
     * Removes every entry with the given id. Removing through the iterator avoids a
     * ConcurrentModificationException, and id must not be null.
     */
    private void removeUser(String id) {
        for (Iterator<CTMessageBean> iterator = mEnterRoomUserList.iterator(); iterator.hasNext(); ) {
            if (id.equals(iterator.next().getId())) {
                iterator.remove();
            }
        }
    }

    // server 返回json数据包含中文，需要解码
    private String getUnescapeJson(String s) {
        // Trace for the payload ["{\"k\":1}"]: dropping two characters at each end leaves
        // {\"k\":1}. Wrapping gives "[{\"k\":1}]", and unescaping gives "[{"k":1}]". Removing the
        // outer quotes returns [{"k":1}]. A payload shorter than 4 characters throws, which the
        // caller catches.
        String substring = s.substring(2, s.length() - 2);
        String envolveJson = "\"[" + substring + "]\"";
        String unescapeJson = StringEscapeUtils.unescapeJson(envolveJson);
        // "{ and }" pairs lose their quote, so an object sent as a quoted string becomes a nested
        // object in the array.
        String replaceJson1 = unescapeJson.replaceAll("\"\\{", "\\{");
        String replaceJson2 = replaceJson1.replaceAll("\\}\"", "\\}");
        return replaceJson2.substring(1, replaceJson2.length() - 1);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true); // true 是清除最后一帧画面
        }
        if (frameAnimation != null) {
            frameAnimation.stop();
            // The frame listener is detached here, so the frame view's show and hide callbacks no
            // longer run after this.
            frameAnimation.setOnFrameListener(null);
        }
    }

    @Override
    public void onPause() {
        if (mLivePlayer != null) {
            // The player is paused before super.onPause() and resumed before super.onStart(). A
            // player stopped in onInvisible starts again in loadData, when shown.
            mLivePlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        // On the first start the player does not exist yet, because it is created only from the
        // qryPlayUrl reply.
        if (mLivePlayer != null) {
            mLivePlayer.resume();
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both requests are enqueued with the host activity, after super.onDestroy has run.
        addLiveLikesCount();
        leaveLive();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true); // true 是清除最后一帧画面
        }
        videoView.onDestroy();
        // Shuts down the shared socket, so no further callbacks reach this fragment through it.
        SocketIoUtils.getInstance().onDestory();
        // Removes every queued message and callback, so pending refreshes or room-closing steps do
        // not run on a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
        frameAnimation.stop();
        frameAnimation.setOnFrameListener(null);
    }
}
