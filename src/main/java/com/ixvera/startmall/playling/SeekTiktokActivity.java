/*
 * Shows a full-screen vertical video feed in which swiping to a page moves one shared VideoView
 * into that page and plays it. The list comes either from the Intent that start() fills (list
 * mode) or from an RxBus "seek_video_loadNew" request whose reply arrives through the EventBus
 * subscriber loadDate, which replaces or appends items. Selecting one of the last three pages
 * sends the next request. Follow, like, comment and report taps are posted on RxBus with the
 * shared list and position, while share, bookmark-like, shopping and binding go straight to HTTP
 * endpoints. A follow change seen on another screen is stored in userId/isAttention and applied to
 * matching pages by startPlay, and onPause hands the list back through the static listener that
 * start() set.
 */
package com.ixvera.startmall.playling;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.ixvera.startmall.pop.SharePop;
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

public class SeekTiktokActivity extends BaseTiktokActivity<VideoView> implements TiktokAdapter.onAdapterClickListener, OnRefreshListener {

    private static final String TAG = "TiktokActivity";
    private VerticalViewPager mViewPager;
    private TiktokAdapter mTiktokAdapter;
    //视频预加载管理器，单例
    private PreloadManager mPreloadManager;
    //滚动切换控制Controller
    private TikTokController mController;
    //全部视频列表
    private List<VideoBean.LsListBean> mVideoList = new ArrayList<>();
    /**
     * Position whose page currently holds the playing VideoView; startPlay sets it, and
     * onPageSelected ignores a selection equal to it.
     */
    private int mCurPos;
    private SmartRefreshLayout stfLayout;
    private CommonSharePopupWindow mCommonSharePopupWindow;
    private VideoBean.LsListBean videoBean;
    /**
     * Counter sent with every load request: onRefresh resets it to 1 and each near-end page
     * selection adds 1; when it is 0, no further loads are requested.
     */
    public int videoId = 1;
    private int cateId = 0;
    private int index = 0;
    private boolean islist = false;
    /**
     * Tells loadDate whether the next reply replaces the list (pull-to-refresh) or is appended.
     */
    private boolean isRefresh = false;

    private static final String KEY_INDEX = "index";
    private static final String VIDEO_ID = "videoId";
    private static final String VIDEO_LIST = "videolist";
    private static final String CATE_ID = "cateId";
    private static final String IS_LIST = "islist";
    List<CateBean> listTabVideo = new ArrayList<>();
    private String userId;
    /**
     * Last follow state (0 or 1) reported by another screen for the author in userId; -1 means
     * nothing has been reported yet.
     */
    private int isAttention = -1;
    /**
     * Static, so the value passed to start() is what this instance sees; it also controls whether
     * refresh at the top and near-end loading are enabled.
     */
    public static onTiktokUpdateListener tlistener;
    public static onTiktoVideoDatasListener listenerDatas;


