/*
 * Shows a two-column staggered grid of one class's videos, paged by pull-to-refresh and load-more,
 * and opens a full-screen player when an item is tapped. Presenter results come back through the
 * VideoContract.View callbacks, and isRefresh decides whether a video page fills the grid (0) or
 * goes to the player as event 1 (1). The player reports like, follow, comment, report and
 * next-page actions over RxBus tags, which are registered in initView and unregistered in
 * onDestroyView. Each handler stores the list, position and views it was given in fields that the
 * matching presenter callback reads later, so a callback acts on the item named by the most recent
 * event.
 */
package com.ixvera.startmall.ui.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.VideoOneCommnetAdapter;
import com.ixvera.startmall.bean.LsListBean;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.ixvera.startmall.bean.VideoLiveBean;
import com.ixvera.startmall.contract.VideoContract;
import com.ixvera.startmall.mvp.view.MVPFragment;
import com.ixvera.startmall.playling.RecommendTiktokActivity;
import com.ixvera.startmall.playling.bean.VideoTabListBean;
import com.ixvera.startmall.playling.listener.onTiktokUpdateListener;
import com.ixvera.startmall.pop.VideoCommentPop;
import com.ixvera.startmall.pop.VideoReportPop;
import com.ixvera.startmall.presenter.VideoPresenter;
import com.ixvera.startmall.ui.home.activity.ReportActivity;
import com.ixvera.startmall.ui.home.adapter.VideoLiveListAdapter;
import com.ixvera.startmall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.hyphenate.easeui.config.EventMessage;
import com.hyphenate.easeui.config.EventMessageBean;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends MVPFragment<VideoPresenter> implements VideoContract.View{
    @BindView(R.id.rlv_video_list)
    RecyclerView rlvVideoList;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;

    /**
     * Grid adapter; from init on, list is its data.
     */
    private VideoLiveListAdapter videoListAdapter;
    //通过 classId 判断是哪个界面
    private int classId;
    /**
     * Backing list of the grid, also handed to the player; onUpdateVideo3 swaps it for the
     * player's list.
     */
    private List<VideoLiveBean.LsListBean> list = new ArrayList<>();
    /**
     * List passed by the last RxBus event; pos indexes it, and the favorite, follow, comment and
     * report callbacks read data.get(pos).
     */
    private List<VideoLiveBean.LsListBean> data;
    /**
     * Comment popup from the last recommend_comment event; it is null until one arrives, and
     * commentListOne and commentTwoList only fill it once it is set.
     */
    private VideoCommentPop pop;
    /** The player whose video menu was opened last: a delete closes it. */
    private Activity player;
    /**
     * The popup's comment list, adapter and refresh layout, taken over in commentUser so that
     * commentListOne can fill them.
     */
    private List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> mCommentList;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Comment-count view from the recommend_comment event; commentListOne writes the total reply
     * count into it.
     */
    private TextView commentCount;
    private int videoPage;
    /**
     * Page number of the grid, with 1 as the first page; refresh, resume and a like all reset it
     * to 1.
     */
    public int page = 1;
    /**
     * 0 sends video pages to the grid and 1 forwards them to the open player; it is set to 1 when
     * a tap opens the player and back to 0 in onResume.
     */
    private int isRefresh = 0;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    private VideoOneCommnetAdapter videoCommnetAdapter;
    /**
     * Favorite icon and count view from the last recommend_like event, updated by collectVideo.
     */
    private ImageView imgIslike;
    private TextView tvLikeNum;
    /**
     * Follow button from the last recommend_add event, restyled by attentionSuccess.
     */
    private Button btn;
    private int pos;
    /**
     * Value handed over by the popup's reply-list click and given back with the reply list in
     * commentTwoList.
     */
    private int p = 0;

    /**
     * The class id travels in the arguments bundle, and init reads it back.
     */
    public static VideoListFragment newInstance(int classId){
        VideoListFragment videoListFragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classId",classId);
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    @Override
    public void initView() {
        // Needed for the @Subscribe handlers below to receive recommend_* events; it is paired
        // with the unregister in onDestroyView.
        RxBus.get().register(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected VideoPresenter initPresenter() {
        return new VideoPresenter(getActivity());
    }

    @Override
    protected void init() {
        super.init();

        sml.autoRefresh();

        classId = getArguments().getInt("classId");

        rlvVideoList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        videoListAdapter = new VideoLiveListAdapter();
        rlvVideoList.setAdapter(videoListAdapter);

        // The adapter uses this list as its data, so the clear and addAll calls in
        // inquireVideoLive change what the grid shows.
        videoListAdapter.setNewInstance(list);
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes inquireVideoLive replace list rather than append to it.
                page = 1;
                presenter.inquireVideo(classId,"0",page);
                sml.finishRefresh();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // inquireVideoLive appends the next page, and an empty page ends load-more with no
                // more data.
                page++;
                presenter.inquireVideo(classId,"0",page);
                sml.autoLoadMore();
            }
        });
        videoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoLiveBean.LsListBean videoObject = videoListAdapter.getData().get(position);
            // Only video items (isVideo 1) are counted as browsed; other items just open the
            // player.
            if (videoObject.getIsVideo() == 1) {
                String videoId = videoObject.getVideoInfo().getVideoId();
                presenter.addBrowse(0, videoId);
            }

            // The player gets the tapped position, the current page and list, and its listener
            // copies changed state back when it reports.
            RecommendTiktokActivity.start(getActivity(), position, page, true, list, 0, new onTiktokUpdateListener() {
                @Override
                public void onUpdateVideo3(List<VideoLiveBean.LsListBean> lsList, int p) {
                    // Items are matched by index up to the size of list. Where both are videos
                    // with the same id, the like flag and count, the follow flag and the favorite
                    // count are copied from the player's copy. For example, a video liked in the
                    // player, with its count going from 4 to 5, then shows as liked with 5 here.
                    for (int i = 0; i < list.size(); i++) {
                        VideoTabListBean videoTabListBean = new VideoTabListBean();
                        if (lsList.get(i).getIsVideo() == 1) {
                            if (lsList.get(i).getVideoInfo().getVideoId()
                                    == list.get(i).getVideoInfo().getVideoId()) {
                                if (lsList.get(i).getVideoInfo().getIsLikeVideo() != list.get(i).getVideoInfo().getIsLikeVideo()) {
                                    list.get(i).getVideoInfo().setIsLikeVideo(lsList.get(i).getVideoInfo().getIsLikeVideo());
                                    list.get(i).getVideoInfo().setVideoLikeCount(lsList.get(i).getVideoInfo().getVideoLikeCount());
                                }
                                if (lsList.get(i).getVideoInfo().getIsFans() != list.get(i).getVideoInfo().getIsFans()) {
                                    list.get(i).getVideoInfo().setIsFans(lsList.get(i).getVideoInfo().getIsFans());
                                }
                                if (lsList.get(i).getVideoInfo().getVideoFavCount() != list.get(i).getVideoInfo().getVideoFavCount()) {
                                    list.get(i).getVideoInfo().setVideoFavCount(lsList.get(i).getVideoInfo().getVideoFavCount());
                                }
                            }
                        }
                    }
                    // list then points at the player's list and page at its page, so a later
                    // load-more continues from the player's page; the redraw shows the items
                    // updated above.
                    list = lsList;
                    page = p;
                    videoListAdapter.notifyDataSetChanged();
                }
            });
            // Set after starting the player, so video pages fetched while it is open
            // (recommend_loadNew) reach it as event 1 instead of the grid.
            isRefresh = 1;
        });

        videoListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like icon is handled, and videoLike answers by reloading page 1.
                switch (view.getId()) {
                    case R.id.iv_home_like: {
                        String id = videoListAdapter.getData().get(position).getVideoInfo().getVideoId();
                        presenter.videoLike(id);
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the grid sends results here again; page 1 is re-queried.
        isRefresh = 0;
        page = 1;
        presenter.inquireVideo(classId,"0",page);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops RxBus delivery once the view is gone, matching the register in initView.
        RxBus.get().unregister(this);
    }

    @Override
    public void inquireVideoLive(VideoLiveBean live, String msg) {
        // An answer that lands after this page's view is gone (another page is shown) is dropped.
        if (sml == null) return;
        // With isRefresh 0, page 1 with items replaces list and hides the no-data view, while page
        // 1 with none empties the grid and shows that view. A later page with items is appended,
        // and one with none marks load-more as having no more data. For example, page 3 returning
        // 0 items keeps the grid and stops load-more.
        List<VideoLiveBean.LsListBean> lsList = live.getLsList();
        if (isRefresh == 0) {
            if (page == 1) {
                sml.finishRefresh();
                if (lsList != null && lsList.size() != 0) {
                    llytNo.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(lsList);
                    videoListAdapter.replaceData(list);
                } else {
                    videoListAdapter.getData().clear();
                    videoListAdapter.notifyDataSetChanged();
                    llytNo.setVisibility(View.VISIBLE);
                }

            } else {
                if (lsList != null && lsList.size() > 0) {
                    llytNo.setVisibility(View.GONE);
                    sml.finishLoadMore();
                    list.addAll(lsList);
                    videoListAdapter.replaceData(list);
                } else {
                    sml.finishLoadMoreWithNoMoreData();
                }
            }
        } else if (isRefresh == 1) {
            if (lsList != null && lsList.size() > 0) {
                EventBusUtils.post(new EventMessage(1, lsList));
            } else {
                sml.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void collectVideo(String data, String msg) {
        // Toggles the favorite on data.get(pos) from its state before the call. An unfavorited
        // item with count 5 becomes favorited with 6, gets the red icon and shows a toast, while a
        // favorited one drops back by one. The views are those from the last recommend_like event.
        if (this.data.get(pos).getVideoInfo().getIsFavVideo() == 0) {
            int lik = this.data.get(pos).getVideoInfo().getVideoFavCount() + 1;
            tvLikeNum.setText(lik + "");
            imgIslike.setImageResource(R.mipmap.iv_live_collect_red);
            this.data.get(pos).getVideoInfo().setIsFavVideo(1);
            this.data.get(pos).getVideoInfo().setVideoFavCount(lik);
            ToastUtils.show(getActivity(), "收藏成功");
        } else {
            int lik = this.data.get(pos).getVideoInfo().getVideoFavCount() - 1;
            tvLikeNum.setText(lik + "");
            imgIslike.setImageResource(R.mipmap.iv_live_collect);
            this.data.get(pos).getVideoInfo().setIsFavVideo(0);
            this.data.get(pos).getVideoInfo().setVideoFavCount(lik);
            ToastUtils.show(getActivity(), "取消成功");
        }
    }

    @Override
    public void videoLike(String data, String msg) {
        // Reloads page 1 so the new like state shows; isRefresh decides whether the result goes to
        // the grid or to the player.
        ToastUtils.show(context, msg);
        page = 1;
        presenter.inquireVideo(classId,"0",page);
    }

    @Override
    public void commentListOne(VideoCommentBean bean, String msg) {
        List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> lsList = bean.getFirstReplyListDtos().getLsList();
        if (pop != null) {
            // tvComment is the popup's count view, and both it and commentCount show the total
            // reply count.
            int nowPage = pop.getNowPage();
            TextView tvComment = pop.tvComment;
            // Comment page 1 replaces the popup's list; an empty later page steps the popup
            // paging back one page.
            if (nowPage == 1) {
                smartRefreshLayout.finishRefresh();
                mCommentList.clear();
                mCommentList.addAll(lsList);
                videoCommnetAdapter.replaceData(lsList);
            } else {
                if (lsList != null && lsList.size() > 0) {
                    smartRefreshLayout.finishLoadMore();
                    mCommentList.addAll(lsList);
                    videoCommnetAdapter.addData(lsList);
                } else {
                    pop.setNowPage(pop.getNowPage() - 1);
                    smartRefreshLayout.finishLoadMore();
                }
            }
            videoCommnetAdapter.getItemCount();

            tvComment.setText(bean.getAllReplyCount() + "");
        }
        // Set even without a popup, so commentCount must already come from a recommend_comment
        // event.
        commentCount.setText(bean.getAllReplyCount() + "");
    }

    @Override
    public void commentTwoList(VideoChildBean lsListBean,String msg) {
        List<VideoChildBean.LsListBean> lsList = lsListBean.getLsList();
        if (pop != null) {
            // The reply list goes to the popup together with p, the value the popup gave when it
            // asked for it.
            pop.setLsList(lsList,p);
        }
    }

    @Override
    public void replyOne(LsListBean bean,String msg) {
        // After a reply, the popup returns to page 1 and the first comment page of the current
        // video is reloaded, so commentListOne replaces the list and the new reply shows.
        pop.setNowPage(1);
        presenter.commentList(data.get(pos).getVideoInfo().getVideoId(), 1);
    }

    @Override
    public void topVideo(String data, String msg) {
        // Only shows the server message; the grid is not reloaded.
        ToastUtils.show(context, msg);
    }

    @Override
    public void delVideo(String data, String msg) {
        ToastUtils.show(context, msg);
        // player is the activity from the last recommend_report event, stored before its popup
        // could request the delete.
        player.finish();
    }

    @Override
    public void attentionSuccess(String data, String msg) {
        // Flips the follow state of the item's author on data.get(pos) and restyles the button
        // from recommend_add to match.
        if (this.data.get(pos).getVideoInfo().getIsFans() == 1) { // 已关注 - 取关
            this.data.get(pos).getVideoInfo().setIsFans(0); // 未关注
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
            btn.setText("+关注");
        } else { // 未关注 - 关注
            this.data.get(pos).getVideoInfo().setIsFans(1); // 已关注
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_bg));
            btn.setText("已关注");
        }
    }

    @Override
    public void commentVideoSuccess(String data, String msg) {
        ToastUtil.show(msg);
        // Same reload as replyOne, for a new top-level comment.
        pop.setNowPage(1);
        presenter.commentList(this.data.get(pos).getVideoInfo().getVideoId(), 1);

    }

    @Subscribe(
            tags = {@Tag("recommend_add")},
            thread = EventThread.MAIN_THREAD
    )
    public void attentionUser(EventMessageBean bean) {
        // Stores list, position and button for attentionSuccess; here the event's context field
        // carries the follow button, and the request toggles following the item's author
        // (addUserId).
        data = (List<VideoLiveBean.LsListBean>) bean.getData();
        pos = bean.getPos();
        VideoLiveBean.LsListBean videoObject = data.get(pos);
        btn = (Button) bean.getContext();
        presenter.attention(videoObject.getVideoInfo().getAddUserId());
    }

    @Subscribe(
            tags = {@Tag("recommend_like")},
            thread = EventThread.MAIN_THREAD
    )
    public void likeUser(EventMessageBean bean) {
        // Stores list, position and the icon and count views for collectVideo, then sends the
        // favorite request.
        data = (List<VideoLiveBean.LsListBean>) bean.getData();
        pos = bean.getPos();
        VideoLiveBean.LsListBean videoObject = data.get(pos);
        imgIslike = bean.getIv();
        tvLikeNum = bean.getTv();
        presenter.collectVideo(videoObject.getVideoInfo().getVideoId());
    }

    @Subscribe(
            tags = {@Tag("recommend_comment")},
            thread = EventThread.MAIN_THREAD
    )
    public void commentUser(EventMessageBean bean) {
        // The first comment page is requested before the popup is built, and the popup's list,
        // adapter and refresh layout are then kept so commentListOne can fill them.
        data = (List<VideoLiveBean.LsListBean>) bean.getData();
        pos = bean.getPos();
        commentCount = bean.getTv();
        Activity context = (Activity) bean.getContext();
        presenter.commentList(data.get(pos).getVideoInfo().getVideoId(), 1);
        pop = new VideoCommentPop(context, presenter, data.get(pos).getVideoInfo().getVideoId(), data.get(pos).getVideoInfo().getAddUserId());
        pop.showPopupWindow();
        mCommentList = pop.mCommentList;
        videoCommnetAdapter = pop.videoCommnetAdapter;
        smartRefreshLayout = pop.smartRefreshLayout;
        pop.setSetItemOnClick(new VideoCommentPop.setItemOnClick() {
            @Override
            public void onItemClick(String id, String content, String type,int wzp) {
                // wzp 1 sends a reply to an existing comment (replyOne), and any other value sends
                // a new comment on the video; each success reloads comment page 1.
                if (wzp == 1){
                    presenter.replyOne(id,type,content);
                }else {
                    presenter.commentVideo(id, content);
                }
            }
        });
        pop.setSetOnClick(new VideoCommentPop.setOnClick() {
            @Override
            public void onClick(String id,int p) {
                // Kept for commentTwoList, which hands it back to the popup with the first page of
                // replies for this id.
                VideoListFragment.this.p = p;
                presenter.commentTwoList(id, 1);

            }
        });
    }

    @Subscribe(
            tags = {@Tag("recommend_loadNew")},
            thread = EventThread.MAIN_THREAD
    )
    public void loadNewDate(EventMessage message) {
        // Fetches the requested page without changing page, and isRefresh routes the result to the
        // player or the grid.
        videoPage = message.getPage();
        presenter.inquireVideo(classId,"0",videoPage);
    }

    @Subscribe(
            tags = {@Tag("recommend_report")},
            thread = EventThread.MAIN_THREAD
    )
    public void reportClick(EventMessageBean bean) {
        data = (List<VideoLiveBean.LsListBean>) bean.getData();
        pos = bean.getPos();
        Activity context = (Activity) bean.getContext();
        // Kept so that a delete (case 4) can close this player in delVideo.
        player = context;
        new VideoReportPop(context, new VideoReportPop.PopupYearWindowCallBack() {
            @Override
            public void doWork(int workType) {
                // 1 report, 2 forward item as event 1000, 3 pin, 4 delete (delVideo then closes
                // the player).
                switch (workType) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", VideoListFragment.this.data.get(pos).getVideoInfo().getVideoId());
                        bundle.putInt("type", 1);
                        MyApplication.openActivity(getActivity(), ReportActivity.class, bundle);
                        break;
                    case 2:
                        EventBusUtils.post(new EventMessage(1000, VideoListFragment.this.data.get(pos)));
                        break;
                    case 3:
                        presenter.topVideo(VideoListFragment.this.data.get(pos).getVideoInfo().getVideoId());
                        break;
                    case 4:
                        presenter.delVideo(VideoListFragment.this.data.get(pos).getVideoInfo().getVideoId());
                        break;

                }
            }

            @Override
            public void doBack() {

            }
        }, data.get(pos).getVideoInfo().getAddUserId()).showPopupWindow();
    }

}
