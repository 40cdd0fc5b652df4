/*
 * Shows a vertical swipe feed of videos and live streams and plays only the selected page, by
 * moving one shared VideoView into that page's container. The list comes either from the launching
 * Intent (list mode) or from an event round trip. In that round trip postVideoList posts a request
 * on RxBus and loadDate receives the reply, and both paths end in updateVideoList or addData,
 * which grow mVideoList, the list behind the adapter. Page changes call startPlay and, near the
 * end of the list, ask for the next page. Follow changes made on other screens are kept in userId
 * and isAttention and applied on the next startPlay. The static tlistener set by start gets the
 * list and page counter back in onPause.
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

/**
 * The activity is its own adapter click listener (it passes itself to the adapter in
 * initViewPager) and its own pull-to-refresh listener, so every button on a feed page ends in one
 * of the methods below.
 */
public class AttentionTiktokActivity extends BaseTiktokActivity<VideoView> implements VideoLiveTiktokAdapter.onAdapterClickListener, OnRefreshListener {
    private static final String TAG = "TiktokActivity";
    private static final String KEY_INDEX = "index";
    private static final String VIDEO_ID = "videoId";
    private static final String VIDEO_LIST = "videolist";
    private static final String CATE_ID = "cateId";

    private static final String IS_LIST = "islist";
    /**
     * Static so that start can hand a callback to an instance it cannot reach. It stays set across
     * instances. When non-null it enables refresh on page 0, enables load-more in onPageSelected,
     * and receives the list in onPause.
     */
    public static onTiktokUpdateListener tlistener;
    public static onTiktoVideoDatasListener listenerDatas;
    /**
     * Index of the page whose container holds mVideoView. onPageSelected compares against it to
     * skip a restart, and preload pause and resume are centred on it.
     */
    private int mCurPos;
    private VerticalViewPager mViewPager;
    private VideoLiveTiktokAdapter mTiktokAdapter;
    /**
     * Backs the adapter, which receives this list in initViewPager. Every mutation here is
     * followed by notifyDataSetChanged. Click handlers index it by page position.
     */
    private List<VideoLiveBean.LsListBean> mVideoList = new ArrayList<>();
    private PreloadManager mPreloadManager;
    private VideoBean.LsListBean videoBean;
    /**
     * Despite the name, this is used as a page counter for postVideoList. It starts at 1, is reset
     * to 1 on refresh, is incremented before each load-more request, and a value of 0 (from the
     * Intent) turns load-more off.
     */
    public int videoId = 1;
    private int cateId = 0;
    private SmartRefreshLayout stfLayout;
    private TikTokController mController;
    /**
     * True when the caller passed the list in the Intent. Only then can pull-to-refresh be
     * enabled.
     */
    private boolean islist = false;
    private int index = 0;
    /**
     * Read by loadDate to decide whether a reply replaces the list (true) or is appended (false).
     */
    private boolean isRefresh = false;
    TextView tv_loading;
    /**
     * Publisher id whose follow state last changed on another screen. It is paired with
     * isAttention.
     */
    private String userId;
    List<CateBean> listTabVideo = new ArrayList<>();
    /**
     * Follow state to apply in startPlay: -1 means nothing pending, 0 not followed, 1 followed. It
     * is not reset after use, so it is applied again on every later startPlay.
     */
    private int isAttention = -1;
    private CommonSharePopupWindow mCommonSharePopupWindow;
    /**
     * Created anew for each live page in startPlay and stopped before the next play and in
     * onDestroy.
     */
    private TXLivePlayer mLivePlayer;

    @Override
    protected int getLayoutResId() {
        // Registers for the greenrobot @Subscribe methods loadDate and loadIng as soon as the base
        // class asks for the layout, so replies can arrive before initView loads data. onDestroy
        // unregisters.
        EventBusUtils.register(this);
        return R.layout.activity_tiktok;
    }


