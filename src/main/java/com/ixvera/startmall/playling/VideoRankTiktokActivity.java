/*
 * Shows ranked short videos in a vertical pager, where selecting a page moves one shared, looping
 * player into that page and starts it. The list comes from one of two sources. In list mode it
 * arrives from the caller as a type-1 EventBus event; otherwise a single INQUIRE_VIDEO request
 * keyed by videoId fetches it. Both paths append to mVideoList and notify the adapter. Page
 * selection drives startPlay, which also copies any follow change recorded by the profile or goods
 * screens onto attached pages by the same author. Taps on a page return through the adapter
 * listener and mostly trigger network calls that update the tapped bean and its views in the
 * success callback.
 */
package com.ixvera.startmall.playling;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
 * Serves as the adapter's click listener, so each page calls back here with the tapped bean, its
 * position and the views to update. The refresh listener side is attached in isRefresh.
 */
public class VideoRankTiktokActivity extends BaseTiktokActivity<VideoView> implements RankTiktokAdapter.onAdapterClickListener, OnRefreshListener {
    private static final String VIDEO_LIST = "videolist";
    private static final String VIDEO_ID = "videoId";
    private static final String CATE_ID = "cateId";
    private static final String KEY_INDEX = "index";
    private static final String IS_LIST = "islist";
    private static final String TAG = "VideoRankTiktokActivity";
    /**
     * Static so the listener passed to start is still reachable from the new activity instance;
     * isRefresh checks it to decide whether pull-to-refresh is allowed on the first page.
     */
    public static onTiktokUpdateListener tlistener;
    public static onTiktoVideoDatasListener listenerDatas;
    /**
     * Animated download dialog built in popDownLoad with a transparent window background.
     */
    AlertDialog dialog;
    /**
     * Backing list for the pager, handed to the adapter at construction. Positions reported by the
     * pager and the adapter index straight into it.
     */
    private List<VideoRankBean.LsListBean> mVideoList = new ArrayList<>();
    public String videoId = "";
    private VerticalViewPager mViewPager;
    private PreloadManager mPreloadManager;
    private RankTiktokAdapter mTiktokAdapter;
    /**
     * Read from the intent only in list mode; otherwise it stays 0.
     */
    private int cateId = 0;
    /**
     * Only read from the intent in list mode, so in fetch mode the first fetched video is
     * selected.
     */
    private int index = 0;
    /**
     * True when the caller supplies the list through events; false means the list is fetched by
     * videoId.
     */
    private boolean islist = false;
    /**
     * When true, a type-1 event replaces the whole list instead of appending to it.
     */
    private boolean isRefresh = false;
    private TikTokController mController;
    /**
     * Position whose page currently holds the player. onPageSelected skips startPlay when the new
     * position equals it, and the preload pause and resume calls are centred on it.
     */
    private int mCurPos;
    private SmartRefreshLayout stfLayout;
    private CommonSharePopupWindow mCommonSharePopupWindow;
    private VideoBean.LsListBean videoBean;

    List<CateBean> listTabVideo = new ArrayList<>();
    /**
     * Pending follow state reported by the profile or goods screens: -1 means nothing recorded, 0
     * not following, 1 following. startPlay applies it to every attached page whose author equals
     * userId.
     */
    private int isAttention=-1;
    /**
     * Author id that isAttention refers to.
     */
    private String userId;