    /**
     * Stores the listener before the activity exists, then packs the start position, counter, mode
     * flag, category and list into the Intent; the Serializable cast throws ClassCastException if
     * the passed List implementation is not Serializable.
     */
    public static void start(Activity mActivity, int index, int videoId, boolean islist, List<VideoBean.LsListBean> listVideo, int cateId, onTiktokUpdateListener listener) {
        tlistener = listener;
        Intent intent = new Intent(mActivity, SeekTiktokActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(VIDEO_ID, videoId);
        intent.putExtra(IS_LIST, islist);
        intent.putExtra(CATE_ID, cateId);
        Bundle bundle = new Bundle();
        bundle.putSerializable(VIDEO_LIST, (Serializable) listVideo);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        // EventBus registration for loadDate and loadIng, paired with the unregister in onDestroy.
        EventBusUtils.register(this);
        return R.layout.activity_tiktok;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTransparent();
        stfLayout = findViewById(R.id.stf_layout);
        initViewPager();
        initVideoView();
        initBack();
        mPreloadManager = PreloadManager.getInstance(this);
        Intent intent = getIntent();
        // Assigns islist from the Intent and tests it in one step; in list mode the passed list is
        // shown at the passed index, otherwise the counter from the Intent is used to request the
        // first batch.
        if (islist = intent.getBooleanExtra(IS_LIST, false)) {
            List<VideoBean.LsListBean> videolist = (List<VideoBean.LsListBean>) intent.getSerializableExtra(VIDEO_LIST);
            index = intent.getIntExtra(KEY_INDEX, 0);
            videoId = intent.getIntExtra(VIDEO_ID, 0);
            cateId = intent.getIntExtra(CATE_ID, 0);
            updateVideoList(videolist, index);
        } else {
            videoId = intent.getIntExtra(VIDEO_ID, 0);
            postVideoList();
        }
        // In non-list mode index is still 0 and islist is false, so this call only switches both
        // refresh and load-more off.
        isRefresh(index);
        popDownLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        videoId = 1;
        isRefresh = true;
        postVideoList();
    }

    /**
     * Load-more is always off because more items come from page selection; pull-to-refresh is
     * offered only in list mode, on the first page, and when a listener was given to start().
     */
    private void isRefresh(int position) {
        //刷新和加载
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
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);
        mController = new TikTokController(this);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        // Up to four pages on each side stay attached, and startPlay can only reach pages that are
        // current children of the pager.
        mViewPager.setOffscreenPageLimit(4);
        mTiktokAdapter = new TiktokAdapter(mVideoList, (TiktokAdapter.onAdapterClickListener) this);
        mTiktokAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mTiktokAdapter);
        mViewPager.setOverScrollMode(VerticalViewPager.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // True when the scroll moves toward a lower position than the page held when the drag
            // began; passed to the preload manager as the scroll direction.
            private boolean mIsReverseScroll;
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Offsets reported while still on the starting page give no direction, so the
                // previous direction is kept.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Re-evaluated on every page so refresh is available only while the first page is
                // showing.
                isRefresh(position);
                if (position == mCurPos) return;
                startPlay(position);
                if (tlistener != null) {
                    // Each selection of one of the last three pages sends a request. With 10
                    // items, selecting 7 and then 8 before data arrives sends two requests with
                    // the counter raised twice.
                    if (position == mVideoList.size() - 3 || position == mVideoList.size() - 2 || position == mVideoList.size() - 1) {
                        if (videoId != 0) {
                            videoId += 1;
                            isRefresh = false;
                            postVideoList();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The page at drag start is the reference for mIsReverseScroll in onPageScrolled.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading is paused while a drag or settle is in progress and resumed around
                // mCurPos once the pager is idle.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    public void postVideoList() {
        // Type 0 with the counter as payload; the reply is expected back as an EventMessage of
        // type 1 on EventBus.
        RxBus.get().post("seek_video_loadNew", new EventMessage(0, videoId));
    }

    /**
     * Only type 1 is handled. A refresh reply replaces the list and plays from 0, the first reply
     * on an empty list is shown from 0, and any later reply is appended without changing the
     * current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadDate(EventMessage message) {
        if (message.getType() == 1) {
            List<VideoBean.LsListBean> list = (List<VideoBean.LsListBean>) message.getData();
            if (isRefresh) {
                stfLayout.finishRefresh();
                if (!mVideoList.isEmpty()) {
                    mVideoList.clear();
                }
                updateVideoList(list, 0);
            } else if (mVideoList.isEmpty()) {
                updateVideoList(list, 0);
            } else {
                addData(list);
            }
        }
    }

    /**
     * Pages for the new items exist only after the pager lays them out, so startPlay is posted to
     * run after that pass instead of being called directly.
     */
    public void updateVideoList(List<VideoBean.LsListBean> videoBeans, int index) {
        addData(videoBeans);
        //需要手动播放指定位置的数据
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
     *
     * @param position 列表位置
     */
    public void startPlay(int position) {
        // Walks the attached page views, whose tag holds the adapter ViewHolder, instead of the
        // data list, so only laid-out pages are updated or played.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) itemView.getTag();
            // Pages by the author whose follow state changed elsewhere get their button and isFans
            // updated. isAttention is not cleared here, so the same state is applied again on
            // every later call.
            if ((isAttention != -1) && (mVideoList.get(viewHolder.mPosition).getAddUserId().equals(userId))) {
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
            int position1 = viewHolder.mPosition;
            // Only the page whose bound position matches gets the player. The single VideoView is
            // released and detached from its previous page before being reattached here.
            if (position1 == position) {
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                VideoBean.LsListBean videoBean = mVideoList.get(position);
                //边播边存
                String proxyUrl = mPreloadManager.getPlayUrl(videoBean.getMediaUrl());
                L.i("startPlay: " + "position: " + position + "  url: " + proxyUrl);
                //播放前准备
                mController.addControlComponent(viewHolder.mTikTokView, true);
                mVideoView.setVideoController(mController);
                mVideoView.setUrl(proxyUrl);
                // Index 0 puts the video beneath the page's other views, so the overlay from
                // mTikTokView stays on top.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
            }
        }
        // Rebinds pages so the isFans values changed in the loop above reach the adapter's views.
        mTiktokAdapter.notifyDataSetChanged();
    }

    /**
     * 给列表添加数据
     */
    public void addData(List<VideoBean.LsListBean> videoBeans) {
        // Appends without clearing; loadDate clears first when replacing.
        mVideoList.addAll(videoBeans);
        mTiktokAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Stops outstanding preload work and clears the proxy video cache so nothing keeps using
        // this activity after it is destroyed.
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
    }

    private void initBack() {
        LinearLayout linearBack = findViewById(R.id.linear_back);
        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the player before finishing so playback stops immediately instead of
                // waiting for teardown.
                if (mVideoView != null) {
                    mVideoView.release();
                }
                finish();
            }
        });
    }

    // 头像
    @Override
    public void avaClick(VideoBean.LsListBean videoBean, int position, Button imgAdd) {
        // The profile screen reports follow changes back. The tapped button is updated at once,
        // and the author and state are recorded so startPlay can update other pages by the same
        // author.
        PersonalHomepageActivity.startWithData(this, videoBean.getAddUserId(), new onIsfollowUpdateListener() {
            @Override
            public void onUpdateIsfollow(int isAttention) {
                if (isAttention == 0) {
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                    imgAdd.setText("+关注");
                } else {
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                    imgAdd.setText("已关注");
                }
                userId = videoBean.getAddUserId();
                SeekTiktokActivity.this.isAttention = isAttention;
            }
        });
    }

    //关注
    @Override
    public void addClick(VideoBean.LsListBean videoBean, int position, Button imgAdd) {
        // Code 290 carries the whole list, the position and the button, so the receiver can update
        // both the data and the button.
        RxBus.get().post("seek_video_add", new EventMessageBean(290, mVideoList, position, imgAdd));
    }

    //喜欢
    @Override
    public void likeClick(VideoBean.LsListBean videoBean, int position, ImageView imgIslike, TextView tvLikeNum) {
        // The like icon is disabled before the request is posted, and nothing in this class
        // enables it again.
        imgIslike.setEnabled(false);
        RxBus.get().post("seek_video_like", new EventMessageBean(280, mVideoList, position, imgIslike, tvLikeNum));
    }

    // 点赞
    @Override
    public void foodClick(VideoBean.LsListBean videoBean, int position, ImageView imgIslike, TextView tvLikeNum) {
        // Toggles the like on the server, and on success flips the local state based on the
        // current flag. A video with 5 likes and flag 0 shows 6 and the red icon and stores flag
        // 1; with flag 1 it drops to 4 and the white icon.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIKE_VIDEO)
                .addParam("videoId", videoBean.getVideoId())
                .post()
                .json()
                .build()
                .enqueueNoDialog(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String message) {
                        // position indexes mVideoList when the response arrives, so the result
                        // applies to whatever item holds that position at that moment.
                        if (mVideoList.get(position).getIsLikeVideo() == 0) {
                            int i = mVideoList.get(position).getVideoLikeCount() + 1;
                            tvLikeNum.setText(i + "");
                            imgIslike.setImageResource(R.mipmap.icon_red_start);
                            mVideoList.get(position).setIsLikeVideo(1);
                            mVideoList.get(position).setVideoLikeCount(i);
                        } else {
                            int i = mVideoList.get(position).getVideoLikeCount() - 1;
                            tvLikeNum.setText(i + "");
                            imgIslike.setImageResource(R.mipmap.icon_white_start);
                            mVideoList.get(position).setIsLikeVideo(0);
                            mVideoList.get(position).setVideoLikeCount(i);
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

    // 评论
    @Override
    public void commentClick(VideoBean.LsListBean videoBean, int position, TextView commentNum) {
        // Code 281 also passes this activity, so the receiver has a context for any dialog it
        // shows.
        RxBus.get().post("seek_video_comment", new EventMessageBean(281, mVideoList, position, commentNum,SeekTiktokActivity.this));

    }

    // 分享
    @Override
    public void shareClick(VideoBean.LsListBean videoBean, int position, TextView shareNum) {
        // Fetches share data for the video first; the share panel opens only after the request
        // succeeds.
        getShowInviteCode(videoBean.getVideoId(), shareNum);
    }

    //举报
    @Override
    public void reportClick(VideoBean.LsListBean videoBean, int position) {
        // Code 288 with the list, the position and this activity as context.
        RxBus.get().post("seek_video_report", new EventMessageBean(288, mVideoList, position, SeekTiktokActivity.this));

    }

    //购物车
    @Override
    public void shopClick(VideoBean.LsListBean videoBean, int position) {
        // Bottom sheet of goods attached to this video. "More" opens the showcase screen, whose
        // follow callback is recorded for startPlay the same way avaClick does.
        VideoShoppingPopWindow videoShoppingPopWindow = new VideoShoppingPopWindow(this, videoBean.getVideoId());
        videoShoppingPopWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickMore(int position) {
                VideoDisplayWindowActivity.startWithData(SeekTiktokActivity.this, videoBean.getVideoId(), videoBean.getAddUserId(), videoBean.getIsFans(), videoBean, position, new onIsfollowUpdateListener() {
                    @Override
                    public void onUpdateIsfollow(int isFollow) {
                        userId = videoBean.getAddUserId();
                        isAttention = isFollow;
                    }
                });
            }

            @Override
            public void OnClickBuy(VideoShopBean goodsListBean) {
                // Records a browse for the goods without waiting for the reply; the web page opens
                // immediately whatever the outcome.
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", goodsListBean.getId())
                        .post()
                        .json()
                        .build()
                        .enqueueNoDialog(SeekTiktokActivity.this, new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String s, String message) {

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
                bundle.putString("url", goodsListBean.getGoodsURL());
                MyApplication.openActivity(SeekTiktokActivity.this, WebActivity.class,bundle);
            }
        });
        videoShoppingPopWindow.setAnimationStyle(R.style.anim_bottonbar);
        videoShoppingPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //更多
    @Override
    public void shopMoreClick(VideoBean.LsListBean videoBean, int position) {
        // Same sheet as shopClick, except that buying here also calls bindingSales with the
        // video's author.
        VideoShoppingPopWindow videoShoppingPopWindow = new VideoShoppingPopWindow(this, videoBean.getVideoId());
        videoShoppingPopWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickMore(int position) {
                VideoDisplayWindowActivity.startWithData(SeekTiktokActivity.this, videoBean.getVideoId(), videoBean.getAddUserId(), videoBean.getIsFans(), videoBean, position, new onIsfollowUpdateListener() {
                    @Override
                    public void onUpdateIsfollow(int isFollow) {
                        userId = videoBean.getAddUserId();
                        isAttention = isFollow;
                    }
                });
            }

            @Override
            public void OnClickBuy(VideoShopBean tabVideoShopBean) {
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", tabVideoShopBean.getId())
                        .post()
                        .json()
                        .build()
                        .enqueueNoDialog(SeekTiktokActivity.this, new BaseCallBack<String>() {
                            @Override
                            public void onSuccess(String s, String message) {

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
                bindingSales(videoBean.getAddUserId());
                Bundle bundle = new Bundle();
                bundle.putString("url", tabVideoShopBean.getGoodsURL());
                MyApplication.openActivity(SeekTiktokActivity.this, WebActivity.class,bundle);
            }
        });
        videoShoppingPopWindow.setAnimationStyle(R.style.anim_bottonbar);
        videoShoppingPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void commodityClick(VideoBean.LsListBean videoBean, int type) {
        // Types 0 to 2 open the URL of the goods item at that index, so the list needs at least
        // type + 1 entries. Any other type opens nothing, but bindingSales still runs.
        List<VideoBean.LsListBean.GoodsListBean> goodsListBeans = videoBean.getGoodsList();
        Bundle bundle = new Bundle();
        switch (type) {
            case 0:
                bundle.putString("url", goodsListBeans.get(0).getGoodsURL());
                MyApplication.openActivity(this, WebActivity.class,bundle);
                break;
            case 1:
                bundle.putString("url", goodsListBeans.get(1).getGoodsURL());
                MyApplication.openActivity(this, WebActivity.class,bundle);
                break;
            case 2:
                bundle.putString("url", goodsListBeans.get(2).getGoodsURL());
                MyApplication.openActivity(this, WebActivity.class,bundle);
                break;
        }
        bindingSales(videoBean.getAddUserId());

    }

    // 分享
    private void getShowInviteCode(String videoId, TextView shareNum) {
        // The loading dialog shown here is dismissed in each of the three callbacks. A reply that
        // cannot be parsed into ShareInfoBean dismisses it without opening the panel.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHOW_INVITE_CODE)
                .addParam("videoId", videoId)
                .post()
                .json()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ShareInfoBean shareInfoBean = JSONUtils.jsonString2Bean(s, ShareInfoBean.class);
                        if (shareInfoBean != null) {
                            openSelectSharePop(shareInfoBean, shareNum);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(SeekTiktokActivity.this, msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    //显示分享
    private void openSelectSharePop(ShareInfoBean shareInfoBean, TextView commentNum) {
        // Each of the three buttons shares the same link card; only the target platform differs.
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
        // Shares a web link whose thumbnail, title and description come from the server reply; the
        // share callbacks take no action on any outcome.
        UMImage logo = new UMImage(this, shareInfoBean.getShareThume());
        UMWeb content = new UMWeb(shareInfoBean.getShareUrl());
        content.setTitle(shareInfoBean.getShareTitle()); //标题
        content.setThumb(logo); //缩略图
        content.setDescription(shareInfoBean.getShareDes());//描述
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(content)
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
    protected void onPause() {
        super.onPause();
        if (tlistener != null) {
            tlistener.onUpdateVideo(mVideoList, videoId);
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.str_tiktok_2;
    }

    AlertDialog dialog;
    TextView tv_loading;


    /**
     * Builds, without showing, a dialog with a spinning download icon and a transparent window
     * background; tv_loading is kept so its text can be changed later.
     */
    private void popDownLoad() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_download_pop, null);
        ImageView imgLoading = view.findViewById(R.id.img_loading);
        tv_loading = view.findViewById(R.id.tv_loading);
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_start_download);
        imgLoading.startAnimation(loadAnimation);
        loadAnimation.setDuration(5000000);
        loadAnimation.start();

        dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

    }

    /**
     * Type 1002 carries the video to download. Each download callback switches to the UI thread
     * through runOnUiThread before touching the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadIng(EventMessage msgEvent) {
        if (msgEvent.getType() == 1002) {
            VideoBean.LsListBean videoBean = (VideoBean.LsListBean) msgEvent.getData();
            LoadProgressDialog loadProgressDialog = new LoadProgressDialog(this, "下载中...");
            videoBean.getVideoName();
            String url = videoBean.getMediaUrl();
            DownloadUtils downloadUtils = new DownloadUtils(this);
            downloadUtils.downloadFile(url, new DownloadUtils.DownloadListener() {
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
                            loadProgressDialog.setMessage("下载中" + currentLength + "%");
                            // At 100 percent the dialog is closed and success is shown from the
                            // progress callback; onFinish then closes the dialog again.
                            if (currentLength == 100) {
                                loadProgressDialog.cancel();
                                ToastUtils.show(SeekTiktokActivity.this, "下载成功");
                            }
                        }
                    });
                }

                @Override
                public void onFinish(String filePath) {
                    Log.e(TAG, "onFinish: " + filePath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadProgressDialog.cancel();
                        }
                    });
                }

                @Override
                public void onFailure(String errMsg) {
                    Log.e(TAG, "onFailure: " + errMsg);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadProgressDialog.cancel();
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends the given user as inviter together with the signed-in user's id from the preferences
     * provider; the loading dialog is dismissed on success, on error and on failure.
     */
    public void bindingSales(String userId) {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BINDING_SALES)
                .addParam("inviteUserId", userId)
                .addParam("newUserId", MyApplication.mPreferenceProvider.getId())
                .post()
                .json()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(SeekTiktokActivity.this, msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    private void updateFollow(int isLiked, int position, ImageView footer) {
    }
}
