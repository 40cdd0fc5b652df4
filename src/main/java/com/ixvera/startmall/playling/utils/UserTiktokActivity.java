/*
 * Plays a vertically swiped, looping feed of a user's top videos, moving one shared VideoView into
 * whichever pager page is selected. The list arrives either as an intent extra from start (list
 * mode) or through EventBus messages of type 1 that loadDate receives after postVideoList asks
 * over RxBus. In loadDate, a type 1 message replaces the list after a refresh, seeds it when it is
 * empty, or appends to it. Page changes drive playback, pause or resume preloading, and ask for
 * more videos near the end of the list, with videoId counting the requests. Adapter click
 * callbacks send follow, favourite and like requests and patch both mVideoList and the tapped
 * views on success, while comment and report go out over RxBus and share fetches share info before
 * opening a platform picker.
 */
package com.ixvera.startmall.playling.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.UserHomeBean;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.playling.CommonSharePopupWindow;
import com.ixvera.startmall.playling.adapter.TiktokAdapter1;
import com.ixvera.startmall.playling.bean.CateBean;
import com.ixvera.startmall.playling.bean.ShareInfoBean;
import com.ixvera.startmall.playling.listener.onIsfollowUpdateListener;
import com.ixvera.startmall.playling.listener.onTiktoVideoDatasListener;
import com.ixvera.startmall.playling.listener.onTiktokUpdateListener;
import com.ixvera.startmall.pop.SharePop;
import com.ixvera.startmall.ui.mine.activity.PersonalHomepageActivity;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.startmall.widget.LoadProgressDialog;
import com.ixvera.tiktok.tiktok.BaseTiktokActivity;
import com.ixvera.tiktok.tiktok.PreloadManager;
import com.ixvera.tiktok.tiktok.ProxyVideoCacheManager;
import com.ixvera.tiktok.tiktok.TikTokController;
import com.ixvera.tiktok.tiktok.Utils;
import com.ixvera.tiktok.tiktok.VerticalViewPager;
import com.ixvera.tiktok.videoplayer.player.VideoView;
import com.ixvera.tiktok.videoplayer.util.L;
import com.hwangjr.rxbus.RxBus;
import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.config.EventMessageBean;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the adapter's click listener for every page and as the pull-to-refresh listener;
 * the VideoView type argument matches the single mVideoView built in initVideoView.
 */
public class UserTiktokActivity extends BaseTiktokActivity<VideoView> implements TiktokAdapter1.onAdapterClickListener, OnRefreshListener {
    private static final String TAG = "TiktokActivity";

    /**
     * Intent extra keys that start writes and initView reads back; both sides must use the same
     * constants.
     */
    private static final String KEY_INDEX = "index";
    private static final String VIDEO_ID = "videoId";
    private static final String IS_LIST = "islist";
    private static final String CATE_ID = "cateId";
    private static final String VIDEO_LIST = "videolist";


    private VideoBean.LsListBean videoBean;

    private static final String PATH_CHALLENGE_VIDEO = "/storage/emulated/0/DCIM/Camera";

    private VerticalViewPager mViewPager;
    private TiktokAdapter1 mTiktokAdapter;
    /**
     * Backing list handed to the adapter in initViewPager, so addData and clear change what the
     * pager shows; every position received in a callback indexes into this list.
     */
    private List<UserHomeBean.TopVideosBean> mVideoList = new ArrayList<>();

    private TikTokController mController;

    /**
     * Position whose page currently holds the playing VideoView; startPlay sets it, onPageSelected
     * compares against it to avoid restarting, and preload pause or resume is centred on it.
     */
    private int mCurPos;

    private PreloadManager mPreloadManager;

    private CommonSharePopupWindow mCommonSharePopupWindow;
    private String mFileName;

    private String mVideoUrl;

    /**
     * In list mode this works as a load counter: it is incremented before each load-more request,
     * reset to 1 by onRefresh, and handed to tlistener in onPause; a value of 0 stops further
     * load-more requests.
     */
    public int videoId = 1;
    private int cateId = 0;
    private int index = 0;
    private boolean islist = false;
    /**
     * Set by onRefresh so that the next type 1 message in loadDate replaces the list instead of
     * appending to it; loadDate clears it again.
     */
    private boolean isRefresh = false;

