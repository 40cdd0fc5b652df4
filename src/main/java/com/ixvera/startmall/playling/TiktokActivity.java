/*
 * Shows short videos in a vertical full-screen pager. One shared VideoView moves into whichever
 * page is selected, and its URL goes through PreloadManager so that playback and caching run
 * together. Videos arrive either as a serialized list passed through start() or by posting a
 * "loadNew" request on RxBus, whose result comes back to loadDate as an EventBus EventMessage of
 * type 1; reaching one of the last three pages asks for more. Follow changes reported by other
 * screens are kept in isAttention and userId and applied to attached pages on the next startPlay.
 * The static tlistener receives the current list and videoId on every pause, and taps are either
 * forwarded over RxBus or sent as HTTP requests.
 */
package com.ixvera.startmall.playling;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoShopBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.playling.adapter.TiktokAdapter;
import com.ixvera.startmall.playling.bean.CateBean;
import com.ixvera.startmall.playling.bean.ShareInfoBean;
import com.ixvera.startmall.playling.listener.onIsfollowUpdateListener;
import com.ixvera.startmall.playling.listener.onTiktoVideoDatasListener;
import com.ixvera.startmall.playling.listener.onTiktokUpdateListener;
import com.ixvera.startmall.playling.utils.DownloadUtils;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.live.activity.VideoDisplayWindowActivity;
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

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's click callbacks and the refresh listener itself, so the same instance
 * is handed to TiktokAdapter and to stfLayout.
 */
public class TiktokActivity extends BaseTiktokActivity<VideoView> implements TiktokAdapter.onAdapterClickListener, OnRefreshListener {
    private static final String KEY_INDEX = "index";
    private static final String VIDEO_ID = "videoId";
    private static final String IS_LIST = "islist";
    private static final String VIDEO_LIST = "videolist";
    private static final String TAG = "TiktokActivity";
    private static final String CATE_ID = "cateId";
    public static onTiktoVideoDatasListener listenerDatas;
    private static final String PATH_CHALLENGE_VIDEO = "/storage/emulated/0/DCIM/Camera";
    private VerticalViewPager mViewPager;
    private TiktokAdapter mTiktokAdapter;
    private List<VideoBean.LsListBean> mVideoList = new ArrayList<>();
    private PreloadManager mPreloadManager;
    private TikTokController mController;
    private int mCurPos;
    /**
     * Static, so a later start() call replaces the listener of any earlier instance. A non-null
     * value is also what enables loading more pages and pull-to-refresh on the first page.
     */
    public static onTiktokUpdateListener tlistener;
    /**
     * Counter sent as the second value of each loadNew request. It is set from the intent, reset
     * to 1 by pull-to-refresh and incremented before each extra load; while it is 0, no extra load
     * is requested.
     */
    public int videoId = 1;
    private CommonSharePopupWindow mCommonSharePopupWindow;
    private VideoBean.LsListBean videoBean;
    private String mVideoUrl;
    private String mFileName;
    private int cateId = 0;
    private int index = 0;
    private boolean islist = false;
    /**
     * True while a pull-to-refresh reply is expected, so loadDate replaces the list instead of
     * appending. Only a load-more request sets it back to false.
     */
    private boolean isRefresh = false;
    private SmartRefreshLayout stfLayout;
    List<CateBean> listTabVideo = new ArrayList<>();

    /**
     * 跳转到当前页面
     */
    public static void start(Activity mContext, int index, int videoId, boolean islist, List<VideoBean.LsListBean> videoList, int cateId, onTiktokUpdateListener tlistener) {
        // Stored before the activity launches, so it is already set when initView and isRefresh
        // check it.
        TiktokActivity.tlistener = tlistener;
        Intent start = new Intent(mContext, TiktokActivity.class);
        start.putExtra(KEY_INDEX, index);
        start.putExtra(VIDEO_ID, videoId);
        start.putExtra(IS_LIST, islist);
        start.putExtra(CATE_ID, cateId);
        Bundle bundle = new Bundle();
        // The cast needs the runtime list to be Serializable, as ArrayList is; any other list type
        // throws ClassCastException here.
        bundle.putSerializable(VIDEO_LIST, (Serializable) videoList);
        start.putExtras(bundle);
        mContext.startActivity(start);
    }

    @Override
    protected int getTitleResId() {
        return R.string.str_tiktok_2;
    }

