/*
 * Shows the user's liked videos in a two-column staggered grid that pages through
 * presenter.likeVideoList, and serves as the MineContract view that receives every presenter
 * callback. Pull-to-refresh, load-more and onResume set page and send requests. inquireVideo then
 * rebuilds or extends the shared list, or, when isRefresh is 1 after a video was opened in
 * LikeTiktokActivity, forwards the new page over EventBus. RxBus events tagged like_* from the
 * player carry a list, a position and views to update, which the handlers store in data, pos and
 * view fields. Later callbacks such as collectVideo, attentionSuccess, replyOne and delVideo read
 * those fields, so each one relies on its matching event having arrived first.
 */
package com.ixvera.startmall.ui.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ixvera.startmall.bean.LikeVideoBean;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.ixvera.startmall.contract.MineContract;
import com.ixvera.startmall.mvp.view.MVPFragment;
import com.ixvera.startmall.playling.LikeTiktokActivity;
import com.ixvera.startmall.playling.bean.VideoTabListBean;
import com.ixvera.startmall.playling.listener.onTiktokUpdateListener;
import com.ixvera.startmall.pop.VideoCommentPop1;
import com.ixvera.startmall.pop.VideoReportPop;
import com.ixvera.startmall.presenter.MinePresenter;
import com.ixvera.startmall.ui.home.activity.ReportActivity;
import com.ixvera.startmall.ui.home.adapter.LikeVideoListAdapter;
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
 * 喜欢视频列表
 */

