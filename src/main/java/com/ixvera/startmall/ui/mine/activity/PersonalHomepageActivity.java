/*
 * Shows one user's profile page: header details, a horizontal row of pinned videos, and a
 * refreshable list that switches between a two-column video grid and a list of posts. The profile
 * id arrives as the Intent extra "id". init and the tab, refresh and load-more handlers send
 * requests to RecommendPresenter, whose results come back through the RecommendContract.View
 * callbacks here; the shared page and type fields decide whether a result replaces or extends the
 * list. While a player opened from the grid or the pinned row is open, it talks back through RxBus
 * events, whose subscribers store the list, index and widgets in fields before calling the
 * presenter, so each matching result callback relies on that event having run first. Comment
 * popups for posts and videos work the same way: opening a popup keeps its list, adapter and
 * refresh layout, and later comment callbacks fill them using the popup's own page counter.
 */
package com.ixvera.startmall.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.VideoCommnetAdapter;
import com.ixvera.startmall.adapter.VideoOneCommnetAdapter;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.CommentListBean;
import com.ixvera.startmall.bean.HotBean;
import com.ixvera.startmall.bean.ReferHealthBean;
import com.ixvera.startmall.bean.UserHomeBean;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.ixvera.startmall.contract.RecommendContract;
import com.ixvera.startmall.mvp.view.MVPActivity;
import com.ixvera.startmall.playling.IssueTiktokActivity;
import com.ixvera.startmall.playling.bean.VideoTabListBean;
import com.ixvera.startmall.playling.listener.onIsfollowUpdateListener;
import com.ixvera.startmall.playling.listener.onTiktokUpdateListener;
import com.ixvera.startmall.playling.utils.UserTiktokActivity;
import com.ixvera.startmall.pop.CommentPop;
import com.ixvera.startmall.pop.ReportPop;
import com.ixvera.startmall.pop.VideoCommentPop2;
import com.ixvera.startmall.pop.VideoReportPop;
import com.ixvera.startmall.presenter.RecommendPresenter;
import com.ixvera.startmall.ui.home.activity.EaseChatActivity;
import com.ixvera.startmall.ui.home.activity.ReportActivity;
import com.ixvera.startmall.ui.mine.adapter.HomePageAdapter;
import com.ixvera.startmall.ui.mine.adapter.PersonHomePageDongTaiAdapter;
import com.ixvera.startmall.ui.mine.adapter.PersonHomePageVideoAdapter;
import com.ixvera.startmall.ui.recomment.activity.ChangeBgActivity;
import com.ixvera.startmall.utils.ToastUtil;
import com.ixvera.startmall.widget.UserViewInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.config.EventMessageBean;
import com.hyphenate.easeui.ui.PreferenceProvider;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomepageActivity extends MVPActivity<RecommendPresenter> implements RecommendContract.View {

    /**
     * Static, so it outlives any one instance and the listener given by the most recent
     * startWithData call is kept. onPause hands it the latest follow flag from the user info.
     */
    public static onIsfollowUpdateListener ulistener;

    @BindView(R.id.iv_homepage_back)
    ImageView ivHomepageBack;
    @BindView(R.id.tv_homepage_dongtai)
    TextView tvHomepageDongtai;
    @BindView(R.id.view_homepage_dongtai)
    View viewHomepageDongtai;
    @BindView(R.id.ll_homepage_dongtai)
    LinearLayout llHomepageDongtai;
    @BindView(R.id.tv_homepage_video)
    TextView tvHomepageVideo;
    @BindView(R.id.view_homepage_video)
    View viewHomepageVideo;
    @BindView(R.id.ll_homepage_video)
    LinearLayout llHomepageVideo;
    @BindView(R.id.rlv_person_homepage)
    RecyclerView rlvPersonHomepage;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    @BindView(R.id.rlv_sort)
    RecyclerView rlvSort;
    @BindView(R.id.tv_mine_follow)
    TextView tvMineFollow;
    @BindView(R.id.tv_mine_sendMessage)
    TextView tvMineSendMessage;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.llyt_top)
    RelativeLayout llytTop;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.membership_level)
    TextView membershipLevel;
    @BindView(R.id.tv_mine_nickname)
    TextView tvMineNickname;
    @BindView(R.id.tv_signature)
    TextView tvSign;
    @BindView(R.id.tv_mine_growth_value)
    TextView tvMineGrowthValue;
    @BindView(R.id.tv_attention_count)
    TextView tvAttentionCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.tv_switch_bg)
    TextView tvSwitchBg;
    /**
     * Initial backing list for the pinned-video row, given to the adapter through setNewInstance.
     * inquireUserSuccess later replaces the adapter data with the server's pinned list.
     */
    private List<UserHomeBean.TopVideosBean> sorStrings = new ArrayList<UserHomeBean.TopVideosBean>();
    /**
     * Backing list of the video grid. Page 1 clears and refills it, later pages append to it, and
     * it is handed to the player on a tap. The player's update callback can point this field at
     * the player's own list.
     */
    private List<VideoBean.LsListBean> videoStrings = new ArrayList<VideoBean.LsListBean>();
    /**
     * Backing list of the posts tab. Page 1 clears and refills it, and later pages append to it
     * before the whole list is handed to the adapter again.
     */
    private List<HotBean.LsListBean> dongtaiStrings = new ArrayList<HotBean.LsListBean>();
    private HomePageAdapter pageAdapter;
    private PersonHomePageDongTaiAdapter homePageDongTaiAdapter;
    private PersonHomePageVideoAdapter personHomePageVideoAdapter;

    /**
     * Chooses which request refresh and load-more send (inquireVideo for 1, inquireDynamic for 2)
     * and which branch attentionSuccess takes.
     */
    private int type = 1;//1视频，2动态

    /**
     * One page counter shared by both tabs. Tab switches, refresh and a like reset it to 1,
     * load-more increments it, and the player's update callback can overwrite it with the player's
     * own page.
     */
    private int page = 1;
    /**
     * Id of the profile being shown, read from the "id" extra in init and passed to every profile,
     * video and post request.
     */
    private String id;
    /**
     * Null until the first inquireUserSuccess, which is why the send-message handler returns early
     * while it is null.
     */
    private UserHomeBean.UserInfoBean info;

    private CommentPop commentPop;
    private List<CommentListBean.LsListBean> mCommentList;
    private VideoCommnetAdapter videoCommnetAdapter;
    /**
     * forumId and addUserId come from the most recently tapped post. The header follow button sets
     * addUserId to null, which makes attentionSuccess skip its per-post updates.
     */
    private String forumId;
    private String addUserId;


    /**
     * Player list from the latest "add", "like", "comment" or "report" RxBus event. Together with
     * pos, it is read by attentionSuccess, collectVideo, replyOne and commentVideoSuccess.
     */
    private List<VideoBean.LsListBean> data;
    /**
     * Passed to ChangeBgActivity under the "img" key. inquireUserSuccess sets it from the user
     * info.
     */
    private String bgImg = "";

    /**
     * Follow button sent with the "add" event. attentionSuccess restyles it after a follow request
     * made from the player.
     */
    private Button btn;//关注
    private int pos;

    /**
     * topData holds the pinned list sent with the "user_comment" and "user_report" events.
     * topVideos holds the pinned list from the latest user info, and that list is what a tap on
     * the row hands to the player.
     */
    private List<UserHomeBean.TopVideosBean> topData;
    private List<UserHomeBean.TopVideosBean> topVideos;
    /**
     * Video comment popup created by commentUser or userCommentUser. commentListOne,
     * commentTwoList, replyOne and commentVideoSuccess work on the one created most recently.
     */
    private VideoCommentPop2 pop;
    private List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> mCommentVideoList;
    private VideoOneCommnetAdapter videoOneCommnetAdapter;
    private EditText etInput;
    private ImageView ivDelete;
    private SmartRefreshLayout smartRefreshLayout;
    private SmartRefreshLayout smartVideoRefreshLayout;
    private ImageView imgIslike;
    private TextView tvLikeNum;

    /**
     * While 1, likeVideo forwards new pages to the player through EventBus instead of rebuilding
     * the grid here. Opening a grid or pinned video sets it to 1; tapping the video tab, or coming
     * back to this screen once the player has closed, resets it to 0.
     */
    private int isRefresh = 0;//0是主界面,1是详情界面

    private EasePreferencesUtils priPreferencesUtils;
    /**
     * Follow flag from the latest user info. 0 means not followed, and onPause reports the value
     * to ulistener.
     */
    private int isfollow;
    /**
     * Counter view sent with a comment event. commentListOne writes the server's total reply count
     * into it.
     */
    private TextView commentCount;

    /**
     * Index of the tapped post. attentionSuccess uses it to find the row to restyle, and
     * showReportPop uses it to find the row's anchor icon.
     */
    private int getPos = 0;
    /**
     * Tells replyOne and commentVideoSuccess which list to take the video id from: 1 for the grid
     * list (data), 2 for the pinned list (topData). Tapping a grid item sets 1, and tapping a
     * pinned item sets 2.
     */
    private int isTop = 1;//1.主页,2.排序

    /**
     * Int passed to the video popup's setOnClick callback, kept so commentTwoList can return the
     * second-level replies to the popup together with it.
     */
    private int p = 0;

    /**
     * 启动器
     *
     * @param context
     */
    public static void startWithData(Context context, String id, onIsfollowUpdateListener listener) {
        // The listener is stored statically before the activity starts. The id must not be null,
        // because init calls equals on it.
        ulistener = listener;
        Intent intent = new Intent(context, PersonalHomepageActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setStatusBarColor(mContext, R.color.transparent);
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, needStatusBarDarkText());
        // Registers the @Subscribe methods below for the player's tagged events. onDestroy
        // unregisters them, so the two calls must stay paired.
        RxBus.get().register(this);
        priPreferencesUtils = new EasePreferencesUtils(this);
        id = getIntent().getStringExtra("id");

        // Compares the profile id with the logged-in user's id. When it is the user's own page,
        // the follow and chat buttons are hidden.
        if (id.equals(MyApplication.mPreferenceProvider.getId())) {//自己看自己，隐藏关注和私聊
            tvMineFollow.setVisibility(View.GONE);
            tvMineSendMessage.setVisibility(View.GONE);
        } else {
            tvMineFollow.setVisibility(View.VISIBLE);
            tvMineSendMessage.setVisibility(View.VISIBLE);
        }
        // Requests the header info and the first video page. The results arrive in
        // inquireUserSuccess and likeVideo, which use the adapters created just below.
        presenter.inquireUser(id);
        presenter.inquireVideo(id, page);
        initSortTop();
        initVideo();
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts the current tab from page 1. The spinner is stopped
                // right away instead of waiting for the response, and the page-1 branches of the
                // callbacks stop it again.
                page = 1;
                if (type == 1) {
                    presenter.inquireVideo(id, page);
                } else if (type == 2) {
                    presenter.inquireDynamic(id, 3, page, 10);
                }
                sml.finishRefresh();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so the callbacks see a value above 1 and
                // append. When a later page comes back empty, likeVideo and initDongtai end
                // load-more with the no-more-data state.
                page++;
                if (type == 1) {
                    presenter.inquireVideo(id, page);
                } else if (type == 2) {
                    presenter.inquireDynamic(id, 3, page, 10);
                }
                sml.autoLoadMore();
            }
        });
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.transparent);
    }


    /**
     * Builds the posts list on every call: a new linear layout manager and a new adapter replace
     * whatever was on the RecyclerView, and the click listeners are attached again. Page 1
     * replaces the posts. A later page appends to dongtaiStrings and gives the new adapter the
     * whole list. For example, 10 posts from page 1 followed by 10 from page 2 show 20 rows.
     */
    private void initDongtai(List<HotBean.LsListBean> lsList) {
        rlvPersonHomepage.setLayoutManager(new LinearLayoutManager(mContext));
        homePageDongTaiAdapter = new PersonHomePageDongTaiAdapter();
        rlvPersonHomepage.setAdapter(homePageDongTaiAdapter);
        if (page == 1) {
            sml.finishRefresh();
            if (lsList == null || lsList.size() == 0) {
                homePageDongTaiAdapter.getData().clear();
                homePageDongTaiAdapter.notifyDataSetChanged();
                llytNo.setVisibility(View.VISIBLE);
            } else {
                llytNo.setVisibility(View.GONE);
                dongtaiStrings.clear();
                dongtaiStrings.addAll(lsList);
                homePageDongTaiAdapter.replaceData(dongtaiStrings);
            }
        } else {
            if (lsList != null && lsList.size() > 0) {
                llytNo.setVisibility(View.GONE);
                sml.finishLoadMore();
                dongtaiStrings.addAll(lsList);
                homePageDongTaiAdapter.replaceData(dongtaiStrings);
            } else {
                sml.finishLoadMoreWithNoMoreData();
            }
        }
        homePageDongTaiAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The author and forum id are read before the switch, so a comment, a follow or a
                // report from this row, and the callbacks that follow (attentionSuccess,
                // commentGiveSuccess, commentSuccess), all refer to this post.
                addUserId = homePageDongTaiAdapter.getData().get(position).getAddUserId();
                forumId = homePageDongTaiAdapter.getData().get(position).getForumId();
                getPos = position;
                switch (view.getId()) {
                    case R.id.tv_comment_count:
                        showCommentPop(forumId, addUserId);
                        break;
                    case R.id.tv_follow:
                        //关注
                        presenter.attention(addUserId);
                        break;
                    case R.id.iv_looke_more:
                        ImageView more = view.findViewById(R.id.iv_looke_more);
                        showReportPop(forumId);
                        break;
                }
            }
        });

        homePageDongTaiAdapter.setPhotoAndVideoOnClicke(new PersonHomePageDongTaiAdapter.PhotoAndVideoOnClicke() {
            @Override
            public void photoOnClicke(HotBean.LsListBean item, int srclocation, List<View> imgList) {
                ArrayList thumbViewInfoList = new ArrayList<>();
                String Pic = item.getPic();
                if (Pic == null || Pic.isEmpty()) {
                    return;
                }
                String[] split = Pic.split(",");
                for (int i = 0; i < split.length; i++) {
                    Rect bounds = new Rect();
                    UserViewInfo sourceView = new UserViewInfo(NetUrlUtils.createPhotoUrl(split[i]));
                    imgList.get(i).getGlobalVisibleRect(bounds);
                    sourceView.setBounds(bounds);
                    thumbViewInfoList.add(sourceView);
                }
                //点击查看大图
                GPreviewBuilder.from(mContext)
                        .setData(thumbViewInfoList)
                        .setCurrentIndex(srclocation)
                        .setSingleFling(true)
                        .setDrag(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }

            @Override
            public void videoOnClicke(HotBean.LsListBean hotBean) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRefresh = 0;
        presenter.inquireUser(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void initVideo() {
        // Two-column staggered grid. likeVideo sets this same layout again when another layout is in place.
        rlvPersonHomepage.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // A single video adapter is created here. likeVideo reattaches it after the posts tab has
        // put its own adapter on the RecyclerView.
        personHomePageVideoAdapter = new PersonHomePageVideoAdapter();
        rlvPersonHomepage.setAdapter(personHomePageVideoAdapter);
        personHomePageVideoAdapter.replaceData(videoStrings);
        personHomePageVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the player at the tapped index with the grid's list and current page. The
                // callback copies the player's changes back afterwards.
                IssueTiktokActivity.start(mContext, position, page, true, videoStrings, 0, new onTiktokUpdateListener() {
                    @Override
                    public void onUpdateVideo(List<VideoBean.LsListBean> data, int page) {
                        // Walks videoStrings by index and compares it with the player's list at
                        // the same index, copying the like flag and count, the fan flag and the
                        // favourite count only where the video ids match and the value differs.
                        // The player's list must be at least as long as videoStrings.
                        for (int i = 0; i < videoStrings.size(); i++) {
                            VideoTabListBean bean1 = new VideoTabListBean();
                            if (TextUtils.equals(data.get(i).getVideoId(), videoStrings.get(i).getVideoId())) {
                                if (data.get(i).getIsLikeVideo() != videoStrings.get(i).getIsLikeVideo()) {
                                    videoStrings.get(i).setIsLikeVideo(data.get(i).getIsLikeVideo());
                                    videoStrings.get(i).setVideoLikeCount(data.get(i).getVideoLikeCount());
                                }
                                if (data.get(i).getIsFans() != videoStrings.get(i).getIsFans()) {
                                    videoStrings.get(i).setIsFans(data.get(i).getIsFans());
                                }
                                if (data.get(i).getVideoFavCount() != videoStrings.get(i).getVideoFavCount()) {
                                    videoStrings.get(i).setVideoFavCount(data.get(i).getVideoFavCount());
                                }
                            }
                        }
                        // The field now refers to the player's list, and page takes the player's
                        // page, so the next load-more continues after the last page the player
                        // fetched. For example, if the player reached page 3, the next request is
                        // page 4.
                        videoStrings = data;
                        PersonalHomepageActivity.this.page = page;
                        personHomePageVideoAdapter.notifyDataSetChanged();
                    }
                });
                isRefresh = 1;
                // Marks the grid list as the source for comment reloads in replyOne and
                // commentVideoSuccess.
                isTop = 1;
            }
        });
        personHomePageVideoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_home_like:
                        // The result arrives in videoLike, which reloads the list from page 1 to
                        // show the new like state.
                        presenter.videoLike(personHomePageVideoAdapter.getData().get(position).getVideoId());
                        break;
                }
            }
        });
    }

    /**
     * Sets up the horizontal pinned-video row. A tap opens the user player with topVideos, the
     * list from the latest user info, and passes the grid's page counter.
     */
    private void initSortTop() {
        rlvSort.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        pageAdapter = new HomePageAdapter();
        rlvSort.setAdapter(pageAdapter);
        pageAdapter.setNewInstance(sorStrings);
        pageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                UserTiktokActivity.start(mContext, position, page, true, topVideos, 0, new onTiktokUpdateListener() {
                    @Override
                    public void onUpdateVideo2(List<UserHomeBean.TopVideosBean> data, int pager) {
                        // Same index-by-index sync as the grid's callback, but applied to
                        // topVideos in place; the row is then redrawn. For example, liking item 2
                        // in the player copies its like flag and count into topVideos.get(2).
                        for (int i = 0; i < topVideos.size(); i++) {
                            VideoTabListBean bean1 = new VideoTabListBean();
                            if (TextUtils.equals(data.get(i).getVideoId(), topVideos.get(i).getVideoId())) {

                                if (data.get(i).getIsLikeVideo() != topVideos.get(i).getIsLikeVideo()) {
                                    topVideos.get(i).setIsLikeVideo(data.get(i).getIsLikeVideo());
                                    topVideos.get(i).setVideoLikeCount(data.get(i).getVideoLikeCount());
                                }

                                if (data.get(i).getIsFans() != topVideos.get(i).getIsFans()) {
                                    topVideos.get(i).setIsFans(data.get(i).getIsFans());
                                }
                                if (data.get(i).getVideoFavCount() != topVideos.get(i).getVideoFavCount()) {
                                    topVideos.get(i).setVideoFavCount(data.get(i).getVideoFavCount());
                                }
                            }
                        }
                        pageAdapter.notifyDataSetChanged();
                    }
                });
                isRefresh = 1;
                // Marks the pinned list as the source for comment reloads, so replyOne and
                // commentVideoSuccess read topData.
                isTop = 2;
            }
        });
    }

    @OnClick({R.id.iv_homepage_back, R.id.tv_mine_sendMessage, R.id.tv_mine_follow, R.id.ll_homepage_video, R.id.ll_homepage_dongtai, R.id.tv_switch_bg, 2131297147})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_homepage_back:
                finish();
                break;
            case R.id.ll_homepage_dongtai:
                // Switching to posts greys both tabs, highlights this one, restarts at page 1 and
                // empties the video list so old videos do not show while the posts load.
                clearstate();
                page = 1;
                type = 2;
                tvHomepageDongtai.setTextColor(Color.parseColor("#F50903"));
                viewHomepageDongtai.setVisibility(View.VISIBLE);
                presenter.inquireDynamic(id, 3, page, 10);
                if (personHomePageVideoAdapter != null) {
                    videoStrings.clear();
                    personHomePageVideoAdapter.replaceData(videoStrings);
                }
                break;
            case R.id.ll_homepage_video:
                // Switching back to videos resets isRefresh so the response rebuilds the grid. On
                // page 1, likeVideo restores the grid layout and reattaches the video adapter that
                // the posts tab had replaced.
                clearstate();
                page = 1;
                type = 1;
                isRefresh = 0;
                tvHomepageVideo.setTextColor(Color.parseColor("#F50903"));
                viewHomepageVideo.setVisibility(View.VISIBLE);
                presenter.inquireVideo(id, page);
                if (homePageDongTaiAdapter != null) {
                    dongtaiStrings.clear();
                    homePageDongTaiAdapter.replaceData(dongtaiStrings);
                }
                break;
            case R.id.tv_mine_follow:
                //关注
                addUserId = null;
                presenter.attention(id);
                break;
            case R.id.tv_mine_sendMessage:
                if (info == null) {
                    return;
                }
                //聊天
                String userId = info.getUserId();
                // The chat id is the user id with every "-" removed; for example "ab-cd-ef"
                // becomes "abcdef". It is used for both echat_id and id.
                String[] split1 = userId.split("-");
                String hxid = "";
                for (int i = 0; i < split1.length; i++) {
                    hxid += split1[i];
                }

                ReferHealthBean referHealthBean = new ReferHealthBean();
                referHealthBean.setAvatar(NetUrlUtils.createPhotoUrl(info.getAvatar()));
                referHealthBean.setEchat_id(hxid);
                referHealthBean.setId(hxid);
                referHealthBean.setRealname(info.getUserName());
                referHealthBean.setNickname(info.getUserName());
                // The chat type and the other side's avatar and name are written to preferences
                // before the chat screen starts.
                PreferenceProvider preferenceProvider = new PreferenceProvider(mContext);
                preferenceProvider.setChatType(1);
                Intent intent = new Intent(mContext, EaseChatActivity.class);
                intent.putExtra("data_key", referHealthBean);
                intent.putExtra("type", 3);
                priPreferencesUtils.setChatOppositeHeadUrl(referHealthBean.getAvatar());
                priPreferencesUtils.setChatOppositeName(referHealthBean.getNickname());

                startActivity(intent);


                //将该会话的消息标记为已读
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(referHealthBean.getEchat_id());
                if (conversation != null) {
                    conversation.markAllMessagesAsRead();
                }
                EventBusUtils.post(new EventMessage(278));

                break;
            case R.id.tv_switch_bg:
                //更换背景
                Bundle bundle = new Bundle();
                bundle.putString("img", bgImg);
                MyApplication.openActivity(context, ChangeBgActivity.class, bundle);
                break;
        }
    }

    /**
     * Greys both tab labels and hides both underlines. Each tab handler then highlights only its
     * own tab.
     */
    private void clearstate() {
        tvHomepageVideo.setTextColor(Color.parseColor("#bfbfbf"));
        viewHomepageVideo.setVisibility(View.INVISIBLE);
        tvHomepageDongtai.setTextColor(Color.parseColor("#bfbfbf"));
        viewHomepageDongtai.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request codes 1 and 2 with RESULT_OK, the photos picked under
        // "keyOfEasyPhotosResult" replace mSelected before uploudImg runs.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                mSelected.clear();
                mSelected.addAll(resultPhotos);
                uploudImg();
            }
            if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                mSelected.clear();
                mSelected.addAll(resultPhotos);
                uploudImg();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_homepage;
    }

    @Override
    protected RecommendPresenter initPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    public void inquireUserSuccess(UserHomeBean data, String msg) {
        info = data.getUserInfo();
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        tvMineNickname.setText("" + info.getUserName());

        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(info.getAvatar()), ivHeader, mContext, R.mipmap.ic_default_header);
        // When there is no signature, a fixed default text is shown after the same label.
        if (info.getSgin() != null) {
            tvSign.setText("个性签名：" + info.getSgin());
        } else {
            tvSign.setText("个性签名：悦享生活");
        }
        tvAttentionCount.setText(data.getFollowCount() + "");
        tvFansCount.setText(data.getFanCount() + "");
        tvPraiseCount.setText(data.getLikeCount() + "");

        isfollow = data.getIsFollow();
        // 0 gives the not-followed style. Any other value gives the followed style, and the same
        // test stores the boolean anchor state below.
        if (data.getIsFollow() == 0) {
            tvMineFollow.setText("+关注");
            tvMineFollow.setTextColor(getResources().getColor(R.color.color_fff50903));
            tvMineFollow.setBackground(getResources().getDrawable(R.drawable.shape_white_50_bg));
        } else {
            tvMineFollow.setText("已关注");
            tvMineFollow.setTextColor(getResources().getColor(R.color.white));
            tvMineFollow.setBackground(getResources().getDrawable(R.drawable.shape_mine_corner_bg));
        }
        MyApplication.mPreferenceProvider.setAnchorState(id, data.getIsFollow() != 0);
        // The change-background button is shown only when the loaded user is the logged-in user.
        if (info.getUserId().equals(MyApplication.mPreferenceProvider.getId())) {
            tvSwitchBg.setVisibility(View.VISIBLE);
        } else {
            tvSwitchBg.setVisibility(View.GONE);
        }
        bgImg = "" + info.getBgImg();
        if (bgImg != null) {
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(info.getBgImg()), ivBg, mContext, R.mipmap.mine_top_bg);
        }
        // The row is hidden when the pinned list is empty. The list must not be null, because
        // size() is called on it.
        topVideos = data.getTopVideos();
        if (topVideos.size() > 0) {
            rlvSort.setVisibility(View.VISIBLE);
            pageAdapter.replaceData(topVideos);
        } else {
            rlvSort.setVisibility(View.GONE);
        }
    }

    @Override
    public void inquireDynamicSuccess(HotBean data, String msg) {
        List<HotBean.LsListBean> lsList = data.getLsList();
        if (lsList != null && lsList.size() > 0) {
            initDongtai(lsList);
        } else {
            ToastUtil.show("暂无数据");
            sml.finishLoadMore();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ulistener != null) {
            ulistener.onUpdateIsfollow(isfollow);
        }
    }

    @Override
    public void attentionSuccess(String code, String msg) {
        ToastUtil.show(msg);
        presenter.inquireUser(id);
        switch (type) {
            case 1:
                //刷新视频centent
                if (isRefresh == 1) {
                    if (data.get(pos).getIsFans() == 1) {
                        data.get(pos).setIsFans(0);
                        btn.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
                        btn.setText("+关注");
                    } else {
                        data.get(pos).setIsFans(1);
                        btn.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                        btn.setText("已关注");
                    }
                }
                break;
            case 2:
                //刷新动态centent
                if (homePageDongTaiAdapter != null && addUserId != null) {
                    // The stored isFans value is toggled, then the tapped post's row is rebound
                    // from it.
                    List<HotBean.LsListBean> data = homePageDongTaiAdapter.getData();
                    Integer isFans = data.get(getPos).getIsFans();
                    // getViewByPosition returns null for a row that is not on screen. In that case
                    // only the stored flag changes, and notifyItemChanged redraws the row when it
                    // is bound.
                    TextView viewByPosition = (TextView) homePageDongTaiAdapter.getViewByPosition(getPos, R.id.tv_follow);
                    if (isFans == 1) {
                        if (viewByPosition != null) {
                            viewByPosition.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg));
                            viewByPosition.setText("已关注");
                        }
                        data.get(getPos).setIsFans(0);
                    } else if (isFans == 0) {
                        if (viewByPosition != null) {
                            viewByPosition.setBackground(getResources().getDrawable(R.drawable.shape_follow));
                            viewByPosition.setText("关注");
                        }
                        data.get(getPos).setIsFans(1);
                    }
                    homePageDongTaiAdapter.notifyItemChanged(getPos);
                    // Every other post by the same author gets its flag toggled too, so all of
                    // that author's rows agree. For example, if posts 0 and 3 share an author and
                    // post 0 was tapped, post 3 is toggled and redrawn as well.
                    for (int i = 0; i < data.size(); i++) {
                        if (i != getPos) {
                            if (addUserId.equals(data.get(i).getAddUserId())) {
                                if (data.get(i).getIsFans() == 1) {
                                    data.get(i).setIsFans(0);
                                } else if (data.get(i).getIsFans() == 0) {
                                    data.get(i).setIsFans(1);
                                }
                                homePageDongTaiAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 显示评论弹框
     */
    private void showCommentPop(String forumId, String uid) {
        presenter.commentList(forumId, 1);
        commentPop = new CommentPop(mContext, presenter, forumId, uid);
        commentPop.setPopupGravity(Gravity.BOTTOM);
        commentPop.showPopupWindow();
        mCommentList = commentPop.mCommentList;
        videoCommnetAdapter = commentPop.videoCommnetAdapter;
        smartRefreshLayout = commentPop.smartRefreshLayout;
        commentPop.setSetOnClick(new CommentPop.setOnClick() {
            @Override
            public void onClick(String id) {
                // A like on a comment first resizes the popup body to full width and half the
                // screen height (960 px on a 1920 px screen), then sends commentGive.
                // commentGiveSuccess reloads page 1.
                RelativeLayout rl_parent = commentPop.getContentView().findViewById(R.id.rl_parent);
                ViewGroup.LayoutParams layoutParams = rl_parent.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) (DensityUtil.getScreenHeight(context) * 0.5);
                rl_parent.setLayoutParams(layoutParams);
                presenter.commentGive(id);
            }
        });

        commentPop.setSetItemOnClick(new CommentPop.setItemOnClick() {
            @Override
            public void onItemClick(String s, String s1, String s2, String s3) {
                // A reply sends the popup's third string first, the input text, then the second
                // and fourth strings, and "1" last. The send button below passes "" first and "0"
                // last.
                presenter.comment(s2, etInput.getText().toString(), s1, s3, "1");
            }
        });

        View contentView = commentPop.getContentView();
        etInput = contentView.findViewById(R.id.et_input_comment);
        ivDelete = contentView.findViewById(R.id.iv_delete);
        contentView.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is rejected with a toast. Otherwise a top-level
                // comment is sent on the current forumId, and commentSuccess clears the input and
                // reloads.
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ToastUtils.show(context, "评论内容不能为空");
                    return;
                }
                String comment = etInput.getText().toString();
                presenter.comment("", comment, forumId, uid, "0");
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the popup resets the hint and reloads the posts from page 1 so their
                // comment counts refresh. page is set to 1 first when it was higher.
                etInput.setHint("说说你的看法...");
                commentPop.dismiss();
                if (page == 1) {
                    presenter.inquireDynamic(id, 3, 1, 10);
                } else {
                    page = 1;
                    presenter.inquireDynamic(id, 3, page, 10);
                }

            }
        });


    }

    /**
     * 举报
     *
     * @param forumId
     */
    private void showReportPop(String forumId) {
        ImageView more = (ImageView) homePageDongTaiAdapter.getViewByPosition(getPos, R.id.iv_looke_more);

        ReportPop reportPop = new ReportPop(context);
        reportPop.showPopupWindow(more);
        LinearLayout llyt_report = reportPop.getContentView().findViewById(R.id.llyt_report);
        llyt_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", forumId);
                bundle.putInt("type", 2);
                MyApplication.openActivity(mContext, ReportActivity.class, bundle);
                reportPop.dismiss();
            }
        });
    }


    @Override
    public void commentListSuccess(CommentListBean data, String msg) {
        List<CommentListBean.LsListBean> lsList = data.getLsList();
        int nowPage = commentPop.getNowPage();
        TextView tvComment = commentPop.tvComment;
        if (nowPage == 1) {
            smartRefreshLayout.finishRefresh();
            // Page 1 replaces the comments. A null lsList leaves them empty.
            mCommentList.clear();
            if (lsList != null) {
                mCommentList.addAll(lsList);
            }
            videoCommnetAdapter.replaceData(mCommentList);
        } else {
            if (lsList != null && lsList.size() > 0) {
                smartRefreshLayout.finishLoadMore();
                mCommentList.addAll(lsList);
                videoCommnetAdapter.addData(lsList);
            } else {
                // An empty later page steps the pop's counter back by one.
                commentPop.setNowPage(commentPop.getNowPage() - 1);
                smartRefreshLayout.finishLoadMore();
            }

        }
        int commentCount = videoCommnetAdapter.getItemCount();
        // The count shown is the server's total, not the number of rows loaded so far.
        tvComment.setText(data.getTotalRows() + "");
    }

    @Override
    public void collectSuccess(String code, String msg) {
        ToastUtil.show(msg);
        if (page == 1) {
            presenter.hot(0, 1, 10);
        } else {
            presenter.hot(0, page, 10);
        }
    }

    @Override
    public void giveLikeSuccess(String code, String msg) {
        ToastUtil.show(msg);
        // Requests the first page of the hot list with a page size of 10.
        presenter.hot(0, 1, 10);
    }

    @Override
    public void commentGiveSuccess(String code, String msg) {
        int nowPage = commentPop.getNowPage();

        if (nowPage == 1) {
            presenter.commentList(forumId, nowPage);
        } else {
            nowPage = 1;
            commentPop.setNowPage(1);
            presenter.commentList(forumId, nowPage);
        }
    }

    @Override
    public void commentSuccess(String code, String msg) {
        etInput.setText("");
        etInput.setHint("写评论...");
        int nowPage = commentPop.getNowPage();

        if (nowPage == 1) {
            presenter.commentList(forumId, nowPage);
        } else {
            nowPage = 1;
            commentPop.setNowPage(1);
            presenter.commentList(forumId, nowPage);
        }
    }

    @Override
    public void likeVideo(VideoBean data, String msg) {
        List<VideoBean.LsListBean> lsList = data.getLsList();
        if (isRefresh == 0) {
            // The posts tab installs a linear layout manager, so the grid layout is put back
            // before any rows are shown.
            if (!(rlvPersonHomepage.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
                rlvPersonHomepage.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }
            if (page == 1) {
                sml.finishRefresh();
                if (lsList == null || lsList.size() == 0) {
                    personHomePageVideoAdapter.getData().clear();
                    personHomePageVideoAdapter.notifyDataSetChanged();
                    llytNo.setVisibility(View.VISIBLE);
                } else {
                    llytNo.setVisibility(View.GONE);
                    videoStrings.clear();
                    videoStrings.addAll(lsList);
                    personHomePageVideoAdapter.replaceData(videoStrings);
                    personHomePageVideoAdapter.notifyDataSetChanged();
                    // Reattaches the video adapter, because the posts tab may have put its own
                    // adapter on the RecyclerView.
                    rlvPersonHomepage.setAdapter(personHomePageVideoAdapter);
                }
            } else {
                // A later page is appended. For example, 10 videos followed by 6 from page 2 give
                // a 16-cell grid.
                if (lsList != null && lsList.size() > 0) {
                    llytNo.setVisibility(View.GONE);
                    sml.finishLoadMore();
                    videoStrings.addAll(lsList);
                    personHomePageVideoAdapter.replaceData(videoStrings);
                    if (rlvPersonHomepage.getAdapter() != personHomePageVideoAdapter) {
                        rlvPersonHomepage.setAdapter(personHomePageVideoAdapter);
                    }
                } else {
                    sml.finishLoadMoreWithNoMoreData();
                }
            }
        } else if (isRefresh == 1) {
            // In player mode, a non-empty page goes to the player as EventMessage(1, lsList), and
            // the grid list here is not changed.
            if (lsList != null && lsList.size() > 0) {
                EventBusUtils.post(new EventMessage(1, lsList));
            } else {
                sml.finishLoadMore();
            }
        }
    }

    @Override
    public void videoLike(String code, String msg) {
        ToastUtils.show(context, msg);
        // Reloads the list from page 1, so the like change appears.
        page = 1;
        presenter.inquireVideo(id, page);
    }


    @Override
    public void collectVideo(String code, String msg) {
        if (data.get(pos).getIsFavVideo() == 0) {
            int isFavVideo = data.get(pos).getVideoFavCount() + 1;
            tvLikeNum.setText(isFavVideo + "");
            imgIslike.setImageResource(R.mipmap.icon_red_start);
            data.get(pos).setIsFavVideo(1);
            data.get(pos).setVideoFavCount(isFavVideo);
        } else {
            int isFavVideo = data.get(pos).getVideoFavCount() - 1;
            tvLikeNum.setText(isFavVideo + "");
            imgIslike.setImageResource(R.mipmap.icon_white_start);
            data.get(pos).setIsFavVideo(0);
            data.get(pos).setVideoFavCount(isFavVideo);
        }
    }


    @Override
    public void commentListOne(VideoCommentBean data, String msg) {
        // The first-level replies sit inside FirstReplyListDtos. On page 1 the list is added
        // directly, so it must not be null there.
        List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> lsList = data.getFirstReplyListDtos().getLsList();
        if (pop != null) {
            int nowPage = pop.getNowPage();
            TextView tvComment = pop.tvComment;

            // Page 1 replaces the comments. A later empty page steps the pop's counter back by
            // one, the same as for post comments.
            if (nowPage == 1) {
                smartVideoRefreshLayout.finishRefresh();
                mCommentVideoList.clear();
                mCommentVideoList.addAll(lsList);
                videoOneCommnetAdapter.replaceData(lsList);
            } else {
                if (lsList != null && lsList.size() > 0) {
                    smartVideoRefreshLayout.finishLoadMore();
                    mCommentVideoList.addAll(lsList);
                    videoOneCommnetAdapter.addData(lsList);
                } else {
                    pop.setNowPage(pop.getNowPage() - 1);
                    smartVideoRefreshLayout.finishLoadMore();
                }

            }
            int commentCount = videoOneCommnetAdapter.getItemCount();
            tvComment.setText(data.getAllReplyCount() + "");
        }
        // The counter sent with the comment event is updated even when no popup exists, so
        // commentUser or userCommentUser must have set it first.
        commentCount.setText(data.getAllReplyCount() + "");
    }

    @Override
    public void commentTwoList(VideoChildBean data, String msg) {
        List<VideoChildBean.LsListBean> lsList = data.getLsList();

        if (pop != null) {
            pop.setLsList(lsList, p);
        }
    }

    @Override
    public void replyOne(VideoCommentBean data, String msg) {
        // Reloads the video's comment list (commentVideoList) from page 1 for the video the reply
        // was made on, choosing the list according to isTop.
        pop.setNowPage(1);
        if (isTop == 1) {
            presenter.commentVideoList(this.data.get(pos).getVideoId(), 1);
        } else {
            presenter.commentVideoList(topData.get(pos).getVideoId(), 1);
        }
    }

    @Override
    public void topVideo(String code, String msg) {
        ToastUtils.show(context, msg);
    }

    @Override
    public void delVideo(String code, String msg) {
        ToastUtils.show(context, msg);
        finish();
    }

    @Override
    public void commentVideoSuccess(String code, String msg) {
        ToastUtil.show(msg);
        pop.setNowPage(1);
        if (isTop == 1) {
            presenter.commentVideoList(this.data.get(pos).getVideoId(), 1);
        } else {
            presenter.commentVideoList(topData.get(pos).getVideoId(), 1);
        }
    }


    /**
     * Handles the player's "add" event. The event data must be a List of VideoBean.LsListBean and
     * its context a Button. They are stored for attentionSuccess, then the video author is
     * followed.
     */
    @Subscribe(tags = {@Tag("add")}, thread = EventThread.MAIN_THREAD)
    public void attentionUser(EventMessageBean event) {
        data = (List<VideoBean.LsListBean>) event.getData();
        pos = event.getPos();
        VideoBean.LsListBean lsListBean = data.get(pos);
        btn = (Button) event.getContext();
        presenter.attention(lsListBean.getAddUserId());
    }

    /**
     * Handles the "like" event: stores the list, index, star icon and counter that collectVideo
     * updates, then sends the favourite request.
     */
    @Subscribe(tags = {@Tag("like")}, thread = EventThread.MAIN_THREAD)
    public void likeUser(EventMessageBean event) {
        data = (List<VideoBean.LsListBean>) event.getData();
        pos = event.getPos();
        VideoBean.LsListBean lsListBean = data.get(pos);
        imgIslike = event.getIv();
        tvLikeNum = event.getTv();
        presenter.collectVideo(lsListBean.getVideoId());
    }

    /**
     * Handles the "comment" event from the grid player: requests page 1 of that video's comments,
     * opens a new popup and keeps its list, adapter and refresh layout for commentListOne.
     */
    @Subscribe(tags = {@Tag("comment")}, thread = EventThread.MAIN_THREAD)
    public void commentUser(EventMessageBean event) {
        data = (List<VideoBean.LsListBean>) event.getData();
        pos = event.getPos();
        commentCount = event.getTv();
        Activity context = (Activity) event.getContext();
        presenter.commentVideoList(data.get(pos).getVideoId(), 1);
        pop = new VideoCommentPop2(context, presenter, data.get(pos).getVideoId(), data.get(pos).getAddUserId());
        pop.showPopupWindow();
        mCommentVideoList = pop.mCommentList;
        videoOneCommnetAdapter = pop.videoCommnetAdapter;
        smartVideoRefreshLayout = pop.smartRefreshLayout;

        pop.setSetItemOnClick(new VideoCommentPop2.setItemOnClick() {
            @Override
            public void onItemClick(String s, String s1, String id, int pos) {
                // This pos is the callback's own parameter and hides the field. A value of 1 sends
                // a reply through replyOne, and any other value sends a new comment through
                // commentVideo.
                if (pos == 1) {
                    presenter.replyOne(s, id, s1);
                } else {
                    presenter.commentVideo(s, s1);
                }
            }
        });

        pop.setSetOnClick(new VideoCommentPop2.setOnClick() {
            @Override
            public void onClick(String id, int p) {
                // Stores the popup's int for commentTwoList before asking for page 1 of the
                // second-level replies.
                PersonalHomepageActivity.this.p = p;
                presenter.commentTwoList(id, 1);
            }
        });
    }

    @Subscribe(tags = {@Tag("loadNew")}, thread = EventThread.MAIN_THREAD)
    public void loadNewDate(EventMessage event) {
        int page = event.getPage();
        presenter.inquireVideo(id, page);
    }

    @Subscribe(tags = {@Tag("report")}, thread = EventThread.MAIN_THREAD)
    public void reportClick(EventMessageBean event) {
        data = (List<VideoBean.LsListBean>) event.getData();
        pos = event.getPos();
        Activity context = (Activity) event.getContext();
        VideoReportPop reportPop = new VideoReportPop(context, new VideoReportPop.PopupYearWindowCallBack() {
            @Override
            public void doBack() {

            }

            @Override
            public void doWork(int action) {
                switch (action) {
                    case 1:
                        //举报
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.get(pos).getVideoId());
                        bundle.putInt("type", 1);
                        MyApplication.openActivity(mContext, ReportActivity.class, bundle);
                        break;
                    case 2:
                        //编辑
                        EventBusUtils.post(new EventMessage(1003, data.get(pos)));
                        break;
                    case 3:
                        presenter.topVideo(data.get(pos).getVideoId());
                        break;
                    case 4:
                        presenter.delVideo(data.get(pos).getVideoId());
                        break;
                }
            }
        }, data.get(pos).getAddUserId());
        reportPop.showPopupWindow();
    }

    @Subscribe(tags = {@Tag("user_comment")}, thread = EventThread.MAIN_THREAD)
    public void userCommentUser(EventMessageBean event) {
        topData = (List<UserHomeBean.TopVideosBean>) event.getData();
        pos = event.getPos();
        commentCount = event.getTv();
        Activity context = (Activity) event.getContext();
        presenter.commentVideoList(topData.get(pos).getVideoId(), 1);
        pop = new VideoCommentPop2(context, presenter, topData.get(pos).getVideoId(), topData.get(pos).getAddUserId());
        pop.showPopupWindow();
        mCommentVideoList = pop.mCommentList;
        videoOneCommnetAdapter = pop.videoCommnetAdapter;
        smartVideoRefreshLayout = pop.smartRefreshLayout;

        pop.setSetItemOnClick(new VideoCommentPop2.setItemOnClick() {
            @Override
            public void onItemClick(String s, String s1, String id, int pos) {
                if (pos == 1) {
                    presenter.replyOne(s, id, s1);
                } else {
                    presenter.commentVideo(s, s1);
                }
            }
        });

        pop.setSetOnClick(new VideoCommentPop2.setOnClick() {
            @Override
            public void onClick(String id, int p) {
                PersonalHomepageActivity.this.p = p;
                presenter.commentTwoList(id, 1);
            }
        });
    }

    @Subscribe(tags = {@Tag("user_report")}, thread = EventThread.MAIN_THREAD)
    public void userReportClick(EventMessageBean event) {
        topData = (List<UserHomeBean.TopVideosBean>) event.getData();
        pos = event.getPos();
        Activity context = (Activity) event.getContext();
        VideoReportPop reportPop = new VideoReportPop(context, new VideoReportPop.PopupYearWindowCallBack() {
            @Override
            public void doBack() {

            }

            @Override
            public void doWork(int action) {
                switch (action) {
                    case 1:
                        //举报
                        Bundle bundle = new Bundle();
                        bundle.putString("id", topData.get(pos).getVideoId());
                        bundle.putInt("type", 1);
                        MyApplication.openActivity(mContext, ReportActivity.class, bundle);
                        break;
                    case 2:
                        //编辑
                        EventBusUtils.post(new EventMessage(1007, topData.get(pos)));
                        break;
                    case 3:
                        presenter.topVideo(topData.get(pos).getVideoId());
                        break;
                    case 4:
                        presenter.delVideo(topData.get(pos).getVideoId());
                        break;
                }
            }
        }, topData.get(pos).getAddUserId());
        reportPop.showPopupWindow();
    }

    /**
     * Photos returned from the picker in onActivityResult, replaced as a whole on each result
     * before uploudImg is called.
     */
    private ArrayList<Photo> mSelected = new ArrayList<>();

    private void uploudImg() {
    }
}
