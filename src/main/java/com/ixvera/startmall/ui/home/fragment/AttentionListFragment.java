/*
 * Shows a two-column staggered grid of one category's followed feed, loaded page by page through
 * VideoPresenter.inquireVideo with -2 and the category id as text. Pull-to-refresh sets page to 1
 * and load-more adds one, and inquireVideoLive either replaces list with the result or appends to
 * it. Tapping an item opens AttentionTiktokActivity with list and sets isRefresh to 1, so later
 * query results go to the player over EventBus with code 1 instead of redrawing the grid; onResume
 * sets it back to 0 and reloads. RxBus events from the player store the target list, position and
 * views in shared fields, which the matching presenter callbacks then update.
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
import com.ixvera.startmall.playling.AttentionTiktokActivity;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

/**
 * Results come back through the VideoContract.View callbacks. Several of them index data with pos
 * or touch the stored views, so they need the matching RxBus handler to have set those fields
 * first.
 */
public class AttentionListFragment extends MVPFragment<VideoPresenter> implements VideoContract.View{

    @BindView(R.id.rlv_video_list)
    RecyclerView rlvVideoList;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    //  分类id
    private int classId;
    /**
     * Adapter for the grid; it is given the whole of list again after each page.
     */
    private VideoLiveListAdapter videoListAdapter;
    private TextView commentCount;
    /**
     * Backing list for the grid. It is also passed to the player, and onUpdateVideo3 replaces it
     * with the player's list.
     */
    private List<VideoLiveBean.LsListBean> list = new ArrayList<>();
    /**
     * 1-based page of the last grid query; inquireVideoLive reads it to choose between replacing
     * and appending.
     */
    private int page = 1;
    /**
     * List and position from the last follow, like or comment event; collectVideo,
     * attentionSuccess, replyOne and commentVideoSuccess read data at pos.
     */
    private List<VideoLiveBean.LsListBean> data;
    private int pos;
    /**
     * Views passed in by the like and follow events, updated in place by collectVideo and
     * attentionSuccess.
     */
    private TextView tvLikeNum;
    private ImageView imgIslike;
    private Button btn;
    // 0 刷新列表 1 全屏播放中，不刷新列表
    private int isRefresh = 0;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;

