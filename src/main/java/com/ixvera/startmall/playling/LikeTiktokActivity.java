/*
 * Plays a vertically paged feed of liked videos, one at a time, through a single shared player
 * that moves to whichever page is selected. Pages come either from the list handed to start() or
 * from requests posted on RxBus, and the replies arrive through the EventBus subscriber loadDate.
 * Page selection drives playback, preloading and the request for the next page, and
 * pull-to-refresh replaces the list. Adapter click callbacks handle following, liking, comments,
 * reports, sharing, shopping links and downloads. Some of these are forwarded as RxBus events and
 * others call the server directly. The follow-state fields isAttention and userId carry a change
 * made on another screen back into the visible pages on the next startPlay.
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
import com.ixvera.startmall.bean.LikeVideoBean;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoShopBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.playling.adapter.LikeTiktokAdapter;
import com.ixvera.startmall.playling.bean.CateBean;
import com.ixvera.startmall.playling.bean.ShareInfoBean;
import com.ixvera.startmall.playling.listener.onIsfollowUpdateListener;
import com.ixvera.startmall.playling.listener.onTiktoVideoDatasListener;
import com.ixvera.startmall.playling.listener.onTiktokUpdateListener;
import com.ixvera.startmall.playling.utils.DownloadUtils;
import com.ixvera.startmall.pop.SharePop;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.mine.activity.MyVideoDisplayWindowActivity;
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

/**
 * 仿抖音滑动切换视频
 */

public class LikeTiktokActivity extends BaseTiktokActivity<VideoView> implements LikeTiktokAdapter.onAdapterClickListener, OnRefreshListener {

    private static final String TAG = "TiktokActivity";
    private static final String KEY_INDEX = "index";
    /**
     * ViewPager，事件中转站（核心）
     */
    private VerticalViewPager mViewPager;

    /**
     * Backing list shared with the adapter; every change to it is followed by notifyDataSetChanged
     * so the pager stays in step, and positions from the pager index straight into it.
     */
    private List<LikeVideoBean.LsListBean> mVideoList = new ArrayList<>();

    /**
     * 适配器
     */
    private LikeTiktokAdapter mTiktokAdapter;

    /**
     * 预加载管理类*
     */
    private PreloadManager mPreloadManager;

    /**
     * 管理全局播放器
     */
    private TikTokController mController;

    /**
     * 当前播放位置
     */
    private int mCurPos;

    //跳转视频页面使用
    private static final String VIDEO_LIST = "videolist";
    /**
     * Static so start() can hand the caller's listener across the activity launch; it stays set
     * until the next start() call. Its presence also enables paging in onPageSelected and
     * pull-to-refresh at position 0.
     */
    public static onTiktokUpdateListener tlistener;
    public static onTiktoVideoDatasListener listenerDatas;   //请求网络视频列表
    /**
     * Used as a page counter for postVideoList: onRefresh resets it to 1, each next-page request
     * adds 1, and a value of 0 stops further paging in onPageSelected.
     */
    public int videoId = 1;
    private static final String VIDEO_ID = "videoId";
    private static final String IS_LIST = "islist";
    private static final String CATE_ID = "cateId";
    private int cateId = 0;
    private int index = 0;
    /**
     * True when the activity was opened with a ready list; only then can pull-to-refresh be
     * enabled.
     */
    private boolean islist = false;
    private SmartRefreshLayout stfLayout;
    private CommonSharePopupWindow mCommonSharePopupWindow;

    /**
     * Tells loadDate whether the next reply replaces the list (true) or is appended (false).
     */
    private boolean isRefresh = false;
    private LikeVideoBean.LsListBean videoBean;
    List<CateBean> listTabVideo = new ArrayList<>();