    private SmartRefreshLayout stfLayout;

    List<CateBean> listTabVideo = new ArrayList<>();
    /**
     * -1 means no follow result has come back from a profile page yet; avaClick stores the state
     * here together with the author in userId, and startPlay then applies it to every visible page
     * by that author.
     */
    private int isAttention = -1;
    private String userId;

    public static onTiktoVideoDatasListener listenerDatas;
    /**
     * Static, so the listener set by the most recent start call stays in place after this activity
     * ends; it enables pull-to-refresh on page 0, enables load-more, and receives the list in
     * onPause.
     */
    public static onTiktokUpdateListener tlistener;

    /**
     * List mode depends on islist being true. The list is cast to Serializable, so the caller must
     * pass a serializable List such as ArrayList. For example, start(act, 2, 1, true, list, 0, l)
     * opens the pager on the third video of list.
     */
    public static void start(Activity context, int index, int videoId,
                             boolean islist, List<UserHomeBean.TopVideosBean> VideoList, int cateId, onTiktokUpdateListener listener) {
        tlistener = listener;

        Intent i = new Intent(context, UserTiktokActivity.class);
        i.putExtra(KEY_INDEX, index);
        i.putExtra(VIDEO_ID, videoId);
        i.putExtra(IS_LIST, islist);
        i.putExtra(CATE_ID, cateId);
        Bundle bundle = new Bundle();
        bundle.putSerializable(VIDEO_LIST, (Serializable) VideoList);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutResId() {
        // Registration happens as a side effect of the layout lookup and pairs with the unregister
        // in onDestroy, so loadDate and loadIng only receive messages during that span.
        EventBusUtils.register(this);
        return R.layout.activity_tiktok;
    }

    @Override
    protected int getTitleResId() {
        return R.string.str_tiktok_2;
    }

    @Override
    protected void initView() {
        super.initView();

        setStatusBarTransparent();
        stfLayout = (SmartRefreshLayout) findViewById(R.id.stf_layout);

        // The pager and adapter must exist before updateVideoList calls addData and
        // setCurrentItem, and the VideoView and controller must exist before startPlay runs.
        initViewPager();
        initVideoView();
        initBack();
        //创建PreloadManager
        mPreloadManager = PreloadManager.getInstance(this);

        Intent intent = getIntent();
        islist = intent.getBooleanExtra(IS_LIST, false);
        // List mode plays the passed list from index. Otherwise only videoId is read, index stays
        // 0, and the list arrives later through loadDate as a reply to postVideoList.
        if (islist) {
            List<UserHomeBean.TopVideosBean> list = (List<UserHomeBean.TopVideosBean>) intent.getSerializableExtra(VIDEO_LIST);
            index = intent.getIntExtra(KEY_INDEX, 0);
            videoId = intent.getIntExtra(VIDEO_ID, 0);
            cateId = intent.getIntExtra(CATE_ID, 0);
            updateVideoList(list, index);
        } else {
            videoId = intent.getIntExtra(VIDEO_ID, 0);
            postVideoList();
        }

        // Sets the refresh and load-more switches for the starting page; onPageSelected calls this
        // again for each later page.
        isRefresh(index);

        // Builds the download dialog view and its loading animation once, at startup.
        popDownLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the counter to 1 and flags the next type 1 message as a replacement, then stops
        // the refresh indicator at once; loadDate calls finishRefresh again when the replacement
        // list arrives.
        videoId = 1;
        isRefresh = true;
        stfLayout.finishRefresh();
    }

    /**
     * Load-more from the layout is always off; paging goes through onPageSelected instead.
     * Pull-to-refresh is on only in list mode, on page 0, and with a tlistener present. For
     * example, swiping from page 0 to page 1 turns it off, and swiping back turns it on again.
     */
    private void isRefresh(int index) {
        if (!islist) {
            stfLayout.setEnableLoadMore(false);
            stfLayout.setEnableRefresh(false);
        } else {
            stfLayout.setEnableLoadMore(false);
            stfLayout.setOnRefreshListener(this);
            if (index == 0 && tlistener != null) {
                stfLayout.setEnableRefresh(true);
            } else {
                stfLayout.setEnableRefresh(false);
            }
        }
    }

    private void initVideoView() {
        mVideoView = new VideoView(this);
        // Looping keeps the current video repeating until another page is selected and startPlay
        // moves the view away.
        mVideoView.setLooping(true);

        mController = new TikTokController(this);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        // Keeps up to four pages on each side attached, so the child scan in startPlay can find
        // the holder for the selected position.
        mViewPager.setOffscreenPageLimit(4);

        mTiktokAdapter = new TiktokAdapter1(mVideoList, this);
        mTiktokAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mTiktokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int mCurItem;
            //true: 滑向上一个视频
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // mCurItem is captured when a drag starts, and a scroll position below it means
                // the swipe heads toward an earlier video. For example, with mCurItem 5 and
                // position 4 the scroll counts as reverse.
                if (position == mCurItem) return;
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Runs before the early return so the refresh switch follows every selection,
                // including one that does not restart playback.
                isRefresh(position);
                // Skips selections of the page that already plays, such as the one updateVideoList
                // sets before its posted startPlay.
                if (position == mCurPos) return;
                startPlay(position);

                if (tlistener != null) {
                    // Triggers on the last three positions. With 10 videos, positions 7, 8 and 9
                    // each post a request, so moving from 7 to 8 posts twice and raises videoId by
                    // 2. No request is made without tlistener or once videoId is 0.
                    if (position == mVideoList.size() - 3
                            || position == mVideoList.size() - 2
                            || position == mVideoList.size() - 1) {
                        if (videoId != 0) {
                            videoId++;
                            isRefresh = false;
                            postVideoList();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Preloading is paused for the whole time the pager is dragging or settling and
                // resumes only at idle, both times around mCurPos in the last swipe direction.
                if (state == VerticalViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }

                if (state == VerticalViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    /**
     * 通知加载更多视频
     */
    public void postVideoList() {
        // Sends a type 0 request that carries the starting index, not videoId. The resulting list
        // is handled in loadDate when a type 1 EventMessage arrives.
        RxBus.get().post("user_loadNew", new EventMessage(0, index));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadDate(EventMessage message) {
        // Every EventMessage reaches both subscribers, so each one filters by type; this one takes
        // only type 1 and leaves 1007 to loadIng. After a refresh the list is cleared and shown
        // from 0. The first load into an empty list jumps to index. Later loads append and keep
        // the current page.
        if (message.getType() == 1) {
            List<UserHomeBean.TopVideosBean> list = (List<UserHomeBean.TopVideosBean>) message.getData();
            if (isRefresh) {
                isRefresh = false;
                stfLayout.finishRefresh();
                mVideoList.clear();
                updateVideoList(list, 0);
            } else if (mVideoList.isEmpty()) {
                updateVideoList(list, index);
            } else {
                addData(list);
            }
        }
    }

    //刷新数据 index跳转到的页面
    public void updateVideoList(List<UserHomeBean.TopVideosBean> list, final int index) {
        // Appends rather than replaces, so callers that need a fresh list clear mVideoList first.
        addData(list);
        mViewPager.setCurrentItem(index);
        // startPlay is posted so it runs after the pager has laid out pages for the new data,
        // because it looks up the holder among the pager's child views.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
    }

    /**
     * 开始自动播放
     *
     * @param position 列表位置
     */
    public void startPlay(int position) {
        // Scans attached child pages rather than adapter positions. The video starts only if the
        // selected position's page is among the attached children, which the offscreen limit of 4
        // keeps around the current page.
        int size = mViewPager.getChildCount();
        for (int i = 0; i < size; i++) {
            TiktokAdapter1.ViewHolder holder = (TiktokAdapter1.ViewHolder) mViewPager.getChildAt(i).getTag();
            // Applies the last profile-page follow result to every attached page by the same
            // author and writes it into the list so rebinding keeps it. isAttention is never
            // reset, so each later startPlay applies it again.
            if (isAttention != -1) {
                if (mVideoList.get(holder.mPosition).getAddUserId().equals(userId)) {
                    if (isAttention == 0) {
                        //未关注
                        holder.mTikTokView.imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                        holder.mTikTokView.imgAdd.setText("+关注");
                        mVideoList.get(holder.mPosition).setIsFans(0);
                    } else if (isAttention == 1) {
                        //已关注
                        holder.mTikTokView.imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                        holder.mTikTokView.imgAdd.setText("已关注");
                        mVideoList.get(holder.mPosition).setIsFans(1);
                    }
                }
            }

            if (holder.mPosition == position) {
                // The one VideoView is released and detached from its old page before it is
                // attached to the new page, since a view can have only one parent.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                UserHomeBean.TopVideosBean topVideosBean = mVideoList.get(position);
                // The URL to play comes from the preload manager for the item's media URL rather
                // than being used directly.
                String videoUrl = mPreloadManager.getPlayUrl(topVideosBean.getMediaUrl());
                L.i("startPlay: " + "position: " + position + "  url: " + videoUrl);

                mController.addControlComponent(holder.mTikTokView, true);
                mVideoView.setVideoController(mController);
                mVideoView.setUrl(videoUrl);
                // Index 0 places the video below the container's other children, such as the page
                // overlay.
                holder.mPlayerContainer.addView(mVideoView, 0);

                //开始播放
                mVideoView.start();
                // mCurPos is updated only when the selected page was found among the children;
                // otherwise it keeps the old position.
                mCurPos = position;
            }
        }
        // The final notify makes the adapter rebind pages, so the follow-state writes above show
        // up.
        mTiktokAdapter.notifyDataSetChanged();
    }

    public void addData(List<UserHomeBean.TopVideosBean> list) {
        // Duplicates are not filtered, so an item delivered twice appears twice. An empty list
        // only triggers a refresh, and a null list makes ArrayList.addAll throw.
        mVideoList.addAll(list);
        mTiktokAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery, cancels any pending preload tasks, and clears the proxy video
        // cache when the screen goes away.
        EventBusUtils.unregister(this);
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
    }

    private void initBack() {
        LinearLayout linearBack = findViewById(R.id.linear_back);
        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView != null) {
                    // Releases playback right away instead of waiting for the activity teardown.
                    mVideoView.release();
                }
                finish();
            }
        });
    }

    @Override
    public void avaClick(UserHomeBean.TopVideosBean videosBean, int position, Button imgAdd) {
        // Opens the author's profile page. When the follow state changes there, the tapped button
        // is updated, and the author id and state are stored so that startPlay can update other
        // pages by the same author.
        PersonalHomepageActivity.startWithData(UserTiktokActivity.this,
                videosBean.getAddUserId(), new onIsfollowUpdateListener() {
                    @Override
                    public void onUpdateIsfollow(int isFollow) {
                        if (isFollow == 0) {
                            imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                            imgAdd.setText("+关注");
                        } else {
                            imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                            imgAdd.setText("已关注");
                        }

                        userId = videosBean.getAddUserId();
                        isAttention = isFollow;
                    }
                });
    }

    @Override
    public void addClick(UserHomeBean.TopVideosBean videosBean, int position, Button imgAdd) {
        // The server reply is not parsed. On success the local state flips, and the tapped button
        // and mVideoList entry change to match.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTENTION)
                .addParam("followUserId", videosBean.getAddUserId())
                .post()
                .json()
                .build()
                .enqueueNoDialog(this.getParent(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.i("lxl", data);
                        ToastUtil.show(msg);

                        // The new state is the opposite of videosBean's isFans at the moment the
                        // reply arrives. For example, 1 becomes 0 and the button shows the follow
                        // label with the blue circle again.
                        int isFans = videosBean.getIsFans();
                        if (isFans == 1) {
                            //已关注时点击
                            mVideoList.get(position).setIsFans(0);

                            imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                            imgAdd.setText("+关注");
                        } else {
                            //未关注时点击
                            mVideoList.get(position).setIsFans(1);

                            imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                            imgAdd.setText("已关注");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show("" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    @Override
    public void likeClick(UserHomeBean.TopVideosBean videosBean, int position, ImageView imgIslike, TextView tvLikeNum) {
        //点击喜欢
        imgIslike.setEnabled(false);
        // The like icon stays disabled until the request ends, which blocks repeat taps, and every
        // callback enables it again.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COLLECT_VIDEO)
                .addParam("videoId", videosBean.getVideoId())
                .post()
                .json()
                .build()
                .enqueueNoDialog(this.getParent(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        imgIslike.setEnabled(true);
                        // State is read from videosBean but written into the mVideoList entry at
                        // position. For example, with isFavVideo 0 and count 12, the view shows 13
                        // with the red icon and the entry stores 1 and 13.
                        if (videosBean.getIsFavVideo() == 0) {
                            int newFav = videosBean.getVideoFavCount() + 1;
                            tvLikeNum.setText(newFav + "");
                            imgIslike.setImageResource(R.mipmap.iv_live_collect_red);
                            mVideoList.get(position).setIsFavVideo(1);
                            mVideoList.get(position).setVideoFavCount(newFav);
                        } else {
                            int newFav = videosBean.getVideoFavCount() - 1;
                            tvLikeNum.setText(newFav + "");
                            imgIslike.setImageResource(R.mipmap.iv_live_collect);
                            mVideoList.get(position).setIsFavVideo(0);
                            mVideoList.get(position).setVideoFavCount(newFav);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        imgIslike.setEnabled(true);
                        ToastUtil.show("" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        imgIslike.setEnabled(true);
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    @Override
    public void commentClick(UserHomeBean.TopVideosBean videosBean, int position, TextView tvCommentNum) {
        //点击评论
        RxBus.get().post("user_comment",
                new EventMessageBean(281, mVideoList, position, tvCommentNum, UserTiktokActivity.this));
    }

    @Override
    public void shareClick(UserHomeBean.TopVideosBean videosBean, int position, TextView tvShareNum) {
        //点击分享
        getShowInviteCode(videosBean.getVideoId(), tvShareNum);
    }

    @Override
    public void reportClick(UserHomeBean.TopVideosBean videosBean, int position) {
        //点击举报
        RxBus.get().post("user_report",
                new EventMessageBean(288, mVideoList, position, UserTiktokActivity.this));
    }

    @Override
    public void foodClick(UserHomeBean.TopVideosBean videosBean, int position, ImageView imgIslike, TextView tvLikeNum) {
        //点击点赞
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIKE_VIDEO)
                .addParam("videoId", videosBean.getVideoId())
                .post()
                .json()
                .build()
                .enqueueNoDialog(UserTiktokActivity.this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        //1为点赞，再次请求则是取消点赞
                        if (mVideoList.get(position).getIsLikeVideo() == 0) {
                            //未点过赞
                            int newLike = mVideoList.get(position).getVideoLikeCount() + 1;
                            tvLikeNum.setText(newLike + "");
                            imgIslike.setImageResource(R.mipmap.icon_red_start);
                            mVideoList.get(position).setIsLikeVideo(1);
                            mVideoList.get(position).setVideoLikeCount(newLike);
                        } else {
                            //已点过赞
                            int newLike = mVideoList.get(position).getVideoLikeCount() - 1;
                            tvLikeNum.setText(newLike + "");
                            imgIslike.setImageResource(R.mipmap.icon_white_start);
                            mVideoList.get(position).setIsLikeVideo(0);
                            mVideoList.get(position).setVideoLikeCount(newLike);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show("" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    private void getShowInviteCode(String videoId, TextView shareNum) {
        // Shows a loading dialog that every callback dismisses. The error path also shows a toast,
        // while the failure path only logs.
        StyledDialogUtils.getInstance().loading(this);

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHOW_INVITE_CODE)
                .addParam("videoId", videoId)
                .post()
                .json()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();

                        // If the JSON cannot be turned into a ShareInfoBean, the result is null
                        // and no popup opens.
                        ShareInfoBean shareInfoBean = JSONUtils.jsonString2Bean(data, ShareInfoBean.class);
                        if (shareInfoBean != null) {
                            openSelectSharePop(shareInfoBean, shareNum);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(UserTiktokActivity.this, msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * 打开分享弹框
     */
    private void openSelectSharePop(ShareInfoBean shareInfoBean, TextView shareNum) {
        // Each of the three buttons sends the same share info to shareToPlatform with its own
        // platform constant; the popup is anchored to the bottom of the window's decor view.
        SharePop sharePop = new SharePop(UserTiktokActivity.this);
        sharePop.setOnButtonClickListener(new SharePop.OnButtonClickListener() {
            @Override
            public void OnClickWXchat() {
                //分享到微信好友
                shareToPlatform(SHARE_MEDIA.WEIXIN, shareInfoBean);
            }

            @Override
            public void OnClickWXCircle() {
                //分享到微信朋友圈
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, shareInfoBean);
            }

            @Override
            public void OnClickQQ() {
                //分享到QQ
                shareToPlatform(SHARE_MEDIA.QQ, shareInfoBean);
            }
        });
        sharePop.showAtLocation(UserTiktokActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void shareToPlatform(SHARE_MEDIA share_media, ShareInfoBean shareInfoBean) {
        // Builds a web share card with the thumbnail, link, title and description from the share
        // info. The share callbacks are empty, so the outcome of sharing changes nothing here.
        UMImage umImage = new UMImage(UserTiktokActivity.this, shareInfoBean.getShareThume());
        UMWeb web = new UMWeb(shareInfoBean.getShareUrl());
        web.setTitle(shareInfoBean.getShareTitle());
        web.setThumb(umImage);
        web.setDescription(shareInfoBean.getShareDes());
        new ShareAction(UserTiktokActivity.this)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        //分享开始的回调
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        //分享成功时的回调
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        //分享失败时的回掉
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        //分享取消时的回掉
                    }
                }).share();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, not only on exit. It hands the listener the list object itself,
        // including pages loaded here and any follow, like and favourite changes, together with
        // the current counter.
        if (UserTiktokActivity.tlistener != null) {
            UserTiktokActivity.tlistener.onUpdateVideo2(mVideoList, videoId);
        }
    }

    AlertDialog dialog;
    TextView tv_loading;

    private void popDownLoad() {
        // Inflates the download layout, starts the loading image's animation with its duration set
        // to 5000000 milliseconds, and keeps the dialog and text view in fields. The dialog's
        // window background is made transparent so only the layout shows.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_download_pop, null);

        ImageView imgLoading = view.findViewById(R.id.img_loading);
        tv_loading = (TextView) view.findViewById(R.id.tv_loading);

        Animation loadAnimation = AnimationUtils.loadAnimation(UserTiktokActivity.this.getApplicationContext(), R.anim.pop_start_download);
        imgLoading.startAnimation(loadAnimation);
        loadAnimation.setDuration(5000000);
        loadAnimation.start();

        dialog = new AlertDialog.Builder(UserTiktokActivity.this).setView(view).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadIng(EventMessage message) {
        // Handles type 1007 messages, whose payload must be a LsListBean. A new progress dialog is
        // created for each message, and the item's media URL is downloaded.
        if (message.getType() == 1007) {
            VideoBean.LsListBean videoBean = (VideoBean.LsListBean) message.getData();

            LoadProgressDialog loadProgressDialog = new LoadProgressDialog(UserTiktokActivity.this, "下载中...");
            videoBean.getVideoName();
            String medieUrl = videoBean.getMediaUrl();

            new DownloadUtils(UserTiktokActivity.this).downloadFile(medieUrl, new DownloadUtils.DownloadListener() {
                @Override
                public void onStart() {
                    Log.e(TAG, "onStart: ");
                    // Every dialog change goes through runOnUiThread, so the download callbacks
                    // may arrive on any thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadProgressDialog.show();
                        }
                    });
                }

                @Override
                public void onProgress(final int currentLength) {
                    Log.e(TAG, "onLoading: " + currentLength);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadProgressDialog.setMessage("下载中" + currentLength + "%");
                            // At 100 percent the dialog closes and the success toast shows;
                            // onFinish then cancels the dialog again.
                            if (currentLength == 100) {
                                loadProgressDialog.cancel();
                                ToastUtils.show(UserTiktokActivity.this, "下载成功");
                            }
                        }
                    });
                }

                @Override
                public void onFinish(String localPath) {
                    Log.e(TAG, "onFinish: " + localPath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadProgressDialog.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(String errorInfo) {
                    Log.e(TAG, "onFailure: " + errorInfo);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed download only closes the dialog and logs the error, with no
                            // message to the user.
                            loadProgressDialog.cancel();
                        }
                    });
                }
            });
        }
    }

    private void updateFollow(int position, int isFollow, ImageView imageView) {

    }
}