    @Override
    protected int getLayoutResId() {
        // Subscribing here means loadDate and loadIng receive events from the moment the layout is
        // requested until onDestroy unregisters.
        EventBusUtils.register(this);
        return R.layout.activity_tiktok;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTransparent();
        stfLayout = findViewById(R.id.stf_layout);
        // The pager, VideoView and preload manager are created before the intent is read, because
        // updateVideoList sets the pager's item and its posted startPlay uses mVideoView,
        // mController and mPreloadManager.
        initViewPager();
        initVideoView();
        initBack();
        mPreloadManager = PreloadManager.getInstance(this);
        Intent intent = getIntent();
        islist = intent.getBooleanExtra(IS_LIST, false);
        // In list mode the caller's videos are shown at once, starting at index. Otherwise the
        // list starts empty and is filled by the reply to postVideoList.
        if (islist) {
            List<VideoBean.LsListBean> videoList = (List<VideoBean.LsListBean>) intent.getSerializableExtra(VIDEO_LIST);
            index = intent.getIntExtra(KEY_INDEX, 0);
            videoId = intent.getIntExtra(VIDEO_ID, 0);
            cateId = intent.getIntExtra(CATE_ID, 0);
            updateVideoList(videoList, index);
        } else {
            videoId = intent.getIntExtra(VIDEO_ID, 0);
            postVideoList();
        }
        // In non-list mode index is still 0, so this call only turns refresh and load-more off.
        isRefresh(index);
        popDownLoad();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts the counter at 1 and marks the coming reply as a replacement for the
        // current list.
        videoId = 1;
        isRefresh = true;
        postVideoList();
    }

    /**
     * Pull-to-refresh is on only in list mode, at position 0, and with a tlistener set. The
     * layout's own load-more is off in both branches, because extra pages are requested from
     * onPageSelected instead.
     */
    private void isRefresh(int position) {
        if (islist) {
            stfLayout.setEnableLoadMore(false);
            stfLayout.setOnRefreshListener(this);
            if (position == 0 && tlistener != null) {
                stfLayout.setEnableRefresh(true);//是否启用下拉刷新功能
            } else {
                stfLayout.setEnableRefresh(false);//是否启用下拉刷新功能
            }
        } else {
            stfLayout.setEnableLoadMore(false);
            stfLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        }
    }