    /**
     * The data list is cast to Serializable for the bundle, so the caller must pass a list
     * implementation that is Serializable, such as ArrayList, or the cast fails. Index, video id
     * and category id travel as extras and are read back in initView.
     */
    public static void start(Activity activity, int index, int videoId, boolean islist, List<LikeVideoBean.LsListBean> data, int cateId, onTiktokUpdateListener listener) {
        tlistener = listener;
        Intent intent = new Intent(activity, LikeTiktokActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(VIDEO_ID, videoId);
        intent.putExtra(IS_LIST, islist);
        intent.putExtra(CATE_ID, cateId);
        Bundle bundle = new Bundle();
        bundle.putSerializable(VIDEO_LIST, (Serializable) data);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        // Registering here runs before initView, so the EventBus subscribers loadDate and loadIng
        // are active before any list request is posted; onDestroy undoes it.
        EventBusUtils.register(this);
        return R.layout.activity_tiktok;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTransparent();
        stfLayout = findViewById(R.id.stf_layout);
        // The pager and player are built before any list is applied, because updateVideoList and
        // startPlay use both.
        initViewPager();
        initVideoView();

        initBack();
        // Obtained before updateVideoList, whose posted startPlay asks this manager for the play
        // URL.
        mPreloadManager = PreloadManager.getInstance(this);
        Intent intent = getIntent();
        islist = intent.getBooleanExtra(IS_LIST, false);
        //列表跳转来的时候
        if (islist) {
            List<LikeVideoBean.LsListBean> videolist = (List<LikeVideoBean.LsListBean>) intent.getSerializableExtra(VIDEO_LIST);
            index = intent.getIntExtra(KEY_INDEX, 0);
            videoId = intent.getIntExtra(VIDEO_ID, 0);
            cateId = intent.getIntExtra(CATE_ID, 0);
            // In list mode the pages are filled from the intent and play starts at the given index
            // without a request. Otherwise index stays 0 and the first page is requested from the
            // bus.
            updateVideoList(videolist, index);
        } else {
            videoId = intent.getIntExtra(VIDEO_ID, 0);
            postVideoList();
        }
        // Applies the pull-to-refresh rules for the starting page, using the index read above or
        // 0.
        isRefresh(index);

        popDownLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts paging at page 1 and marks the reply so loadDate clears the list
        // instead of appending.
        videoId = 1;
        isRefresh = true;
        postVideoList();
    }

    /**
     * Load-more is always off because paging is triggered from page selection instead. Refresh is
     * on only in list mode, at the first page, and with a caller listener. For example, position 0
     * with tlistener set enables it, and position 1 disables it.
     */
    private void isRefresh(int position) {
        if (islist) {
            stfLayout.setEnableLoadMore(false);
            stfLayout.setOnRefreshListener(this);
            if (position == 0 && tlistener != null)
                stfLayout.setEnableRefresh(true);
            else stfLayout.setEnableRefresh(false);
        } else {
            stfLayout.setEnableLoadMore(false);
            stfLayout.setEnableRefresh(false);
        }
    }

    private void initVideoView() {
        // One VideoView is reused for every page; startPlay detaches it and re-adds it to the
        // selected page's container.
        mVideoView = new VideoView(this);
        // Looping keeps the current clip repeating until the user swipes away.
        mVideoView.setLooping(true);

        mController = new TikTokController(this);

    }

    /**
     * 初始化 ViewPager
     */
    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        // Keeps up to four pages on each side attached, so startPlay can usually find the selected
        // page among the pager's children.
        mViewPager.setOffscreenPageLimit(4);
        mTiktokAdapter = new LikeTiktokAdapter(mVideoList, this);
        mTiktokAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mTiktokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private boolean mIsReverseScroll;  //是否是往上滑动
            private int mCurItem; //当前位置

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Fires during settling as well; only a position that differs from the item
                // recorded at drag start updates the direction.
                if (position == mCurItem) {
                    //并没有滑动
                    return;
                }
                //是否往上滑动
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Runs before the same-position check so the refresh rule is reapplied on every
                // selection.
                isRefresh(position);
                // Skips a restart when the selected page is already playing, such as the initial
                // selection after updateVideoList has started it.
                if (position == mCurPos) return;
                startPlay(position);

                //滑到列表最后三条时加载下一页
                if (tlistener != null && (position == mVideoList.size() - 3 || position == mVideoList.size() - 2 || position == mVideoList.size() - 1) && videoId != 0) {
                    videoId++;
                    // Marks the reply as an append rather than a replacement.
                    isRefresh = false;
                    postVideoList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The item at drag start is the reference that onPageScrolled compares against to
                // work out the scroll direction.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    //开始拖动时记录当前位置
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading runs only while the pager is idle and is paused during any drag or
                // settle, around the page currently playing.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    //通过RxBus请求视频列表
    public void postVideoList() {
        // Sends the page counter videoId; the list arrives later through loadDate.
        RxBus.get().post("like_loadNew", new EventMessage(0, videoId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadDate(EventMessage message) {
        if (message.getType() == 1) {
            List<LikeVideoBean.LsListBean> videolist = (List<LikeVideoBean.LsListBean>) message.getData();
            if (isRefresh) {
                // A refresh reply stops the refresh animation and replaces the list, then jumps to
                // the first page and plays it. Any other reply is appended with no change of page.
                stfLayout.finishRefresh();
                if (!mVideoList.isEmpty())
                    mVideoList.clear();
                updateVideoList(videolist, 0);
            } else
                addData(videolist);
        }
    }

    /**
     * Appends the list, moves the pager to the index, and defers startPlay to a posted Runnable.
     * The deferral lets the pager lay out the new pages first, because startPlay only plays a page
     * whose view is already attached.
     */
    public void updateVideoList(List<LikeVideoBean.LsListBean> videoList, int index) {
        addData(videoList);

        mViewPager.setCurrentItem(index);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
    }

    AlertDialog dialog;
    TextView tv_loading;

    /**
     * 开始播放
     *
     * @param position
     */
    public void startPlay(int position) {
        // Only attached pages are visited, so a position whose page is not yet a child is not
        // started here.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            // Each page's root view carries its adapter ViewHolder as the tag, which gives the
            // page's data position and its views.
            LikeTiktokAdapter.ViewHolder itemView = (LikeTiktokAdapter.ViewHolder) mViewPager.getChildAt(i).getTag();
            //更新关注，已关注->+关注 ，未关注解决->已关注

            if (isAttention != -1 && (mVideoList.get(itemView.mPosition).getAddUserId().equals(userId))) {
                int type = isAttention;//得到是否关注和取消关注的参数
                if (type == 0) {
                    itemView.mTikTokView.imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                    itemView.mTikTokView.imgAdd.setText("+关注");
                    mVideoList.get(itemView.mPosition).setIsFans(0);
                } else if (type == 1) {
                    itemView.mTikTokView.imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                    itemView.mTikTokView.imgAdd.setText("已关注");
                    mVideoList.get(itemView.mPosition).setIsFans(1);
                }
            }
            if (itemView.mPosition == position) {
                // The shared player is released and detached from its previous page before it is
                // attached to the new one.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);
                LikeVideoBean.LsListBean videoBean = mVideoList.get(position);
                // The preload manager supplies the address to play from, given the video's media
                // URL.
                String playUrl = mPreloadManager.getPlayUrl(videoBean.getMediaUrl());

                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                // Moves the single controller onto this page's overlay view so its controls act on
                // this page.
                mController.addControlComponent(itemView.mTikTokView, true);
                mVideoView.setVideoController(mController);
                mVideoView.setUrl(playUrl);
                //添加view
                itemView.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                // Recorded so onPageSelected can skip reselecting this page and the preload
                // manager works around it.
                mCurPos = position;
            }
        }
        // Refreshes all pages so the follow changes written to the list above are redrawn.
        mTiktokAdapter.notifyDataSetChanged();
    }

    /**
     * 更新数据
     *
     * @param videoBeans
     */

    public void addData(List<LikeVideoBean.LsListBean> videoBeans) {
        mVideoList.addAll(videoBeans);
        mTiktokAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Preload tasks are cancelled and the video cache is cleared when the activity goes away.
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);

    }

    private void initBack() {
        LinearLayout imgBack = (LinearLayout) findViewById(R.id.linear_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is released before finishing, so playback stops immediately on back.
                if (mVideoView!=null)
                    mVideoView.release();
                finish();
            }
        });
    }

    /**
     * Follow state reported by another screen: -1 means nothing reported, 0 means unfollowed, 1
     * means followed. startPlay applies it to pages whose author matches userId.
     */
    private int isAttention = -1;

    /**
     * Author whose follow state isAttention describes.
     */
    private String userId;

    //点击头像
    @Override
    public void avaClick(LikeVideoBean.LsListBean bean, int position, Button imgAdd) {
        // The profile screen reports a follow change through the callback. The tapped button is
        // updated at once, and the state is stored so the next startPlay updates other pages by
        // the same author.
        PersonalHomepageActivity.startWithData(this, (bean.getAddUserId()), new onIsfollowUpdateListener() {
            @Override
            public void onUpdateIsfollow(int type) {

                if (type == 0) {
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                    imgAdd.setText("+关注");
                } else {
                    imgAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                    imgAdd.setText("已关注");
                }
                userId = bean.getAddUserId();
                isAttention = type;
            }
        });
    }

    //点击+关注
    @Override
    public void addClick(LikeVideoBean.LsListBean bean, int position, Button imgAdd) {

        // Handled outside this class; the event carries the whole list, the position and the
        // button so the receiver can update both. 290 is the event code it is posted with.
        RxBus.get().post("like_add", new EventMessageBean(290, mVideoList, position, imgAdd));

    }

    //点击喜欢
    @Override
    public void likeClick(LikeVideoBean.LsListBean bean, int position, ImageView imgLike, TextView tvLikeNum) {
        // Disabled before posting so repeated taps cannot send duplicate like events. This class
        // does not enable it again.
        imgLike.setEnabled(false);
        RxBus.get().post("like_like", new EventMessageBean(280, mVideoList, position, imgLike, tvLikeNum));

    }

    //点击评论
    @Override
    public void commentClick(LikeVideoBean.LsListBean bean, int position, TextView tvComment) {
        // The activity is passed along with the list, position and comment count view so the
        // receiver can attach UI to this screen.
        RxBus.get().post("like_comment", new EventMessageBean(281, mVideoList, position, tvComment, LikeTiktokActivity.this));
    }

    //点击分享
    @Override
    public void shareClick(LikeVideoBean.LsListBean bean, int position, TextView tvShare) {
        // Sharing first fetches share details from the server, then shows the platform chooser.
        getShowInviteCode(bean.getVideoId(), tvShare);

    }

    //点击投诉
    @Override
    public void reportClick(LikeVideoBean.LsListBean bean, int position) {

        RxBus.get().post("like_report", new EventMessageBean(288, mVideoList, position, LikeTiktokActivity.this));
    }

    //点击购物
    @Override
    public void shopClick(LikeVideoBean.LsListBean bean, int position) {
        // Bottom popup listing the video's goods. "More" opens the video's goods screen and
        // records any follow change it reports. "Buy" records a browse on the server and opens the
        // goods page.
        VideoShoppingPopWindow popWindow = new VideoShoppingPopWindow(this, bean.getVideoId());
        popWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickMore(int type) {

                MyVideoDisplayWindowActivity.startWithData(LikeTiktokActivity.this, bean.getVideoId(), bean.getAddUserId(), bean.getIsFans(), bean, type, new onIsfollowUpdateListener() {
                    @Override
                    public void onUpdateIsfollow(int type) {
                        userId = bean.getAddUserId();
                        isAttention = type;
                    }
                });
            }

            @Override
            public void OnClickBuy(VideoShopBean shopBean) {

                // The browse record is sent without waiting. The goods page below opens whatever
                // the outcome, and only errors are shown as toasts.
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", shopBean.getId())
                        .post()
                        .json()
                        .build()
                        .enqueueNoDialog(LikeTiktokActivity.this, new BaseCallBack<String>() {
                            @Override
                            public void onError(int code, String msg) {
                                ToastUtil.show("" + msg);
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                ToastUtil.show("连接服务器失败");
                            }

                            @Override
                            public void onSuccess(String data, String msg) {

                            }
                        });
                Bundle bundle = new Bundle();
                bundle.putString("url", shopBean.getGoodsURL());
                MyApplication.openActivity(LikeTiktokActivity.this, WebActivity.class, bundle);


            }

        });
        popWindow.setAnimationStyle(R.style.anim_bottonbar);
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //点赞/取消点赞
    @Override
    public void foodClick(LikeVideoBean.LsListBean bean, int position, ImageView imgIslike, TextView tvLikeNum) {
        // Toggles the like on the server, then flips the local state on success. The direction
        // comes from the list entry at the time of the reply: a count of 5 with isLikeVideo 0
        // becomes 6 with a red icon and isLikeVideo 1, and the next success takes it back to 5
        // with a white icon.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIKE_VIDEO)
                .addParam("videoId", bean.getVideoId())
                .post()
                .json()
                .build()
                .enqueueNoDialog(LikeTiktokActivity.this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (mVideoList.get(position).getIsLikeVideo() == 0) {//点赞
                            int num = mVideoList.get(position).getVideoLikeCount() + 1;
                            tvLikeNum.setText(num + "");
                            imgIslike.setImageResource(R.mipmap.icon_red_start);
                            mVideoList.get(position).setIsLikeVideo(1);
                            mVideoList.get(position).setVideoLikeCount(num);
                        } else {//取消点赞
                            int num = mVideoList.get(position).getVideoLikeCount() - 1;
                            tvLikeNum.setText(num + "");
                            imgIslike.setImageResource(R.mipmap.icon_white_start);
                            mVideoList.get(position).setIsLikeVideo(0);
                            mVideoList.get(position).setVideoLikeCount(num);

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
    public void shopMoreClick(LikeVideoBean.LsListBean bean, int position) { //购物商品更多
        // Same popup as shopClick, except that "Buy" also binds the video's author as the inviting
        // user before opening the goods page.
        VideoShoppingPopWindow popWindow = new VideoShoppingPopWindow(this, bean.getVideoId());
        popWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {
            @Override
            public void OnClickMore(int type) {

                MyVideoDisplayWindowActivity.startWithData(LikeTiktokActivity.this, bean.getVideoId(), bean.getAddUserId(), bean.getIsFans(), bean, type, new onIsfollowUpdateListener() {
                    @Override
                    public void onUpdateIsfollow(int type) {
                        userId = bean.getAddUserId();
                        isAttention = type;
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
                        .enqueueNoDialog(LikeTiktokActivity.this, new BaseCallBack<String>() {
                            @Override
                            public void onError(int code, String msg) {
                                ToastUtil.show("" + msg);
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                ToastUtil.show("连接服务器失败");
                            }

                            @Override
                            public void onSuccess(String data, String msg) {

                            }
                        });
                // Binds the video's author to the current user before the goods page opens.
                bindingSales(bean.getAddUserId());
                Bundle bundle = new Bundle();
                bundle.putString("url", shopBean.getGoodsURL());
                MyApplication.openActivity(LikeTiktokActivity.this, WebActivity.class, bundle);
            }

        });
        popWindow.setAnimationStyle(R.style.anim_bottonbar);
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void commodityClick(LikeVideoBean.LsListBean bean, int type) {//购物车商品点击回调
        //跳转链接
        List<LikeVideoBean.LsListBean.GoodsListBean> listProduct = bean.getGoodsList();
        Bundle bundle = new Bundle();
        // type is the index of the tapped goods entry, so the list must hold at least type + 1
        // items. Any type outside 0 to 2 opens no page.
        switch (type) {
            case 0:
                bundle.putString("url", listProduct.get(0).getGoodsURL());
                MyApplication.openActivity(LikeTiktokActivity.this, WebActivity.class, bundle);
                break;
            case 1:
                bundle.putString("url", listProduct.get(1).getGoodsURL());
                MyApplication.openActivity(LikeTiktokActivity.this, WebActivity.class, bundle);

                break;
            case 2:
                bundle.putString("url", listProduct.get(2).getGoodsURL());
                MyApplication.openActivity(LikeTiktokActivity.this, WebActivity.class, bundle);
                break;
        }
        // Runs for every type, including ones that opened no page.
        bindingSales(bean.getAddUserId());
    }

    //获取分享信息
    private void getShowInviteCode(String videoId, TextView tvShare) {
        // The loading dialog is dismissed in each of the three callbacks, so it closes whether the
        // request succeeds, is rejected or cannot connect.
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
                        // A reply that does not parse into share details shows nothing further.
                        if (shareInfoBean != null) {
                            openSelectSharePop(shareInfoBean, tvShare);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        ToastUtils.show(LikeTiktokActivity.this, msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });

    }

    //选择分享平台dialog
    private void openSelectSharePop(ShareInfoBean shareInfoBean, TextView tvShare) {

        // Each platform button shares the same details, differing only in the target platform.
        SharePop sharePop = new SharePop(LikeTiktokActivity.this);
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

    private void shareToPlatform(SHARE_MEDIA type, ShareInfoBean shareInfoBean) {
        // Builds a web link card from the share details: the thumbnail image, URL, title and
        // description.
        UMImage image = new UMImage(this, shareInfoBean.getShareThume());//网络图片
        UMWeb web = new UMWeb(shareInfoBean.getShareUrl());
        web.setTitle(shareInfoBean.getShareTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareInfoBean.getShareDes());
        new ShareAction(this)
                .setPlatform(type)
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
                })
                .share();

    }


    @Override
    protected int getTitleResId() {
        return R.string.str_tiktok_2;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hands the current list and page counter back to the caller on every pause, not only on
        // exit, so the caller's list stays in step with pages loaded here.
        if (tlistener != null) {
            tlistener.onUpdateVideo1(mVideoList,videoId);
        }
    }

    private void popDownLoad() {
        // Builds a download dialog with a spinning icon and keeps it and its text view in fields;
        // it is not shown here.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.layout_download_pop, null);
        ImageView imgLoading = view.findViewById(R.id.img_loading);

        tv_loading = view.findViewById(R.id.tv_loading);

        //动画
        Animation rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_start_download);
        imgLoading.startAnimation(rotate);
        // A very long duration keeps the rotation going for the dialog's lifetime.
        rotate.setDuration(5000000);
        rotate.start();


        dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();

        // A ColorDrawable with value 0 is fully transparent, so only the inflated layout is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadIng(EventMessage message) {
        // Acts only on type 1004, which carries the video to download. Other messages are left to
        // loadDate.
        if (message.getType() == 1004) {

            VideoBean.LsListBean data = (VideoBean.LsListBean) message.getData();

            final LoadProgressDialog progressDialog = new LoadProgressDialog(LikeTiktokActivity.this, "下载中...");

            String videoName = data.getVideoName();
            String downLoadUrl = data.getMediaUrl();
            DownloadUtils downloadUtils = new DownloadUtils(this);
            downloadUtils.downloadFile(downLoadUrl, new DownloadUtils.DownloadListener() {
                @Override
                public void onStart() {
                    Log.e(TAG, "onStart: ");
                    // Download callbacks may arrive off the main thread, so every dialog change is
                    // posted with runOnUiThread.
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
                            // Reaching 100 percent closes the dialog and confirms success.
                            // onFinish and onFailure also close it, so it never stays open after
                            // the download ends.
                            if (currentLength == 100) {
                                progressDialog.cancel();
                                ToastUtils.show(LikeTiktokActivity.this, "下载成功");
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
                public void onFailure(String errorInfo) {
                    Log.e(TAG, "onFailure: " + errorInfo);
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

    /**
     * Binds the given user as the inviter of the current user, whose id comes from the stored
     * preferences. The loading dialog is dismissed in each callback, and failures are logged and,
     * on a server error, shown as a toast.
     */
    public void bindingSales(String inviteUserId) {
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
                        ToastUtils.show(LikeTiktokActivity.this, msg);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });

    }

    private void updateFollow(int type, int userId, ImageView imgAdd) {
    }


}