    /**
     * 跳转至直播页面
     *
     * @param context
     */
    public static void start(Activity context, int index, int videoId, boolean islist, List<VideoLiveBean.LsListBean> videoData, int cateId, onTiktokUpdateListener listener) {
        // The listener cannot travel in an Intent, so it is parked in the static field for the new
        // instance to read.
        tlistener = listener;
        Intent i = new Intent(context, AttentionTiktokActivity.class);
        i.putExtra(KEY_INDEX, index);
        i.putExtra(VIDEO_ID, videoId);
        i.putExtra(IS_LIST, islist);
        i.putExtra(CATE_ID, cateId);

        Bundle bundle = new Bundle();
        // The cast requires videoData to be a Serializable List such as ArrayList. Any other
        // implementation throws ClassCastException here, before the activity starts.
        bundle.putSerializable(VIDEO_LIST, (Serializable) videoData);
        i.putExtras(bundle);
        context.startActivity(i);

    }


    @Override
    protected int getTitleResId() {
        return R.string.str_tiktok_2;
    }

    @Override
    protected void initView() {
        // The pager, adapter, VideoView and controller are built before any data is read, because
        // updateVideoList and startPlay use all of them.
        setStatusBarTransparent();
        stfLayout = findViewById(R.id.stf_layout);
        initViewPager();
        initVideoView();
        initBack();


        // Must be set before updateVideoList below: setCurrentItem can fire onPageSelected, which
        // reaches startPlay and calls mPreloadManager.getPlayUrl.
        mPreloadManager = PreloadManager.getInstance(this);
        //加载视频
        Intent intent = getIntent();
        // In list mode the list, start position, page counter and category come from the Intent,
        // and playback starts at that position. Otherwise only the page counter is read and the
        // list is requested through postVideoList.
        islist = intent.getBooleanExtra(IS_LIST, false);
        if (islist) {
            List<VideoLiveBean.LsListBean> videolivrBeanList = (List<VideoLiveBean.LsListBean>) intent.getSerializableExtra(VIDEO_LIST);
            index = intent.getIntExtra(KEY_INDEX, 0);
            videoId = intent.getIntExtra(VIDEO_ID, 0);
            cateId = intent.getIntExtra(CATE_ID, 0);

            updateVideoList(videolivrBeanList, index);

        } else {
            videoId = intent.getIntExtra(VIDEO_ID, 0);
            postVideoList();
        }
        // Configures pull-to-refresh for the starting page. In non-list mode index is still 0, but
        // isRefresh disables refresh there anyway.
        isRefresh(index);
        /*
    下载
    * */
        popDownLoad();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts paging at 1 and marks the request as a refresh, so loadDate clears the list and
        // plays from page 0 when the reply arrives.
        videoId = 1;
        isRefresh = true;
        postVideoList();

    }


    /**
     * Refresh and load-more state is recomputed for each selected page. Load-more is always off
     * because paging is driven by onPageSelected. Example: islist true with tlistener set gives
     * refresh enabled at position 0 and disabled at position 3. islist false disables both
     * everywhere.
     */
    private void isRefresh(int positon) {

        if (islist) {
            stfLayout.setEnableLoadMore(false);
            stfLayout.setOnRefreshListener(this);
            if (positon == 0 && tlistener != null) {
                stfLayout.setEnableRefresh(true);
            } else {
                stfLayout.setEnableRefresh(false);
            }
        } else {
            stfLayout.setEnableLoadMore(false);
            stfLayout.setEnableRefresh(false);
        }
    }



    /*
        控制类
    * */
    private void initVideoView() {
        // A single looping VideoView is shared by all pages. startPlay detaches it and re-adds it
        // to the selected page.
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);