public class LikeVideoListFragment extends MVPFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.rlv_video_list)
    RecyclerView rlvVideoList;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNo;
    private VideoOneCommnetAdapter videoCommnetAdapter;
    private LikeVideoListAdapter videoListAdapter;
    /**
     * Grid contents, handed to the adapter through setNewInstance and passed to the player; page-1
     * results clear and refill it in place, and later pages are appended to it.
     */
    private List<LikeVideoBean.LsListBean> list = new ArrayList<>();
    /**
     * The popup's own comment list, borrowed in commentUser so that commentListOne can refill or
     * extend it.
     */
    private List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> mCommentList;

    /**
     * Page of liked videos requested last, counting from 1; load-more raises it, while refresh,
     * onResume and videoLike set it back to 1.
     */
    private int page = 1;
    /**
     * 0 sends page results into this grid; 1, set after a video is opened in the player, forwards
     * them to the player instead; onResume sets it back to 0.
     */
    private int isRefresh = 0;
    private int classId;
    /**
     * Comment popup from the last like_comment event; commentListOne and commentTwoList leave it
     * alone while it is null.
     */
    private VideoCommentPop1 pop;
    /** The player whose video menu was opened last: a delete closes it. */
    private Activity player;
    /**
     * Position within data taken from the last like_* event; the callbacks index data at pos.
     */
    private int pos;
    private List<LikeVideoBean.LsListBean> data;
    /**
     * Like count and icon from the last like_like event, updated by collectVideo.
     */
    private TextView tvLikeNum;
    private ImageView imgIslike;
    /**
     * Follow button from the last like_add event, restyled by attentionSuccess.
     */
    private Button btn;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Comment count view from the last like_comment event, set by commentListOne.
     */
    private TextView commentCount;
    /**
     * Index passed by the popup's click that expands a comment's replies, returned to
     * pop.setLsList together with those replies.
     */
    private int p=0;

    /**
     * Stores classId in the arguments bundle, from which init reads it back.
     */
    public static LikeVideoListFragment newInstance(int classId) {
        LikeVideoListFragment fragment = new LikeVideoListFragment();
        Bundle args = new Bundle();
        args.putInt("classId", classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Registers the like_* subscribers below; onDestroyView unregisters them.
        RxBus.get().register(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_attention_video_list;
    }


    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter(getActivity());
    }

    @Override
    protected void init() {
        super.init();
        // Throws if the fragment was not created through newInstance, because getArguments is then
        // null.
        classId = getArguments().getInt("classId");
        presenter.likeVideoList(page);
        // Two staggered vertical columns; the adapter is bound to list itself, so changes to list
        // appear once the adapter is notified.
        rlvVideoList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        videoListAdapter = new LikeVideoListAdapter();
        rlvVideoList.setAdapter(videoListAdapter);
        videoListAdapter.setNewInstance(list);
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.likeVideoList(page);
                // Stops the spinner as soon as the request is sent; for page 1, inquireVideo calls
                // finishRefresh again when the result arrives.
                sml.finishRefresh();
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request is sent; an empty result in inquireVideo
                // steps it back.
                page++;
                presenter.likeVideoList(page);
                sml.autoLoadMore();
            }
        });

        videoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Records a browse for the tapped video, then opens the player at that position
                // with the current page and the whole list.
                LikeVideoBean.LsListBean bean = videoListAdapter.getData().get(position);
                presenter.addBrowse(0, bean.getVideoId());
                LikeTiktokActivity.start(getActivity(), position, page, true,list,0, new onTiktokUpdateListener() {
                    @Override
                    public void onUpdateVideo1(List<LikeVideoBean.LsListBean> data,int page) {
                        // Walks both lists index by index and copies like, fan and favourite state
                        // back only where the video ids at the same index match; an item whose id
                        // differs is left as it was.
                        for (int i = 0; i <list.size();  i++) {
                            VideoTabListBean bean = new VideoTabListBean();
                            if (TextUtils.equals(data.get(i).getVideoId(), list.get(i).getVideoId())){
                                if (data.get(i).getIsLikeVideo()!=list.get(i).getIsLikeVideo()){
                                    list.get(i).setIsLikeVideo(data.get(i).getIsLikeVideo());
                                    list.get(i).setVideoLikeCount(data.get(i).getVideoLikeCount());
                                }
                                if (data.get(i).getIsFans()!=list.get(i).getIsFans()){
                                    list.get(i).setIsFans(data.get(i).getIsFans());
                                }
                                if (data.get(i).getVideoFavCount()!=list.get(i).getVideoFavCount()){
                                    list.get(i).setVideoFavCount(data.get(i).getVideoFavCount());
                                }
                            }
                        }
                        videoListAdapter.notifyDataSetChanged();
                    }
                });
                // From here on, page responses go to the player rather than to the grid, until
                // onResume resets this to 0.
                isRefresh = 1;
            }
        });

        videoListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_home_like:
                        // Toggles the like on the tapped video; videoLike then reloads page 1.
                        presenter.videoLike(videoListAdapter.getData().get(position).getVideoId());
                        break;
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the player puts the fragment back in grid mode and reloads from page 1,
        // which drops any later pages loaded before.
        isRefresh = 0;
        page = 1;
        presenter.likeVideoList(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }


    /**
     * Grid mode: page 1 either replaces the list or shows the empty view, and later pages are
     * appended. Player mode: a non-empty page is posted as EventMessage code 1, and an empty one
     * only ends load-more.
     */
    @Override
    public void inquireVideo(LikeVideoBean data, String msg) {
        List<LikeVideoBean.LsListBean> lsList = data.getLsList();
        if (isRefresh == 0) {
            if (page == 1) {
                sml.finishRefresh();
                if (lsList == null || lsList.size() == 0) {
                    // Clears the adapter's data and shows the no-data layout, so removing the last
                    // liked video empties the grid.
                    videoListAdapter.getData().clear();
                    videoListAdapter.notifyDataSetChanged();
                    llytNo.setVisibility(View.VISIBLE);
                } else {
                    llytNo.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(lsList);
                    videoListAdapter.replaceData(list);
                }
            } else {
                if (lsList!=null&&lsList.size()>0) {
                    llytNo.setVisibility(View.GONE);
                    sml.finishLoadMore();
                    list.addAll(lsList);
                    videoListAdapter.replaceData(list);
                }else {
                    sml.finishLoadMore();
                    // A page with no items ends paging, and the next load-more asks for the same
                    // page again.
                    page--;
                }
            }
        } else if (isRefresh == 1){
            if (lsList != null && lsList.size() > 0) {
                // The player gets only the new page; nothing is added to list here.
                EventBusUtils.post(new EventMessage(1, lsList));
            }else {
                sml.finishLoadMore();
            }
        }

    }

    @Override
    public void videoLike(String code, String msg) {
        ToastUtils.show(context, msg);
        page = 1;
        presenter.likeVideoList(page);
    }

    @Override
    public void collectVideo(String code, String msg) {
        if (data.get(pos).getIsFavVideo() == 0) {
            int i = data.get(pos).getVideoFavCount() + 1;
            tvLikeNum.setText(i + "");
            imgIslike.setImageResource(R.mipmap.iv_live_collect_red);
            data.get(pos).setIsFavVideo(1);
            data.get(pos).setVideoFavCount(i);
        } else {
            int i1 = data.get(pos).getVideoFavCount() - 1;
            tvLikeNum.setText(i1 + "");
            imgIslike.setImageResource(R.mipmap.iv_live_collect);
            data.get(pos).setIsFavVideo(0);
            data.get(pos).setVideoFavCount(i1);
        }
    }

    @Override
    public void commentListOne(VideoCommentBean data, String msg) {
        List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> lsList = data.getFirstReplyListDtos().getLsList();
        if (pop != null) {
            if (pop.getNowPage() == 1) {
                TextView tvComment = pop.tvComment;
                smartRefreshLayout.finishRefresh();
                mCommentList.clear();
                mCommentList.addAll(lsList);
                videoCommnetAdapter.replaceData(lsList);

                int itemCount = videoCommnetAdapter.getItemCount();
                tvComment.setText(data.getAllReplyCount() + "");

            } else {
                TextView tvComment = pop.tvComment;
                if (lsList != null && lsList.size() > 0) {
                    smartRefreshLayout.finishLoadMore();
                    mCommentList.addAll(lsList);
                    videoCommnetAdapter.addData(lsList);
                } else {
                    pop.setNowPage(pop.getNowPage() - 1);
                    smartRefreshLayout.finishLoadMore();
                }
                int itemCount = videoCommnetAdapter.getItemCount();
                tvComment.setText(data.getAllReplyCount() + "");
            }

        }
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
        pop.setNowPage(1);
        presenter.commentList(this.data.get(pos).getVideoId(), 1);
    }

    @Override
    public void topVideo(String code, String msg) {
        ToastUtils.show(context, msg);
    }

    @Override
    public void delVideo(String code, String msg) {
        ToastUtils.show(context, msg);
        // Closes the player the video was deleted from; this list reloads when it shows again.
        player.finish();
    }

    /**
     * Toggles isFans on data at pos and restyles the stored button: 1 becomes 0 with the blue
     * background and the other label, and 0 becomes 1 with the plain background.
     */
    @Override
    public void attentionSuccess(String code, String msg) {
        if (data.get(pos).getIsFans() == 1) {
            data.get(pos).setIsFans(0);
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_blue_circle_76abff));
            btn.setText("+关注");
        } else {
            data.get(pos).setIsFans(1);
            btn.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_bg));
            btn.setText("已关注");
        }
    }

    @Override
    public void commentVideoSuccess(String code, String msg) {
        ToastUtil.show(msg);
        pop.setNowPage(1);
        presenter.commentList(this.data.get(pos).getVideoId(), 1);
    }

    @Subscribe(tags = {@Tag("like_add")}, thread = EventThread.MAIN_THREAD)
    public void attentionUser(EventMessageBean message) {
        data = (List<LikeVideoBean.LsListBean>) message.getData();
        pos = message.getPos();
        LikeVideoBean.LsListBean bean = data.get(pos);
        btn = (Button) message.getContext();
        presenter.attention(bean.getAddUserId());
    }

    @Subscribe(tags = {@Tag("like_like")}, thread = EventThread.MAIN_THREAD)
    public void likeUser(EventMessageBean message) {
        data = (List<LikeVideoBean.LsListBean>) message.getData();
        pos = message.getPos();
        LikeVideoBean.LsListBean bean = data.get(pos);
        imgIslike = message.getIv();
        tvLikeNum = message.getTv();
        presenter.collectVideo(bean.getVideoId());
    }

    @Subscribe(tags = {@Tag("like_comment")}, thread = EventThread.MAIN_THREAD)
    public void commentUser(EventMessageBean message) {
        data = (List<LikeVideoBean.LsListBean>) message.getData();
        pos = message.getPos();
        commentCount = message.getTv();
        Activity context = (Activity) message.getContext();

        presenter.commentList(this.data.get(pos).getVideoId(), 1);
        pop = new VideoCommentPop1(context, presenter, this.data.get(pos).getVideoId(), this.data.get(pos).getAddUserId());
        pop.showPopupWindow();
        //这里从popupwindow中获取views
        mCommentList = pop.mCommentList;
        videoCommnetAdapter = pop.videoCommnetAdapter;
        smartRefreshLayout = pop.smartRefreshLayout;
        pop.setSetItemOnClick(new VideoCommentPop1.setItemOnClick() {
            @Override
            public void onItemClick(String content, String id, String topId, int type) {
                // Type 1 replies to an existing comment using topId and id; any other type posts
                // content as a new comment on the video with that id.
                if (type == 1) {
                    presenter.replyOne(content, topId, id);
                } else {
                    presenter.commentVideo(content, id);
                }
            }
        });
        pop.setSetOnClick(new VideoCommentPop1.setOnClick() {
            @Override
            public void onClick(String id, int p) {
                // Saves the index before requesting page 1 of replies, because commentTwoList
                // needs it when the answer arrives.
                LikeVideoListFragment.this.p=p;
                presenter.commentTwoList(id, 1);
            }
        });

    }

    @Subscribe(tags = {@Tag("like_loadNew")}, thread = EventThread.MAIN_THREAD)
    public void loadNewDate(EventMessage channelUpdate) {
        int page = channelUpdate.getPage();
        presenter.likeVideoList(page);
    }

    @Subscribe(tags = {@Tag("like_report")}, thread = EventThread.MAIN_THREAD)
    public void reportClick(EventMessageBean message) {
        data = (List<LikeVideoBean.LsListBean>) message.getData();
        pos = message.getPos();
        Activity context = (Activity) message.getContext();
        player = context;

        new VideoReportPop(context, new VideoReportPop.PopupYearWindowCallBack() {
            @Override
            public void doWork(int tag) {
                // Tag 1 opens the report screen with type 1, 2 posts EventMessage code 1004 with
                // the item, 3 pins the video and 4 deletes it; any other tag does nothing.
                switch (tag) {
                    case 1:
                        //举报
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.get(pos).getVideoId());
                        bundle.putInt("type", 1);
                        MyApplication.openActivity(getActivity(), ReportActivity.class, bundle);
                        break;
                    case 2:
                        //不感兴趣
                        EventBusUtils.post(new EventMessage(1004, data.get(pos)));
                        break;
                    case 3:
                        //置顶
                        presenter.topVideo(data.get(pos).getVideoId());
                        break;
                    case 4:
                        //删除
                        presenter.delVideo(data.get(pos).getVideoId());
                        break;
                }
            }

            @Override
            public void doBack() {

            }
        }, this.data.get(pos).getAddUserId()).showPopupWindow();

    }
}
