/*
 * Shows one class id's videos in a two-column staggered grid and pages through the presenter's
 * inquireVideo results, reloading page 1 on resume, on pull-to-refresh and after a like. Results
 * come back through the MineContract.View callbacks below. The RxBus handlers for "add", "like",
 * "comment" and "report" store the posted list, position and views in shared fields (data, pos,
 * btn, imgIslike, tvLikeNum, commentCount, pop, player). The presenter callbacks that follow then
 * read those fields, so each one relies on its matching event having arrived first. While the
 * player screen is open, isRefresh sends new pages to that screen through EventBusUtils instead of
 * into this grid.
 */
package com.ixvera.startmall.ui.mine.fragment;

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
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.ixvera.startmall.contract.MineContract;
import com.ixvera.startmall.mvp.view.MVPFragment;
import com.ixvera.startmall.playling.IssueTiktokActivity;
import com.ixvera.startmall.playling.bean.VideoTabListBean;
import com.ixvera.startmall.playling.listener.onTiktokUpdateListener;
import com.ixvera.startmall.pop.VideoCommentPop1;
import com.ixvera.startmall.pop.VideoReportPop;
import com.ixvera.startmall.presenter.MinePresenter;
import com.ixvera.startmall.ui.home.activity.ReportActivity;
import com.ixvera.startmall.ui.home.adapter.VideoListAdapter;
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