        //使用自定义的控制器
        mController = new TikTokController(this);
    }

    private void initViewPager() {
        mViewPager = (VerticalViewPager) findViewById(R.id.vvp);

        // Keeps up to four pages on each side of the current one attached. startPlay can only
        // start items whose page is among the pager's current children.
        mViewPager.setOffscreenPageLimit(4);
        mTiktokAdapter = new VideoLiveTiktokAdapter(mVideoList, this);
        mTiktokAdapter.notifyDataSetChanged();

        mViewPager.setAdapter(mTiktokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Item index when the finger went down, used to tell the scroll direction.
            private int mCurItem;
            // True while scrolling toward earlier items. It is passed to the preload manager as
            // the direction.
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                // Example: a drag that starts on item 5 and reports position 4 is a reverse
                // scroll, while position 5 leaves the flag as it was.
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Runs before the same-page check so that refresh availability follows every
                // selection.
                isRefresh(position);

                // Reselecting the page that already plays must not release and restart the player.
                if (position == mCurPos) return;
                startPlay(position);
                //需要请求数据
                if (tlistener != null && (position == mVideoList.size() - 3 || position == mVideoList.size() - 2 || position == mVideoList.size() - 1) && videoId != 0) {
                    videoId = videoId + 1;
                    isRefresh = false;
                    postVideoList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Preloading is paused while the finger drags or the pager settles, and resumed
                // around mCurPos once scrolling stops.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) { //手指摁住滑动
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) { //滚动停止后
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }

            }
        });


    }

    public void postVideoList() {
        // The list is not fetched here. A load request goes out on the RxBus tag
        // "attention_loadNew", carrying the page counter videoId, and the data comes back through
        // loadDate as an EventMessage of type 1. isRefresh decides whether that reply replaces the
        // list or is appended to it.
        RxBus.get().post("attention_loadNew", new EventMessage(0, videoId));
    }

    /**
     * Both this and loadIng subscribe to EventMessage, so each checks the type. Only type 1
     * replies to postVideoList are handled here. A refresh clears the list and plays from 0, an
     * empty list is filled and played from 0, and otherwise the items are appended without
     * changing the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadDate(EventMessage message) {
        if (message.getType() == 1) {
            List<VideoLiveBean.LsListBean> videoBean = (List<VideoLiveBean.LsListBean>) message.getData();
            if (isRefresh) {
                stfLayout.finishRefresh();
                if (!mVideoList.isEmpty()) {
                    mVideoList.clear();
                }
                updateVideoList(videoBean, 0);
            } else if (mVideoList.isEmpty()) {
                updateVideoList(videoBean, 0);
            } else {
                addData(videoBean);

            }
        }
    }

    /*
        更新数据
    * */
    public void updateVideoList(List<VideoLiveBean.LsListBean> videoBean, final int index) {
        // Appends first so the target index exists, then jumps to it. startPlay is posted to the
        // pager's queue so it runs after the pager has created the pages for the new items. Called
        // directly, it could find no child whose holder matches index.
        addData(videoBean);
        mViewPager.setCurrentItem(index);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
    }


    /**
     * 开始播放
     */
    public void startPlay(int position) {
        // Stops the previous live stream first, so at most one TXLivePlayer plays at a time.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        // Pages are matched by the position stored in their holder, not by child order, because
        // the pager's children are not kept in list order.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            // The branch is chosen by the target item's type. For a video target only ViewHolder
            // pages are examined, and for any other type only ViewLiveHolder pages are examined.
            int isVideo = mVideoList.get(position).getIsVideo();
            if (isVideo == 1) {
                if (itemView.getTag() instanceof VideoLiveTiktokAdapter.ViewHolder) {
                    VideoLiveTiktokAdapter.ViewHolder viewHolder = (VideoLiveTiktokAdapter.ViewHolder) itemView.getTag();
                    // Applies a follow change recorded by avaClick or OnClickMore to every
                    // attached video page by that publisher. It updates both the button and
                    // isFans, so later redraws keep the new state.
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
                    int position1 = viewHolder.mPosition;

                    if (position1 == position) {
                        // The shared view is released and detached from its old parent before it
                        // is added to the new container, since a view can have only one parent.
                        mVideoView.release();
                        Utils.removeViewFormParent(mVideoView);
                        String playUrl;
                        VideoLiveBean.LsListBean bean = mVideoList.get(position);
                        // The URL is picked by item type: 1 uses the video's media URL and 0 the
                        // live info's flv URL, both passed through the preload manager; any other
                        // value gives an empty URL.
                        if (bean.getIsVideo() == 1) {
                            playUrl = mPreloadManager.getPlayUrl(bean.getVideoInfo().getMediaUrl());
                        } else if (bean.getIsVideo() == 0) {
                            playUrl = mPreloadManager.getPlayUrl(bean.getLiveInfo().getPlayUrl().getFlv());
                        } else {
                            playUrl = "";
                        }

                        L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                        // The controller takes this page's overlay as its control component, so
                        // its UI follows the newly playing item.
                        mController.addControlComponent(viewHolder.mTikTokView, true);

                        mVideoView.setVideoController(mController);
                        mVideoView.setUrl(playUrl);

                        // Index 0 puts the video beneath the container's other children so the
                        // page's overlay stays on top.
                        viewHolder.mPlayerContainer.addView(mVideoView, 0);
                        mVideoView.start();
                        mCurPos = position;
                    }
                }
            } else if (itemView.getTag() instanceof VideoLiveTiktokAdapter.ViewLiveHolder) {
                VideoLiveTiktokAdapter.ViewLiveHolder viewHolder = (VideoLiveTiktokAdapter.ViewLiveHolder) itemView.getTag();
                int position1 = viewHolder.mPosition;

                if (position1 == position) {
                    mVideoView.release();
                    Utils.removeViewFormParent(mVideoView);
                    String playUrl;

                    VideoLiveBean.LsListBean bean = mVideoList.get(position);
                    if (bean.getIsVideo() == 1) {
                        playUrl = mPreloadManager.getPlayUrl(bean.getVideoInfo().getMediaUrl());
                    } else if (bean.getIsVideo() == 0) {
                        playUrl = mPreloadManager.getPlayUrl(bean.getLiveInfo().getPlayUrl().getFlv());
                    } else {
                        playUrl = "";
                    }

                    L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                    // A live page gets a new TXLivePlayer rendering into a new TXCloudVideoView
                    // placed inside the shared VideoView. The VideoView is then also given the
                    // same URL and started.
                    mLivePlayer = new TXLivePlayer(this);
                    TXCloudVideoView mPlayerView = new TXCloudVideoView(this);
                    mLivePlayer.setRenderMode(0);
                    mLivePlayer.setRenderRotation(0);

                    mVideoView.addView(mPlayerView);
                    mLivePlayer.startPlay(playUrl, 0);
                    mController.addControlComponent(viewHolder.mTikTokView, true);
                    mVideoView.setVideoController(mController);
                    mVideoView.setUrl(playUrl);

                    viewHolder.mPlayerContainer.addView(mVideoView, 0);
                    mVideoView.start();
                    mCurPos = position;
                }
            }
        }
        // Redraws all pages so isFans values changed above show on every page.
        mTiktokAdapter.notifyDataSetChanged();

    }


    public void addData(List<VideoLiveBean.LsListBean> videoBean) {
        // Items are appended as-is without a duplicate check. A null list throws
        // NullPointerException from addAll.
        mVideoList.addAll(videoBean);
        mTiktokAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in getLayoutResId so events no longer reach a destroyed
        // activity.
        EventBusUtils.unregister(this);
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        // Drops pending preload work and deletes the proxy's cached video files on exit.
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);

    }


    private void initBack() {
        LinearLayout linearBack = findViewById(R.id.linear_back);

        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the player before finishing so playback stops at once rather than
                // waiting for destruction.
                if (mVideoView != null) {
                    mVideoView.release();
                }
                finish();
            }
        });

    }

    /*
        主播头像点击
    * */
    @Override
    public void avaClick(VideoLiveBean.LsListBean bean, int position, Button imgAdd) {
        //跳转到个人主页
        PersonalHomepageActivity.startWithData(this, bean.getVideoInfo().getAddUserId(), new onIsfollowUpdateListener() {
            // When the profile screen reports a new follow state, the tapped button changes
            // immediately. The publisher and state are also stored so that startPlay updates the
            // other pages by that publisher. Any value other than 0 is shown as followed here,
            // whereas startPlay acts only on 0 and 1.
            @Override
            public void onUpdateIsfollow(int isfollow) {
                if (isfollow == 0) {
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                    imgAdd.setText("+关注");
                } else {
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                    imgAdd.setText("已关注");
                }
                userId = bean.getVideoInfo().getAddUserId();
                isAttention = isfollow;
            }
        });
    }


    /*
        添加关注--主播关注
    * */
    @Override
    public void addClick(VideoLiveBean.LsListBean bean, int position, Button imgAdd) {
        //直接添加关注
        RxBus.get().post("attention_add", new EventMessageBean(290, mVideoList, position, imgAdd));
    }

    /*
        点赞
    * */
    @Override
    public void likeClick(VideoLiveBean.LsListBean bean, int position, ImageView imgLike, TextView tvLikeNum) {
        // The like button is disabled before the request is posted so repeated taps do not post
        // again. The handler on "attention_like" receives the button and count view in the
        // message.
        imgLike.setEnabled(false);
        RxBus.get().post("attention_like", new EventMessageBean(280, mVideoList, position, imgLike, tvLikeNum));

    }

    /*
        收藏
    * */


    @Override
    public void foodClick(VideoLiveBean.LsListBean bean, int position, ImageView imgIslike, TextView tvLikeNum) {

        // Toggles the favourite on the server. On success the item's state at reply time picks the
        // direction. Example: isLikeVideo 0 with count 12 shows 13 and a red star and stores 1 and
        // 13. From 1 with count 13 it shows 12 and a white star and stores 0.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIKE_VIDEO)
                .addParam("videoId", bean.getVideoInfo().getVideoId())
                .post()
                .json()
                .build().enqueueNoDialog(this, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                if (mVideoList.get(position).getVideoInfo().getIsLikeVideo() == 0) {
                    //收藏
                    int progress = mVideoList.get(position).getVideoInfo().getVideoLikeCount() + 1;
                    tvLikeNum.setText(progress + "");
                    imgIslike.setImageResource(R.mipmap.icon_red_start);
                    mVideoList.get(position).getVideoInfo().setIsLikeVideo(1);
                    mVideoList.get(position).getVideoInfo().setVideoLikeCount(progress);
                } else {
                    //取消收藏
                    int progress = mVideoList.get(position).getVideoInfo().getVideoLikeCount() - 1;
                    tvLikeNum.setText(progress + "");
                    imgIslike.setImageResource(R.mipmap.icon_white_start);
                    mVideoList.get(position).getVideoInfo().setIsLikeVideo(0);
                    mVideoList.get(position).getVideoInfo().setVideoLikeCount(progress);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    /*
        评论
   */
    @Override
    public void commentClick(VideoLiveBean.LsListBean bean, int position, TextView comment) {

        //回复评论
        RxBus.get().post("attention_comment", new EventMessageBean(281, mVideoList, position, comment, AttentionTiktokActivity.this));
    }

    /*
        分享
    * */
    @Override
    public void shareClick(VideoLiveBean.LsListBean bean, int position, TextView attention) {
        //分享弹窗

        getShowInviteCode(bean.getVideoInfo().getVideoId(), attention);
    }

    /*
        举报
    * */
    @Override
    public void reportClick(VideoLiveBean.LsListBean bean, int position) {

        // Reporting is handled by the "attention_report" subscriber, which gets the list, position
        // and this activity.
        RxBus.get().post("attention_report", new EventMessageBean(288, mVideoList, position, AttentionTiktokActivity.this));
    }

    /*
        跳转购物车
    * */
    @Override
    public void shopClick(VideoLiveBean.LsListBean bean, int position) {
        // Opens the goods popup for this video. The buy and more buttons are handled in the
        // listener below.
        VideoShoppingPopWindow vSpop = new VideoShoppingPopWindow(this, bean.getVideoInfo().getVideoId());
        vSpop.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickBuy(VideoShopBean bean1) {

                // Records a browse of the chosen goods without waiting for the response. It then
                // binds the sale to the video's publisher and opens the goods URL in WebActivity.
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", bean1.getId())
                        .post()
                        .json()
                        .build().enqueueNoDialog(AttentionTiktokActivity.this, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {

                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(msg + "");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                });

                bindingSales(bean.getVideoInfo().getAddUserId());
                Bundle bundle = new Bundle();
                bundle.putString("url", bean1.getGoodsURL());
                MyApplication.openActivity(AttentionTiktokActivity.this, WebActivity.class, bundle);
            }

            @Override
            public void OnClickMore(int position) {
                // Opens the goods display screen. A follow change made there is only recorded here
                // and is shown on the next startPlay.
                VideoLiveDisplayWindowActivity.startWithData(AttentionTiktokActivity.this, bean.getVideoInfo().getVideoId(), bean.getVideoInfo().getAddUserId(), bean.getVideoInfo().getIsFans(), bean, position, new onIsfollowUpdateListener() {
                    @Override
                    public void onUpdateIsfollow(int isfollow) {
                        userId = bean.getVideoInfo().getAddUserId();
                        isAttention = isfollow;
                    }
                });
            }
        });

        vSpop.setAnimationStyle(R.style.anim_bottonbar);
        // Shown from the bottom of the window and centred, with the bottom bar animation.
        vSpop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /*
        商品更多点击
    * */
    @Override
    public void shopMoreClick(VideoLiveBean.LsListBean bean, int position) {
        // Live items (type 0) have no video info to take goods from, so nothing opens for them.
        if (bean.getIsVideo() == 0) {
            return;
        }
        VideoShoppingPopWindow vSpop = new VideoShoppingPopWindow(this, bean.getVideoInfo().getVideoId());
        vSpop.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickBuy(VideoShopBean bean1) {
                // Same flow as in shopClick, but the browse request's errors and failures produce
                // no toast here.
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", bean1.getId())
                        .post()
                        .json()
                        .build().enqueueNoDialog(AttentionTiktokActivity.this, new BaseCallBack<String>() {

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

                bindingSales(bean.getVideoInfo().getAddUserId());
                Bundle bundle = new Bundle();
                bundle.putString("url", bean1.getGoodsURL());
                MyApplication.openActivity(AttentionTiktokActivity.this, WebActivity.class, bundle);
            }

            @Override
            public void OnClickMore(int position) {
                VideoLiveDisplayWindowActivity.startWithData(AttentionTiktokActivity.this, bean.getVideoInfo().getVideoId(), bean.getVideoInfo().getAddUserId(), bean.getVideoInfo().getIsFans(), bean, position, new onIsfollowUpdateListener() {
                    @Override
                    public void onUpdateIsfollow(int isfollow) {
                        userId = bean.getVideoInfo().getAddUserId();
                        isAttention = isfollow;
                    }
                });
            }
        });

        vSpop.setAnimationStyle(R.style.anim_bottonbar);
        vSpop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /*
        直播间内商品点击
    * */

    @Override
    public void commodityClick(VideoLiveBean.LsListBean bean, int position) {
        // Live items have no goods list, so the tap is ignored for them.
        if (bean.getIsVideo() == 0) {
            return;
        }
        List<VideoLiveBean.LsListBean.VideoInfoBean.GoodsListBean> goodsList = bean.getVideoInfo().getGoodsList();
        Bundle bundle = new Bundle();
        // Here position is the goods slot 0 to 2 on the page, not the page index. Slot 1, for
        // example, opens the second goods URL. Any other value opens nothing, but the sale is
        // still bound below.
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
        }
        bindingSales(bean.getVideoInfo().getAddUserId());
    }


    /**
     * A loading dialog covers the request and is dismissed in each of the three callbacks. A reply
     * that does not parse into ShareInfoBean opens no share popup.
     */
    private void getShowInviteCode(String videoId, TextView tv) {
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
                        ShareInfoBean shareInfoBean = JSONUtils.jsonString2Bean(data, ShareInfoBean.class);
                        if (shareInfoBean != null) {
                            openSelectSharePop(shareInfoBean, tv);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(AttentionTiktokActivity.this, msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }


    private void openSelectSharePop(ShareInfoBean shareInfoBean, TextView tv) {
        SharePop sharePop = new SharePop(this);
        // Each of the popup's three buttons shares the same link card to a different platform.
        sharePop.setOnButtonClickListener(new SharePop.OnButtonClickListener() {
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

        sharePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    private void shareToPlatform(SHARE_MEDIA platform, ShareInfoBean shareInfoBean) {
        // Builds a web link card from the share info: URL, title, description, and a thumbnail
        // loaded from getShareThume. The callback methods are empty, so share results are not
        // reported.
        UMImage thumb = new UMImage(this, shareInfoBean.getShareThume());
        UMWeb web = new UMWeb(shareInfoBean.getShareUrl());
        web.setTitle(shareInfoBean.getShareTitle());
        web.setThumb(thumb);
        web.setDescription(shareInfoBean.getShareDes());
        new ShareAction(this).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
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
        }).share();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (tlistener != null) {
            // Hands the current list and page counter back to the launching screen each time this
            // one pauses, so its copy can continue from where this feed stopped.
            tlistener.onUpdateVideo3(mVideoList, videoId);
        }
    }

    /**
     * 下载
     */

    AlertDialog dialog;

    private void popDownLoad() {
        // Builds a dialog with a rotating loading image and a transparent background, and keeps it
        // in dialog with its text view in tv_loading.
        View view2 = LayoutInflater.from(this).inflate(R.layout.layout_download_pop, null);
        ImageView img_loading = view2.findViewById(R.id.img_loading);
        tv_loading = view2.findViewById(R.id.tv_loading);
        //动画
        Animation operatingAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_start_download);
        img_loading.startAnimation(operatingAnim);
        operatingAnim.setDuration(5000000);
        operatingAnim.start();
        //dialog
        dialog = new AlertDialog.Builder(this).setView(view2).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    //下载更新的
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadIng(EventMessage message) {
        // Type 1001 carries the VideoLiveBean.LsListBean to download (posted by the follow list's
        // video menu). Each event creates its own progress dialog.
        if (message.getType() == 1001) {
            VideoLiveBean.LsListBean bean = (VideoLiveBean.LsListBean) message.getData();
            LoadProgressDialog progressDialog = new LoadProgressDialog(AttentionTiktokActivity.this, "下载中...");
            String dioName = bean.getVideoInfo().getVideoName();
            String dioUrl = bean.getVideoInfo().getMediaUrl();

            // DownloadUtils may call these methods off the main thread, so each dialog change is
            // posted with runOnUiThread.
            DownloadUtils HttpUtils = new DownloadUtils(this);
            HttpUtils.downloadFile(dioUrl, new DownloadUtils.DownloadListener() {

                @Override
                public void onStart() {
                    //异步
                    Log.e(TAG, "onStart: ");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.show();
                        }
                    });
                }

                @Override
                public void onProgress(int currentLength) {
                    Log.e(TAG, "onLoading: " + currentLength);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.setMessage("下载中" + currentLength + "%");
                            // At 100 percent the dialog closes and success is shown. onFinish and
                            // onFailure also cancel it, so it closes on whichever arrives.
                            if (currentLength == 100) {
                                progressDialog.cancel();
                                ToastUtils.show(AttentionTiktokActivity.this, "下载成功");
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
                            progressDialog.cancel();
                        }
                    });

                }

                @Override
                public void onFailure(String erroInfo) {
                    Log.e(TAG, "onFailure: " + erroInfo);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.cancel();
                        }
                    });

                }
            });
        }
    }

    public void bindingSales(String inviteUserId) {
        // Links the current user (id from preferences) to the publisher as inviter. The loading
        // dialog is dismissed in every callback.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BINDING_SALES)
                .addParam("inviteUserId", inviteUserId)
                .addParam("newUserId", MyApplication.mPreferenceProvider.getId())
                .post()
                .json()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(AttentionTiktokActivity.this, msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }


    private void updateFollow(int isfollow, int position, ImageView imgAdd) {


    }


}