    private void initVideoView() {
        // A single VideoView is shared by all pages; looping replays the current video until the
        // page changes.
        mVideoView = new VideoView<>(this);
        mVideoView.setLooping(true);

        // The one controller is reattached with each page's view in startPlay.
        mController = new TikTokController(this);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        // Keeps up to four pages on each side attached, so they exist as pager children that
        // startPlay can walk.
        mViewPager.setOffscreenPageLimit(4);
        mTiktokAdapter = new TiktokAdapter(mVideoList, this);
        mTiktokAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mTiktokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置竖向滚动改变监听
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // The item that was current when the last drag began; it is used to tell the scroll
            // direction.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                int curItem = mCurItem;
                //这里重复直接return
                if (position == curItem) {
                    return;
                }

                // Example: a drag that starts at item 5 and reports position 4 marks the scroll as
                // reverse, while position 5 itself leaves the flag unchanged.
                mIsReverseScroll = position < curItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Refresh availability follows the page, so pulling down works only on the first
                // page.
                isRefresh(position);
                // Selecting the page that mCurPos already holds does not restart playback.
                if (position == mCurPos) {
                    return;
                }
                startPlay(position);
                // With 10 videos, selecting 7, 8 or 9 each increments videoId and requests another
                // page. loadDate appends that page because isRefresh was just cleared.
                if (tlistener != null && (position == mVideoList.size() - 3 || position == mVideoList.size() - 2 || position == mVideoList.size() - 1)) {
                    if (videoId != 0) {
                        videoId++;
                        isRefresh = false;
                        postVideoList();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The item under the finger is captured when dragging starts, before the pager
                // changes it.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {//抓住状态
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {//滑动停止状态；
                    // Preloading around mCurPos runs only while the pager is idle and pauses
                    // during dragging and settling. The scroll direction is passed along in both
                    // cases.
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }

            }
        });

    }

    public void postVideoList() {
        // Only posts the request, tagged with type 0 and the counter; the videos arrive later
        // through loadDate.
        RxBus.get().post("loadNew", new EventMessage(0, videoId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadDate(EventMessage event) {
        //接收视频数据
        if (event.getType() == 1) {
            List<VideoBean.LsListBean> userVideo = (List<VideoBean.LsListBean>) event.getData();
            if (isRefresh) {
                // A refresh reply stops the refresh animation, drops the old videos and plays the
                // first new one. Any other reply is simply appended.
                stfLayout.finishRefresh();
                if (!mVideoList.isEmpty()) {
                    mVideoList.clear();
                }
                updateVideoList(userVideo, 0);
            } else {
                addData(userVideo);
            }
        }
    }

    /**
     * The parameter shadows the field, and addData appends it to the field list. startPlay is
     * posted so that it runs after the pager has laid out the new pages, since startPlay only
     * finds attached children.
     */
    public void updateVideoList(List<VideoBean.LsListBean> mVideoList, final int index) {
        addData(mVideoList);
        //索引值:表明第几个视频
        mViewPager.setCurrentItem(index);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });

    }

    /**
     * -1 means no pending follow change; 0 and 1 are the follow state last reported for userId.
     * Once set, the value stays, so every later startPlay reapplies it.
     */
    private int isAttention = -1;
    private String userId;

    /**
     * Walks the attached pages using the ViewHolder stored in each view's tag. It first syncs
     * follow buttons, then moves the shared VideoView into the page whose mPosition equals
     * position. If no attached page has that position, nothing starts and mCurPos keeps its value.
     */
    public void startPlay(int position) {
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) itemView.getTag();
            //同步关注按钮状态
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
                // The player is released and detached from its previous page first, because a view
                // can have only one parent.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                VideoBean.LsListBean tiktokBean = mVideoList.get(position);
                //边播边存
                String proxyUrl = mPreloadManager.getPlayUrl(tiktokBean.getMediaUrl());
                L.i("startPlay: " + "position: " + position + "  url: " + proxyUrl);
                mController.addControlComponent(viewHolder.mTikTokView, true);
                //一个控制器只能添加到一个VideoView中
                mVideoView.setVideoController(mController);
                mVideoView.setUrl(proxyUrl);
                // Index 0 places the player beneath the page's other children, so the page's
                // overlay stays drawn on top.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
            }
        }
        // The adapter is notified after every play, so rebound pages pick up the isFans changes
        // made above.
        mTiktokAdapter.notifyDataSetChanged();

    }

    public void addData(List<VideoBean.LsListBean> list) {
        // Appends to the list handed to the adapter's constructor. An empty list changes nothing
        // but still notifies the adapter.
        mVideoList.addAll(list);
        mTiktokAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Stops pending preloads and clears the proxy video cache when the screen is destroyed.
        mPreloadManager.removeAllPreloadTask();
        //清除所有缓存
        ProxyVideoCacheManager.clearAllCache(this);
    }

    private void initBack() {
        LinearLayout linearBack = findViewById(R.id.linear_back);
        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVideoView != null) {
                    mVideoView.release();
                }
                finish();
            }
        });
    }


    @Override
    public void avaClick(VideoBean.LsListBean listBean, int position, Button imgAdd) {
        // The profile screen reports the final follow state. The tapped button updates at once,
        // and userId with isAttention let the next startPlay update other pages by the same user.
        PersonalHomepageActivity.startWithData(this, listBean.getAddUserId(), new onIsfollowUpdateListener() {
            @Override
            public void onUpdateIsfollow(int isfollow) {
                if (isfollow == 0) {
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                    imgAdd.setText("+关注");
                } else {
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                    imgAdd.setText("已关注");
                }
                userId = listBean.getAddUserId();
                isAttention = isfollow;
            }
        });
    }

    @Override
    public void addClick(VideoBean.LsListBean listBean, int position, Button imgAdd) {
        // Posted on RxBus under the "add" tag with the whole list, the position and the button, so
        // a subscriber can update both the data and the view.
        RxBus.get().post("add", new EventMessageBean(290, mVideoList, position, imgAdd));
    }

    @Override
    public void likeClick(VideoBean.LsListBean listBean, int position, ImageView imgIslike, TextView tvLikeNum) {
        // The like icon is disabled before posting, so further taps on it are ignored while it
        // stays disabled.
        imgIslike.setEnabled(false);
        RxBus.get().post("like", new EventMessageBean(280, mVideoList, position, imgIslike, tvLikeNum));
    }

    @Override
    public void foodClick(VideoBean.LsListBean listBean, int position, ImageView imgIslike, TextView tvLikeNum) {
        // Sends LIKE_VIDEO for the video and, on success, toggles the like locally without reading
        // the reply. Example: not liked with 12 likes becomes liked with 13 and a red icon; liked
        // with 13 drops back to 12 with a white icon.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIKE_VIDEO)
                .addParam("videoId", listBean.getVideoId())
                .post()
                .json()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        if (mVideoList.get(position).getIsLikeVideo() == 0) {
                            int likeVideo = mVideoList.get(position).getVideoLikeCount() + 1;
                            tvLikeNum.setText(likeVideo + "");
                            imgIslike.setImageResource(R.mipmap.icon_red_start);
                            mVideoList.get(position).setIsLikeVideo(1);
                            mVideoList.get(position).setVideoLikeCount(likeVideo);
                        } else {
                            int likeVideo = mVideoList.get(position).getVideoLikeCount() - 1;
                            tvLikeNum.setText(likeVideo + "");
                            imgIslike.setImageResource(R.mipmap.icon_white_start);
                            mVideoList.get(position).setIsLikeVideo(0);
                            mVideoList.get(position).setVideoLikeCount(likeVideo);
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
    public void commentClick(VideoBean.LsListBean listBean, int position, TextView tvCommentNum) {
        // Posts the whole list, the position, the count view and this activity under the "comment"
        // tag.
        RxBus.get().post("comment", new EventMessageBean(281, mVideoList, position, tvCommentNum, TiktokActivity.this));
    }

    @Override
    public void shareClick(VideoBean.LsListBean listBean, int position, TextView tvShareNum) {
        getShowInviteCode(position, tvShareNum);
    }

    @Override
    public void reportClick(VideoBean.LsListBean listBean, int position) {
        RxBus.get().post("report", new EventMessageBean(288, mVideoList, position, TiktokActivity.this));
    }

    @Override
    public void shopClick(VideoBean.LsListBean listBean, int position) {
        // A new popup is built for each tap and shown from the bottom of the window.
        VideoShoppingPopWindow mWindow = new VideoShoppingPopWindow(this, listBean.getVideoId());
        mWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickMore(int count) {
                // Opens the display screen with the video's goods count. Only the reported follow
                // state is kept, for the next startPlay.
                VideoDisplayWindowActivity.startWithData(TiktokActivity.this, listBean.getVideoId(),
                        listBean.getAddUserId(), listBean.getIsFans(), listBean, count, new onIsfollowUpdateListener() {
                            @Override
                            public void onUpdateIsfollow(int isfollow) {
                                userId = listBean.getAddUserId();
                                isAttention = isfollow;
                            }
                        });
            }

            @Override
            public void OnClickBuy(VideoShopBean shopBean) {
                // The browse record is sent without waiting for it: the web page opens at once,
                // and only errors surface as toasts.
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", shopBean.getId())
                        .post()
                        .json()
                        .build()
                        .enqueueNoDialog(TiktokActivity.this, new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String result, String msg) {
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
                MyApplication.openActivity(TiktokActivity.this, WebActivity.class, bundle);
            }
        });
        mWindow.setAnimationStyle(R.style.anim_bottonbar);
        mWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void shopMoreClick(VideoBean.LsListBean listBean, int position) {
        VideoShoppingPopWindow mWindow = new VideoShoppingPopWindow(this, listBean.getVideoId());
        mWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickMore(int count) {
                VideoDisplayWindowActivity.startWithData(TiktokActivity.this, listBean.getVideoId(),
                        listBean.getAddUserId(), listBean.getIsFans(), listBean, count, new onIsfollowUpdateListener() {
                            @Override
                            public void onUpdateIsfollow(int isfollow) {
                                userId = listBean.getAddUserId();
                                isAttention = isfollow;
                            }
                        });
            }

            @Override
            public void OnClickBuy(VideoShopBean shopBean) {
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", shopBean.getId())
                        .post()
                        .json()
                        .build()
                        .enqueueNoDialog(TiktokActivity.this, new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String result, String msg) {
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
                // Unlike shopClick, buying from this popup also binds the video's author through
                // bindingSales.
                bindingSales(listBean.getAddUserId());
                Bundle bundle = new Bundle();
                bundle.putString("url", shopBean.getGoodsURL());
                MyApplication.openActivity(TiktokActivity.this, WebActivity.class, bundle);
            }
        });
        mWindow.setAnimationStyle(R.style.anim_bottonbar);
        mWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void commodityClick(VideoBean.LsListBean listBean, int position) {
        // Here position indexes the goods list. Positions 0 to 2 open that item's goodsURL in
        // WebActivity, any other position opens nothing, and bindingSales runs in every case.
        List<VideoBean.LsListBean.GoodsListBean> goodsList = listBean.getGoodsList();
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                bundle.putString("url", goodsList.get(position).getGoodsURL());
                MyApplication.openActivity(this, WebActivity.class, bundle);
                break;
            case 1:
                bundle.putString("url", goodsList.get(position).getGoodsURL());
                MyApplication.openActivity(this, WebActivity.class, bundle);
                break;
            case 2:
                bundle.putString("url", goodsList.get(position).getGoodsURL());
                MyApplication.openActivity(this, WebActivity.class, bundle);
                break;
            default:
                break;
        }
        bindingSales(listBean.getAddUserId());
    }

    private void openSelectSharePop(ShareInfoBean info, int position, TextView tvShareNum) {
        mCommonSharePopupWindow = new CommonSharePopupWindow(this, null);
        mCommonSharePopupWindow.setOnButtonClickListener(new CommonSharePopupWindow.OnButtonClickListener() {
            @Override
            public void OnClickPengYouQuan(Bitmap bitmap) {
            }

            @Override
            public void OnClickWeiXin(Bitmap bitmap) {
            }

            @Override
            public void OnClickXinLang(Bitmap bitmap) {
            }

        });
    }

    private void getShowInviteCode(int position, TextView tvShareNum) {

    }

    private void updateFollow(int position, int isFollow, ImageView imgAdd) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // On every pause, including when another screen opens over this one, the caller's listener
        // receives the current list and counter.
        if (tlistener != null) {
            tlistener.onUpdateVideo(mVideoList, videoId);
        }

    }

    /**
     * 下载进度条提示消息
     */
    AlertDialog dialog;
    TextView tv_loading;

    private void popDownLoad() {
        // Builds the download dialog once at start-up. ColorDrawable(0) is fully transparent, so
        // only the inflated layout is visible.
        View view =
                LayoutInflater.from(this).inflate(R.layout.layout_download_pop, null, false);
        ImageView img_loading = view.findViewById(R.id.img_loading);
        tv_loading = view.findViewById(R.id.tv_loading);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_start_download);
        img_loading.startAnimation(anim);
        anim.setDuration(5000000);//动画的执行时间
        anim.start();
        dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

    }

    //下载视频
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadIng(EventMessage event) {
        // Every EventMessage also reaches loadDate; only those whose data is a single video start
        // a download here.
        if (!(event.getData() instanceof VideoBean.LsListBean)) {
            return;
        }
        VideoBean.LsListBean listBean = (VideoBean.LsListBean) event.getData();
        // Each download gets its own progress dialog, shown on start and cancelled on completion
        // or failure.
        LoadProgressDialog loadingView = new LoadProgressDialog(TiktokActivity.this, "下载中...");
        listBean.getVideoName();
        String videoUrl = listBean.getMediaUrl();


        //开始下载
        DownloadUtils download = new DownloadUtils(this);
        download.downloadFile(videoUrl, new DownloadUtils.DownloadListener() {
            @Override
            public void onStart() {
                Log.e(TAG, "onStart: ");
                // Every dialog change is posted with runOnUiThread, so the download callbacks can
                // run on any thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        loadingView.show();
                    }
                });
            }

            @Override
            public void onProgress(int currentLength) {
                Log.e(TAG, "onLoading: " + currentLength);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setMessage("下载中" + currentLength + "%");
                        // At 100 percent the dialog closes and success is reported; onFinish also
                        // cancels it.
                        if (currentLength == 100) {
                            loadingView.cancel();
                            ToastUtils.show(TiktokActivity.this, "下载成功");
                        }
                    }
                });
            }

            @Override
            public void onFinish(String destFile) {
                Log.e(TAG, "onFinish: " + destFile);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.cancel();
                    }
                });
            }

            @Override
            public void onFailure(String errorInfo) {
                // A failure only closes the dialog and logs the error; nothing is shown to the
                // user.
                Log.e(TAG, "onFailure: " + errorInfo);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.cancel();
                    }
                });

            }
        });

    }

    /**
     * Posts BINDING_SALES with the video's author as inviteUserId and the id stored in
     * mPreferenceProvider as newUserId. A loading dialog covers the request and is dismissed by
     * all three callbacks; onError also shows the message as a toast, while a network failure is
     * only logged.
     */
    public void bindingSales(String addUserId) {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BINDING_SALES)
                .addParam("inviteUserId", addUserId)
                .addParam("newUserId", MyApplication.mPreferenceProvider.getId())
                .post()
                .json()
                .build()
                .enqueue(this, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();

                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(TiktokActivity.this, msg);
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
