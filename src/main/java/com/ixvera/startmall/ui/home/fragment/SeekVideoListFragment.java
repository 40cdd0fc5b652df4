/*
 * Shows a two-column staggered grid of videos for the category id passed in at creation, and
 * handles like, follow, comment, report, pin and delete actions for it. Pages are requested
 * through the presenter: pull-to-refresh restarts at page 1, load-more increments the page, and
 * inquireVideo fills the grid from the response. The player screen and popups send RxBus events
 * tagged seek_video_*. Their handlers store the list, position and views in shared fields before
 * calling the presenter, and the presenter callbacks later read those fields to update views. The
 * isRefresh flag decides whether a page response is drawn in the grid or forwarded on EventBus.
 */
package com.ixvera.startmall.ui.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.VideoOneCommnetAdapter;
import com.ixvera.startmall.bean.LsListBean;
import com.ixvera.startmall.bean.VideoBean;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.ixvera.startmall.contract.VideoContract;
import com.ixvera.startmall.mvp.view.MVPFragment;
import com.ixvera.startmall.playling.SeekTiktokActivity;
import com.ixvera.startmall.playling.bean.VideoTabListBean;
import com.ixvera.startmall.playling.listener.onTiktokUpdateListener;
import com.ixvera.startmall.pop.VideoCommentPop;
import com.ixvera.startmall.pop.VideoReportPop;
import com.ixvera.startmall.presenter.VideoPresenter;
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

/**
 * 寻找界面
 */
public class SeekVideoListFragment extends MVPFragment<VideoPresenter> implements VideoContract.View {
    @BindView(R.id.rlv_video_list)
    RecyclerView rlvVideoList;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    private VideoListAdapter videoListAdapter;
    /**
     * The list the adapter shows and the one handed to the player; inquireVideo refills it in
     * place.
     */
    private List<VideoBean.LsListBean> list = new ArrayList<>();//当前视频列表
    /**
     * The page most recently requested by refresh, load-more or onResume; the player callback can
     * also overwrite it.
     */
    private int page = 1;
    /**
     * The list carried by the last seek_video_* event; pos indexes it, and each action callback
     * reads data.get(pos).
     */
    private List<VideoBean.LsListBean> data;
    private int pos;
    /**
     * These views come from like and follow events; collectVideo and attentionSuccess change them
     * directly.
     */
    private ImageView imgIslike;
    private TextView tvLikeNum;
    private Button btn;
    /**
     * These fields are taken from the comment popup built in commentUser so that commentListOne
     * can update the popup's list, adapter and refresh layout.
     */
    private List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> mCommentList;
    private VideoCommentPop pop;
    /** The player whose video menu was opened last: a delete closes it. */
    private Activity player;
    /**
     * The position the comment popup reported for a second-level reply request, handed back to
     * pop.setLsList.
     */
    private int p;
    private VideoOneCommnetAdapter videoCommnetAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView commentCount;
    private String classId;
    /**
     * Item click sets this to 1, and onResume sets it back to 0.
     */
    private int isRefresh = 0;// 是否刷新，0是上拉、下拉,1是返回完成后刷新

