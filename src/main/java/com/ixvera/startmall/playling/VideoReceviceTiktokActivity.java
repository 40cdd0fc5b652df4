/*
 * Plays a vertically swiped feed of short videos, one full-screen page per item, and handles the
 * actions offered on each page. The feed is filled either from an event-bus message in list mode
 * or from one server request keyed by a video id, and items reach the list through updateVideoList
 * or addData. A single VideoView serves all pages: startPlay detaches it from its old page and
 * inserts it into the selected page's container, while the pager listener pauses and resumes
 * preloading around the current position. Follow, favourite, like, comment, share, report,
 * download, top, delete and shopping actions arrive through the adapter's click callbacks and
 * mostly send one request each, changing the tapped page's views only on success. A follow change
 * made on another screen is held in userId and isAttention and applied to matching pages the next
 * time startPlay runs.
 */
package com.ixvera.startmall.playling;

import android.app.AlertDialog;
import android.content.Context;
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
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoRankBean;
import com.ixvera.startmall.bean.VideoShopBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.playling.adapter.RankTiktokAdapter;
import com.ixvera.startmall.playling.bean.CateBean;
import com.ixvera.startmall.playling.bean.ShareInfoBean;
import com.ixvera.startmall.playling.listener.onIsfollowUpdateListener;
import com.ixvera.startmall.playling.listener.onTiktoVideoDatasListener;
import com.ixvera.startmall.playling.listener.onTiktokUpdateListener;
import com.ixvera.startmall.playling.utils.DownloadUtils;
import com.ixvera.startmall.pop.SharePop;
import com.ixvera.startmall.pop.VideoRankCommentPop;
import com.ixvera.startmall.pop.VideoReportPop;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.home.activity.ReportActivity;
import com.ixvera.startmall.ui.live.activity.VideoRankDisplayWindowActivity;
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
import com.hyphenate.easeui.config.EventMessage;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @method: 视频接收播放
 */