    /**
     * Passes the start index, video id, list flag and category id as intent extras. The listener
     * is kept in the static tlistener instead of the intent.
     */
    public static void start(Context mContext,int index, String id, boolean islist,List<VideoBean.LsListBean> mdata,int cateid,onTiktokUpdateListener listener) {

        tlistener=listener;

        Intent intent = new Intent(mContext, VideoRankTiktokActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(VIDEO_ID, id);
        intent.putExtra(IS_LIST, islist);
        intent.putExtra(CATE_ID,cateid);
        Bundle bundle=new Bundle();
        intent.putExtras(bundle);

        mContext.startActivity(intent);
    }





    @Override
    protected int getLayoutResId() {
        // Registers this activity with EventBus so loadDate can receive list events; onDestroy
        // unregisters it.
        EventBusUtils.register(this);

        return R.layout.activity_tiktok;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTransparent();
        stfLayout = findViewById(R.id.stf_layout);
        // The pager and adapter must exist before updateVideoList or postVideoList touch
        // mViewPager, so they are set up first.
        initViewPager();
        initVideoView();
        initBack();
        // Used by startPlay to resolve play URLs and by the scroll listener to pause and resume
        // preloading.
        mPreloadManager = PreloadManager.getInstance(this);

        Intent intent = getIntent();
        islist = intent.getBooleanExtra(IS_LIST, false);

        // mVideoList is still empty at this point, so updateVideoList only moves the pager to
        // index and posts startPlay(0). The list itself is expected later through a type-1 event
        // handled by loadDate.
        if (islist) {
            index = intent.getIntExtra(KEY_INDEX, 0);
            videoId = intent.getStringExtra(VIDEO_ID);
            cateId = intent.getIntExtra(CATE_ID, 0);
            updateVideoList(mVideoList, index);


        } else {
            videoId = intent.getStringExtra(VIDEO_ID);


           // In fetch mode index stays 0, so the first video returned by the server is the one
           // selected.
           postVideoList();

        }

        isRefresh(index);

        // Builds the animated dialog and its tv_loading label up front.
        popDownLoad();

    }



    /**
     * Pull-to-refresh is enabled only in list mode, only on position 0 and only when a caller
     * listener exists; load-more is turned off in every case. For example, in list mode with
     * tlistener set, position 0 enables refresh and position 3 disables it. In fetch mode both
     * stay off whatever the position.
     */
    private void isRefresh(int position) {

        if (islist) {
            stfLayout.setEnableLoadMore(false);
            stfLayout.setOnRefreshListener(this);
            if (position == 0 && tlistener != null) {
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
        // One player instance serves every page: startPlay detaches it from the previous page
        // container and adds it to the selected one. Looping keeps the current video replaying
        // until the user swipes away.
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);

        // The controller is bound to the selected page's view inside startPlay, not here.
        mController = new TikTokController(this);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        // Keeps up to four pages on each side of the current one attached. The child scan in
        // startPlay can only reach these attached pages.
        mViewPager.setOffscreenPageLimit(4);
        mTiktokAdapter = new RankTiktokAdapter(mVideoList, this);
        mTiktokAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mTiktokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // Direction of the current drag, passed with mCurPos to the preload manager.
            private boolean mIsReverseScroll;
            private int mCurItem;

            //页面滑动调用
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While the pager still reports the page the drag started from, the stored
                // direction is left as it was. A lower position means the user is pulling back
                // toward earlier items; for example, dragging from page 5 reports 4.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }
            //页面滑动选择之后调用
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Refresh is re-evaluated on every selection, so it stays enabled only on the
                // first page.
                isRefresh(position);

                // Avoids restarting the video already playing, for example when the initial posted
                // startPlay has already set mCurPos to the selected position.
                if (position == mCurPos) {
                    return;
                }
                startPlay(position);

                if (tlistener != null) {
                    if (position == mVideoList.size() - 3 || position == mVideoList.size() - 2 || position == mVideoList.size() - 1) {

                    }
                }
            }

            //页面滑动状态改变时调用
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                //设置当前滑动状态
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Remembers the page the drag starts from so onPageScrolled can work out the
                    // direction.
                    mCurItem = mViewPager.getCurrentItem();
                }
                //暂停或恢复列表缓存加载任务
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Preloading runs only while the pager is idle and is paused during dragging
                    // and settling.
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    /**
     * Fetches the list for videoId with a GET to INQUIRE_VIDEO and shows no loading dialog. Server
     * errors toast the returned message and connection failures toast a fixed text; neither
     * changes the list.
     */
    public void postVideoList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INQUIRE_VIDEO)
                .addParam("videoId", videoId)
                .get()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty body leaves the list unchanged; otherwise the parsed lsList is
                        // appended through updateVideoList at index.
                        if (!StringUtils.isEmpty(data)) {

                            VideoRankBean result = JSONUtils.jsonString2Bean(data, VideoRankBean.class);
                            List<VideoRankBean.LsListBean> mlist = result.getLsList();

                            updateVideoList(mlist, index);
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


    /**
     * Receives list pages from the caller on the main thread. Only type-1 events are handled, and
     * their data must be a list of ranked-video beans because the cast is unchecked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadDate(EventMessage event) {

        if (event.getType() == 1) {
            List<VideoRankBean.LsListBean> result = (List<VideoRankBean.LsListBean>) event.getData();
            // In refresh mode the spinner is stopped and the list is replaced from position 0.
            // Otherwise the new items are appended: 10 existing items plus an event carrying 10
            // gives 20.
            if (isRefresh) {
                stfLayout.finishRefresh();
                if (!mVideoList.isEmpty()) {
                    mVideoList.clear();
                }
                updateVideoList(result, 0);

            } else {
                addData(result);

            }

        }

    }

    /**
     * Appends the videos, moves the pager to mindex and then posts startPlay(0). The post defers
     * playback until the pager has laid out its child views, because startPlay finds pages by
     * scanning mViewPager's children and a synchronous call could find none.
     */
    public void updateVideoList(List<VideoRankBean.LsListBean> videoBeanList, int mindex) {

        addData(videoBeanList);
        mViewPager.setCurrentItem(mindex);
        //开始播放第一条视频
        mViewPager.post(new Runnable() {
            @Override
            public void run() {

                startPlay(0);

            }
        });
    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    public void startPlay(int position) {

        // Only attached pages are visited. Each child's tag must be the adapter's ViewHolder,
        // whose mPosition indexes mVideoList.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            RankTiktokAdapter.ViewHolder viewHolder = (RankTiktokAdapter.ViewHolder) itemView.getTag();
            // Copies the recorded follow state onto every attached page by the same author, both
            // the button and the bean's isFans, so an author who appears on several pages stays
            // consistent.
            if(isAttention!=-1){
                if(mVideoList.get(viewHolder.mPosition).getAddUserId().equals(userId)){
                    if(isAttention==0){
                        viewHolder.mTikTokView.imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                        viewHolder.mTikTokView.imgAdd.setText("+关注");
                        mVideoList.get(viewHolder.mPosition).setIsFans(0);
                    }else if(isAttention==1){
                        viewHolder.mTikTokView.imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                        viewHolder.mTikTokView.imgAdd.setText("已关注");
                        mVideoList.get(viewHolder.mPosition).setIsFans(1);
                    }
                }
            }
            if (viewHolder.mPosition == position) {
                // Stops the old playback and removes the shared view from whichever page held it
                // before reattaching it here; adding a view that still has a parent throws
                // IllegalStateException.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                VideoRankBean.LsListBean tiktokBean = mVideoList.get(position);

                // Asks the preload manager for the play URL that matches this video's media URL.
                String videoUrl = mPreloadManager.getPlayUrl(tiktokBean.getMediaUrl());
                L.i("startPlay: " + "position: " + position + "  url: " + videoUrl);
                //将控制器添加到视频容器中 true代表是列表
                mController.addControlComponent(viewHolder.mTikTokView, true);
                //将视频容器添加到播放器内核
                mVideoView.setVideoController(mController);
                mVideoView.setUrl(videoUrl);
                // Index 0 makes the player the first child, so it is drawn beneath the page's
                // other views.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                // Recorded so the next onPageSelected and the preload calls use the position that
                // is now playing.
                mCurPos = position;

            }
        }
        // Rebinds the pages so bean changes made above, such as isFans, are shown.
        mTiktokAdapter.notifyDataSetChanged();
    }


    /**
     * Appends rather than replaces, so callers that need a fresh list clear mVideoList first, as
     * loadDate does on refresh.
     */
    public void addData(List<VideoRankBean.LsListBean> ls) {

        mVideoList.addAll(ls);
        mTiktokAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from getLayoutResId so the destroyed activity gets no
        // further list events.
        EventBusUtils.unregister(this);
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);//清除缓存

    }