public class IssueVideoListFragment extends MVPFragment<MinePresenter> implements MineContract.View{
    /**
     * The three view fields are set by IssueVideoListFragment_ViewBinding from the inflated layout
     * and are null again after it unbinds.
     */
    @BindView(R.id.rlv_video_list)
    RecyclerView rlvVideoList;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    private VideoListAdapter videoListAdapter;
    /**
     * Backs the grid and is handed to IssueTiktokActivity; onUpdateVideo replaces it with the
     * player's list.
     */
    private List<VideoBean.LsListBean> list = new ArrayList<>();
    /**
     * List carried by the last RxBus event and indexed by pos; only the event handlers set it, so
     * it is null until one arrives.
     */
    private List<VideoBean.LsListBean> data;
    /**
     * One-based page last requested from inquireVideo: load-more adds one, and an empty later page
     * takes it back one.
     */
    private int page = 1;
    private VideoOneCommnetAdapter videoCommnetAdapter;
    private  List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> mCommentList;
    private SmartRefreshLayout smartRefreshLayout;
    private String classId;
    /**
     * 0 while the grid is in front, so results fill it; 1 after the player opens, so results are
     * posted to the player; onResume sets it back to 0.
     */
    private int isRefresh=0;
    /**
     * Position reported by the pop's second-level click, returned to pop.setLsList with the
     * replies.
     */
    private int p=0;
    /**
     * Stores classId in the arguments, which init reads back for every inquireVideo call.
     */
    public static IssueVideoListFragment newInstance(String classId) {
        Bundle args = new Bundle();
        args.putString("classId", classId);
        IssueVideoListFragment fragment = new IssueVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_attention_video_list;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView; the @Subscribe methods get events only
        // between the two.
        RxBus.get().register(this);
    }

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter(getActivity());
    }

    @Override
    protected void init() {
        super.init();
        // Expects the fragment to have been made with newInstance, since classId comes only from
        // its arguments.
        classId=getArguments().getString("classId");

        // The first page arrives in likeVideo; onResume then asks for page 1 again.
        presenter.inquireVideo(classId,page);
        rlvVideoList.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        videoListAdapter = new VideoListAdapter();
        rlvVideoList.setAdapter( videoListAdapter);
        videoListAdapter.setNewInstance(list);
        //下拉刷新 加载更多
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1; the spinner stops here at once, and
                // likeVideo stops it again when the page arrives.
                page = 1;
                presenter.inquireVideo(classId,page);
                sml.finishRefresh();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If the next page comes back empty, likeVideo takes page back one, so from page 2
                // an empty page 3 leaves page 2, and the next pull asks for 3 again.
                page++;
                presenter.inquireVideo(classId,page);
                sml.autoLoadMore();
            }
        });
        videoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the player at the tapped position with the current page and list; the
                // player reports its list and page back through onUpdateVideo.
                IssueTiktokActivity.start(getActivity(),position,page,true,list,0, new onTiktokUpdateListener() {
                    @Override
                    public void onUpdateVideo(List<VideoBean.LsListBean> ls, int page) {
                        // Indexes ls by list's positions, so ls must hold at least list.size()
                        // items; where ids match, it copies like state and count, fan state and
                        // favourite count into list.
                        for (int i = 0; i < list.size(); i++) {
                            VideoTabListBean videoTabListBean = new VideoTabListBean();
                            if (ls.get(i).getVideoId() == list.get(i).getVideoId()) {
                                if (ls.get(i).getIsLikeVideo() != list.get(i).getIsLikeVideo()) {
                                    list.get(i).setIsLikeVideo(ls.get(i).getIsLikeVideo());
                                    list.get(i).setVideoLikeCount(ls.get(i).getVideoLikeCount());
                                }
                                if (ls.get(i).getIsFans() != list.get(i).getIsFans()) {
                                    list.get(i).setIsFans(ls.get(i).getIsFans());
                                }
                                if (ls.get(i).getVideoFavCount()!= list.get(i).getVideoFavCount()) {
                                    list.get(i).setVideoFavCount(ls.get(i).getVideoFavCount());
                                }
                            }
                        }
                        list = ls;
                        // Takes the player's page so later load-more continues from where the
                        // player stopped.
                        IssueVideoListFragment.this.page = page;
                        //更新数据
                        videoListAdapter.notifyDataSetChanged();
                    }
                });
                // Set after the player starts, so any inquireVideo result from now on is posted to
                // the player.
                isRefresh = 1;
            }
        });
        videoListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like icon is handled; other child clicks do nothing.
                int id = view.getId();
                if (id == R.id.iv_home_like) {
                    // The result arrives in videoLike, which reloads page 1.
                    presenter.videoLike(videoListAdapter.getData().get(position).getVideoId());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back in front, the grid starts over at page 1; after paging to page 4 in the player,
        // only page 1 is shown here.
        isRefresh= 0;
        page = 1;
        presenter.inquireVideo(classId,page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }
    @Override
    public void likeVideo(VideoBean model, String msg) {
        // Presenter callback for inquireVideo; the name does not describe it. A null or empty
        // lsList on page 1 shows the empty view, and on a later page it steps page back by one.
        List<VideoBean.LsListBean> lsList = model.getLsList();
        if(isRefresh==0){
            // Page 1 replaces the grid's content; any later page is appended to it.
            if (page == 1) {
                sml.finishRefresh();
                if(lsList==null||lsList.size()==0){
                    // Clears the adapter's data so the empty view is shown with no stale items.
                    videoListAdapter.getData().clear();
                    videoListAdapter.notifyDataSetChanged();
                    llytNo.setVisibility(View.VISIBLE);
                }else{
                    llytNo.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(lsList);
                    videoListAdapter.replaceData(list);
                }



            } else {
                if (lsList != null && lsList.size() > 0) {
                    llytNo.setVisibility(View.GONE);
                    sml.finishLoadMore();
                    list.addAll(lsList);
                    videoListAdapter.replaceData(list);
                } else {
                    page--;
                    sml.finishLoadMore();
                }
            }
        }else if(isRefresh==1){
            // Non-empty pages go to the player as EventMessage code 1; an empty page only stops
            // the load-more spinner.
            if(lsList!=null&&lsList.size()>0){
                EventBusUtils.post(new EventMessage(1,lsList));
            }else{
                sml.finishLoadMore();
            }
        }


    }

    @Override
    public void videoLike(String model, String msg) {
        // Reloads page 1 so the grid shows the server's like state; pages loaded past the first
        // are dropped.
        ToastUtils.show(context,msg);
        page = 1;
        presenter.inquireVideo(classId,page);
    }

    private ImageView imgIslike;
    private TextView tvLikeNum;
    @Override
    public void collectVideo(String model, String msg) {
        // Flips the favourite state of data[pos] and updates the views captured by likeUser; a
        // video at count 5 and not favourited shows 6 and the red icon and becomes 1.
        if (data.get(pos).getIsFavVideo() == 0) {
            int num = data.get(pos).getVideoFavCount()+1;
            tvLikeNum.setText(num + "");
            imgIslike.setImageResource(R.mipmap.iv_live_collect_red);
            data.get(pos).setIsFavVideo(1);
            data.get(pos).setVideoFavCount(num);
        } else {
            int num = data.get(pos).getVideoFavCount()-1;
            tvLikeNum.setText(num + "");
            imgIslike.setImageResource(R.mipmap.iv_live_collect);
            data.get(pos).setIsFavVideo(0);
            data.get(pos).setVideoFavCount(num);
        }
    }

    @Override
    public void commentListOne(VideoCommentBean model, String msg) {
        // First-level comments for the video the pop was opened on.
        List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> lsList = model.getFirstReplyListDtos().getLsList();//一级评论
        if (pop != null) {
            final int nowPage = pop.getNowPage();
            TextView tvComment = pop.tvComment;
            // Page 1 replaces the pop's list and adapter; later pages are appended.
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
                    // An empty later page steps the pop back one page, so its next load-more asks
                    // for that page again.
                    pop.setNowPage(pop.getNowPage() - 1);
                    smartRefreshLayout.finishLoadMore();
                }
            }
            videoCommnetAdapter.getItemCount();
            // The total reply count goes to the pop's header and, below, to the count view
            // captured by commentUser.
            tvComment.setText(model.getAllReplyCount() + "");
        }
        commentCount.setText(model.getAllReplyCount() + "");
    }

    @Override
    public void commentTwoList(VideoChildBean model, String msg) {
        List<VideoChildBean.LsListBean> lsList = model.getLsList();
        if (pop != null) {
            // Hands the second-level replies to the pop with the position saved in p.
            pop.setLsList(lsList,p);
        }
    }

    @Override
    public void replyOne(VideoCommentBean model, String msg) {
        // After a reply the pop restarts at page 1 and the first comment page of data[pos] is
        // reloaded.
        pop.setNowPage(1);
        presenter.commentList(data.get(pos).getVideoId(),1);
    }

    @Override
    public void topVideo(String model, String msg) {
        ToastUtils.show(context,msg);
    }

    @Override
    public void delVideo(String model, String msg) {
        ToastUtils.show(context,msg);
        // Closes the player the video was deleted from; this list reloads when it shows again.
        player.finish();
    }
    private Button btn;
    @Override
    public void attentionSuccess(String model, String msg) {
        // Flips follow state of data[pos] and restyles the button captured by attentionUser; 1
        // means followed, so it turns back to the follow prompt.
        if (data.get(pos).getIsFans() == 1) {
            data.get(pos).setIsFans(0);
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
            btn.setText("+关注");
        } else{
            data.get(pos).setIsFans(1);
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_bg));
            btn.setText("已关注");
        }
    }

    @Override
    public void commentVideoSuccess(String data, String msg) {
        ToastUtil.show(msg);
        // A new comment also restarts the pop at page 1 and reloads its first page.
        pop.setNowPage(1);
        presenter.commentList(this.data.get(pos).getVideoId(), 1);
    }
    /**
     * Index into data, set together with data by each RxBus handler.
     */
    private int pos;


    @Subscribe(tags = {@Tag("add")}, thread = EventThread.MAIN_THREAD)
    public void attentionUser(EventMessageBean eventMessageBean) {
        // The event's data is cast to the video list, and its context slot carries the follow
        // button.
        data = (List<VideoBean.LsListBean>) eventMessageBean.getData();
        pos = eventMessageBean.getPos();
        VideoBean.LsListBean lsListBean = data.get(pos);
        btn = (Button) eventMessageBean.getContext();
        // The result arrives in attentionSuccess.
        presenter.attention(lsListBean.getAddUserId());
    }
    @Subscribe(tags = {@Tag("like")}, thread = EventThread.MAIN_THREAD)
    public void likeUser(EventMessageBean eventMessageBean) {
        data = (List<VideoBean.LsListBean>) eventMessageBean.getData();
        pos = eventMessageBean.getPos();
        VideoBean.LsListBean lsListBean = data.get(pos);
        imgIslike = eventMessageBean.getIv();
        tvLikeNum = eventMessageBean.getTv();
        // The result arrives in collectVideo, which updates the saved icon and count.
        presenter.collectVideo(lsListBean.getVideoId());
    }
    private TextView commentCount;
    private VideoCommentPop1 pop;
    /** The player whose video menu was opened last: a delete closes it. */
    private Activity player;
    @Subscribe(tags = {@Tag("comment")}, thread = EventThread.MAIN_THREAD)
    public void commentUser(EventMessageBean eventMessageBean) {
        data = (List<VideoBean.LsListBean>) eventMessageBean.getData();
        pos = eventMessageBean.getPos();
        commentCount = eventMessageBean.getTv();
        Activity context = (Activity) eventMessageBean.getContext();
        // Asks for the first comment page, which commentListOne puts into the pop created next.
        presenter.commentList(data.get(pos).getVideoId(),1);
        pop = new VideoCommentPop1(context,presenter,data.get(pos).getVideoId(),data.get(pos).getAddUserId());
        pop.showPopupWindow();
        // Shares the pop's list, adapter and refresh layout so commentListOne can update them
        // directly.
        mCommentList = pop.mCommentList;
        videoCommnetAdapter = pop.videoCommnetAdapter;
        smartRefreshLayout = pop.smartRefreshLayout;
        pop.setSetItemOnClick(new VideoCommentPop1.setItemOnClick() {
            @Override
            public void onItemClick(String id,String data ,String videoId,int type) {
                // Type 1 sends replyOne and any other type sends commentVideo; both results reload
                // the pop's first page.
                if (type == 1) {
                    presenter.replyOne(id,videoId,data);
                } else {
                    presenter.commentVideo(id,data);
                }
            }
        });
        pop.setSetOnClick(new VideoCommentPop1.setOnClick() {
            @Override
            public void onClick(String data,int p) {
                // Saved so commentTwoList can tell the pop which comment the replies belong to.
                IssueVideoListFragment.this.p=p;
                presenter.commentTwoList(data,1);
            }
        });
    }
    @Subscribe(tags = {@Tag("loadNew")}, thread = EventThread.MAIN_THREAD)
    public void loadNewDate(EventMessage eventMessage) {
        // Uses the event's page without changing the field; the result goes to the player while
        // isRefresh is 1.
        int page = eventMessage.getPage();
        presenter.inquireVideo(classId,page);
    }
    @Subscribe(tags = {@Tag("report")}, thread = EventThread.MAIN_THREAD)
    public void reportClick(EventMessageBean eventMessageBean) {
        data = (List<VideoBean.LsListBean>) eventMessageBean.getData();
        pos = eventMessageBean.getPos();
        Activity context = (Activity) eventMessageBean.getContext();
        // Saved so delVideo can close the screen the menu was opened from.
        player = context;
        VideoReportPop videoReportPop = new VideoReportPop(context, new VideoReportPop.PopupYearWindowCallBack() {
            @Override
            public void doWork(int id) {
                // 1 opens ReportActivity with the video id and type 1, 2 posts EventMessage 1003
                // with the item, 3 and 4 send topVideo and delVideo for its id.
                switch (id) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("id",data.get(pos).getVideoId());
                        bundle.putInt("type",1);
                        MyApplication.openActivity(getActivity(),ReportActivity.class,bundle);
                        break;
                    case 2:
                        EventBusUtils.post(new EventMessage(1003,data.get(pos)));
                        break;
                    case 3://置顶
                        presenter.topVideo(data.get(pos).getVideoId());
                        break;
                    case 4://删除
                        presenter.delVideo(data.get(pos).getVideoId());
                        break;
                }
            }

            @Override
            public void doBack() {

            }
        },data.get(pos).getAddUserId());
        videoReportPop.showPopupWindow();
    }
}
