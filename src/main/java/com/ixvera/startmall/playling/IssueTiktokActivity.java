/*
 * Plays a vertically paged, full-screen video feed, using one shared VideoView that is moved into
 * whichever page is selected. The list comes either from the launching intent (list mode) or from
 * an RxBus "loadNew" request. Video lists come back as EventBus EventMessages of type 1 handled in
 * loadDate, and pages near the end ask for more while a static update listener is set. Taps from
 * the adapter are either posted on RxBus with the shared list and position (follow, like, comment,
 * report) or sent straight to the server (star, share, shopping, sales binding). Follow changes
 * made on other screens are kept in isAttention and userId and reapplied to visible pages on the
 * next startPlay.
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

/**
 * Acts as the adapter's click listener and as the pull-to-refresh listener. mVideoList is the one
 * list shared by the adapter, the pager callbacks and every click handler, so positions passed
 * around always index into it.
 */
public class IssueTiktokActivity extends BaseTiktokActivity<VideoView> implements TiktokAdapter.onAdapterClickListener,
        OnRefreshListener {
    /**
     * Intent extra keys written by start and read back in initView; the two must stay in step.
     */
    private static final String VIDEO_LIST = "videolist";
    private static final String VIDEO_ID = "videoId";
    private static final String KEY_INDEX = "index";
    private static final String CATE_ID = "cateId";
    private static final String IS_LIST = "islist";
    private static final String TAG = "TiktokActivity";
    private VerticalViewPager mViewPager;
    private TiktokAdapter mTiktokAdapter;
    private List<VideoBean.LsListBean> mVideoList = new ArrayList<>();
    /**
     * Used as a page number for "loadNew" requests rather than as a video id. It starts at 1,
     * resets to 1 on refresh and goes up by one for each further request. A value of 0 stops
     * paging, because onPageSelected only requests more while it is non-zero.
     */
    public int videoId = 1;
    private int cateId = 0;
    private int index = 0;
    private boolean islist = false;
    private PreloadManager mPreloadManager;
    private TikTokController mController;
    /**
     * Position whose page currently holds the VideoView. It starts at 0 and changes only when
     * startPlay finds a matching child page.
     */
    private int mCurPos;
    private SmartRefreshLayout stfLayout;
    /**
     * Tells loadDate whether the next incoming list replaces mVideoList (true, after
     * pull-to-refresh) or is appended (false, after paging).
     */
    private boolean isRefresh = false;
    /**
     * Static so that start can hand it over without putting it in the intent. Its presence enables
     * paging and pull-to-refresh, and onPause reports the current list and page back to it.
     */
    public static onTiktokUpdateListener tlistener;
    public static onTiktoVideoDatasListener listenerDatas;
    List<CateBean> listTabVideo = new ArrayList<>();
    /**
     * Follow state learned from other screens: -1 means nothing is pending, 0 means not followed
     * and 1 means followed. It is always set together with userId, so userId is non-null whenever
     * this is not -1.
     */
    private int isAttention = -1;
    private Button imgAdd;
    private String userId;
    private CommonSharePopupWindow mCommonSharePopupWindow;
    private VideoBean.LsListBean videoBean;

    /**
     * The listener goes into a static field before launch because a callback cannot travel in an
     * intent. The list goes in as a Serializable extra, so the cast needs a serializable list
     * implementation such as ArrayList, or it throws ClassCastException.
     */
    public static void start(Activity activity, int index, int videoId, boolean islist, List<VideoBean.LsListBean> videolist, int cateId, onTiktokUpdateListener listener) {
        IssueTiktokActivity.tlistener = listener;
        Intent i = new Intent(activity, IssueTiktokActivity.class);
        i.putExtra(KEY_INDEX, index);
        i.putExtra(VIDEO_ID, videoId);
        i.putExtra(IS_LIST, islist);
        i.putExtra(CATE_ID, cateId);
        Bundle bundle = new Bundle();
        bundle.putSerializable(VIDEO_LIST, (Serializable) videolist);
        i.putExtras(bundle);
        activity.startActivity(i);
    }

    @Override
    protected int getLayoutResId() {
        // Registers for EventBus so loadDate and loadIng receive EventMessages; the matching
        // unregister is in onDestroy.
        EventBusUtils.register(this);
        return R.layout.activity_tiktok;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTransparent();

        stfLayout = (SmartRefreshLayout) findViewById(R.id.stf_layout);

        // Pager, player and back button are built before the intent is read, because
        // updateVideoList and startPlay need mViewPager and mVideoView to exist. mPreloadManager
        // is also set before any play starts.
        initViewPager();
        initVideoView();
        initBack();
        mPreloadManager = PreloadManager.getInstance(this);
        Intent intent = getIntent();
        islist = intent.getBooleanExtra(IS_LIST, false);
        if (islist) {
            List<VideoBean.LsListBean> list = (List<VideoBean.LsListBean>) intent.getSerializableExtra(VIDEO_LIST);
            index = intent.getIntExtra(KEY_INDEX, 0);
            videoId = intent.getIntExtra(VIDEO_ID, 0);
            cateId = intent.getIntExtra(CATE_ID, 0);
            updateVideoList(list, index);
        } else {
            videoId = intent.getIntExtra(VIDEO_ID, 0);
            postVideoList();
        }
        // In non-list mode index stays 0, but the call still disables both refresh and load-more.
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
     * Load-more is always off, because more data is fetched from onPageSelected instead.
     * Pull-to-refresh is allowed only in list mode, on the first page and when a launcher listener
     * exists. It is re-evaluated on every page selection, so it switches off as soon as the user
     * leaves page 0.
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
        // One looping player reused across every page; startPlay moves it between page containers
        // instead of creating a player per page.
        mVideoView = new VideoView<>(this);
        mVideoView.setLooping(true);

        mController = new TikTokController(this);

    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        // Keeps up to four pages on each side attached, so startPlay's scan of child views can
        // find the holder for a neighbouring position.
        mViewPager.setOffscreenPageLimit(4);
        mTiktokAdapter = new TiktokAdapter(mVideoList, this);
        mTiktokAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mTiktokAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // Direction of the last drag, passed to the preload manager so it can preload in that
            // direction.
            private boolean mIsReverseScroll;
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // During a backward drag from page 3, onPageScrolled reports page 2, so the flag
                // becomes true. A forward drag reports 3 itself and returns here, leaving the flag
                // as it was.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                isRefresh(position);
                // Selecting the page that already plays does not restart it.
                if (position == mCurPos) return;
                startPlay(position);
                if (tlistener != null) {
                    // Any selection among the last three pages requests another page. With 10
                    // items, landing on 7, 8 or 9 each posts a request, so swiping 7 to 9 raises
                    // videoId three times.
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
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Records the page the drag started from, which onPageScrolled compares
                    // against to work out direction.
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading pauses while the pager moves and resumes once it settles, both
                // centred on the playing position.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });

    }

    /**
     * Asks another component for page videoId through the RxBus "loadNew" tag with an EventMessage
     * of type 0. Nothing here waits for the answer; loadDate handles video lists that arrive
     * later.
     */
    public void postVideoList() {
        RxBus.get().post("loadNew", new EventMessage(0, videoId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadDate(EventMessage baseEvent) {
        // loadIng subscribes to the same EventMessage type, so every posted message reaches both
        // methods. This one acts only on type 1, whose data is a list of videos.
        if (baseEvent.getType() == 1) {
            List<VideoBean.LsListBean> homeVideo = (List<VideoBean.LsListBean>) baseEvent.getData();
            if (isRefresh) {
                // On refresh, the spinner is stopped and the old list is dropped before the new
                // one is shown from position 0.
                stfLayout.finishRefresh();
                if (!mVideoList.isEmpty()) mVideoList.clear();
                updateVideoList(homeVideo, 0);
            } else {
                addData(homeVideo);
            }
        }
    }

    /**
     * Appends the list, selects index, then defers startPlay to the pager's message queue so the
     * pages for the new data are laid out before startPlay scans them. If index has no attached
     * child page at that time, nothing starts playing.
     */
    public void updateVideoList(List<VideoBean.LsListBean>
                                        videoList, final int index) {
        addData(videoList);
        mViewPager.setCurrentItem(index);
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(index);
            }
        });
    }

    /**
     * Walks the attached pages by their ViewHolder tags rather than by adapter position. It first
     * stamps any pending follow state onto pages by the same author, both on the button and in the
     * list item. Then it moves the shared player into the page matching position.
     */
    public void startPlay(int position) {
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            TiktokAdapter.ViewHolder viewHolder = (TiktokAdapter.ViewHolder) itemView.getTag();

            // Only pages whose author matches the remembered userId are updated. Their isFans is
            // rewritten too, so the adapter keeps the state when it rebinds.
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
                // Stops the previous video and detaches the player from its old container before
                // reattaching, since a view can have only one parent.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                VideoBean.LsListBean videoBean = mVideoList.get(position);
                String playUrl = mPreloadManager.getPlayUrl(videoBean.getMediaUrl());

                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);

                mController.addControlComponent(viewHolder.mTikTokView, true);
                mVideoView.setVideoController(mController);
                mVideoView.setUrl(playUrl);
                // Inserted at index 0 so the player sits beneath the page's overlay controls.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);
                mVideoView.start();
                mCurPos = position;
            }
        }
        // Rebinds the pages so the isFans changes made above show in pages that are not attached
        // yet.
        mTiktokAdapter.notifyDataSetChanged();
    }

    public void addData(List<VideoBean.LsListBean> homeVideo) {
        // Appends without checking for duplicates, so the same page delivered twice appears twice.
        mVideoList.addAll(homeVideo);
        mTiktokAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from getLayoutResId, cancels outstanding preloads and
        // deletes the video cache.
        EventBusUtils.unregister(this);
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
    }

    private void initBack() {
        LinearLayout linearBack = findViewById(R.id.linear_back);
        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the player before finishing, so playback stops before the activity is
                // torn down.
                if (mVideoView != null) {
                    mVideoView.release();
                }
                finish();
            }
        });
    }

    //    点头像
    @Override
    public void avaClick(VideoBean.LsListBean info, int position, Button tvAdd) {
        // Opens the author's profile. When the profile reports a follow change, the tapped button
        // is updated at once and the state is remembered, so startPlay later applies it to other
        // pages by the same author.
        PersonalHomepageActivity.startWithData(this, info.getAddUserId(), new onIsfollowUpdateListener() {
            @Override
            public void onUpdateIsfollow(int isAttention) {
                if (isAttention == 0) {
                    tvAdd.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                    tvAdd.setText("+关注");
                } else {
                    tvAdd.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                    tvAdd.setText("已关注");
                }
                // Qualified because the callback parameter hides the field of the same name.
                IssueTiktokActivity.this.isAttention = isAttention;
                userId = info.getAddUserId();
            }
        });
    }

    //添加关注
    @Override
    public void addClick(VideoBean.LsListBean info, int position, Button tvAdd) {
        // Following is handled by whoever listens on the "add" tag; it receives code 290, the
        // whole list, the position and the button to update.
        RxBus.get().post("add", new EventMessageBean(290, mVideoList, position, tvAdd));
    }

    //    点点赞
    @Override
    public void likeClick(VideoBean.LsListBean item, int position, ImageView imgLike, TextView tvLikeNum) {
        // Disabled before posting so repeat taps cannot send more "like" events. Nothing in this
        // class enables it again, so that is left to the receiver of code 280.
        imgLike.setEnabled(false);
        RxBus.get().post("like", new EventMessageBean(280, mVideoList, position, imgLike, tvLikeNum));
    }

    //    点star
    @Override
    public void foodClick(VideoBean.LsListBean item, int position, ImageView tvFood, TextView tvStarNum) {
        // Toggles locally only after the server accepts the request, using the cached isLikeVideo
        // flag and ignoring the response body. With flag 0 and count 5, the count becomes 6, the
        // icon turns red and the flag becomes 1; a second success brings it back to 5.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIKE_VIDEO)
                .addParam("videoId", item.getVideoId())
                .post().json().build().enqueueNoDialog(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String businessJson, String msg) {

                //如果是 0代表没有点赞 1代表点过赞
                if (mVideoList.get(position).getIsLikeVideo() == 0) {
                    int i = mVideoList.get(position).getVideoLikeCount() + 1;
                    tvStarNum.setText(i + "");
                    tvFood.setImageResource(R.mipmap.icon_red_start);
                    mVideoList.get(position).setIsLikeVideo(1);
                    mVideoList.get(position).setVideoLikeCount(i);
                } else {
                    int i = mVideoList.get(position).getVideoLikeCount() - 1;
                    tvStarNum.setText(i + "");
                    tvFood.setImageResource(R.mipmap.icon_white_start);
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

    //点评论
    @Override
    public void commentClick(VideoBean.LsListBean item, int position, TextView tvCommentNum) {
        // Comment handling lives with the "comment" receiver, which gets code 281, the list, the
        // position, the counter view and this activity.
        RxBus.get().post("comment", new EventMessageBean(281, mVideoList, position, tvCommentNum, IssueTiktokActivity.this));
    }

    //    分享点击
    @Override
    public void shareClick(VideoBean.LsListBean item, int position, TextView tvShareNum) {
        // Fetches share details from the server first; the share sheet opens only if that
        // succeeds.
        getShowInviteCode(item.getVideoId(), tvShareNum);
    }

    //    举报点击
    @Override
    public void reportClick(VideoBean.LsListBean item, int position) {
        // Reporting is left to the "report" receiver, with code 288, the list, the position and
        // this activity.
        RxBus.get().post("report", new EventMessageBean(288, mVideoList, position, IssueTiktokActivity.this));
    }

    //商品购买点击
    @Override
    public void shopClick(VideoBean.LsListBean item, int position) {
        // Shows the goods sheet for this video. "More" opens the display screen and remembers any
        // follow change it reports. "Buy" records a browse, binds the sale to the video's author
        // and opens the goods page.
        VideoShoppingPopWindow popWindow = new VideoShoppingPopWindow(this, item.getVideoId());
        popWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {

            @Override
            public void OnClickMore(int IsFns) {
                VideoDisplayWindowActivity.startWithData(IssueTiktokActivity.this, item.getVideoId(),
                        item.getAddUserId(), item.getIsFans(), item, IsFns, new onIsfollowUpdateListener() {
                            @Override
                            public void onUpdateIsfollow(int isFns) {
                                userId = item.getAddUserId();
                                isAttention = isFns;
                            }
                        });
            }

            @Override
            public void OnClickBuy(VideoShopBean goodsBean) {
                // Recording the browse is fire-and-forget: success is ignored and only failures
                // are shown.
                BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", goodsBean.getId())
                        .post().json()
                        .build().enqueueNoDialog(IssueTiktokActivity.this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String businessJson, String msg) {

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
                //        绑定销售
                bindingSales(item.getAddUserId());
                Bundle bundle = new Bundle();
                bundle.putString("url", goodsBean.getGoodsURL());
                MyApplication.openActivity(IssueTiktokActivity.this, WebActivity.class, bundle);
            }

        });
        popWindow.setAnimationStyle(R.style.anim_bottonbar);
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    //更多商品购买点击
    @Override
    public void shopMoreClick(VideoBean.LsListBean info, int position) {
        // Same flow as shopClick, started from the "more goods" entry.
        VideoShoppingPopWindow popWindow = new VideoShoppingPopWindow(this, info.getVideoId());
        popWindow.setOnButtonClickListener(new VideoShoppingPopWindow.OnButtonClickListener() {

            @Override
            public void OnClickMore(int IsFns) {
                VideoDisplayWindowActivity.startWithData(IssueTiktokActivity.this, info.getVideoId(),
                        info.getAddUserId(), info.getIsFans(), info, IsFns, new onIsfollowUpdateListener() {
                            @Override
                            public void onUpdateIsfollow(int isAttention) {
                                userId = info.getAddUserId();
                                IssueTiktokActivity.this.isAttention = isAttention;
                            }
                        });
            }

            @Override
            public void OnClickBuy(VideoShopBean goodsBean) {
                BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_SHOP_BROWSE)
                        .addParam("goodsId", goodsBean.getId())
                        .post().json()
                        .build().enqueueNoDialog(IssueTiktokActivity.this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String businessJson, String msg) {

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
                //        绑定销售
                bindingSales(info.getAddUserId());
                Bundle bundle = new Bundle();
                bundle.putString("url", goodsBean.getGoodsURL());
                MyApplication.openActivity(IssueTiktokActivity.this, WebActivity.class, bundle);
            }

        });
        popWindow.setAnimationStyle(R.style.anim_bottonbar);
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //    商品页点击
    @Override
    public void commodityClick(VideoBean.LsListBean info, int postion) {
        // Selects one of the first three goods by postion and opens its URL in WebActivity.
        // goodsList must hold more than postion entries. Any other value opens nothing, but the
        // sale is still bound to the author.
        List<VideoBean.LsListBean.GoodsListBean> goodsList = info.getGoodsList();
        Bundle bundle = new Bundle();
        switch (postion) {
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
        bindingSales(info.getAddUserId());
    }

    /**
     * Shows a loading dialog and asks the server for share data for this video. Every callback
     * path dismisses the dialog. If the body cannot be parsed into a ShareInfoBean, no share sheet
     * appears and no message is shown.
     */
    private void getShowInviteCode(String videoId, TextView tvShareNum) {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHOW_INVITE_CODE)
                .addParam("videoId", videoId)
                .post().json()
                .build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String businessJson, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ShareInfoBean shareInfoBean = JSONUtils.jsonString2Bean(businessJson, ShareInfoBean.class);
                if (shareInfoBean != null) {
                    openSelectSharePop(shareInfoBean, tvShareNum);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e(TAG, msg);
                ToastUtils.show(IssueTiktokActivity.this, msg);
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
     * Each of the three sheet buttons maps to one SHARE_MEDIA platform and shares the same
     * server-supplied data.
     */
    private void openSelectSharePop(ShareInfoBean shareInfoBean, TextView view) {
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
        sharePop.showAtLocation(this.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shares a web link whose URL, title, description and thumbnail all come from the server bean.
     * The listener callbacks are empty, so the result of the share is not reported to the user.
     */
    private void shareToPlatform(SHARE_MEDIA rationale, ShareInfoBean shareInfoBean) {
        UMImage image = new UMImage(this, shareInfoBean.getShareThume());
        UMWeb web = new UMWeb(shareInfoBean.getShareUrl());
        web.setTitle(shareInfoBean.getShareTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareInfoBean.getShareDes());//描述

        new ShareAction(this)
                .setPlatform(rationale)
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
    protected void onPause() {
        super.onPause();
        if (tlistener != null) {
            tlistener.onUpdateVideo(mVideoList, videoId);
        }
    }

    /**
     * Set up by popDownLoad: the text view belongs to the dialog's layout.
     */
    TextView tv_loading;
    AlertDialog dialog;

    /**
     * Builds a transparent-background dialog with a looping loading animation from the download
     * layout, but does not show it.
     */
    private void popDownLoad() {
        View popDownLoad = LayoutInflater.from(this).inflate(R.layout.layout_download_pop, null);
        ImageView img_loading = popDownLoad.findViewById(R.id.img_loading);
        tv_loading = popDownLoad.findViewById(R.id.tv_loading);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_start_download);
        img_loading.startAnimation(animation);
        animation.setDuration(5000000);
        animation.start();

        dialog = new AlertDialog.Builder(this).setView(popDownLoad).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadIng(EventMessage baseEvent) {
        if (baseEvent.getType() == 1003) {
            VideoBean.LsListBean lsListBean = (VideoBean.LsListBean) baseEvent.getData();
            LoadProgressDialog progressDialog = new LoadProgressDialog(this, "下载中...");
            String videoName = lsListBean.getVideoName();
            String mediaUrl = lsListBean.getMediaUrl();
            DownloadUtils downloadUtils = new DownloadUtils(this);
            downloadUtils.downloadFile(mediaUrl, new DownloadUtils.DownloadListener() {

                @Override
                public void onStart() {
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
                            // currentLength is shown as a percentage. At 100 the dialog closes and
                            // success is announced, before onFinish also cancels it.
                            if (currentLength == 100) {
                                progressDialog.cancel();
                                ToastUtils.show(IssueTiktokActivity.this, "下载成功");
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
     * Links the current user, read from stored preferences, to the inviting user on the server.
     * The loading dialog is dismissed on success, on error and on failure, and the response body
     * is ignored.
     */
    public void bindingSales(String inviteUserId) {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BINDING_SALES)
                .addParam("inviteUserId", inviteUserId)
                .addParam("newUserId", MyApplication.mPreferenceProvider.getId())
                .post().json()
                .build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String businessJson, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();

            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.e(TAG, msg);
                ToastUtils.show(IssueTiktokActivity.this, msg);
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    private void updateFollow(int position, int isAttention, ImageView userId) {
    }

    @Override
    protected int getTitleResId() {
        return R.string.str_tiktok_2;
    }
}