public class VideoReceviceTiktokActivity extends BaseTiktokActivity<VideoView>
        implements RankTiktokAdapter.onAdapterClickListener, OnRefreshListener {
    private static final String TAG = "VideoRankTiktokActivity";
    /**
     * Intent extra keys written by start and read back in initView; both sides must use these same
     * constants.
     */
    private static final String KEY_INDEX = "index";
    private static final String VIDEO_ID = "videoId";
    private static final String VIDEO_LIST = "videolist";
    private static final String IS_LIST = "islist";
    private static final String CATE_ID = "cateId";
    /**
     * Dialog built once by popDownLoad around the animated download layout; popDownLoad creates it
     * but does not show it.
     */
    AlertDialog dialog;
    TextView tv_loading;
    private VerticalViewPager mViewPager;
    private RankTiktokAdapter mTiktokAdapter;
    /**
     * Backing list for every page: pager positions, holder positions and the position arguments of
     * the click callbacks all index into it. It starts empty and grows through addData.
     */
    private List<VideoRankBean.LsListBean> mVideoList = new ArrayList<>();
    /**
     * Read from the intent in initView and sent as the query parameter by postVideoList.
     */
    public String videoId = "";
    private int cateId = 0;
    /**
     * Starting page. Only list mode reads it from the intent, so in the other mode it stays 0.
     */
    private int index = 0;
    private VideoBean.LsListBean videoBean;
    //当前播放位置
    private int mCurPos;
    /**
     * Assigned in initView after initViewPager, but the pager listener only uses it on
     * scroll-state changes, which cannot happen before initView finishes.
     */
    private PreloadManager mPreloadManager;
    /**
     * One controller for the whole screen; startPlay re-points it at the overlay of whichever page
     * starts playing.
     */
    private TikTokController mController;
    private CommonSharePopupWindow mCommonSharePopupWindow;
    /**
     * Set from the intent in initView; decides where the feed comes from and whether
     * pull-to-refresh can ever be enabled.
     */
    private boolean islist = false;
    private SmartRefreshLayout stfLayout;
    private boolean isRefresh = false;
    List<CateBean> listTabVideo = new ArrayList<>();
    public static onTiktoVideoDatasListener listenerDatas;
    /**
     * Static, so it outlives this activity instance and is replaced by the next call to start.
     * When it is non-null, isRefresh enables pull-to-refresh on the first page.
     */
    public static onTiktokUpdateListener tlistener;

    /**
     * @param index     当前播放的位置
     * @param videoId   请求单个视频地址
     * @param islist    是否启用列表（视频首页，个人主页）
     * @param videoList 视频列表
     * @param cateId    视频类别id
     */
    public static void start(Context context, int index, String videoId, boolean islist, List<VideoBean.LsListBean> videoList, int cateId, onTiktokUpdateListener listener) {
        tlistener = listener;
        Intent intent = new Intent(context, VideoReceviceTiktokActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(VIDEO_ID, videoId);
        intent.putExtra(IS_LIST, islist);
        intent.putExtra(CATE_ID, cateId);
        Bundle mBundle = new Bundle();
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return R.string.str_tiktok_2;
    }

    @Override
    protected int getLayoutResId() {
        // Registers with the event bus whenever the layout id is requested, so loadDate can
        // receive messages; onDestroy does the matching unregister.
        EventBusUtils.register(this);
        return R.layout.activity_tiktok;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTransparent();
        stfLayout = findViewById(R.id.stf_layout);
        // The pager and adapter exist before any data arrives, so updateVideoList and addData can
        // always notify the adapter and move the pager.
        initViewPager();
        initVideoView();
        initBack();
        mPreloadManager = PreloadManager.getInstance(this);
        Intent intent = getIntent();
        // The assignment inside the condition stores the flag in islist and branches on it at
        // once. In list mode the pages are expected later through loadDate; otherwise the feed is
        // fetched from the server by video id.
        if (islist = intent.getBooleanExtra(IS_LIST, false)) {//是视频首页列表
            index = intent.getIntExtra(KEY_INDEX, 0);
            videoId = intent.getStringExtra(VIDEO_ID);
            cateId = intent.getIntExtra(CATE_ID, 0);
            updateVideoList(mVideoList, index);
        } else {//非视频首页列表
            videoId = intent.getStringExtra(VIDEO_ID);
            postVideoList();
        }
        // Sets the pull-to-refresh state for the starting page, since onPageSelected only runs
        // after a page change.
        isRefresh(index);
        // Builds the download dialog once so it exists before any action can use it.
        popDownLoad();
    }

    /**
     * Load-more is always off. Refresh is on only in list mode, on page 0, with a listener
     * registered by start. For example, list mode at position 0 with tlistener set enables
     * refresh, while position 3 disables it.
     */
    private void isRefresh(int position) {
        if (islist) {//视频首页，个人主页
            stfLayout.setEnableLoadMore(false);
            stfLayout.setOnRefreshListener(this);
            if (position == 0 && tlistener != null) {
                stfLayout.setEnableRefresh(true);
            } else {
                stfLayout.setEnableRefresh(false);
            }
        } else {//非视频首页，个人主页
            stfLayout.setEnableLoadMore(false);
            stfLayout.setEnableRefresh(false);
        }
    }

    private void initVideoView() {
        // Looping makes the current page repeat its video until the user swipes away.
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);
        mController = new TikTokController(this);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        // Keeps up to four pages on each side attached, so the loop over attached children in
        // startPlay can find the target page and apply follow changes to nearby pages.
        mViewPager.setOffscreenPageLimit(4);
        mTiktokAdapter = new RankTiktokAdapter(mVideoList, this);
        mTiktokAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mTiktokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // True when the latest scroll reports a page before the one held at drag start; passed
            // to the preload manager as the scroll direction.
            private boolean mIsReverseScroll;
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The reported position is the leftmost visible page. A forward swipe from page 2
                // reports 2, returns here and leaves the flag untouched. A backward swipe reports
                // 1, so 1 < 2 sets the flag to true.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Runs before the early return, so the refresh state follows every selected page
                // even when playback is not restarted.
                isRefresh(position);
                // Skips restarting the page that already plays. On first load, page 0 equals
                // mCurPos's default of 0, so that page is started by the call posted in
                // updateVideoList instead.
                if (position == mCurPos) return;

                startPlay(position);
                if (tlistener != null) {
                    if (position == mVideoList.size() - 3 || position == mVideoList.size() - 2) {
                    }
                    if (position == mVideoList.size() - 1) {
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Records the page at the start of a drag as the reference point for the direction
                // check in onPageScrolled.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading runs only while the pager is idle. It is paused while dragging or
                // settling, and in both cases it is centred on mCurPos.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //恢复UI
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    //让UI停止运动，不要让用户看到跳动的UI
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    /**
     * 获取视频列表
     */
    public void postVideoList() {
        // Non-list source: one GET with the video id and no loading dialog. A non-empty body is
        // parsed and its list goes to updateVideoList at the current index, which is still 0 in
        // this mode. Errors and connection failures only show a toast.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INQUIRE_VIDEO)
                .addParam("videoId", videoId)
                .get()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (!StringUtils.isEmpty(data)) {
                            VideoRankBean videoRankBean = JSONUtils.jsonString2Bean(data, VideoRankBean.class);
                            // This local list hides the field of the same name; it is the parsed
                            // response, and updateVideoList appends it to the field.
                            List<VideoRankBean.LsListBean> mVideoList = videoRankBean.getLsList();
                            updateVideoList(mVideoList, index);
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

    /**
     * Delivered on the main thread, so the pager and list can be changed directly. Only type 1 is
     * handled, and its data is cast to the feed item list; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadDate(EventMessage message) {
        switch (message.getType()) {
            case 1://请求视频列表
                List<VideoRankBean.LsListBean> lsList = (List<VideoRankBean.LsListBean>) message.getData();
                // isRefresh is never set to true in this class, so the refresh branch does not
                // run.
                if (isRefresh) {
                    stfLayout.finishRefresh();
                    if (!mVideoList.isEmpty()) mVideoList.clear();
                    updateVideoList(lsList, 0);
                } else if (mVideoList.isEmpty()) {
                    updateVideoList(lsList, index);
                } else {
                    addData(lsList);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Appends the items, moves the pager to index, then plays it. Index must be valid after
     * appending, because startPlay reads mVideoList at that position for the matching holder.
     */
    public void updateVideoList(List<VideoRankBean.LsListBean> mVideoList, int index) {
        addData(mVideoList);
        mViewPager.setCurrentItem(index);
        // Posted so it runs after the pager has laid out pages for the new current item. Called
        // directly, the child loop in startPlay could find no holder for index, and nothing would
        // start.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                // This plays the index that was just selected.
                startPlay(index);
            }
        });
    }

    /**
     * Moves the single player to the page at position and applies any pending follow change. For
     * the matching page it resolves the URL through the preload manager, attaches the controller
     * to the page's overlay, inserts the player and starts it, then records mCurPos. If no
     * attached page has that position, nothing plays and mCurPos is unchanged.
     */
    public void startPlay(int position) {
        // Only pages the pager currently has attached are visited; each page's bean is found by
        // its holder's position, since children are not ordered like mVideoList.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            RankTiktokAdapter.ViewHolder viewHolder = (RankTiktokAdapter.ViewHolder) mViewPager.getChildAt(i).getTag();
            // An isAttention of -1 means no change is pending. Otherwise each attached page whose
            // author equals userId gets its button and isFans set to 0 or 1, so following someone
            // elsewhere shows on every page of theirs that is in view.
            if (isAttention != -1 && mVideoList.get(viewHolder.mPosition).getAddUserId().equals(userId)) {
                if (isAttention == 0) {
                    viewHolder.mTikTokView.imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                    viewHolder.mTikTokView.imgAdd.setText("+关注");
                    mVideoList.get(viewHolder.mPosition).setIsFans(0);
                } else if (isAttention == 1) {
                    viewHolder.mTikTokView.imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                    viewHolder.mTikTokView.imgAdd.setText("已关注");
                    mVideoList.get(viewHolder.mPosition).setIsFans(1);
                }
            }
            if (viewHolder.mPosition == position) {
                // Stops the old playback, and the view is removed from its old parent because a
                // view can have only one parent before addView.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                VideoRankBean.LsListBean videoBean = mVideoList.get(position);
                String playUrl = mPreloadManager.getPlayUrl(videoBean.getMediaUrl());
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                mController.addControlComponent(viewHolder.mTikTokView, true);
                mVideoView.setVideoController(mController);
                mVideoView.setUrl(playUrl);
                // Index 0 puts the video beneath the page's overlay views, so the buttons stay on
                // top.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
            }
        }
        // Rebinds all pages from the beans, whose isFans values may have just changed above.
        mTiktokAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /**
     * Appends without checking for duplicates, so delivering the same items twice shows them
     * twice.
     */
    public void addData(List<VideoRankBean.LsListBean> videoList) {
        mVideoList.addAll(videoList);
        mTiktokAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Drops pending preload work and clears the proxy video cache, so cached video data does
        // not outlive the screen.
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
    }

    private void initBack() {
        LinearLayout linear_back = findViewById(R.id.linear_back);
        linear_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops playback right away instead of waiting for the activity to be torn down.
                if (mVideoView != null) {
                    mVideoView.release();
                }
                finish();
            }
        });
    }

    @Override
    public void avaClick(VideoRankBean.LsListBean bean, int position, Button imgAdd) {
        // Opens the author's homepage. When a follow state comes back, 0 restores the follow style
        // and any other value shows the followed style on this button. The author and state are
        // stored so startPlay can update that author's other pages later.
        PersonalHomepageActivity.startWithData(this, bean.getAddUserId(), new onIsfollowUpdateListener() {
            @Override
            public void onUpdateIsfollow(int attention) {
                if (attention == 0) {
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                    imgAdd.setText("+关注");
                } else {
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                    imgAdd.setText("已关注");
                }
                userId = bean.getAddUserId();
                isAttention = attention;
            }
        });
    }

    @Override
    public void addClick(VideoRankBean.LsListBean bean, int position, Button imgAdd) {
        // One request toggles following. On success isFans flips from its old value, for example 1
        // becomes 0 and the button returns to the follow style. A failed request leaves the UI
        // unchanged.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ATTENTION)
                .addParam("followUserId", bean.getAddUserId())
                .post()
                .json()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (bean.getIsFans() == 1) {
                            bean.setIsFans(0);
                            imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                            imgAdd.setText("+关注");
                        } else {
                            bean.setIsFans(1);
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
    public void likeClick(VideoRankBean.LsListBean bean, int position, ImageView imgIslike, TextView tvLikeNum) {
        // Toggles the favourite. On success the count moves by one from the bean's value; for
        // example isFavVideo 0 with count 5 shows 6 and the red icon, and stores 1 and 6 back into
        // the bean.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COLLECT_VIDEO)
                .addParam("videoId", bean.getVideoId())
                .post()
                .json()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (bean.getIsFavVideo() == 0) {
                            int likeRank = bean.getVideoFavCount() + 1;
                            tvLikeNum.setText(likeRank + "");
                            imgIslike.setImageResource(R.mipmap.iv_live_collect_red);
                            bean.setIsFavVideo(1);
                            bean.setVideoFavCount(likeRank);
                            ToastUtils.show(VideoReceviceTiktokActivity.this, "收藏成功");
                        } else {
                            int likeRank = bean.getVideoFavCount() - 1;
                            tvLikeNum.setText(likeRank + "");
                            imgIslike.setImageResource(R.mipmap.iv_live_collect);
                            bean.setIsFavVideo(0);
                            bean.setVideoFavCount(likeRank);
                            ToastUtils.show(VideoReceviceTiktokActivity.this, "取消成功");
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
    public void commentClick(VideoRankBean.LsListBean bean, int position, TextView tvShareNum) {
        // The pop receives the video id, author id and the page's counter view.
        VideoRankCommentPop videoRankCommentPop = new VideoRankCommentPop(this, bean.getVideoId(), bean.getAddUserId(), tvShareNum);
        // 展开 loads the replies of the tapped comment into the sheet.
        videoRankCommentPop.setSetOnClick((replyId, i) -> BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_COMMENT_TWO)
                .addParam("replyL1Id", replyId)
                .addParam("pageIndex", 1)
                .addParam("pageSize", 9999)
                .get()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        videoRankCommentPop.setLsList(JSONUtils.jsonString2Bean(data, VideoChildBean.class).getLsList(), i);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show("" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtil.show("连接服务器失败");
                    }
                }));
        videoRankCommentPop.showPopupWindow();
    }

    @Override
    public void shareClick(VideoRankBean.LsListBean bean, int position, TextView shareNum) {
        // Sharing first asks the server for the link and texts, then opens the share sheet.
        getShowInviteCode(bean.getVideoId(), shareNum);
    }

    @Override
    public void reportClick(VideoRankBean.LsListBean bean, int position) {
        // The pop receives the author id. Action 1 opens ReportActivity with the video id and type
        // 1, action 2 downloads the media URL, action 3 pins the video and action 4 deletes it.
        VideoReportPop videoReportPop = new VideoReportPop(this, new VideoReportPop.PopupYearWindowCallBack() {
            @Override
            public void doWork(int type) {
                switch (type) {
                    case 1://举报
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getVideoId());
                        bundle.putInt("type", 1);
                        MyApplication.openActivity(VideoReceviceTiktokActivity.this, ReportActivity.class, bundle);
                        break;
                    case 2://下载

                        // A new progress dialog is created for each download. Every listener
                        // callback posts its work with runOnUiThread because it touches views.
                        LoadProgressDialog loadProgressDialog = new LoadProgressDialog(VideoReceviceTiktokActivity.this, "下载中...");
                        bean.getVideoName();
                        String mediaUrl = bean.getMediaUrl();
                        DownloadUtils downloadUtils = new DownloadUtils(VideoReceviceTiktokActivity.this);
                        downloadUtils.downloadFile(mediaUrl, new DownloadUtils.DownloadListener() {
                            @Override
                            public void onStart() {
                                Log.e("VideoRankTiktokActivity", "onStart: ");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadProgressDialog.show();
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int currentLength) {
                                // 处理下载进度更新
                                Log.e("VideoRankTiktokActivity", "onLoading: " + currentLength);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadProgressDialog.setMessage("下载中" + currentLength + "%");
                                        // At 100 percent the dialog closes and success is shown.
                                        // onFinish and onFailure also cancel it, so any of these
                                        // may close it.
                                        if (currentLength == 100) {
                                            loadProgressDialog.cancel();
                                            ToastUtils.show(VideoReceviceTiktokActivity.this, "下载成功");
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFinish(String file) {
                                // 处理下载完成
                                Log.e("VideoRankTiktokActivity", "onFinish: " + file);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadProgressDialog.cancel();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(String error) {
                                // 处理下载失败
                                Log.e("VideoRankTiktokActivity", "onFailure: " + error);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadProgressDialog.cancel();
                                    }
                                });
                            }
                        });
                        break;
                    case 3://置顶
                        BaseOkHttpClient.newBuilder()
                                .url(NetUrlUtils.TOP_VIDEO)
                                .addParam("videoId", bean.getVideoId())
                                .post()
                                .json()
                                .build()
                                .enqueueNoDialog(VideoReceviceTiktokActivity.this, new BaseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data, String msg) {
                                        ToastUtils.show(VideoReceviceTiktokActivity.this, msg);
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        // Any server error shows this fixed message, whatever the
                                        // code.
                                        ToastUtil.show("只能置顶自己的视频哟~");
                                    }

                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        ToastUtil.show("连接服务器失败");
                                    }
                                });
                        break;
                    case 4://删除视频
                        BaseOkHttpClient.newBuilder()
                                .url(NetUrlUtils.DEL_VIDEO)
                                .addParam("id", bean.getVideoId())
                                .post()
                                .json()
                                .build()
                                .enqueueNoDialog(VideoReceviceTiktokActivity.this, new BaseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data, String msg) {
                                        // A successful delete closes the screen, leaving no page
                                        // for the removed video.
                                        finish();
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        ToastUtil.show("只能删除自己的视频哟~");
                                    }

                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        ToastUtil.show("连接服务器失败");
                                    }
                                });
                        break;
                }
            }

            @Override
            public void doBack() {

            }
        }, bean.getAddUserId());
        videoReportPop.showPopupWindow();
    }

    @Override
    public void shopClick(VideoRankBean.LsListBean bean, int position) {
        // The shopping pop is loaded by video id and slides up from the bottom of the window.
        VideoShoppingPopWindow videoShoppingPopWindow = new VideoShoppingPopWindow(VideoReceviceTiktokActivity.this, bean.getVideoId());
        videoShoppingPopWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickMore(int moreIndex) {
                // Opens the display screen at the chosen item. A follow state reported back is
                // stored for startPlay to apply.
                VideoRankDisplayWindowActivity.startWithData(VideoReceviceTiktokActivity.this, bean.getVideoId(), bean.getAddUserId(), bean.getIsFans(), bean, moreIndex, new onIsfollowUpdateListener() {
                    @Override
                    public void onUpdateIsfollow(int attention) {
                        userId = bean.getAddUserId();
                        isAttention = attention;
                    }
                });
            }

            @Override
            public void OnClickBuy(VideoShopBean s) {
                // The browse-record request does not block: the product page opens right away from
                // the goods URL, whatever the request's outcome.
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", s.getId())
                        .post()
                        .json()
                        .build()
                        .enqueueNoDialog(VideoReceviceTiktokActivity.this, new BaseCallBack<String>() {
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
                Bundle bundle = new Bundle();
                bundle.putString("url", s.getGoodsURL());
                MyApplication.openActivity(VideoReceviceTiktokActivity.this, WebActivity.class, bundle);
            }
        });
        videoShoppingPopWindow.setAnimationStyle(R.style.anim_bottonbar);
        videoShoppingPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void foodClick(VideoRankBean.LsListBean bean, int position, ImageView imgIslike, TextView tvLikeNum) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIKE_VIDEO)
                .addParam("videoId", bean.getVideoId())
                .post()
                .json()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (mVideoList.get(position).getIsLikeVideo() == 0) {
                            int likeNum = mVideoList.get(position).getVideoLikeCount() + 1;
                            tvLikeNum.setText(likeNum + "");
                            imgIslike.setImageResource(R.mipmap.icon_red_start);
                            mVideoList.get(position).setIsLikeVideo(1);
                            mVideoList.get(position).setVideoLikeCount(likeNum);
                        } else {
                            int likeNum = mVideoList.get(position).getVideoLikeCount() - 1;
                            tvLikeNum.setText(likeNum + "");
                            imgIslike.setImageResource(R.mipmap.icon_white_start);
                            mVideoList.get(position).setIsLikeVideo(0);
                            mVideoList.get(position).setVideoLikeCount(likeNum);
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
    public void shopMoreClick(VideoRankBean.LsListBean bean, int position) {
        // Same pop as shopClick, but buying also calls bindingSales with the author before opening
        // the product page.
        VideoShoppingPopWindow videoShoppingPopWindow = new VideoShoppingPopWindow(this, bean.getVideoId());
        videoShoppingPopWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickMore(int moreIndex) {
                VideoRankDisplayWindowActivity.startWithData(VideoReceviceTiktokActivity.this, bean.getVideoId(), bean.getAddUserId(), bean.getIsFans(), bean, moreIndex, new onIsfollowUpdateListener() {
                    @Override
                    public void onUpdateIsfollow(int attention) {
                        userId = bean.getAddUserId();
                        isAttention = attention;
                    }
                });
            }

            @Override
            public void OnClickBuy(VideoShopBean s) {
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", s.getId())
                        .post()
                        .json()
                        .build()
                        .enqueueNoDialog(VideoReceviceTiktokActivity.this, new BaseCallBack<String>() {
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
                bindingSales(bean.getAddUserId());
                Bundle bundle = new Bundle();
                bundle.putString("url", s.getGoodsURL());
                MyApplication.openActivity(VideoReceviceTiktokActivity.this, WebActivity.class, bundle);
            }
        });
        videoShoppingPopWindow.setAnimationStyle(R.style.anim_bottonbar);
        videoShoppingPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void commodityClick(VideoRankBean.LsListBean bean, int position) {
        // Position picks goods 0, 1 or 2, and the list must hold that many items or get throws.
        // Any other position opens nothing, but bindingSales still runs.
        List<VideoRankBean.LsListBean.GoodsListBean> goodsListBeans = bean.getGoodsList();
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                bundle.putString("url", goodsListBeans.get(0).getGoodsURL());
                MyApplication.openActivity(VideoReceviceTiktokActivity.this, WebActivity.class, bundle);
                break;
            case 1:
                bundle.putString("url", goodsListBeans.get(1).getGoodsURL());
                MyApplication.openActivity(VideoReceviceTiktokActivity.this, WebActivity.class, bundle);
                break;
            case 2:
                bundle.putString("url", goodsListBeans.get(2).getGoodsURL());
                MyApplication.openActivity(VideoReceviceTiktokActivity.this, WebActivity.class, bundle);
                break;
        }
        bindingSales(bean.getAddUserId());
    }

    /**
     * 视频分享
     */
    private void getShowInviteCode(String videoId, TextView shareNum) {
        // The loading dialog is dismissed in each of the three outcomes. If the parsed share info
        // is null, no share sheet opens.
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
                            openSelectSharePop(shareInfoBean, shareNum);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(VideoReceviceTiktokActivity.this, msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    private void openSelectSharePop(ShareInfoBean shareInfoBean, TextView view) {
        // Maps the sheet's three buttons to their share platforms, each using the same share info.
        SharePop sharePop = new SharePop(this);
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
        // Builds a web-link share from the server's image, URL, title and description. The
        // callbacks are empty, so the share's result is ignored.
        UMImage umImage = new UMImage(this, shareInfoBean.getShareThume());
        //网页分享
        UMWeb web = new UMWeb(shareInfoBean.getShareUrl());
        web.setTitle(shareInfoBean.getShareTitle());
        web.setThumb(umImage);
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
    }

    /**
     * 下载视频
     */
    private void popDownLoad() {
        // Inflates the download layout and starts its loading image animation. The duration is set
        // to 5,000,000 ms after startAnimation.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_download_pop, null);
        ImageView imgLoading = view.findViewById(R.id.img_loading);
        tv_loading = view.findViewById(R.id.tv_loading);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_start_download);
        imgLoading.startAnimation(animation);
        animation.setDuration(5000000);//设置动画持续时间
        animation.start();
        dialog = new AlertDialog.Builder(this).setView(view).create();

        // Transparent window background so only the inflated layout is visible; the window exists
        // once create has run.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 绑定销售员ID
     */
    public void bindingSales(String inviteUserId) {
        // Sends the author as the inviter and the signed-in user's stored id as the new user. The
        // loading dialog is dismissed on success, error and failure.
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
                        ToastUtils.show(VideoReceviceTiktokActivity.this, msg);

                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());

                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });

    }

    private void updateFollow(int uer, int isAttention, ImageView imgAdd) {
    }

    /**
     * Pending follow change from another screen: the author's id, with isAttention -1 for none, 0
     * for not following and 1 for following. startPlay applies it to attached pages.
     */
    private String userId;
    private int isAttention = -1;

}
