/*
 * Runs a full-screen vertical feed that mixes recorded videos and live streams, playing whichever
 * page is selected and loading more pages as the user nears the end. Feed data either arrives
 * through the launch intent or is requested by posting "recommend_loadNew" on RxBus; loadDate then
 * receives the result as a type-1 EventMessage on the EventBus. That result is appended to
 * mVideoList or replaces it. mVideoList is the same list object the adapter renders. Page
 * selection drives startPlay, which moves one shared VideoView into the selected page and, for
 * live items, starts a TXLivePlayer alongside it. Follow, like, comment, report, share and shop
 * actions from the adapter are handled locally, sent as HTTP requests, or handed to RxBus
 * subscribers together with the list and position.
 */
package com.ixvera.startmall.playling;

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
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoLiveBean;
import com.ixvera.startmall.bean.VideoShopBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.playling.adapter.VideoLiveTiktokAdapter;
import com.ixvera.startmall.playling.bean.CateBean;
import com.ixvera.startmall.playling.bean.ShareInfoBean;
import com.ixvera.startmall.playling.listener.onIsfollowUpdateListener;
import com.ixvera.startmall.playling.listener.onTiktoVideoDatasListener;
import com.ixvera.startmall.playling.listener.onTiktokUpdateListener;
import com.ixvera.startmall.playling.utils.DownloadUtils;
import com.ixvera.startmall.pop.SharePop;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.live.activity.VideoLiveDisplayWindowActivity;
import com.ixvera.startmall.ui.mine.activity.PersonalHomepageActivity;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.startmall.widget.LoadProgressDialog;
import com.ixvera.startmall.widget.VideoShoppingPopWindow;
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
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendTiktokActivity extends BaseTiktokActivity<VideoView> implements VideoLiveTiktokAdapter.onAdapterClickListener, OnRefreshListener {

    /**
     * Static listener field; nothing in this class assigns or reads it.
     */
    public static onTiktoVideoDatasListener listenerDatas;

    private VerticalViewPager mViewPager;
    private VideoLiveTiktokAdapter mTiktokAdapter;
    /**
     * Position of the page currently playing. onPageSelected checks it to skip reselection, and
     * the preload manager uses it as its anchor.
     */
    private int mCurPos;
    private PreloadManager mPreloadManager;
    private String userId;
    private TikTokController mController;
    private TXLivePlayer mLivePlayer;
    private static final String IS_LIST = "islist";
    private static final String VIDEO_LIST = "videolist";
    private static final String KEY_INDEX = "index";
    private static final String VIDEO_ID = "videoId";
    private static final String CATE_ID = "cateId";
    private static final String TAG = "TiktokActivity";
    private VideoBean.LsListBean videoBean;
    /**
     * Passed by reference to the adapter in initViewPager. Every clear or addAll here must be
     * followed by notifyDataSetChanged, or the pager shows stale pages.
     */
    private List<VideoLiveBean.LsListBean> mVideoList = new ArrayList<>();
    /**
     * Used as the page number sent with recommend_loadNew. Refresh resets it to 1 and each
     * near-end selection adds 1. When it is 0 (the intent default), paging stops.
     */
    public int videoId = 1;
    private int cateId = 0;
    /**
     * Static so that start can hand it over before the activity exists. It outlives this instance
     * and is replaced by the next start call. When it is null, both pull-to-refresh and paging are
     * off.
     */
    public static onTiktokUpdateListener tlistener;
    private int index = 0;
    /**
     * True when the launch intent supplied the list. In that case the list is shown at once and
     * pull-to-refresh may be enabled.
     */
    private boolean islist = false;
    AlertDialog dialog;
    TextView tv_loading;
    private SmartRefreshLayout stfLayout;
    /**
     * Tells loadDate whether the next type-1 result replaces mVideoList (true) or is appended to
     * it (false).
     */
    private boolean isRefresh = false;
    private CommonSharePopupWindow mCommonSharePopupWindow;
    List<CateBean> listTabVideo = new ArrayList<>();
    /**
     * Follow state reported back from the profile or shop screen for the author in userId. -1
     * means nothing is pending. 0 means not following and 1 means following. startPlay applies it
     * to attached pages, and this class never resets it.
     */
    private int isAttention = -1;

    /**
     * Stores the listener in the static field before launching, because a listener cannot travel
     * in the Intent. The list goes in a Bundle as Serializable, so the caller must pass a
     * Serializable List such as ArrayList or the cast throws ClassCastException.
     */
    public static void start(Activity context, int index, int videoId, boolean islist, List<VideoLiveBean.LsListBean> videoBeans, int cateId, onTiktokUpdateListener listener) {
        tlistener = listener;
        Intent starter = new Intent(context, RecommendTiktokActivity.class);
        starter.putExtra("index", index);
        starter.putExtra("videoId", videoId);
        starter.putExtra("islist", islist);
        starter.putExtra("cateId", cateId);
        Bundle bundle = new Bundle();
        bundle.putSerializable(VIDEO_LIST, (Serializable) videoBeans);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutResId() {
        // Registering here, during base-class setup, means loadDate and loadIng already receive
        // events before initView runs. onDestroy undoes this.
        EventBusUtils.register(this);
        return R.layout.activity_tiktok;
    }

    @Override
    protected int getTitleResId() {
        return R.string.str_tiktok_2;
    }

    @Override
    protected void initView() {
        // Views must exist before the intent is read, because updateVideoList and isRefresh both
        // use mViewPager and stfLayout.
        super.initView();
        setStatusBarTransparent();
        stfLayout = findViewById(R.id.stf_layout);
        initViewPager();
        initVideoView();
        initBack();
        // Obtained after initViewPager, but before any startPlay call, since startPlay resolves
        // play URLs through it.
        mPreloadManager = PreloadManager.getInstance(this);
        Intent mainIntent = getIntent();
        islist = mainIntent.getBooleanExtra(IS_LIST, false);
        // A list from the intent opens at the given index without a network round trip. Otherwise
        // the first page is requested with the intent's videoId, and playback starts only when
        // loadDate receives data.
        if (islist) {
            List<VideoLiveBean.LsListBean> videoBeans = (List<VideoLiveBean.LsListBean>) mainIntent.getSerializableExtra(VIDEO_LIST);
            index = mainIntent.getIntExtra(KEY_INDEX, 0);
            videoId = mainIntent.getIntExtra(VIDEO_ID, 0);
            cateId = mainIntent.getIntExtra(CATE_ID, 0);
            updateVideoList(videoBeans, index);
        } else {
            videoId = mainIntent.getIntExtra(VIDEO_ID, 0);
            postVideoList();
        }
        // Configures pull-to-refresh for the starting page. Refresh is only allowed at index 0 of
        // an intent-supplied list that has a listener.
        isRefresh(index);
        // Only builds the download dialog; nothing is shown at this point.
        popDownLoad();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts paging from page 1. isRefresh makes loadDate clear the list before adding the
        // reply, instead of appending duplicates.
        videoId = 1;
        isRefresh = true;
        postVideoList();
    }

    /**
     * Called on every page selection, so pull-to-refresh is switched on only while the first page
     * is visible. For example, with islist true and tlistener set, position 0 enables refresh and
     * position 3 disables it. Load-more is always off, because paging is triggered by page
     * selection instead.
     */
    private void isRefresh(int index) {
        if (islist) {
            stfLayout.setEnableLoadMore(false);
            stfLayout.setOnRefreshListener(this);
            if (index == 0 && tlistener != null) {
                stfLayout.setEnableRefresh(true);
            } else {
                stfLayout.setEnableRefresh(false);
            }
        } else {
            stfLayout.setEnableLoadMore(false);
            stfLayout.setEnableRefresh(false);
        }
    }

    private void initVideoView() {
        // A single VideoView is shared by every page. startPlay detaches it from the old page and
        // attaches it to the new one. Looping replays a recorded clip endlessly.
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);
        mController = new TikTokController(this);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        // Keeps up to four pages on each side attached. startPlay can only find a page among
        // attached children, so this also sets which positions can be played without waiting for
        // layout.
        mViewPager.setOffscreenPageLimit(4);
        mTiktokAdapter = new VideoLiveTiktokAdapter(mVideoList, this);
        mTiktokAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mTiktokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Item that was current when the user began dragging, recorded in
            // onPageScrollStateChanged.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While the finger is still over the starting item, the direction is left
                // unchanged. Once position drops below the start item, the scroll counts as
                // reverse. That flag tells the preload manager which neighbours to preload.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Re-evaluates refresh availability before the early return, so it runs even when
                // the same page is reselected.
                isRefresh(position);
                if (position == mCurPos) return;
                startPlay(position);
                if (tlistener != null) {
                    // Requests the next page when the selection lands on one of the last three
                    // items. For example, with 10 items, selecting position 7, 8 or 9 increments
                    // videoId and posts a request. Each such selection posts again, and paging
                    // runs only when tlistener is set.
                    if (position == mVideoList.size() - 3 || position == mVideoList.size() - 2 || position == mVideoList.size() - 1) {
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
                // The drag start is captured so onPageScrolled can compare later positions against
                // it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading pauses while the pager is moving and resumes once it settles, centred
                // on the playing position.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    public void postVideoList() {
        // The request is sent with type 0, carrying videoId as its page value. Results are
        // expected back as type 1 in loadDate, not through a return value.
        RxBus.get().post("recommend_loadNew", new EventMessage(0, videoId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadDate(EventMessage eventMessage) {
        // loadIng also subscribes to EventMessage, so each handler must filter on its own type
        // before casting the payload.
        if (eventMessage.getType() == 1) {
            List<VideoLiveBean.LsListBean> videoBeans = (List<VideoLiveBean.LsListBean>) eventMessage.getData();
            // On refresh, the spinner is stopped first. The list is then replaced and playback
            // restarts at item 0. Otherwise the new items are appended, and the current page keeps
            // playing.
            if (isRefresh) {
                stfLayout.finishRefresh();
                if (!mVideoList.isEmpty()) {
                    mVideoList.clear();
                }
                updateVideoList(videoBeans, 0);
            } else {
                addData(videoBeans);
            }
        }
    }

    /**
     * The parameter index shadows the field of the same name.
     */
    public void updateVideoList(List<VideoLiveBean.LsListBean> list, int index) {
        addData(list);
        // setCurrentItem lays out the target page only on a later pass. Posting startPlay lets the
        // page's view and tag exist before startPlay searches the attached children.
        mViewPager.setCurrentItem(index);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
    }

    public void startPlay(int position) {
        // Only attached children are scanned, so position must lie within the offscreen window of
        // the current item. If no child's holder matches, nothing plays and mCurPos keeps its old
        // value.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            // The type of the page to play decides which holder type is looked for.
            if (mVideoList.get(position).getIsVideo() == 1) {
                if (!(itemView.getTag() instanceof VideoLiveTiktokAdapter.ViewHolder)) {
                    continue;
                }
                VideoLiveTiktokAdapter.ViewHolder viewHolder = (VideoLiveTiktokAdapter.ViewHolder) itemView.getTag();
                // While scanning, every attached video page by the author in userId gets its
                // follow button and stored isFans synced to the pending isAttention. This way, a
                // follow made on another screen shows on all of that author's pages. Because
                // isAttention is never reset, this runs again on every later call.
                if (isAttention != -1) {
                    if (mVideoList.get(viewHolder.mPosition).getIsVideo() == 1 && mVideoList.get(viewHolder.mPosition).getVideoInfo().getAddUserId().equals(userId)) {
                        if (isAttention == 0) {
                            viewHolder.mTikTokView.imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                            viewHolder.mTikTokView.imgAdd.setText("+关注");
                            mVideoList.get(viewHolder.mPosition).getVideoInfo().setIsFans(0);
                        } else if (isAttention == 1) {
                            viewHolder.mTikTokView.imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                            viewHolder.mTikTokView.imgAdd.setText("已关注");
                            mVideoList.get(viewHolder.mPosition).getVideoInfo().setIsFans(1);
                        }
                    }

                }
                // The target page is reached only after the follow sync, so non-target pages still
                // get the sync.
                if (viewHolder.mPosition != position) {
                    continue;
                }
                // Any previous playback is torn down first. Releasing the VideoView, stopping the
                // live player and detaching the view keeps two sources from playing at once, and
                // lets the view join a new parent without an IllegalStateException.
                mVideoView.release();
                stopLivePlayer();
                Utils.removeViewFormParent(mVideoView);
                VideoLiveBean.LsListBean videoBean = mVideoList.get(position);
                String playUrl = "";
                if (videoBean.getIsVideo() == 1) {
                    // Recorded videos play from their media URL, and live items from their FLV
                    // address. Both go through the preload manager, which may substitute a cached
                    // or proxied URL.
                    playUrl = mPreloadManager.getPlayUrl(videoBean.getVideoInfo().getMediaUrl());
                } else if (videoBean.getIsVideo() == 0) {
                    playUrl = mPreloadManager.getPlayUrl(videoBean.getLiveInfo().getPlayUrl().getFlv());
                }
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                // The page's overlay becomes the controller component. Adding mVideoView at index
                // 0 keeps it beneath that overlay in the container.
                mController.addControlComponent(viewHolder.mTikTokView, true);
                mVideoView.setVideoController(mController);
                mVideoView.setUrl(playUrl);
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                // mCurPos is updated only after playback starts, so onPageSelected and the preload
                // manager see the page that is actually playing.
                this.mCurPos = position;
            } else {
                if (!(itemView.getTag() instanceof VideoLiveTiktokAdapter.ViewLiveHolder)) {
                    continue;
                }
                VideoLiveTiktokAdapter.ViewLiveHolder viewHolder = (VideoLiveTiktokAdapter.ViewLiveHolder) itemView.getTag();
                if (viewHolder.mPosition != position) {
                    continue;
                }
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                VideoLiveBean.LsListBean videoBean = mVideoList.get(position);
                String playUrl = "";
                if (videoBean.getIsVideo() == 1) {
                    playUrl = mPreloadManager.getPlayUrl(videoBean.getVideoInfo().getMediaUrl());
                } else if (videoBean.getIsVideo() == 0) {
                    playUrl = mPreloadManager.getPlayUrl(videoBean.getLiveInfo().getPlayUrl().getFlv());
                }
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                // live stream goes through the Tencent live player
                stopLivePlayer();
                // A fresh TXLivePlayer is created for each live page, and the old one was stopped
                // just above. It is kept in mLivePlayer so that the next startPlay call, or
                // onDestroy, can stop it.
                TXLivePlayer livePlayer = new TXLivePlayer(this);
                mLivePlayer = livePlayer;
                TXCloudVideoView cloudVideoView = new TXCloudVideoView(this);
                livePlayer.setRenderMode(0);
                livePlayer.setRenderRotation(0);
                // The live player's render view is added inside mVideoView, so it travels with
                // that view into the page container below.
                mVideoView.addView(cloudVideoView);
                livePlayer.startPlay(playUrl, 0);
                mController.addControlComponent(viewHolder.mTikTokView, true);
                mVideoView.setVideoController(mController);
                mVideoView.setUrl(playUrl);
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                this.mCurPos = position;
            }
        }
        // Rebinds all pages after the loop, so follow-state changes made to list items appear in
        // pages that are re-bound.
        mTiktokAdapter.notifyDataSetChanged();
    }


    public void addData(List<VideoLiveBean.LsListBean> videoList) {
        // A null list throws NullPointerException from addAll. An empty list leaves the pages
        // unchanged but still triggers a rebind.
        mVideoList.addAll(videoList);
        mTiktokAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances getLayoutResId. The live player is stopped and preload tasks and
        // the video cache are cleared, so nothing keeps streaming or downloading for a closed
        // screen.
        EventBusUtils.unregister(this);
        stopLivePlayer();
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
    }

    private void stopLivePlayer() {
        // stopPlay(true) also clears the last frame from the render view. Setting the field to
        // null makes repeated calls harmless.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            mLivePlayer = null;
        }
    }

    private void initBack() {
        LinearLayout linearBack = findViewById(R.id.linear_back);
        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is released before finishing, so audio does not continue while the
                // activity closes.
                if (mVideoView != null) {
                    mVideoView.release();
                }
                finish();
            }
        });
    }

    @Override
    public void avaClick(VideoLiveBean.LsListBean videoBean, int pos, final Button imgAdd) {
        // Live items have no VideoInfo author, so avatar taps on them are ignored. The same guard
        // appears in most handlers below.
        if (videoBean.getIsVideo() == 0) {
            return;
        }
        PersonalHomepageActivity.startWithData(this, videoBean.getVideoInfo().getAddUserId(), new onIsfollowUpdateListener() {
            @Override
            public void onUpdateIsfollow(int isfollow) {
                // The tapped button is updated straight away. userId and isAttention are then
                // recorded, so startPlay can push the same state to other attached pages by that
                // author.
                if (isfollow == 0) {
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                    imgAdd.setText("+关注");
                } else {
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                    imgAdd.setText("已关注");
                }
                userId = videoBean.getVideoInfo().getAddUserId();
                isAttention = isfollow;
            }
        });
    }

    @Override
    public void addClick(VideoLiveBean.LsListBean videoBean, int pos, Button imgAdd) {
        if (videoBean.getIsVideo() == 0) {
            return;
        }
        // Follow handling is delegated by posting the whole list, the position and the button. The
        // RxBus subscriber can then update both the item and the button.
        RxBus.get().post("recommend_add", new EventMessageBean(290, mVideoList, pos, imgAdd));
    }

    @Override
    public void likeClick(VideoLiveBean.LsListBean videoBean, int pos, ImageView imgLike, TextView tvLikeNum) {
        if (videoBean.getIsVideo() == 0) {
            return;
        }
        // The like button is disabled before posting, so repeated taps cannot send overlapping
        // like requests. This class never enables it again.
        imgLike.setEnabled(false);
        RxBus.get().post("recommend_like", new EventMessageBean(280, mVideoList, pos, imgLike, tvLikeNum));
    }

    @Override
    public void foodClick(VideoLiveBean.LsListBean videoBean, int position, final ImageView imgIslike, final TextView tvLikeNum) {
        // This handler has no live-item guard and reads getVideoInfo directly, so it relies on
        // being called only for recorded-video items.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIKE_VIDEO)
                .addParam("videoId", videoBean.getVideoInfo().getVideoId())
                .post().json().build().enqueueNoDialog(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The toggle is applied locally only after the server accepts it. For example,
                // with isLikeVideo 0 and a count of 5, the label shows 6, the icon turns red and
                // the item stores 1 and 6. With isLikeVideo 1 and a count of 5, it shows 4 with
                // the white icon.
                if (mVideoList.get(position).getVideoInfo().getIsLikeVideo() == 0) {
                    int videoLikeCount = mVideoList.get(position).getVideoInfo().getVideoLikeCount();
                    videoLikeCount = videoLikeCount + 1;
                    tvLikeNum.setText("" + videoLikeCount);
                    imgIslike.setImageResource(R.mipmap.icon_red_start);
                    mVideoList.get(position).getVideoInfo().setIsLikeVideo(1);
                    mVideoList.get(position).getVideoInfo().setVideoLikeCount(videoLikeCount);
                } else {
                    int videoLikeCount = mVideoList.get(position).getVideoInfo().getVideoLikeCount();
                    videoLikeCount = videoLikeCount - 1;
                    tvLikeNum.setText("" + videoLikeCount);
                    imgIslike.setImageResource(R.mipmap.icon_white_start);
                    mVideoList.get(position).getVideoInfo().setIsLikeVideo(0);
                    mVideoList.get(position).getVideoInfo().setVideoLikeCount(videoLikeCount);
                }

            }

            @Override
            public void onError(int code, String msg) {
                // The server message is shown as a toast, and the like state is left untouched.
                ToastUtil.show("" + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    @Override
    public void commentClick(VideoLiveBean.LsListBean videoBean, int pos, TextView tvComment) {
        if (videoBean.getIsVideo() == 0) {
            return;
        }
        // The activity is passed along with the list so that the subscriber has a context for
        // whatever it opens.
        RxBus.get().post("recommend_comment", new EventMessageBean(281, mVideoList, pos, tvComment, RecommendTiktokActivity.this));
    }

    @Override
    public void shareClick(VideoLiveBean.LsListBean videoBean, int pos, TextView tvShare) {
        if (videoBean.getIsVideo() == 0) {
            return;
        }
        // Sharing first fetches server share data for this video; the share popup opens only when
        // that data parses.
        getShowInviteCode(videoBean.getVideoInfo().getVideoId(), tvShare);
    }

    @Override
    public void reportClick(VideoLiveBean.LsListBean videoBean, int pos) {
        if (videoBean.getIsVideo() == 0) {
            return;
        }
        // Reporting is delegated with the list, the position and the activity, in the same way as
        // comments.
        RxBus.get().post("recommend_report", new EventMessageBean(288, mVideoList, pos, RecommendTiktokActivity.this));
    }

    @Override
    public void shopClick(VideoLiveBean.LsListBean videoBean, int pos) {
        if (videoBean.getIsVideo() == 0) {
            return;
        }
        // The popup lists the video's products by video id. Its two callbacks either open the
        // product display screen or open a single product.
        VideoShoppingPopWindow videoShoppingPopWindow = new VideoShoppingPopWindow(this, videoBean.getVideoInfo().getVideoId());
        videoShoppingPopWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickMore(int position) {
                VideoLiveDisplayWindowActivity.startWithData(RecommendTiktokActivity.this, videoBean.getVideoInfo().getVideoId(), videoBean.getVideoInfo().getAddUserId(), videoBean.getVideoInfo().getIsFans(), videoBean, position, new onIsfollowUpdateListener() {
                    @Override
                    public void onUpdateIsfollow(int isfollow) {
                        // A follow change on the display screen is recorded only here. It becomes
                        // visible when startPlay next syncs the attached pages.
                        userId = videoBean.getVideoInfo().getAddUserId();
                        isAttention = isfollow;

                    }
                });
            }

            @Override
            public void OnClickBuy(VideoShopBean videoShopBean) {
                // The browse record is sent without waiting for it. The web page opens straight
                // away, whether or not that request or bindingSales succeeds.
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", videoShopBean.getId())
                        .post().json().build().enqueueNoDialog(RecommendTiktokActivity.this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {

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
                // Binds the current user to the video's author for sales, then opens the product
                // URL in WebActivity.
                bindingSales(videoBean.getVideoInfo().getAddUserId());
                Bundle bundle = new Bundle();
                bundle.putString("url", videoShopBean.getGoodsURL());
                MyApplication.openActivity(RecommendTiktokActivity.this, WebActivity.class, bundle);
            }
        });
        videoShoppingPopWindow.setAnimationStyle(R.style.anim_bottonbar);
        videoShoppingPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void shopMoreClick(VideoLiveBean.LsListBean videoBean, int pos) {
        if (videoBean.getIsVideo() == 0) {
            return;
        }
        // Same flow as shopClick. The one difference is that errors from the browse request are
        // ignored silently here, with no toast.
        VideoShoppingPopWindow videoShoppingPopWindow = new VideoShoppingPopWindow(this, videoBean.getVideoInfo().getVideoId());
        videoShoppingPopWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickMore(int position) {
                VideoLiveDisplayWindowActivity.startWithData(RecommendTiktokActivity.this, videoBean.getVideoInfo().getVideoId(), videoBean.getVideoInfo().getAddUserId(), videoBean.getVideoInfo().getIsFans(), videoBean, position, new onIsfollowUpdateListener() {
                    @Override
                    public void onUpdateIsfollow(int isfollow) {
                        userId = videoBean.getVideoInfo().getAddUserId();
                        isAttention = isfollow;

                    }
                });
            }

            @Override
            public void OnClickBuy(VideoShopBean videoShopBean) {
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", videoShopBean.getId())
                        .post().json().build().enqueueNoDialog(RecommendTiktokActivity.this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {

                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
                bindingSales(videoBean.getVideoInfo().getAddUserId());
                Bundle bundle = new Bundle();
                bundle.putString("url", videoShopBean.getGoodsURL());
                MyApplication.openActivity(RecommendTiktokActivity.this, WebActivity.class, bundle);
            }
        });
        videoShoppingPopWindow.setAnimationStyle(R.style.anim_bottonbar);
        videoShoppingPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void commodityClick(VideoLiveBean.LsListBean videoBean, int position) {
        if (videoBean.getIsVideo() == 0) {
            return;
        }
        List<VideoLiveBean.LsListBean.VideoInfoBean.GoodsListBean> goodsList = videoBean.getVideoInfo().getGoodsList();
        Bundle bundle = new Bundle();
        // Only tap positions 0 to 2 open a product, each reading the goods entry at the same
        // index. For example, position 1 opens goodsList.get(1). The list must be longer than that
        // position, or get throws IndexOutOfBoundsException.
        switch (position) {
            case 0:
                bundle.putString("url", goodsList.get(0).getGoodsURL());
                MyApplication.openActivity(this, WebActivity.class, bundle);
                break;
            case 1:
                bundle.putString("url", goodsList.get(1).getGoodsURL());
                MyApplication.openActivity(this, WebActivity.class, bundle);
                break;
            case 2:
                bundle.putString("url", goodsList.get(2).getGoodsURL());
                MyApplication.openActivity(this, WebActivity.class, bundle);
                break;
            default:
                break;
        }
        // Runs for every position, including ones that opened nothing.
        bindingSales(videoBean.getVideoInfo().getAddUserId());
    }

    // 弹出框分享出去的Code接口

    private void getShowInviteCode(String videoId, TextView shareNum) {
        // The loading dialog is dismissed in every callback, so it never stays up after a reply or
        // a network failure.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHOW_INVITE_CODE).
                addParam("videoId", videoId)
                .post()
                .json()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Unparseable data produces null, and then no popup opens while the
                        // loading dialog is already gone.
                        ShareInfoBean shareInfoBean = JSONUtils.jsonString2Bean(data, ShareInfoBean.class);
                        if (shareInfoBean != null) {
                            openSelectSharePop(shareInfoBean, shareNum);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        // Server errors are both logged and shown. Connection failures below are
                        // only logged.
                        ToastUtils.show(RecommendTiktokActivity.this, msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    private void openSelectSharePop(ShareInfoBean shareInfoBean, TextView shareNum) {
        // Each of the popup's three buttons shares the same data to a different SHARE_MEDIA
        // target. shareNum is not used in this method.
        SharePop selectSharePop = new SharePop(this);
        selectSharePop.setOnButtonClickListener(new SharePop.OnButtonClickListener() {
            @Override
            public void OnClickWXchat() {
                shareToPlatform(SHARE_MEDIA.WEIXIN, shareInfoBean);
            }

            @Override
            public void OnClickWXCircle() {
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, shareInfoBean);
            }

            @Override
            public void OnClickQQ() {
                shareToPlatform(SHARE_MEDIA.QQ, shareInfoBean);
            }
        });
        selectSharePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void shareToPlatform(SHARE_MEDIA platform, ShareInfoBean shareInfoBean) {
        // The share is sent as a web link card whose thumbnail, title and description all come
        // from the server's share data.
        UMImage image = new UMImage(this, shareInfoBean.getShareThume());
        UMWeb web = new UMWeb(shareInfoBean.getShareUrl());
        web.setTitle(shareInfoBean.getShareTitle());//标题
        web.setThumb(image);
        web.setDescription(shareInfoBean.getShareDes());//描述
        // Every callback of the share listener is empty, so the outcome of the share is neither
        // shown nor recorded.
        new ShareAction(RecommendTiktokActivity.this)
                .setPlatform(platform)//传入平台
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    /**
                     * @descrption 分享开始的回调
                     * @param share_media 平台类型
                     */
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    /**
                     * @descrption 分享成功的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                    }

                    /**
                     * @descrption 分享失败的回调
                     * @param platform 平台类型
                     * @param t 错误原因
                     */
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {

                    }

                    /**
                     * @descrption 分享取消的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                    }
                }).share();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, not only on exit, so the caller always holds the current list and
        // page number, including items appended here.
        if (tlistener != null) {
            tlistener.onUpdateVideo3(mVideoList, videoId);
        }
    }

    private void popDownLoad() {
        // A view inflated with a null parent loses its layout params; the dialog's own window
        // supplies the sizing instead.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_download_pop, null);
        ImageView img_loading = view.findViewById(R.id.img_loading);
        tv_loading = view.findViewById(R.id.tv_loading);
        Animation operatingAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_start_download);
        // The spinner animation is started before the dialog exists, so the icon is already
        // turning when the view appears.
        img_loading.startAnimation(operatingAnim);
        operatingAnim.setDuration(5000000);
        operatingAnim.start();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        dialog = builder.create();
        // Without a transparent window background, the default dialog frame would show around the
        // custom view.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//让对话框的背景为透明
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadIng(EventMessage eventMessage) {
        // Type 1000 carries the VideoLiveBean.LsListBean to download (posted by the list
        // fragment's video menu). The cast fails for any other payload.
        if (eventMessage.getType() == 1000) {
            VideoLiveBean.LsListBean data = (VideoLiveBean.LsListBean) eventMessage.getData();
            // This local dialog shadows the dialog field, so download progress never uses the
            // dialog built in popDownLoad.
            LoadProgressDialog dialog = new LoadProgressDialog(this, "下载中...");
            data.getVideoInfo().getVideoName();
            String videoUrl = data.getVideoInfo().getMediaUrl();
            DownloadUtils downloadUtils = new DownloadUtils(this);
            // Every callback hands its UI work to runOnUiThread, so the dialog and toasts are
            // touched only on the main thread whichever thread DownloadUtils reports on.
            downloadUtils.downloadFile(videoUrl, new DownloadUtils.DownloadListener() {
                @Override
                public void onStart() {
                    Log.e(TAG, "onStart: ");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.show();
                        }
                    });
                }

                @Override
                public void onProgress(int currentLength) {
                    Log.e(TAG, "onLoading: " + currentLength);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.setMessage("下载中" + currentLength + "%");
                            // currentLength is treated as a percentage. Reaching 100 closes the
                            // dialog and reports success even before onFinish arrives.
                            if (currentLength == 100) {
                                dialog.cancel();
                                ToastUtils.show(RecommendTiktokActivity.this, "下载成功");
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
                            // The dialog is cancelled again on finish, in case progress never
                            // reported 100; cancelling a dialog that is already closed is
                            // harmless.
                            dialog.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(String errorInfo) {
                    Log.e(TAG, "onFailure: " + errorInfo);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed download only closes the dialog and logs the error; the
                            // user gets no message.
                            dialog.cancel();
                        }
                    });
                }
            });

        }
    }

    /**
     * The video author is sent as inviteUserId and the signed-in user's stored id as newUserId.
     * Called before each product page opens, so a loading dialog appears over the screen the user
     * is leaving.
     */
    public void bindingSales(String userID) {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BINDING_SALES).
                addParam("inviteUserId", userID).
                addParam("newUserId", MyApplication.mPreferenceProvider.getId())
                .post()
                .json()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // On success, only the loading dialog is dismissed; nothing else in the UI
                        // changes.
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors are logged and shown, and the loading dialog is dismissed as on
                        // success.
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(RecommendTiktokActivity.this, msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

}
