/*
 * Shows a popup listing a video's top-level comments page by page, and lets the user post a new
 * comment or reply to one they tap. Both constructors create the adapter before initView runs.
 * initView binds the views and installs the keyboard listener. It then loads the first page
 * through getDate and wires pull-to-refresh and load-more to change nowPage before calling getDate
 * again. getDate replaces or appends adapter data depending on nowPage, and every successful post
 * resets to page 1 and reloads. The type field decides what a send does: 0 posts on the video, and
 * 1 replies to the comment last tapped. Hiding the keyboard sets it back to 0.
 */
package com.ixvera.startmall.pop;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.R;
import com.ixvera.startmall.adapter.VideoOneCommnetAdapter;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VideoChildBean;
import com.ixvera.startmall.bean.VideoCommentBean;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.utils.SoftKeyBoardListener;
import com.ixvera.startmall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

public class VideoRankCommentPop extends BasePopupWindow {
    private RecyclerView rvComment;
    private TextView tvSend;
    public EditText etInputComment;
    public SmartRefreshLayout smartRefreshLayout;
    public TextView tvComment;
    /**
     * Kept in step with the adapter's data: replaced on page 1 and appended on later non-empty
     * pages, so it holds every comment loaded since the last refresh.
     */
    public List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> mCommentList = new ArrayList<>();
    /**
     * 1-based page index sent as pageIndex; refresh and every successful post set it to 1,
     * load-more increments it before the request, and finishLoading reads it to pick which
     * indicator to stop.
     */
    public int nowPage = 1;
    private SoftKeyBoardListener softKeyBoardListener;
    private setItemOnClick setItemOnClick;
    private setOnClick setOnClick;
    private String videoParentId = "";
    private String videoToUserId = "";
    private String toUserId;
    private String parentId;
    private int commentNum = 0;
    private List<VideoChildBean.LsListBean> lsList = new ArrayList<>();
    private int pos = 0;
    private String videoId;
    /**
     * Target of a reply, taken from the tapped comment's replyL1Id and addUserId; sent only when
     * type is 1.
     */
    private String replyId = "";
    private String userId = "";
    /**
     * Send mode: 0 posts a top-level comment on videoId, 1 posts a reply to replyId; an item tap
     * sets it to 1 and the keyboard hiding sets it back to 0.
     */
    private int type = 0;
    private Activity context;
    public static final int OPTION_FIRST_LOADING = 1;
    public static final int OPTION_REFRESH = 2;
    public static final int OPTION_LOADING = 3;
    public VideoOneCommnetAdapter videoCommnetAdapter;
    private TextView commentCount;
    private String getUserId;

    /**
     * This constructor creates the adapter with an empty user id, as none is given.
     */
    public VideoRankCommentPop(Activity context) {
        super(context);
        this.context = context;
        videoCommnetAdapter = new VideoOneCommnetAdapter("");
        initView();
    }

    /**
     * Fields are assigned before initView because initView starts the first request with videoId;
     * the given TextView receives the total reply count after each successful load, and getUserId
     * is passed to the adapter.
     */
    public VideoRankCommentPop(Activity context, String videoId, String getUserId, TextView commentCount) {
        super(context);
        this.videoId = videoId;
        this.context = context;
        this.commentCount = commentCount;
        this.getUserId = getUserId;
        videoCommnetAdapter = new VideoOneCommnetAdapter(getUserId);
        initView();
    }

    public setItemOnClick getSetItemOnClick() {
        return setItemOnClick;
    }

    public void setSetItemOnClick(setItemOnClick setItemOnClick) {
        this.setItemOnClick = setItemOnClick;
    }

    public setOnClick getSetOnClick() {
        return setOnClick;
    }

    public List<VideoChildBean.LsListBean> getLsList() {
        return lsList;
    }