    private void initBack() {
        LinearLayout linearBack = findViewById(R.id.linear_back);
        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the player before finishing so playback ends right away.
                if (mVideoView != null) {
                    mVideoView.release();
                }
                finish();
            }
        });
    }

    /**
     * Opens the author's profile. When the profile reports a follow change, the tapped button is
     * updated at once: 0 gives the follow style and any other value the followed style. The author
     * id and state are also stored so the next startPlay updates other attached pages by that
     * author.
     */
    @Override
    public void avaClick(VideoRankBean.LsListBean bean,int position,Button imgAdd) {
        PersonalHomepageActivity.startWithData(this, bean.getAddUserId(), new onIsfollowUpdateListener() {
            @Override
            public void onUpdateIsfollow(int isfollow) {
              if(isfollow==0){
                  imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                  imgAdd.setText("+关注");
              }else{
                  imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                  imgAdd.setText("已关注");
              }

                userId=bean.getAddUserId();
              isAttention=isfollow;
            }
        });

    }

    /**
     * Posts the author id to ATTENTION and flips the local state only on success. isFans 1 becomes
     * 0 with the follow style, and any other value becomes 1 with the followed style. The same
     * request serves both follow and unfollow, so the local flag decides which look is shown.
     */
    @Override
    public void addClick(VideoRankBean.LsListBean bean, int position, Button imgAdd) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ATTENTION).addParam("followUserId", bean.getAddUserId()).post().json().build().enqueueNoDialog(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                if(bean.getIsFans()==1){
                    bean.setIsFans(0);
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                    imgAdd.setText("+关注");
                }else{
                    bean.setIsFans(1);
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                    imgAdd.setText("已关注");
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

    /**
     * Toggles the favourite through COLLECT_VIDEO, and on success the count and icon follow the
     * bean's previous state. For example, isFavVideo 0 with count 7 becomes 1 with count 8 and a
     * red icon, and a second tap goes back to 0 and 7. Nothing changes locally on error or
     * connection failure.
     */
    @Override
    public void likeClick(VideoRankBean.LsListBean bean, int position, ImageView imgIsLike, TextView tvLikeNum) {

        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COLLECT_VIDEO).addParam("videoId", bean.getVideoId()).post().json().build().enqueueNoDialog(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                if (bean.getIsFavVideo()==0) {
                    int fav = bean.getVideoFavCount()+1;
                    tvLikeNum.setText("" + fav);
                    imgIsLike.setImageResource(R.mipmap.iv_live_collect_red);
                    bean.setIsFavVideo(1);
                    bean.setVideoFavCount(fav);
                    ToastUtils.show(VideoRankTiktokActivity.this,"收藏成功");

                } else {

                    int fav = bean.getVideoFavCount()-1;
                    tvLikeNum.setText("" + fav);
                    imgIsLike.setImageResource(R.mipmap.iv_live_collect);
                    bean.setIsFavVideo(0);
                    bean.setVideoFavCount(fav);
                    ToastUtils.show(VideoRankTiktokActivity.this,"取消成功");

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

    @Override
    public void commentClick(VideoRankBean.LsListBean bean, int position, TextView tvCommentNum) {
        //显示评论弹窗
        new VideoRankCommentPop(this, bean.getVideoId(),bean.getAddUserId(), tvCommentNum).showPopupWindow();
    }

    @Override
    public void shareClick(VideoRankBean.LsListBean bean, int position, TextView tvforwarderNum) {


        // Share details for the video are fetched first; the share popup only opens after that
        // request succeeds.
        getShowInviteCode(bean.getVideoId(), tvforwarderNum);
    }

    /**
     * Shows the more-actions popup for the video's author. Its callback chooses by position: 1
     * report, 2 download, 3 put on top, 4 delete; any other value does nothing.
     */
    @Override

    public void reportClick(VideoRankBean.LsListBean bean, int position) {
        //举报
        new VideoReportPop(this, new VideoReportPop.PopupYearWindowCallBack() {
            @Override
            public void doWork(int position) {

                switch (position) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getVideoId());
                        bundle.putInt("type", 1);
                        // The report screen receives the video id and type 1 in its bundle.
                        MyApplication.openActivity(VideoRankTiktokActivity.this, ReportActivity.class, bundle);
                        break;
                    case 2:
                        //下载
                        LoadProgressDialog loadProgressDialog =
                                new LoadProgressDialog(VideoRankTiktokActivity.this,"下载中...");

                        String name = bean.getVideoName();
                        String path = bean.getMediaUrl();

                        DownloadUtils downloadUtils = new DownloadUtils(VideoRankTiktokActivity.this);
                        // Each download callback hands its work to runOnUiThread before touching
                        // the dialog, so the callbacks may arrive on any thread.
                        downloadUtils.downloadFile(path, new DownloadUtils.DownloadListener() {
                            @Override
                            public void onStart() {
                                Log.e(TAG, "onStart: ");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadProgressDialog.show();

                                    }
                                });
                            }

                            @Override
                            public void onProgress(int currentLength) {
                                Log.e(TAG, "onLoading: " + currentLength);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {



                                        loadProgressDialog.setMessage("下载中"+currentLength+"%");
                                        // currentLength is treated as a percentage, and reaching
                                        // 100 closes the dialog and toasts success. onFinish
                                        // cancels the dialog again, so cancel may run twice for
                                        // one download.
                                        if(currentLength==100){
                                            loadProgressDialog.cancel();
                                            ToastUtils.show(VideoRankTiktokActivity.this,"下载成功");
                                        }

                                    }
                                });
                            }

                            @Override
                            public void onFinish(String path) {
                                Log.e(TAG, "onFinish: " + path);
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
                                        loadProgressDialog.cancel();

                                    }
                                });
                            }
                        });
                        break;
                    case 3:
                        // The server decides whether the video may be put on top. Any error code
                        // toasts the own-videos-only message instead of the server's text, while
                        // success toasts the server's message.
                        BaseOkHttpClient.newBuilder().url(NetUrlUtils.TOP_VIDEO).addParam("videoId", bean.getVideoId()).post().json().build().enqueueNoDialog(VideoRankTiktokActivity.this, new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                ToastUtils.show(VideoRankTiktokActivity.this,msg);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                ToastUtil.show("只能置顶自己的视频哟~");
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                ToastUtil.show("连接服务器失败");
                            }
                        });
                        break;
                    case 4:
                        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DEL_VIDEO).addParam("id", bean.getVideoId()).post().json().build().enqueueNoDialog(VideoRankTiktokActivity.this, new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                // A successful delete closes this screen; errors toast the
                                // own-videos-only message.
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
                    default:
                        break;
                }
            }

            @Override
            public void doBack() {
            }


        },bean.getAddUserId()).showPopupWindow();
    }

    /**
     * Shows the goods popup for the video, anchored to the bottom of the window. More opens the
     * display window activity, whose follow callback stores the author and state for startPlay.
     * Buy records a browse for the goods item and opens its URL in WebActivity without waiting for
     * that request.
     */
    @Override
    public void shopClick(VideoRankBean.LsListBean bean, int position) {
        VideoShoppingPopWindow videoRegisterPopWindow = new VideoShoppingPopWindow(VideoRankTiktokActivity.this, bean.getVideoId());
        videoRegisterPopWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickMore(int shops) {
                VideoRankDisplayWindowActivity.startWithData(VideoRankTiktokActivity.this, bean.getVideoId(),bean.getAddUserId(), bean.getIsFans(), bean,shops, new onIsfollowUpdateListener() {
                    @Override
                    public void onUpdateIsfollow(int isfollow) {
                        userId=bean.getAddUserId();
                        isAttention=isfollow;
                    }
                });
            }

            @Override
            public void OnClickBuy(VideoShopBean shopBean) {
                BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_SHOP_BROWSE).addParam("goodsId", shopBean.getId()).post().json().build().enqueueNoDialog(VideoRankTiktokActivity.this, new BaseCallBack<String>() {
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
                Bundle bundle = new Bundle();
                bundle.putString("url", shopBean.getGoodsURL());
                MyApplication.openActivity(VideoRankTiktokActivity.this, WebActivity.class, bundle);

            }
        });
        videoRegisterPopWindow.setAnimationStyle(R.style.anim_bottonbar);
        videoRegisterPopWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void foodClick(VideoRankBean.LsListBean bean, int position, ImageView imgIslike, TextView tvLikeNum) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIKE_VIDEO).addParam("videoId", bean.getVideoId()).post().json().build().enqueueNoDialog(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                if (mVideoList.get(position).getIsLikeVideo() == 0) {
                    int count = mVideoList.get(position).getVideoLikeCount() + 1;
                    tvLikeNum.setText("" + count);
                    imgIslike.setImageResource(R.mipmap.icon_red_start);
                    mVideoList.get(position).setIsLikeVideo(1);
                    mVideoList.get(position).setVideoLikeCount(count);
                } else {
                    int count = mVideoList.get(position).getVideoLikeCount() - 1;
                    tvLikeNum.setText("" + count);
                    imgIslike.setImageResource(R.mipmap.icon_white_start);
                    mVideoList.get(position).setIsLikeVideo(0);
                    mVideoList.get(position).setVideoLikeCount(count);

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

    /**
     * Behaves like shopClick, except that buying also binds the current user to the video's author
     * through bindingSales.
     */
    @Override
    public void shopMoreClick(VideoRankBean.LsListBean bean, int position) {
        VideoShoppingPopWindow videoRegisterPopWindow = new VideoShoppingPopWindow(VideoRankTiktokActivity.this, bean.getVideoId());
        videoRegisterPopWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickMore(int shops) {
                VideoRankDisplayWindowActivity.startWithData(VideoRankTiktokActivity.this, bean.getVideoId(), bean.getAddUserId(),bean.getIsFans(), bean,shops, new onIsfollowUpdateListener() {
                    @Override
                    public void onUpdateIsfollow(int isfollow) {
                        userId=bean.getAddUserId();
                        isAttention=isfollow;
                    }
                });
            }

            @Override
            public void OnClickBuy(VideoShopBean shopBean) {
                BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_SHOP_BROWSE).addParam("goodsId", shopBean.getId()).post().json().build().enqueueNoDialog(VideoRankTiktokActivity.this, new BaseCallBack<String>() {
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

                bindingSales(bean.getAddUserId());

                Bundle bundle = new Bundle();
                bundle.putString("url", shopBean.getGoodsURL());
                MyApplication.openActivity(VideoRankTiktokActivity.this, WebActivity.class, bundle);

            }
        });
        videoRegisterPopWindow.setAnimationStyle(R.style.anim_bottonbar);
        videoRegisterPopWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * position is the index of the tapped goods item, 0 to 2, and goodsList must hold an entry at
     * that index. Other values open nothing, but bindingSales still runs on every call.
     */
    @Override
    public void commodityClick(VideoRankBean.LsListBean bean, int position) {

        List<VideoRankBean.LsListBean.GoodsListBean> goodsList = bean.getGoodsList();

        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                //第一个商品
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

        bindingSales(bean.getAddUserId());
    }



    /**
     * Shows a loading dialog, posts the video id to SHOW_INVITE_CODE and dismisses the dialog on
     * every outcome. On success the share popup opens only if the body parses to a non-null
     * ShareInfoBean. Errors are logged and toasted; connection failures are only logged.
     */
    private void getShowInviteCode(String videoId, TextView tvforwarderNum) {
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
                            openSelectSharePop(shareInfoBean, tvforwarderNum);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(VideoRankTiktokActivity.this, msg);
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
     * The three buttons share the same link card to different platforms: WeChat chat, WeChat
     * moments or QQ.
     */
    private void openSelectSharePop(ShareInfoBean shareInfoBean, TextView tvforwarderNum) {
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
        sharePop.showAtLocation(getWindow().getDecorView(),Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds a web-link share from the server's URL, title, thumbnail and description and passes
     * it to the Umeng ShareAction for the chosen platform. All four callbacks are empty, so start,
     * success, failure and cancel go unreported.
     */
    private void shareToPlatform(SHARE_MEDIA shareMedia, ShareInfoBean shareInfoBean) {
        UMImage image = new UMImage(this, shareInfoBean.getShareThume());
        UMWeb web = new UMWeb(shareInfoBean.getShareUrl());
        web.setTitle(shareInfoBean.getShareTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareInfoBean.getShareDes());//描述

        new ShareAction(this).setPlatform(shareMedia)//传入平台
                .withMedia(web)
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
                })//回调监听器
                .share();
    }

    @Override
    protected int getTitleResId() {
        return R.string.str_tiktok_2;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Inflates the download layout, starts the loading animation on its image and wraps the view
     * in an AlertDialog with a transparent window background. This method only builds the dialog;
     * it does not show it.
     */
    private void popDownLoad() {


        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_download_pop, null);
        ImageView imgLoading = inflate.findViewById(R.id.img_loading);
        tv_loading = inflate.findViewById(R.id.tv_loading);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_start_download);
        imgLoading.startAnimation(animation);

        // setDuration takes milliseconds and is applied after startAnimation; the start call that
        // follows restarts the animation with the new duration.
        animation.setDuration(5000000);
        animation.start();

        dialog = new AlertDialog.Builder(this).setView(inflate)
                .create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Label inside the download dialog, assigned in popDownLoad.
     */
    TextView tv_loading;

    /**
     * 绑定营销号
     */
    public void bindingSales(String userId) {
        // Links the current user, taken from the stored preferences id, to the given inviting user
        // through BINDING_SALES. The loading dialog is dismissed on success, error or failure.
        // Errors are also logged and toasted; failures are only logged.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BINDING_SALES)
                .addParam("inviteUserId",userId)
                .addParam("newUserId",MyApplication.mPreferenceProvider.getId())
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
                        ToastUtils.show(VideoRankTiktokActivity.this, msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    private void updateFollow(int isFans, int position, ImageView imgAdd) {

    }
}