    /**
     * Stores the category id in the arguments bundle so init can read it back, also after the
     * fragment is recreated.
     */
    public static AttentionListFragment newInstance(int classId) {
        AttentionListFragment newFragment = new AttentionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void initView() {
        // The RxBus handlers below receive events from here until onDestroyView unregisters this
        // fragment.
        RxBus.get().register(this);
    }

    @Override
    protected VideoPresenter initPresenter() {
        return new VideoPresenter(getActivity());
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_attention_video_list;
    }

    @Override
    protected void init() {
        super.init();
        // Reads the id put there by newInstance; a fragment built without that factory has no
        // arguments here.
        classId = getArguments().getInt("classId");
        // Asks for the first page. Every query in this fragment passes -2 and the category id
        // unchanged.
        presenter.inquireVideo(-2, classId + "",page);
        rlvVideoList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        videoListAdapter = new VideoLiveListAdapter();
        rlvVideoList.setAdapter(videoListAdapter);
        // list is still empty here, so the grid stays blank until inquireVideoLive fills it.
        videoListAdapter.replaceData(list);
        //  下拉刷新和加载更多
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes inquireVideoLive replace list instead of appending to it.
                page = 1;
                presenter.inquireVideo(-2, classId + "",page);
                // The spinner is closed at once, and inquireVideoLive closes it again when page 1
                // arrives.
                sml.finishRefresh();
            }
        });
        //加载更多
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; inquireVideoLive appends it, or marks that there is no
                // more data when it comes back empty.
                page ++;
                presenter.inquireVideo(-2, classId + "",page);
                sml.autoLoadMore();
            }
        });
        //  视频列表的点击事件，跳转到播放视频的页面
        videoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                VideoLiveBean.LsListBean videoLS = videoListAdapter.getData().get(position);
                // Only items whose isVideo is 1 are recorded as browsed, using their video id.
                if (videoLS.getIsVideo()==1){
                    String videoId = videoLS.getVideoInfo().getVideoId();
                    presenter.addBrowse(0, videoId);
                }
                // Gives the player the grid's list, the tapped position and the current page. The
                // listener gets the player's list and page back and adopts them.
                AttentionTiktokActivity.start(getActivity(), position,page, true, list, 0, new onTiktokUpdateListener() {
                    @Override
                    public void onUpdateVideo3(List<VideoLiveBean.LsListBean> listBeans, int pages) {
                        // Walks the old list by index. Where the player's entry at the same index
                        // is a video with the same id, it copies the like flag with the like
                        // count, the follow flag and the favourite count. listBeans must hold at
                        // least list.size() items.
                        for (int i = 0; i < list.size(); i++) {
                            VideoTabListBean videoTabListBean = new VideoTabListBean();
                            if (listBeans.get(i).getIsVideo() == 1) {
                                if (listBeans.get(i).getVideoInfo().getVideoId() == (list.get(i).getVideoInfo().getVideoId())) {
                                    if (listBeans.get(i).getVideoInfo().getIsLikeVideo() != list.get(i).getVideoInfo().getIsLikeVideo()) {
                                        list.get(i).getVideoInfo().setIsLikeVideo(listBeans.get(i).getVideoInfo().getIsLikeVideo());
                                        list.get(i).getVideoInfo().setVideoLikeCount(listBeans.get(i).getVideoInfo().getVideoLikeCount());
                                    }
                                    if (listBeans.get(i).getVideoInfo().getIsFans() != list.get(i).getVideoInfo().getIsFans()) {
                                        list.get(i).getVideoInfo().setIsFans(listBeans.get(i).getVideoInfo().getIsFans());
                                    }
                                    if (listBeans.get(i).getVideoInfo().getVideoFavCount() != list.get(i).getVideoInfo().getVideoFavCount()) {
                                        list.get(i).getVideoInfo().setVideoFavCount(listBeans.get(i).getVideoInfo().getVideoFavCount());
                                    }
                                }
                            }
                        }
                        // The player's list and page then replace the fragment's own, so a later
                        // load-more goes on from the player's last page.
                        list = listBeans;
                        page = pages;
                        videoListAdapter.notifyDataSetChanged();
                    }
                });
                // Set after the player starts, so query results that arrive while it is open are
                // forwarded to it instead of redrawing the grid.
                isRefresh = 1;
            }
        });
        videoListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_home_like:
                        // The result comes back in videoLike, which reloads page 1 to show the new
                        // like state.
                        presenter.videoLike(videoListAdapter.getData().get(position).getVideoInfo().getVideoId());
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the player goes back to grid mode and reloads page 1, so the grid picks
        // up changes made there.
        isRefresh = 0;
            page = 1;
            presenter.inquireVideo(-2, classId + "",page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    /**
     * Handles each page result. In grid mode, page 1 replaces list, or empties the adapter and
     * shows the no-data view when the page is null or empty. A later page appends, or tells the
     * refresh layout there is no more data. In player mode a non-empty page is posted with code 1
     * and the grid is left as it is. Example: on page 3 with five items, list grows by five and
     * the adapter gets the whole list again.
     */
    @Override
    public void inquireVideoLive(VideoLiveBean result, String msg) {
        List<VideoLiveBean.LsListBean> dataList = result.getLsList();
        if (isRefresh == 0) {
            if (page == 1) {
                sml.finishRefresh();
                if (dataList!=null&&dataList.size()!=0){
                    llytNo.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(dataList);
                    videoListAdapter.replaceData(list);
                }else {
                    // Only the adapter's data is cleared here; list keeps its old items when the
                    // first page is empty.
                    videoListAdapter.getData().clear();
                    videoListAdapter.notifyDataSetChanged();
                    llytNo.setVisibility(View.VISIBLE);
                }
            } else {
                if (dataList != null && dataList.size() > 0) {
                    llytNo.setVisibility(View.GONE);
                    sml.finishLoadMore();
                    list.addAll(dataList);
                    videoListAdapter.replaceData(list);
                } else {
                    sml.finishLoadMoreWithNoMoreData();
                }
            }
        } else if (isRefresh == 1) {
            if (dataList != null && dataList.size()>0) {
                EventBusUtils.post(new EventMessage(1, dataList));
            } else {
                sml.finishLoadMoreWithNoMoreData();;
            }
        }
    }

    @Override
    public void videoLike(String msg, String code) {
        // Reloads page 1 instead of changing the one item, so the grid shows the like state the
        // server returns.
        page = 1;
        presenter.inquireVideo(-2, classId + "",page);
    }

    /**
     * Flips the like on data at pos locally. From 0 it adds one to the count and shows the red
     * icon; otherwise it takes one away and shows the plain icon. Example: count 7 with
     * isLikeVideo 0 becomes 8 with isLikeVideo 1. It updates the views and position stored by
     * likeUser.
     */
    @Override
    public void collectVideo(String msg, String code) {
        ToastUtils.show(context,code);
        if (data.get(pos).getVideoInfo().getIsLikeVideo() == 0) {
            int nowNum = data.get(pos).getVideoInfo().getVideoLikeCount() + 1;
            tvLikeNum.setText(nowNum + "");
            imgIslike.setImageResource(R.mipmap.iv_live_collect_red);
            data.get(pos).getVideoInfo().setIsLikeVideo(1);
            data.get(pos).getVideoInfo().setVideoLikeCount(nowNum);
        } else {
            int nowNum = data.get(pos).getVideoInfo().getVideoLikeCount() - 1;
            tvLikeNum.setText(nowNum + "");
            imgIslike.setImageResource(R.mipmap.iv_live_collect);
            data.get(pos).getVideoInfo().setIsLikeVideo(0);
            data.get(pos).getVideoInfo().setVideoLikeCount(nowNum);
        }
    }

    /**
     * Comment list, adapter and refresh layout are taken from the popup built in commentUser;
     * commentListOne writes into them.
     */
    private List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> mCommentList;
    private VideoOneCommnetAdapter videoCommnetAdapter;
    private VideoCommentPop pop;
    /** The player whose video menu was opened last: a delete closes it. */
    private Activity player;
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Fills the open comment popup from one page of first-level replies and writes the total reply
     * count into the popup's label and into the count view from the comment event.
     */
    @Override
    public void commentListOne(VideoCommentBean commentBean, String msg) {
        List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> commentBeanList1 = commentBean.getFirstReplyListDtos().getLsList();
        if (pop != null) {
            int nowPage = pop.getNowPage();
            TextView tvComment = pop.tvComment;
            // Page 1 replaces the comments; an empty later page steps the popup back one page so
            // the next load asks for that page again.
            if (nowPage == 1) {
                smartRefreshLayout.finishRefresh();
                mCommentList.clear();
                // The page is copied into mCommentList as well, which keeps it in step with the
                // adapter.
                mCommentList.addAll(commentBeanList1);
                videoCommnetAdapter.replaceData(commentBeanList1);
            } else {
                if (commentBeanList1 != null && commentBeanList1.size() > 0) {
                    smartRefreshLayout.finishLoadMore();
                    mCommentList.addAll(commentBeanList1);
                    videoCommnetAdapter.addData(commentBeanList1);
                } else {
                    pop.setNowPage(pop.getNowPage() - 1);
                    smartRefreshLayout.finishLoadMore();
                }
            }
            int itemCount = videoCommnetAdapter.getItemCount();
            tvComment.setText(commentBean.getAllReplyCount() + "");
        }
        // This runs even when no popup exists, so commentCount must already have been set by
        // commentUser.
        commentCount.setText(commentBean.getAllReplyCount() + "");
    }
    @Override
    public void commentTwoList(VideoChildBean commentChildBean, String msg) {
        List<VideoChildBean.LsListBean> lsListBeans2 = commentChildBean.getLsList();
        if (pop != null) {
            pop.setLsList(lsListBeans2,p);
        }
    }

    @Override
    public void replyOne(LsListBean lsListBeans2, String msg) {
        // After a reply the popup goes back to page 1 and the first page is reloaded, so
        // commentListOne replaces the list.
        pop.setNowPage(1);
        presenter.commentList(data.get(pos).getVideoInfo().getVideoId() , 1);
    }

    /**
     * Position of the comment whose replies were last requested; the popup's click callback in
     * commentUser sets it.
     */
    private int p=0;
    @Override
    public void topVideo(String msg, String code) {
        ToastUtils.show(context,code);
    }

    @Override
    public void delVideo(String msg, String code) {
        ToastUtils.show(context,code);
        // reportClick stores player before its menu can trigger a delete.
        player.finish();
    }

    @Override
    public void attentionSuccess(String msg, String code) {
        if (data.get(pos).getVideoInfo().getIsFans() == 1) {
            data.get(pos).getVideoInfo().setIsFans(0);
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
            btn.setText("+关注");
        } else {
            data.get(pos).getVideoInfo().setIsFans(1);
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_bg));
            btn.setText("已关注");
        }
    }

    @Override
    public void commentVideoSuccess(String msg, String code) {
        ToastUtil.show(code);
        // Same reload as replyOne, so the new comment shows once page 1 comes back.
        pop.setNowPage(1);
        presenter.commentList(data.get(pos).getVideoInfo().getVideoId(), 1);
    }

    @Subscribe(tags = {@Tag("attention_add")}, thread = EventThread.MAIN_THREAD)
    public void attentionUser(EventMessageBean messageEvent) {
        data = (List<VideoLiveBean.LsListBean>) messageEvent.getData();
        pos = messageEvent.getPos();
        Button video = (Button) messageEvent.getContext();
        btn = video;
        presenter.attention(data.get(pos).getVideoInfo().getAddUserId());
    }

    @Subscribe(tags = {@Tag("attention_like")}, thread = EventThread.MAIN_THREAD)
    public void likeUser(EventMessageBean messageEvent) {
        data = (List<VideoLiveBean.LsListBean>) messageEvent.getData();
        // The local pos shadows the field and is copied into it. pos, data, imgIslike and
        // tvLikeNum then all point at this item, and collectVideo updates them.
        int pos = messageEvent.getPos();
        this.pos = pos;
        VideoLiveBean.LsListBean lsListBean = data.get(pos);
        ImageView iv = messageEvent.getIv();
        imgIslike = iv;
        TextView tv = messageEvent.getTv();
        tvLikeNum = tv;
        presenter.videoLike(lsListBean.getVideoInfo().getVideoId());
    }

    @Subscribe(tags = {@Tag("attention_comment")}, thread = EventThread.MAIN_THREAD)
    public void commentUser(EventMessageBean messageEvent) {
        data = (List<VideoLiveBean.LsListBean>) messageEvent.getData();
        pos = messageEvent.getPos();
        TextView tv = messageEvent.getTv();
        commentCount = tv;
        Activity context = (Activity) messageEvent.getContext();
        presenter.commentList(data.get(pos).getVideoInfo().getVideoId() , 1);
        pop = new VideoCommentPop(context, presenter, data.get(pos).getVideoInfo().getVideoId(), data.get(pos).getVideoInfo().getAddUserId());
        pop.showPopupWindow();
        mCommentList = pop.mCommentList;
        videoCommnetAdapter = pop.videoCommnetAdapter;
        smartRefreshLayout = pop.smartRefreshLayout;
        pop.setSetItemOnClick(new VideoCommentPop.setItemOnClick() {
            @Override
            public void onItemClick(String videoId, String content, String userId, int type) {
                if (type == 1) {
                    presenter.replyOne(videoId, userId, content);
                } else {
                    presenter.commentVideo(videoId, content);
                }
            }
        });
        pop.setSetOnClick(new VideoCommentPop.setOnClick() {
            @Override
            public void onClick(String videoId, int pos) {
                p = pos;
                presenter.commentTwoList(videoId, 1);
            }
        });
    }

    @Subscribe(tags = {@Tag("attention_loadNew")}, thread = EventThread.MAIN_THREAD)
    public void loadNewDate(EventMessage messageEvent) {
        // The player asks for a page by number. While isRefresh is 1, inquireVideoLive forwards
        // the result to it, and the fragment's own page field stays unchanged.
        int page1 = messageEvent.getPage();
            presenter.inquireVideo(-2, classId + "",page1);
    }

    @Subscribe(tags = {@Tag("attention_report")}, thread = EventThread.MAIN_THREAD)
    public void reportClick(EventMessageBean messageEvent) {
        List<VideoLiveBean.LsListBean> data = (List<VideoLiveBean.LsListBean>) messageEvent.getData();
        int pos = messageEvent.getPos();
        Activity context = (Activity) messageEvent.getContext();
        player = context;
        VideoReportPop pop = new VideoReportPop(context, new VideoReportPop.PopupYearWindowCallBack() {
            @Override
            public void doWork(int status) {
                switch (status) {
                    case 1://举报
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.get(pos).getVideoInfo().getVideoId());
                        bundle.putInt("type", 1);
                        MyApplication.openActivity(getActivity(), ReportActivity.class, bundle);
                        break;
                    case 2:
                        // Option 2 hands the item to EventBus with code 1001; options 3 and 4 pin
                        // and delete, and a delete closes the player.
                        EventBusUtils.post(new EventMessage(1001, data.get(pos)));
                        break;
                    case 3:
                        presenter.topVideo(data.get(pos).getVideoInfo().getVideoId());
                        break;
                    case 4:
                        presenter.delVideo(data.get(pos).getVideoInfo().getVideoId());
                        break;
                }
            }

            @Override
            public void doBack() {

            }
        }, data.get(pos).getVideoInfo().getAddUserId()
        );
        pop.showPopupWindow();
    }
}