    /**
     * The adapter is created in both constructors, so after construction the list and pos are
     * always forwarded to it.
     */
    public void setLsList(List<VideoChildBean.LsListBean> lsList, int pos) {
        this.lsList = lsList;
        if (videoCommnetAdapter != null) {
            videoCommnetAdapter.setLsList(lsList, pos);
        }
    }

    public void setSetOnClick(setOnClick setOnClick) {
        this.setOnClick = setOnClick;
    }

    /**
     * Writes the same value to both videoToUserId and toUserId.
     */
    public void setToUserId(String toUserId) {
        this.videoToUserId = toUserId;
        this.toUserId = toUserId;
    }

    public void setParentId(String parentId) {
        this.videoParentId = parentId;
        this.parentId = parentId;
    }

    public int getNowPage() {
        return nowPage;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * The first page is requested before the list is configured; the adapter already exists from
     * the constructor, so the response can fill it whenever it arrives.
     */
    private void initView() {
        View view = getContentView();
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        tvComment = view.findViewById(R.id.tv_comment_num);
        rvComment = view.findViewById(R.id.rv_comment);
        tvSend = view.findViewById(R.id.tv_send);
        etInputComment = view.findViewById(R.id.et_input_comment);
        smartRefreshLayout = view.findViewById(R.id.refresh_layout);
        etInputComment.setHint("说说你的看法...");
        setSoftKeyBoardListener();

        getDate();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so getDate replaces the list instead of appending to
                // it.
                nowPage = 1;
                getDate();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so getDate asks for the next page; e.g. with pages 1
                // and 2 shown, nowPage becomes 3.
                nowPage++;
                getDate();
            }
        });

        initCommentRV();

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initCommentRV() {
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(videoCommnetAdapter);
        // Gives the adapter the current child-reply list with position 0; setLsList later replaces
        // both.
        videoCommnetAdapter.setLsList(lsList, 0);
        videoCommnetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row's first-level comment id plus its unfold button and reply
                // container.
                String replyL1Id = videoCommnetAdapter.getData().get(position).getReplyL1Id();
                TextView tv_unfold = (TextView) videoCommnetAdapter.getViewByPosition(position, R.id.tv_unfold);
                LinearLayout linearLayout = (LinearLayout) videoCommnetAdapter.getViewByPosition(position, R.id.llyt_two);
                switch (view.getId()) {
                    // Expanding hides the unfold button and asks the setOnClick listener to load
                    // replies for this id and position. It then records the position in the
                    // adapter and shows the container. setOnClick must be set before this runs.
                    case R.id.tv_unfold:
                        tv_unfold.setVisibility(View.GONE);
                        setOnClick.onClick(replyL1Id, position);
                        videoCommnetAdapter.setPos(position);
                        linearLayout.setVisibility(View.VISIBLE);
                        break;
                    // Collapsing only toggles visibility back; replies already loaded stay in the
                    // adapter.
                    case R.id.tv_pack:
                        tv_unfold.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });
        videoCommnetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a comment turns the input into a reply to it: the comment and author ids
                // are stored, the hint names the author, the keyboard opens and type becomes 1.
                replyId = videoCommnetAdapter.getData().get(position).getReplyL1Id();
                userId = videoCommnetAdapter.getData().get(position).getAddUserId();
                etInputComment.requestFocus();
                etInputComment.setHint("回复 @" + videoCommnetAdapter.getData().get(position).getUserName());
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInputComment, 0);
                type = 1;
            }
        });
        etInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action is handled; any other action returns false so
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = etInputComment.getText().toString().trim();
                    // Whitespace-only input trims to empty and is rejected; returning true
                    // consumes the action without sending.
                    if (content.isEmpty()) {
                        ToastUtil.show("评论内容不能为空");
                        return true;
                    }
                    // Top-level comment: posts content and videoId as JSON; on success the list
                    // reloads from page 1 so the new comment and updated count appear.
                    if (type == 0) {
                        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_ONE_COMMENT)
                                .addParam("content", content)//评论内容
                                .addParam("videoId", videoId)//视频Id
                                .post()
                                .json()
                                .build()
                                .enqueueNoDialog(context, new BaseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data, String msg) {
                                        nowPage = 1;
                                        getDate();
                                    }

                                    @Override
                                    public void onError(int i, String msg) {
                                        ToastUtil.show("" + msg);
                                    }

                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        ToastUtil.show("连接服务器失败");
                                    }
                                });
                    } else if (type == 1) {
                        // Reply: posts content, the replied user's id and the first-level comment
                        // id; success likewise reloads page 1.
                        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_TWO_COMMENT)
                                .addParam("content", content)//评论内容
                                .addParam("replyUserId", userId)//回复人的id
                                .addParam("replyL1Id", replyId)//回复L1评论id
                                .post()
                                .json()
                                .build()
                                .enqueueNoDialog(getContext(), new BaseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data, String msg) {
                                        nowPage = 1;
                                        getDate();
                                    }

                                    @Override
                                    public void onError(int i, String msg) {
                                        ToastUtil.show("" + msg);
                                    }

                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        ToastUtil.show("连接服务器失败");
                                    }
                                });
                    }
                    // Cleared as soon as the request is queued, before any response arrives; type
                    // stays as it is until the keyboard hides.
                    etInputComment.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Inflates pop_comment_list, whose views initView reads through getContentView.
        return createPopupById(R.layout.pop_comment_list);
    }

    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(getContext());
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard ends any reply: hint, text and type return to top-level
                // commenting, and unsent text is dropped.
                etInputComment.setHint("说说你的看法...");
                etInputComment.setText("");
                type = 0;
            }
        });
    }

    /**
     * Fetches one page of top-level comments for videoId at nowPage and merges it into the
     * adapter; used by construction, refresh, load-more and successful posts alike.
     */
    public void getDate() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_COMMENT_ONE)
                .addParam("videoId", videoId)
                .addParam("pageIndex", nowPage)//页数
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("lxl", data);
                        VideoCommentBean videoCommentBean = JSONUtils.jsonString2Bean(data, VideoCommentBean.class);
                        List<VideoCommentBean.FirstReplyListDtosBean.LsListBean> lsListBeans = videoCommentBean.getFirstReplyListDtos().getLsList();
                        // Page 1 replaces everything. A later page with no items only stops the
                        // load-more spinner and leaves nowPage on that empty page, so the next
                        // load-more asks for the page after it.
                        if (nowPage == 1) {
                            smartRefreshLayout.finishRefresh();
                            mCommentList.clear();
                            mCommentList.addAll(lsListBeans);
                            videoCommnetAdapter.replaceData(lsListBeans);
                        } else if (lsListBeans == null || lsListBeans.size() <= 0) {
                            smartRefreshLayout.finishLoadMore();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            mCommentList.addAll(lsListBeans);
                            videoCommnetAdapter.addData(lsListBeans);
                        }
                        videoCommnetAdapter.getItemCount();
                        // Both the popup header and the external TextView show the server's total
                        // reply count, not the number of items loaded.
                        tvComment.setText("" + videoCommentBean.getAllReplyCount());
                        commentCount.setText("" + videoCommentBean.getAllReplyCount());
                    }

                    @Override
                    public void onError(int i, String msg) {
                        // Stops whichever spinner matches the current request so the layout leaves
                        // its loading state; nowPage is not rolled back.
                        finishLoading();
                        ToastUtil.show("" + msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        finishLoading();
                        ToastUtil.show("连接服务器失败");
                    }
                });
    }

    /**
     * Page 1 means an initial load or refresh, any other page a load-more.
     */
    private void finishLoading() {
        if (nowPage == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Implemented by the caller to fetch second-level replies; gets the first-level comment id and
     * its adapter position when that row is expanded.
     */
    public interface setOnClick {
        void onClick(String replyId, int i);
    }

    public interface setItemOnClick {
        void onItemClick(String parentId, String toUserId, String toUserName, int i);
    }
}