    /**
     * The category id travels in the arguments Bundle, and init reads it back under the same key.
     */
    public static SeekVideoListFragment newInstance(String classId) {
        SeekVideoListFragment fragment = new SeekVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // From here until onDestroyView, the @Subscribe methods below receive bus events.
        RxBus.get().register(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_attention_video_list;
    }

    @Override
    protected VideoPresenter initPresenter() {
        return new VideoPresenter(getActivity());
    }

    @Override
    protected void init() {
        super.init();
        rlvVideoList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        videoListAdapter = new VideoListAdapter();
        rlvVideoList.setAdapter(videoListAdapter);
        // From here on, the adapter shows the list field.
        videoListAdapter.setNewInstance(list);
        videoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The id is read from the adapter's data at the clicked position, and a browse is
                // recorded with type 0 before the player opens.
                final String videoId = videoListAdapter.getData().get(position).getVideoId();
                presenter.addBrowse(0, videoId);
                //列表点击进入播放界面
                SeekTiktokActivity.start(getActivity(), position, page, true, list, 0, new onTiktokUpdateListener() {
                    @Override
                    public void onUpdateVideo(List<VideoBean.LsListBean> datas, int pages) {
                        // For each index, when the ids at that index are equal, like state and
                        // count, fan flag and favourite count are copied from the player's entry
                        // into the grid's entry.
                        for (int j = 0; j < list.size(); j++) {
                            VideoTabListBean listBean = new VideoTabListBean();
                            if (datas.get(j).getVideoId() == list.get(j).getVideoId()) {
                                if (datas.get(j).getIsLikeVideo() != list.get(j).getIsLikeVideo()) {
                                    list.get(j).setIsLikeVideo(datas.get(j).getIsLikeVideo());
                                    list.get(j).setVideoLikeCount(datas.get(j).getVideoLikeCount());
                                }
                                if (datas.get(j).getIsFans() != list.get(j).getIsFans()) {
                                    list.get(j).setIsFans(datas.get(j).getIsFans());
                                }
                                if (datas.get(j).getVideoFavCount() != list.get(j).getVideoFavCount()) {
                                    list.get(j).setVideoFavCount(datas.get(j).getVideoFavCount());
                                }
                            }
                        }
                        // The player's list and page are adopted, so a later load-more continues
                        // from the page the player reached.
                        list = datas;
                        page = pages;
                        videoListAdapter.notifyDataSetChanged();
                    }
                });
                // While the player is showing, page responses go to the player through EventBus
                // instead of into the grid.
                isRefresh = 1;
            }
        });
        videoListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the like icon inside an item is handled; collectVideo is not involved here,
                // and videoLike reloads page 1.
                if (view.getId() == R.id.iv_home_like) {
                    presenter.videoLike(videoListAdapter.getData().get(position).getVideoId());//点赞
                }
            }
        });


        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // The first argument is always -1 in this class, and classId is sent as a string.
                presenter.inquireVideo(-1, "" + classId, page);
                // The spinner is closed at once instead of waiting; inquireVideo closes it again
                // when page 1 arrives.
                sml.finishRefresh();
            }
        });

        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request, so inquireVideo sees page > 1 and
                // takes the append branch.
                page++;
                presenter.inquireVideo(-1, "" + classId, page);
                sml.autoLoadMore();
            }
        });
        // classId must be set before initData, because the first query sends it.
        classId = getArguments().getString("classId");
        initData(classId);
    }

    public void initData(String classId) {
        // The null check guards calls made before the presenter exists.
        if (presenter != null) {
            presenter.inquireVideo(-1, "" + classId, page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the player, this clears isRefresh and reloads page 1, so the grid is
        // redrawn with fresh like, fan and favourite state.
        isRefresh = 0;
        //视频播放界面返回后刷新视频列表，更新状态
        page = 1;
        presenter.inquireVideo(-1, "" + classId, page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }


    /**
     * 视频列表
     *
     * @param data
     * @param msg
     */
    @Override
    public void inquireVideo(VideoBean data, String msg) {
        // lsList may be null, and each branch below checks for null or empty before using it.
        List<VideoBean.LsListBean> lsList = data.getLsList();
        // In mode 0, page 1 replaces the grid and later pages append to it.
        if (isRefresh == 0) {
            if (page == 1) {
                sml.finishRefresh();
                // An empty first page clears the adapter's data and shows the no-data view.
                if (lsList == null || lsList.size() == 0) {
                    videoListAdapter.getData().clear();
                    videoListAdapter.notifyDataSetChanged();
                    llytNo.setVisibility(View.VISIBLE);
                } else {
                    llytNo.setVisibility(View.GONE);
                    // The shared list is refilled in place and then given to replaceData, so list
                    // and adapter stay in step.
                    list.clear();
                    list.addAll(lsList);
                    videoListAdapter.replaceData(list);
                }
            } else {
                // A later page with items is appended; an empty one only ends the load-more
                // spinner and leaves the grid as it is.
                if (lsList != null && lsList.size() > 0) {
                    llytNo.setVisibility(View.GONE);
                    sml.finishLoadMore();
                    list.addAll(lsList);
                    videoListAdapter.replaceData(list);
                } else {
                    sml.finishLoadMore();
                }
            }
        } else if (isRefresh == 1) {
            // In mode 1, the raw page goes out as EventMessage code 1 without being merged into
            // the grid's list.
            if (lsList != null && lsList.size() > 0) {
                //视频播放界面返回后刷新视频列表，更新状态, 这里通知播放界面更新数据
                EventBusUtils.post(new EventMessage(1, lsList));
            } else {
                sml.finishLoadMore();
            }
        }
    }


    /**
     * 点赞
     *
     * @param data
     * @param msg
     */
    @Override
    public void videoLike(String data, String msg) {
        // After a like from the grid, page 1 is reloaded so the server's new like state and count
        // are shown.
        ToastUtils.show(context, msg);
        page = 1;
        presenter.inquireVideo(-1, "" + classId, page);
    }

    /**
     * 收藏视频
     *
     * @param data
     * @param msg
     */

    @Override
    public void collectVideo(String data, String msg) {
        // Toggles the like state of data[pos] and redraws the icon and count captured by likeUser.
        // For example, count 5 and not liked becomes 6, red icon, flag 1; a second call brings it
        // back to 5 and flag 0.
        if (this.data.get(pos).getIsLikeVideo() == 0) {
            int likeNum = this.data.get(pos).getVideoLikeCount() + 1;
            tvLikeNum.setText(likeNum + "");
            imgIslike.setImageResource(R.mipmap.iv_live_collect_red);
            this.data.get(pos).setIsLikeVideo(1);
            this.data.get(pos).setVideoLikeCount(likeNum);
        } else {
            int likeNum = this.data.get(pos).getVideoLikeCount() - 1;
            tvLikeNum.setText(likeNum + "");
            imgIslike.setImageResource(R.mipmap.iv_live_collect);
            this.data.get(pos).setIsLikeVideo(0);
            this.data.get(pos).setVideoLikeCount(likeNum);
        }
    }

    /**
     * 评论列表
     *
     * @param data
     * @param msg
     */
    @Override
    public void commentListOne(VideoCommentBean data, String msg) {
        // This reads comments for the popup opened by commentUser, and the paging state lives in
        // the popup.
        List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> lsList = data.getFirstReplyListDtos().getLsList();
        if (pop != null) {
            int pageSize = pop.getNowPage();
            TextView tvComment = pop.tvComment;
            // Page 1 replaces the comments; later pages append, and an empty later page steps the
            // popup back one page.
            if (pageSize == 1) {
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
            int itemCount = videoCommnetAdapter.getItemCount();
            // The total reply count from the response goes to the popup's header here and to the
            // count view from the event below.
            tvComment.setText(data.getAllReplyCount() + "");
        }
        // This sits outside the pop check, so commentCount must have been set by commentUser
        // first.
        commentCount.setText(data.getAllReplyCount() + "");
    }

    /**
     * 二级评论列表
     *
     * @param data
     * @param msg
     */
    @Override
    public void commentTwoList(VideoChildBean data, String msg) {
        List<VideoChildBean.LsListBean> lsList = data.getLsList();
        if (pop != null) {
            // p is the position the popup passed to its onClick when the replies were requested.
            pop.setLsList(lsList, p);
        }
    }

    /**
     * 回复评论
     *
     * @param data
     * @param msg
     */
    @Override
    public void replyOne(LsListBean data, String msg) {
        // After a reply, the popup goes back to page 1 and the first page of data[pos]'s comments
        // is reloaded, so commentListOne replaces the list.
        pop.setNowPage(1);
        presenter.commentList(this.data.get(pos).getVideoId(), 1);
    }

    /**
     * 置顶
     *
     * @param data
     * @param msg
     */
    @Override
    public void topVideo(String data, String msg) {
        ToastUtils.show(context, msg);
    }

    /**
     * 删除
     *
     * @param data
     * @param msg
     */
    @Override
    public void delVideo(String data, String msg) {
        ToastUtils.show(context, msg);
        // Closes the player the video was deleted from; this list reloads when it shows again.
        player.finish();
    }

    /**
     * 关注成功
     *
     * @param data
     * @param msg
     */
    @Override
    public void attentionSuccess(String data, String msg) {
        // Toggles the fan flag of data[pos] and restyles the button from the follow event. A flag
        // of 1 becomes 0 with the blue "+关注" style; 0 becomes 1 with "已关注".
        if (this.data.get(pos).getIsFans() == 1) {
            this.data.get(pos).setIsFans(0);
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
            btn.setText("+关注");
        } else {
            this.data.get(pos).setIsFans(1);
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_bg));
            btn.setText("已关注");
        }
    }


    /**
     * 评论视频
     *
     * @param data
     * @param msg
     */
    @Override
    public void commentVideoSuccess(String data, String msg) {
        ToastUtil.show(msg);
        // Same reload as replyOne, so the new comment appears on the first page.
        pop.setNowPage(1);
        presenter.commentList(this.data.get(pos).getVideoId(), 1);
    }

    //关注
    @Subscribe(tags = {
            @Tag("seek_video_add")
    }, thread = EventThread.MAIN_THREAD)
    public void attentionUser(EventMessageBean eventMessage) {
        // The list, position and button stay in these fields until the next seek_video_* event,
        // and attentionSuccess applies the response to whatever they hold when it arrives.
        data = (List<VideoBean.LsListBean>) eventMessage.getData();
        pos = eventMessage.getPos();
        VideoBean.LsListBean lsListBean = data.get(pos);
        btn = (Button) eventMessage.getContext();
        presenter.attention(lsListBean.getAddUserId());
    }

    //点赞
    @Subscribe(tags = {
            @Tag("seek_video_like")
    }, thread = EventThread.MAIN_THREAD)
    public void likeUser(EventMessageBean eventMessage) {
        // The icon and count views are stored here for collectVideo, which toggles data[pos] when
        // the presenter answers.
        data = (List<VideoBean.LsListBean>) eventMessage.getData();
        pos = eventMessage.getPos();
        VideoBean.LsListBean lsListBean = data.get(pos);
        imgIslike = eventMessage.getIv();
        tvLikeNum = eventMessage.getTv();
        presenter.collectVideo(lsListBean.getVideoId());
    }

    //发表评论
    @Subscribe(tags = {
            @Tag("seek_video_comment")
    }, thread = EventThread.MAIN_THREAD)
    public void commentUser(EventMessageBean eventMessage) {
        // The count view is kept for commentListOne. The first comment page is requested before
        // the popup is built, so the popup and its parts must be in the fields below before that
        // response is delivered.
        data = (List<VideoBean.LsListBean>) eventMessage.getData();
        pos = eventMessage.getPos();
        commentCount = eventMessage.getTv();
        Activity context = (Activity) eventMessage.getContext();
        presenter.commentList(data.get(pos).getVideoId(), 1);
        pop = new VideoCommentPop(context, presenter, data.get(pos).getVideoId(), data.get(pos).getAddUserId());
        pop.showPopupWindow();
        mCommentList = pop.mCommentList;
        videoCommnetAdapter = pop.videoCommnetAdapter;
        smartRefreshLayout = pop.smartRefreshLayout;
        pop.setSetItemOnClick(new VideoCommentPop.setItemOnClick() {
            @Override
            public void onItemClick(String id, String content, String userId, int flag) {
                // Flag 1 sends a reply with the id, user id and text from the popup; any other
                // flag posts a new comment with the id and text.
                if (flag == 1) {    //回复评论
                    presenter.replyOne(id, userId, content);
                } else {            //发表评论
                    presenter.commentVideo(id, content);

                }
            }
        });
        pop.setSetOnClick(new VideoCommentPop.setOnClick() {
            @Override
            public void onClick(String commentId, int nowPop) {
                // The popup position is stored so that commentTwoList can hand the replies back to
                // the same spot.
                p = nowPop;
                presenter.commentTwoList(commentId, 1);
            }
        });
    }

    //刷新视频列表
    @Subscribe(tags = {
            @Tag("seek_video_loadNew")
    }, thread = EventThread.MAIN_THREAD)
    public void loadNewDate(EventMessage eventMessage) {
        // The page comes from the event and the page field is not changed. Since the player is
        // showing, isRefresh is usually 1 and the result is forwarded back to it.
        int page1 = eventMessage.getPage();
        presenter.inquireVideo(-1, "" + classId, page1);
    }

    //更多弹窗点击举报
    @Subscribe(tags = {
            @Tag("seek_video_report")
    }, thread = EventThread.MAIN_THREAD)
    public void reportClick(EventMessageBean eventMessage) {
        // The list, position and player activity are stored first; delVideo later closes that
        // activity.
        data = (List<VideoBean.LsListBean>) eventMessage.getData();
        pos = eventMessage.getPos();
        Activity context = (Activity) eventMessage.getContext();
        player = context;
        VideoReportPop popupYearWindow = new VideoReportPop(context, new VideoReportPop.PopupYearWindowCallBack() {
            @Override
            public void doWork(int pos) {
                // The lambda's pos is the chosen option (1 report, 2 edit, 3 pin, 4 delete), so
                // the item index is read through SeekVideoListFragment.this.pos.
                if (pos == 1) { // 举报
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.get(SeekVideoListFragment.this.pos).getVideoId());
                    bundle.putInt("type", 1);
                    // The report screen gets the video id and type 1.
                    MyApplication.openActivity(getActivity(), ReportActivity.class, bundle);
                } else if (pos == 2) { //编辑
                    //发通知回视频播放界面来编辑视频
                    EventBusUtils.post(new EventMessage(1002, data.get(SeekVideoListFragment.this.pos)));
                } else if (pos == 3) { // 置顶
                    presenter.topVideo(data.get(SeekVideoListFragment.this.pos).getVideoId());
                } else if (pos == 4) { //删除
                    presenter.delVideo(data.get(SeekVideoListFragment.this.pos).getVideoId());
                }
            }

            @Override
            public void doBack() {

            }
        }, data.get(pos).getAddUserId());
        popupYearWindow.showPopupWindow();
    }
}
